/*
 * Observes pages of fines for the fine enquiry screen and drives its list, total and selection
 * state. Each update first closes the shared progress dialog. A null or empty page hides the
 * shimmer and shows a no-data message. For page 1, or when no adapter exists yet, fines in the
 * static FinePaymentActivity.savedFines are re-checked, copied into the fragment's fines list, and
 * summed into the total and count labels. After that, savedFines is cleared and a new FineAdapter
 * is attached over the page. Later pages only notify the existing adapter.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.places.ScreenHelper;
import app.ui.adapter.FineAdapter;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.Fine;
import com.quasarex.model.FineModel;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FineEnquiryObserver<T> implements androidx.lifecycle.Observer {
    /**
     * Fragment whose page number, adapter, fines list and root view this observer reads and
     * writes.
     */
    public final FineEnquiryFragment2 fragment;

    public FineEnquiryObserver(FineEnquiryFragment2 fineEnquiryFragment2) {
        this.fragment = fineEnquiryFragment2;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        double d = 0.0;
        // Closing the shared progress dialog is best effort. If dismiss throws, the exception is
        // swallowed and the static reference is still cleared.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        List list2 = list;
        // A null or empty list stops here on any page number, including later pages, and shows the
        // no-data message.
        if (list2 == null || list2.isEmpty()) {
            FineEnquiryFragment2.access$hideShimmer(this.fragment);
            Activity activity = FineEnquiryFragment2.access$getAct$p(this.fragment);
            String string = this.fragment.getString(R.string.no_data_available);
            p3.y.c.j.c(string, "getString(R.string.no_data_available)");
            ScreenHelper.instance.showEmptyMessage(activity, FineEnquiryFragment2.access$getRootView$p(this.fragment), string, false);
            return;
        }
        FineEnquiryFragment2 fineEnquiryFragment2 = this.fragment;
        // adapter == null also sends a first non-empty result with pageNumber above 1 down the
        // full setup path.
        if (fineEnquiryFragment2.pageNumber == 1 || fineEnquiryFragment2.adapter == null) {
            Collection savedFines = FinePaymentActivity.savedFines;
            // Restoring the selection is skipped when nothing was saved. In that case the total
            // and count labels are left as they were.
            if (savedFines != null && !savedFines.isEmpty()) {
                // Re-select the fines already saved for payment and total their amounts
                this.fragment.fines.clear();
                // Each fine on this page is compared with every saved fine by fine number as a
                // string. Any saved entry with the same number checks this fine.
                for (FineModel fineModel : (List<FineModel>) list) {
                    Iterable savedFineList = FinePaymentActivity.savedFines;
                    ArrayList arrayList = new ArrayList();
                    for (Object t : savedFineList) {
                        if (p3.y.c.j.b(((Fine) t).getFineNumber(), String.valueOf(fineModel.getFineNumber()))) {
                            arrayList.add(t);
                        }
                    }
                    // The check state is overwritten for every fine on the page, so fines with no
                    // saved match end up unchecked.
                    fineModel.setCheckSelect(!arrayList.isEmpty());
                    if (fineModel.isCheckSelect()) {
                        // Example: a fine amount of "500" with a discount of 250.0 adds 250.0 to
                        // d, while without a discount the full parsed amount is added. A null
                        // amount throws, and a non-numeric amount makes parseDouble throw
                        // NumberFormatException.
                        if (fineModel.getDiscountAmount() != null) {
                            String fineAmount = fineModel.getFineAmount();
                            if (fineAmount == null) {
                                p3.y.c.j.l();
                                throw null;
                            }
                            double d2 = Double.parseDouble(fineAmount) + d;
                            Double discountAmount = fineModel.getDiscountAmount();
                            if (discountAmount == null) {
                                p3.y.c.j.l();
                                throw null;
                            }
                            d = d2 - discountAmount.doubleValue();
                        } else {
                            String fineAmount2 = fineModel.getFineAmount();
                            if (fineAmount2 != null) {
                                d = Double.parseDouble(fineAmount2) + d;
                            } else {
                                p3.y.c.j.l();
                                throw null;
                            }
                        }
                        // The entry added to fines is a new FineModel built field by field, with
                        // null as the ninth argument, so it is a separate object from the row
                        // model held by the adapter.
                        FineModel fineModel2 = new FineModel(fineModel.getFineId(), fineModel.getFineNumber(), fineModel.getFineAmount(), fineModel.getFineLocation(), fineModel.getFineDate(), fineModel.getFineTime(), fineModel.getFineType(), fineModel.getDiscountAmount(), null, fineModel.getFineCategory());
                        this.fragment.fines.add(fineModel2);
                    }
                }
                TextView textView = (MyTextViewRegular) FineEnquiryFragment2.access$getRootView$p(this.fragment).findViewById(ResourceIds.totalFine);
                p3.y.c.j.c(textView, "vi.totalFine");
                // The total is the raw double after a fixed currency prefix, for example "AED
                // 250.0".
                textView.setText("AED " + d);
                TextView textView2 = (MyTextViewRegular) FineEnquiryFragment2.access$getRootView$p(this.fragment).findViewById(ResourceIds.selectedCountFine);
                p3.y.c.j.c(textView2, "vi.selectedCountFine");
                // The count is the number of fines matched on this page, the same set that is
                // totalled above.
                textView2.setText(String.valueOf(this.fragment.fines.size()));
                // BottomLayoutVisibilityUpdater receives this observer and is posted to run on the
                // UI thread.
                this.fragment.requireActivity().runOnUiThread(new BottomLayoutVisibilityUpdater(this));
            }
            // Clearing here means the saved selection is applied to only one first-page result.
            FinePaymentActivity.savedFines.clear();
            FineEnquiryFragment2 fineEnquiryFragment22 = this.fragment;
            // The observed list itself is cast to ArrayList and handed to the adapter, so it must
            // be an ArrayList. FineSelectionCallback and LoadMoreProgressHandler2 both receive
            // this observer.
            fineEnquiryFragment22.adapter = new FineAdapter(FineEnquiryFragment2.access$getAct$p(fineEnquiryFragment22), (ArrayList) list, new FineSelectionCallback(this, list), new LoadMoreProgressHandler2(this));
            ScreenHelper.instance.hideEmptyLayout(FineEnquiryFragment2.access$getAct$p(this.fragment), FineEnquiryFragment2.access$getRootView$p(this.fragment));
            FineEnquiryFragment2.access$hideShimmer(this.fragment);
            AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) FineEnquiryFragment2.access$getRootView$p(this.fragment).findViewById(ResourceIds.rvFineEnquiryList);
            p3.y.c.j.c(animatedRecyclerView, "vi.rvFineEnquiryList");
            // 0 is View.VISIBLE.
            animatedRecyclerView.setVisibility(0);
            AnimatedRecyclerView animatedRecyclerView2 = (AnimatedRecyclerView) FineEnquiryFragment2.access$getRootView$p(this.fragment).findViewById(ResourceIds.rvFineEnquiryList);
            p3.y.c.j.c(animatedRecyclerView2, "vi.rvFineEnquiryList");
            animatedRecyclerView2.setAdapter(this.fragment.adapter);
            ((AnimatedRecyclerView) FineEnquiryFragment2.access$getRootView$p(this.fragment).findViewById(ResourceIds.rvFineEnquiryList)).scheduleLayoutAnimation();
        } else {
            // Later pages reuse the existing adapter, and notifyDataSetChanged redraws whatever
            // list that adapter holds. A missing view or adapter is skipped without error.
            int i2 = ResourceIds.rvFineEnquiryList;
            AnimatedRecyclerView animatedRecyclerView4 = (AnimatedRecyclerView) FineEnquiryFragment2.access$getRootView$p(fineEnquiryFragment2).findViewById(i2);
            if (animatedRecyclerView4 != null) {
                RecyclerView.Adapter adapter = animatedRecyclerView4.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
