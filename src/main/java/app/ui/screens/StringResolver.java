/*
 * Hides the shimmer of RoadComplaintTypeFragment once a Boolean LiveData reports true; false or
 * null leaves it running.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

public final class StringResolver<T> implements Observer<Boolean> {
    public final RoadComplaintTypeFragment owner;

    public StringResolver(RoadComplaintTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Boolean loaded) {
        if (loaded != null && loaded) {
            RoadComplaintTypeFragment.hideShimmer(owner);
        }
    }
}
