/*
 * Observes Boolean LiveData for a ComplaintInstructionsFragment and adjusts its views. Kind 0
 * waits for true, then stops the instructions shimmer and removes it from the layout. Kind 1 waits
 * for false, then gives the start-service button a faded background. In both kinds, null or the
 * opposite boolean does nothing.
 */
package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.R;
import com.quasarex.view.customViews.MyButtonRegular;

import app.ResourceIds;
import app.ui.screens.ComplaintInstructionsFragment;

public final class ShimmerObserver<T> implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public ShimmerObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool;
        switch (this.kind) {
            case 0:
                bool = (Boolean) obj;
                // Only a non-null true continues. The null check comes first, so unboxing can
                // never fail.
                if (bool != null && bool) {
                    ComplaintInstructionsFragment fragment = (ComplaintInstructionsFragment) this.target;
                    try {
                        ((ShimmerFrameLayout) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.shimmerLayoutInstructions)).stopShimmer();
                        View shimmerFrameLayout = (ShimmerFrameLayout) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.shimmerLayoutInstructions);
                        p3.y.c.j.c(shimmerFrameLayout, "vi.shimmerLayoutInstructions");
                        shimmerFrameLayout.setVisibility(8);
                    } catch (Exception e) {
                        // the fragment's view may already be gone; nothing to hide then
                    }
                }
                return;
            case 1:
                bool = (Boolean) obj;
                // A false value switches the button to the 40-alpha blue drawable. Nothing in this
                // observer restores the earlier background when true arrives later.
                if (bool != null && !bool) {
                    ((MyButtonRegular) ComplaintInstructionsFragment.getViewOf((ComplaintInstructionsFragment) this.target).findViewById(ResourceIds.btnStartService)).setBackgroundResource(R.drawable.btn_main_blue_alpha_40);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
