/*
 * Keeps the four expandable fine-enquiry panels of FineEnquiryActivity in step with their
 * indicators. When a panel expands or collapses, the listener updates that panel's selection
 * circle and arrow through the shared SelectionIndicatorUpdater. It then hands the new state, the
 * panel's layout and its one-based number to FineEnquiryActivity.togglePanel. The zero-based index
 * fixed at construction decides which set of views is used.
 */
package unnamed;

import android.widget.ImageView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.view.FineEnquiryActivity;

import app.ResourceIds;
import app.ui.SelectionIndicatorUpdater;

public final class FineExpansionListener implements ExpansionLayout.Listener {
    /**
     * Held as Object and cast to FineEnquiryActivity on every event; any other type fails with
     * ClassCastException.
     */
    public final Object activity;
    /**
     * Zero-based panel index: 0 to 3 map to views and panel numbers 1 to 4.
     */
    public final int index;

    public FineExpansionListener(int i, Object obj) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onExpansionChanged(ExpansionLayout expansionLayout, boolean z) {
        // An index outside 0 to 3 reaches throw null and raises a NullPointerException.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    SelectionIndicatorUpdater selectionIndicatorUpdater = SelectionIndicatorUpdater.instance;
                    // Views come from the activity's cached lookup on each event and are not kept
                    // by this listener.
                    ImageView imageView = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgCircleSelected4);
                    ImageView imageView2 = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgFineInquiryArrow4);
                    // The indicator update runs before togglePanel, using z, the expanded state
                    // just reported by the layout.
                    selectionIndicatorUpdater.updateSelectionState(z, imageView, imageView2);
                    FineEnquiryActivity fineEnquiryActivity = (FineEnquiryActivity) this.activity;
                    ExpansionLayout layout = (ExpansionLayout) fineEnquiryActivity.findCachedView(ResourceIds.expansionLayout4);
                    // Index 3 passes panel number 4, one more than the index.
                    FineEnquiryActivity.togglePanel(fineEnquiryActivity, z, layout, 4);
                    return;
                }
                SelectionIndicatorUpdater selectionIndicatorUpdater = SelectionIndicatorUpdater.instance;
                ImageView imageView = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgCircleSelected3);
                ImageView imageView2 = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgFineInquiryArrow3);
                selectionIndicatorUpdater.updateSelectionState(z, imageView, imageView2);
                FineEnquiryActivity fineEnquiryActivity = (FineEnquiryActivity) this.activity;
                ExpansionLayout layout = (ExpansionLayout) fineEnquiryActivity.findCachedView(ResourceIds.expansionLayout3);
                FineEnquiryActivity.togglePanel(fineEnquiryActivity, z, layout, 3);
                return;
            }
            // Index 1 is the second panel, using the views suffixed 2.
            SelectionIndicatorUpdater selectionIndicatorUpdater = SelectionIndicatorUpdater.instance;
            ImageView imageView = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgCircleSelected2);
            ImageView imageView2 = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgFineInquiryArrow2);
            selectionIndicatorUpdater.updateSelectionState(z, imageView, imageView2);
            FineEnquiryActivity fineEnquiryActivity = (FineEnquiryActivity) this.activity;
            ExpansionLayout layout = (ExpansionLayout) fineEnquiryActivity.findCachedView(ResourceIds.expansionLayout2);
            FineEnquiryActivity.togglePanel(fineEnquiryActivity, z, layout, 2);
            return;
        }
        // Example: index 0 uses imgCircleSelected1, imgFineInquiryArrow1 and expansionLayout1, and
        // passes panel number 1.
        SelectionIndicatorUpdater selectionIndicatorUpdater = SelectionIndicatorUpdater.instance;
        ImageView imageView = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgCircleSelected1);
        ImageView imageView2 = (ImageView) ((FineEnquiryActivity) this.activity).findCachedView(ResourceIds.imgFineInquiryArrow1);
        selectionIndicatorUpdater.updateSelectionState(z, imageView, imageView2);
        FineEnquiryActivity fineEnquiryActivity = (FineEnquiryActivity) this.activity;
        ExpansionLayout layout = (ExpansionLayout) fineEnquiryActivity.findCachedView(ResourceIds.expansionLayout1);
        FineEnquiryActivity.togglePanel(fineEnquiryActivity, z, layout, 1);
    }
}
