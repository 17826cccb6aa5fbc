/*
 * Callback for a row in the tollgate fines list, taking a position and a three-state flag. A null
 * flag opens the detail view for that fine. True or false adds the fine to, or removes it from,
 * the fragment's selected list and marks the row. After any selection change it refreshes the
 * selected count, the adapter, the bottom bar's visibility and the AED total.
 */
package app.ui.screens;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasarex.model.FineModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.ui.adapter.FineAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FineSelectionAction extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
    public final FineListObserver owner;
    public final List fines;

    @Override
    public Unit invoke(Integer position, Boolean status) {
        int pos = position.intValue();
        if (status == null) {
            // Null is the detail case: the fine's id and the fine itself go to showFineDetail, and
            // no selection state changes.
            TollgateFinesFragment.showFineDetail(owner.fragment, ((FineModel)fines.get(pos)).getFineId(), (FineModel)fines.get(pos));
        } else {
            // ArrayList add keeps duplicates, so a fine added twice without a removal is counted
            // twice in the total below.
            if (status) {
                ((ArrayList) owner.fragment.fines).add(fines.get(pos));
                ((FineModel)fines.get(pos)).setCheckSelect(true);
            } else {
                // List remove drops the first entry equal to this fine and does nothing if the
                // fine is not in the list.
                owner.fragment.fines.remove(fines.get(pos));
                ((FineModel)fines.get(pos)).setCheckSelect(false);
            }

            TextView selectedCount = (MyTextViewRegular)TollgateFinesFragment.fetchView(owner.fragment).findViewById(ResourceIds.selectedCountFine);
            Intrinsics.checkExpressionValueIsNotNull(selectedCount, "vi.selectedCountFine");
            selectedCount.setText(String.valueOf(owner.fragment.fines.size()));
            FineAdapter adapter = owner.fragment.detailsHolder;
            if (adapter != null) {
                // The adapter gets the whole list this callback was built with, not only the
                // selected fines, so every row redraws with its current check state.
                adapter.items = (ArrayList)fines;
                adapter.notifyDataSetChanged();
            }

            LinearLayout bottomLayout;
            // 8 is View.GONE and 0 is View.VISIBLE, so the bottom bar hides once no fine is
            // selected and shows again on the first selection.
            if (owner.fragment.fines.size() == 0) {
                bottomLayout = (LinearLayout)TollgateFinesFragment.fetchView(owner.fragment).findViewById(ResourceIds.bottomLayout);
                Intrinsics.checkExpressionValueIsNotNull(bottomLayout, "vi.bottomLayout");
                bottomLayout.setVisibility(8);
            } else {
                bottomLayout = (LinearLayout)TollgateFinesFragment.fetchView(owner.fragment).findViewById(ResourceIds.bottomLayout);
                Intrinsics.checkExpressionValueIsNotNull(bottomLayout, "vi.bottomLayout");
                bottomLayout.setVisibility(0);
            }

            int index = 0;
            double total = 0.0;
            Iterator iterator = owner.fragment.fines.iterator();

            while(iterator.hasNext()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    d4.v.w.h3();
                    throw null;
                }

                FineModel fine = (FineModel)iterator.next();
                // Each selected fine adds its amount, parsed from text, minus any discount; for
                // example, amount "100" with discount 20.0 adds 80.0. A null amount throws, and
                // non-numeric text makes parseDouble throw NumberFormatException.
                if (fine.getDiscountAmount() != null) {
                    String fineAmount = fine.getFineAmount();
                    if (fineAmount == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    double totalWithFine = Double.parseDouble(fineAmount) + total;
                    Double discount = fine.getDiscountAmount();
                    if (discount == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    total = totalWithFine - discount;
                } else {

                    String fineAmount = fine.getFineAmount();
                    if (fineAmount == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }


                    total = Double.parseDouble(fineAmount) + total;
                }

                index = nextIndex;
            }

            TextView totalFine = (MyTextViewRegular)TollgateFinesFragment.fetchView(owner.fragment).findViewById(ResourceIds.totalFine);
            Intrinsics.checkExpressionValueIsNotNull(totalFine, "vi.totalFine");
            // The total is a plain double, so 80.0 reads "AED 80.0" and an empty selection shows
            // "AED 0.0".
            totalFine.setText("AED " + total);
        }
        return Unit.INSTANCE;
    }

    public FineSelectionAction(FineListObserver observer, List fines) {
        super(2);
        this.owner = observer;
        this.fines = fines;
    }
}
