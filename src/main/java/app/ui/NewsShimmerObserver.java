/*
 * Hides the loading indicator once the news API response has arrived: the shimmer placeholder on
 * the first page, the progress wheel on later pages.
 */
package app.ui;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.view.NewsListingActivity;

import app.ResourceIds;

public final class NewsShimmerObserver<T> implements androidx.lifecycle.Observer<T> {
    public final NewsListingActivity activity;

    public NewsShimmerObserver(NewsListingActivity newsListingActivity) {
        this.activity = newsListingActivity;
    }

    @Override
    public void onChanged(T t) {
        Boolean isApiResponseArrived = (Boolean) t;
        // A false value leaves both indicators as they are.
        if (isApiResponseArrived) {
            try {
                // Page 1 stops the shimmer animation, sets its layout to GONE (8) and returns, so
                // the progress wheel is hidden only on pages other than 1.
                if (this.activity.page == 1) {
                    ((ShimmerFrameLayout) this.activity.findViewById(ResourceIds.shimmerLayout)).stopShimmer();
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.activity.findViewById(ResourceIds.shimmerLayout);
                    shimmerFrameLayout.setVisibility(8);
                    return;
                }
                View progressWheel = this.activity.progressWheel;
                if (progressWheel != null) {
                    progressWheel.setVisibility(8);
                }
            } catch (Exception unused) {
            }
        }
    }
}
