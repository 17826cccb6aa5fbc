/*
 * Clears one end of a journey search in JourneyPlannerSearchFragment when its RxJava stream emits,
 * and the emitted value is ignored. Kind 0 resets the source and kind 1 the destination. The
 * chosen result is set to null, that side's clear icon is hidden and its text field emptied.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quasarex.view.customViews.MyEditTextRegular;

import app.ResourceIds;
import app.ui.screens.JourneyPlannerSearchFragment;

public final class SearchClearConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;

    public SearchClearConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment) this.owner;
            fragment.destinationResult = null;
            // The icon is looked up through the fragment's vi field, while the text field comes
            // from getRootView.
            View vi = fragment.vi;
            ImageView imageView = (ImageView) vi.findViewById(ResourceIds.imgClearSearchDestination);
            // 8 is View.GONE, so the hidden icon also gives up its layout space.
            imageView.setVisibility(8);
            ((MyEditTextRegular) JourneyPlannerSearchFragment.getRootView((JourneyPlannerSearchFragment) this.owner).findViewById(ResourceIds.etToValue)).setText("");
            return;
        }
        JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment) this.owner;
        fragment.sourceResult = null;
        View vi = fragment.vi;
        ImageView imageView2 = (ImageView) vi.findViewById(ResourceIds.imgClearSearchSource);
        imageView2.setVisibility(8);
        ((MyEditTextRegular) JourneyPlannerSearchFragment.getRootView((JourneyPlannerSearchFragment) this.owner).findViewById(ResourceIds.etFromValue)).setText("");
    }
}
