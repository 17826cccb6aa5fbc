/*
 * Syncs every row of a RecyclerView except the one at pos with its TitleDescriptionModel. For each
 * row, the selection marker, header background and arrow rotation follow the row's expanded flag,
 * and a row that is not expanded has its panel collapsed. A row with no bound view holder is
 * instead marked changed, so the adapter rebinds it from its model later. A negative pos does
 * nothing, and any exception ends the pass silently.
 */
package app.ui.screens;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewKt;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.R;
import com.quasarex.model.TitleDescriptionModel;

import java.util.ArrayList;

import app.ResourceIds;

public final class ComplaintExpansionRefresher implements Runnable {
    /**
     * Adapter position of the row to leave untouched; a negative value makes run do nothing.
     */
    public final int pos;
    /**
     * Items are cast to TitleDescriptionModel by adapter position; an element of another type
     * throws, and the catch below stops the pass at that row.
     */
    public final ArrayList arrayModel;
    /**
     * May be null; then no view holder or adapter is found for any row, so the pass changes
     * nothing.
     */
    public final RecyclerView recyclerView;

    public ComplaintExpansionRefresher(int pos, ArrayList arrayModel, RecyclerView recyclerView) {
        this.pos = pos;
        this.arrayModel = arrayModel;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        try {
            if (this.pos >= 0) {
                Log.d("PosAffected_", "" + this.pos);
                // The size is read once, so the loop visits indices 0 to size-1 of the list as it
                // was at the start.
                int size = this.arrayModel.size();
                int i = 0;
                while (i < size) {
                    if (i != this.pos) {
                        final Object obj = this.arrayModel.get(i);
                        p3.y.c.j.c(obj, "arrayModel[pos]");
                        TitleDescriptionModel mModel = (TitleDescriptionModel) obj;
                        RecyclerView recyclerView = this.recyclerView;
                        // A row that is not currently laid out, such as one scrolled off screen,
                        // has no view holder and takes the notifyItemChanged branch.
                        RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(i) : null;
                        final View itemView2 = holder != null ? holder.itemView : null;
                        if (itemView2 == null) {
                            RecyclerView recyclerView2 = this.recyclerView;
                            if (recyclerView2 != null) {
                                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        } else {
                            // Example: an expanded row shows the marker, uses bg_edit_text_default
                            // and rotates the arrow 180 degrees; a collapsed row hides the marker,
                            // uses the grey boundary background, resets the arrow to 0 and
                            // collapses its panel.
                            boolean isExpended = mModel.isExpanded();
                            View findViewById = itemView2.findViewById(ResourceIds.viewSelected);
                            if (findViewById != null) {
                                ViewKt.setVisible(findViewById, isExpended);
                            }
                            ExpansionHeader expansionHeader = (ExpansionHeader) itemView2.findViewById(ResourceIds.expansionHeader);
                            if (expansionHeader != null) {
                                expansionHeader.setBackgroundResource(isExpended ? R.drawable.bg_edit_text_default : R.drawable.bg_rounded_grey_boundary_ligh_solid);
                            }
                            ImageView imageView = (ImageView) itemView2.findViewById(ResourceIds.imgComplaintDetailArrow);
                            if (imageView != null) {
                                imageView.setRotation(isExpended ? 180.0f : 0.0f);
                            }
                            // Rows are only ever collapsed here, never expanded; each view lookup
                            // is null-checked, so a row layout lacking one of these ids is still
                            // handled.
                            if (!isExpended) {
                                ExpansionLayout expansionLayout = (ExpansionLayout) itemView2.findViewById(ResourceIds.expansionLayout);
                                if (expansionLayout != null) {
                                    expansionLayout.collapse(true);
                                }
                            }
                        }
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
    }
}
