/*
 * Runnable that stops the shimmer animation in the About Us fragment's shimmer layout and then
 * hides that layout.
 */
package app.ui.screens;

import app.ResourceIds;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HideShimmerTask implements Runnable {

    public final AboutUsFragment fragment;

    @Override
    public final void run() {
        // The layout is looked up from the root view twice. Any exception from the lookup, cast or
        // calls is swallowed, so the task never crashes its caller.
        try {
            ((ShimmerFrameLayout) AboutUsFragment.getRootView(fragment).findViewById(ResourceIds.shimmerLayoutAboutUs)).stopShimmer();
            ShimmerFrameLayout view = (ShimmerFrameLayout) AboutUsFragment.getRootView(fragment).findViewById(ResourceIds.shimmerLayoutAboutUs);
            Intrinsics.checkExpressionValueIsNotNull(view, "vi.shimmerLayoutAboutUs");
            // 8 is View.GONE, so the layout takes no space.
            view.setVisibility(8);
        } catch (Exception ignored) {
        }
    }

    public HideShimmerTask(AboutUsFragment fragment) {
        this.fragment = fragment;
    }
}
