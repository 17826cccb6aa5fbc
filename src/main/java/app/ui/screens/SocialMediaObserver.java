/*
 * Shows a non-empty list emitted by LiveData in SocialMediaFragment's rvSocialMedia recycler view,
 * using a SocialMediaAdapter built from the list and the fragment's selectedParam, then replays
 * the layout animation. The shimmer is hidden on every emission. A null or empty list stops there
 * and leaves the empty layout as it was.
 */
package app.ui.screens;

import android.app.Activity;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.ui.adapter.SocialMediaAdapter;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SocialMediaObserver<T> implements androidx.lifecycle.Observer {
    public final SocialMediaFragment this$0;

    public SocialMediaObserver(SocialMediaFragment socialMediaFragment) {
        this.this$0 = socialMediaFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        SocialMediaFragment.hideShimmer(this.this$0);
        if (list != null && (!list.isEmpty())) {
            ScreenHelper.instance.hideEmptyLayout(SocialMediaFragment.getHostActivity(this.this$0), SocialMediaFragment.getRootView(this.this$0));
            // The emitted list must be an ArrayList, or the cast throws.
            ArrayList arrayList = (ArrayList) list;
            Activity hostActivity = SocialMediaFragment.getHostActivity(this.this$0);
            String str = this.this$0.selectedParam;
            // A null selectedParam throws after the empty layout has already been hidden.
            if (str != null) {
                SocialMediaAdapter socialMediaAdapter = new SocialMediaAdapter(hostActivity, arrayList, str);
                AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) SocialMediaFragment.getRootView(this.this$0).findViewById(ResourceIds.rvSocialMedia);
                p3.y.c.j.c(animatedRecyclerView, "vi.rvSocialMedia");
                // After the new adapter is set, scheduleLayoutAnimation on the same view makes the
                // entry animation run for the new items.
                animatedRecyclerView.setAdapter(socialMediaAdapter);
                ((AnimatedRecyclerView) SocialMediaFragment.getRootView(this.this$0).findViewById(ResourceIds.rvSocialMedia)).scheduleLayoutAnimation();
                return;
            }
            p3.y.c.j.m("selectedParam");
            throw null;
        }
    }
}
