/*
 * Handles taps on the fine list of a FineEnquiryFragment2, given a row position and a check state.
 * A null state opens that fine's details. A true or false state adds the fine to, or removes it
 * from, the fragment's selected list and sets its checkSelect flag. It then redraws the selected
 * count, hands the full list back to the adapter, hides the bottom bar when nothing is selected
 * and shows it otherwise, and writes the discounted total of the selection.
 */
package app.ui.screens;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasarex.model.FineModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.ui.adapter.FineAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FineSelectionCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> {
   public final FineEnquiryObserver observer;
   /**
    * The full list the adapter shows, indexed by the positions passed to invoke;
    * observer.fragment.fines holds only the selected entries.
    */
   public final List fines;

   public FineSelectionCallback(FineEnquiryObserver observer, List fines) {
      super(2);
      this.observer = observer;
      this.fines = fines;
   }

   @Override
   public kotlin.Unit invoke(Integer o, Boolean o1) {
      int pos = ((Number) o).intValue();
      Boolean isChecked = (Boolean) o1;
      // A null state means the row itself was tapped, not its check box
      if (isChecked == null) {
         FineEnquiryFragment2.showFineDetails(this.observer.fragment, ((FineModel) this.fines.get(pos)).getFineId(), (FineModel) this.fines.get(pos));
      } else {
         boolean checked = isChecked;
         int indx = 0;
         // Adding does not look for an existing entry, so each checked event appends one more
         // entry to the selection.
         if (checked) {
            ((ArrayList) this.observer.fragment.fines).add(this.fines.get(pos));
            ((FineModel) this.fines.get(pos)).setCheckSelect(true);
         } else {
            // remove drops the first equal entry, so an unchecked fine leaves the selection once
            // per event.
            this.observer.fragment.fines.remove(this.fines.get(pos));
            ((FineModel) this.fines.get(pos)).setCheckSelect(false);
         }

         TextView countView = (MyTextViewRegular) FineEnquiryFragment2.getRootView(this.observer.fragment).findViewById(ResourceIds.selectedCountFine);
         p3.y.c.j.c(countView, "vi.selectedCountFine");
         // The count comes from the selection size after the add or remove, e.g. three checked
         // fines show "3".
         countView.setText(String.valueOf(this.observer.fragment.fines.size()));
         FineAdapter adapter = this.observer.fragment.adapter;
         if (adapter != null) {
            ArrayList fineList = (ArrayList) this.fines;
            p3.y.c.j.g(fineList, "arrayFineModel");
            // The adapter is given the full list, not the selection, so the changed checkSelect
            // flag is redrawn on the tapped row.
            adapter.items = fineList;
            adapter.notifyDataSetChanged();
         }
         // 8 is View.GONE and 0 is View.VISIBLE: the bottom bar is hidden exactly when the
         // selection is empty.
         if (this.observer.fragment.fines.size() == 0) {
            LinearLayout bottomLayout = (LinearLayout) FineEnquiryFragment2.getRootView(this.observer.fragment).findViewById(ResourceIds.bottomLayout);
            p3.y.c.j.c(bottomLayout, "vi.bottomLayout");
            bottomLayout.setVisibility(8);
         } else {
            LinearLayout bottomLayout = (LinearLayout) FineEnquiryFragment2.getRootView(this.observer.fragment).findViewById(ResourceIds.bottomLayout);
            p3.y.c.j.c(bottomLayout, "vi.bottomLayout");
            bottomLayout.setVisibility(0);
         }

         // The total is rebuilt from zero over the whole selection on every event, so it never
         // drifts from the list's contents.
         double toal = 0.0;
         for (Object element : this.observer.fragment.fines) {
            int next = indx + 1;
            if (indx < 0) {
               d4.v.w.h3();
               throw null;
            }

            FineModel fm = (FineModel) element;
            // A fine with a discount adds its amount minus the discount; one without adds its full
            // amount. For example, 100 with discount 20, then 50 with none, gives 100 + 0 - 20 =
            // 80, then 50 + 80 = 130.
            if (fm.getDiscountAmount() != null) {
               String fineAmount = fm.getFineAmount();
               if (fineAmount == null) {
                  p3.y.c.j.l();
                  throw null;
               }
               // parseDouble throws NumberFormatException if fineAmount is not a number, and a
               // null amount throws before it.
               double withFine = Double.parseDouble(fineAmount) + toal;
               Double discountAmount = fm.getDiscountAmount();
               if (discountAmount == null) {
                  p3.y.c.j.l();
                  throw null;
               }
               toal = withFine - discountAmount;
            } else {
               String fineAmount = fm.getFineAmount();
               if (fineAmount == null) {
                  p3.y.c.j.l();
                  throw null;
               }
               toal = Double.parseDouble(fineAmount) + toal;
            }
            indx = next;
         }

         TextView totalView = (MyTextViewRegular) FineEnquiryFragment2.getRootView(this.observer.fragment).findViewById(ResourceIds.totalFine);
         p3.y.c.j.c(totalView, "vi.totalFine");
         // Double concatenation keeps the decimal point, so the example total shows "AED 130.0";
         // an empty selection shows "AED 0.0".
         totalView.setText("AED " + toal);
      }

      return kotlin.Unit.INSTANCE;
   }
}
