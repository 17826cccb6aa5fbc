/*
 * Reacts when an expansion panel on the complaint-type screen opens or closes. Kind 0 handles the
 * taxi panel, kind 1 the bus panel, and any other kind throws a NullPointerException. For its
 * panel, it turns the drop-down arrow to 180 degrees when expanded and back to 0 when collapsed.
 * On expand it also passes that panel's own layout to the fragment's collapseOtherLayouts. Views
 * are looked up through the fragment's root view on every callback rather than kept in fields.
 */
package unnamed;

import android.widget.ImageView;

import app.ResourceIds;
import app.ui.screens.ComplaintTypeFragment;
import com.github.florent37.expansionpanel.ExpansionLayout;

import p3.y.c.j;

public final class ComplaintExpansionListener implements ExpansionLayout.Listener {
    // 0: taxi complaints panel, 1: bus complaints panel
    public final int kind;
    /**
     * The ComplaintTypeFragment whose view holds both panels; it is cast on each callback, so the
     * listener must be built with that fragment type.
     */
    public final Object fragment;

    @Override
    public final void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
        switch (this.kind) {
            case 0:
                ImageView imageView = (ImageView) ComplaintTypeFragment.access$getVi$p((ComplaintTypeFragment) this.fragment).findViewById(ResourceIds.imgTaxiComplaintDropDown);
                j.c(imageView, "vi.imgTaxiComplaintDropDown");
                imageView.setRotation(expanded ? 180.0f : 0.0f);
                // Only opening triggers collapseOtherLayouts; closing a panel just resets its
                // arrow and leaves the other panel as it is.
                if (expanded) {
                    ExpansionLayout expansionLayout2 = (ExpansionLayout) ComplaintTypeFragment.access$getVi$p((ComplaintTypeFragment) this.fragment).findViewById(ResourceIds.expansionLayoutTaxi);
                    j.c(expansionLayout2, "vi.expansionLayoutTaxi");
                    ComplaintTypeFragment.collapseOtherLayouts((ComplaintTypeFragment) this.fragment, expansionLayout2);
                    return;
                }
                return;
            case 1:
                ImageView imageView2 = (ImageView) ComplaintTypeFragment.access$getVi$p((ComplaintTypeFragment) this.fragment).findViewById(ResourceIds.imgBusComplaintDropDown);
                j.c(imageView2, "vi.imgBusComplaintDropDown");
                // Same arrow and collapse steps as the taxi case, but with the bus panel's arrow
                // image and expansion layout ids.
                imageView2.setRotation(expanded ? 180.0f : 0.0f);
                if (expanded) {
                    ExpansionLayout expansionLayout3 = (ExpansionLayout) ComplaintTypeFragment.access$getVi$p((ComplaintTypeFragment) this.fragment).findViewById(ResourceIds.expansionLayoutBus);
                    j.c(expansionLayout3, "vi.expansionLayoutBus");
                    ComplaintTypeFragment.collapseOtherLayouts((ComplaintTypeFragment) this.fragment, expansionLayout3);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public ComplaintExpansionListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
