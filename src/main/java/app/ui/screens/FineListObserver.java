/*
 * Handles each page of fines delivered to TollgateFinesFragment. It first closes the shared
 * progress dialog, and for a null or empty list it shows a "no data" message and stops. For page
 * 1, or when no adapter exists yet, it marks fines whose numbers appear in
 * FinePaymentActivity.savedFines as selected. It then rebuilds the fragment's selected-fines list,
 * shows their total and count, and installs a new FineAdapter on the UI thread. For any other page
 * it only tells the existing adapter to redraw.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.ui.adapter.FineAdapter;
import app.dialog.ProgressDialogs;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.Fine;
import com.quasarex.model.FineModel;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.FineListUpdater;

public final class FineListObserver<T> implements Observer<List<FineModel>> {
    public final TollgateFinesFragment fragment;

    public FineListObserver(TollgateFinesFragment tollgateFinesFragment) {
        this.fragment = tollgateFinesFragment;
    }

    @Override
    public final void onChanged(List<FineModel> list) {
        FragmentActivity fragmentActivity;
        List<FineModel> list2 = list;
        try {
            // The dialog is a shared static. It is set to null whether dismiss succeeds or throws,
            // so a dismissed dialog is never kept.
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // An empty page ends here: the shimmer is hidden and the message is shown before any
        // adapter is touched.
        if (list2 == null || list2.isEmpty()) {
            TollgateFinesFragment.hideShimmer(this.fragment);
            ScreenHelper instance = ScreenHelper.instance;
            Activity activity = TollgateFinesFragment.fetchActivity(this.fragment);
            View view = TollgateFinesFragment.fetchView(this.fragment);
            String string = this.fragment.getString(R.string.no_data_available);
            p3.y.c.j.c(string, "getString(R.string.no_data_available)");
            instance.showEmptyMessage(activity, view, string, false);
            return;
        }
        // A null detailsHolder means no adapter exists yet, so even a later page builds a fresh
        // one.
        if (this.fragment.pageNumber == 1 || this.fragment.detailsHolder == null) {
            Collection savedFines = FinePaymentActivity.savedFines;
            // Without saved fines, the selection pass is skipped and the total and count views are
            // left as they were, but the adapter is still built below.
            if (!(savedFines == null || savedFines.isEmpty())) {
                double d = 0.0d;
                // The list is cleared so it holds only fines matched in this page.
                this.fragment.fines.clear();
                for (FineModel next : list2) {
                    Collection currentSavedFines = FinePaymentActivity.savedFines;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = currentSavedFines.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object savedFine = it.next();
                        // The match compares strings, so a model fine number 1234 matches a saved
                        // fine numbered "1234".
                        if (p3.y.c.j.b(((Fine) savedFine).getFineNumber(), String.valueOf(next.getFineNumber()))) {
                            arrayList.add(savedFine);
                        }
                    }
                    // A fine is selected when at least one saved fine has its number.
                    next.setCheckSelect(!arrayList.isEmpty());
                    if (next.isCheckSelect()) {
                        // With a discount, the net amount is added: an amount of "200" with a
                        // discount of 50.0 adds 150.0 to d. Without a discount, the full amount is
                        // added. A null amount throws, and a non-numeric amount makes parseDouble
                        // throw NumberFormatException.
                        if (next.getDiscountAmount() != null) {
                            String fineAmount = next.getFineAmount();
                            if (fineAmount != null) {
                                double parseDouble = Double.parseDouble(fineAmount) + d;
                                Double discountAmount = next.getDiscountAmount();
                                if (discountAmount != null) {
                                    d = parseDouble - discountAmount.doubleValue();
                                } else {
                                    p3.y.c.j.l();
                                    throw null;
                                }
                            } else {
                                p3.y.c.j.l();
                                throw null;
                            }
                        } else {
                            String fineAmount = next.getFineAmount();
                            if (fineAmount != null) {
                                d += Double.parseDouble(fineAmount);
                            } else {
                                p3.y.c.j.l();
                                throw null;
                            }
                        }
                        // Only selected fines are copied into the fragment's list; the ninth
                        // constructor argument is passed as null.
                        this.fragment.fines.add(new FineModel(next.getFineId(), next.getFineNumber(), next.getFineAmount(), next.getFineLocation(), next.getFineDate(), next.getFineTime(), next.getFineType(), next.getDiscountAmount(), null, next.getFineCategory()));
                    }
                }
                MyTextViewRegular totalFineView = (MyTextViewRegular) TollgateFinesFragment.fetchView(this.fragment).findViewById(ResourceIds.totalFine);
                p3.y.c.j.c(totalFineView, "vi.totalFine");
                // The double is appended as is, so a total of 350.0 shows as "AED 350.0".
                totalFineView.setText("AED " + d);
                MyTextViewRegular selectedCountView = (MyTextViewRegular) TollgateFinesFragment.fetchView(this.fragment).findViewById(ResourceIds.selectedCountFine);
                p3.y.c.j.c(selectedCountView, "vi.selectedCountFine");
                // The count is the number of fines matched in this list, the same set that is
                // totalled above.
                selectedCountView.setText(String.valueOf(this.fragment.fines.size()));
                fragmentActivity = this.fragment.requireActivity();
                // The view update goes through runOnUiThread so it executes on the main thread.
                fragmentActivity.runOnUiThread(new FineListUpdater(0, this));
            }
            final TollgateFinesFragment tollgateFinesFragment = this.fragment;
            // The adapter wraps the whole incoming page, not just the selected fines, and the cast
            // requires the list to be an ArrayList. Selection and load-more callbacks are bound to
            // this observer.
            tollgateFinesFragment.detailsHolder = new FineAdapter(TollgateFinesFragment.fetchActivity(tollgateFinesFragment), (ArrayList) list2, new FineSelectionAction(this, list2), new LoadMoreProgressHandler(this));
            fragmentActivity = this.fragment.requireActivity();
            fragmentActivity.runOnUiThread(new FineListUpdater(1, this));
            return;
        }
        // For later pages, the existing adapter is only notified to redraw; this method does not
        // change its data.
        View rootView = this.fragment.rootView;
        if (rootView != null) {
            AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) rootView.findViewById(ResourceIds.rvFineEnquiryList);
            if (animatedRecyclerView != null) {
                RecyclerView.Adapter adapter = animatedRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        // A null rootView throws instead of refreshing.
        p3.y.c.j.m("vi");
        throw null;
    }
}
