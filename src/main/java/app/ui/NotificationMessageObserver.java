package app.ui;

import app.places.ScreenHelper;
import app.ui.util.UiHelper;

import com.quasarex.view.NotificationListingActivity;

import d4.q.u;

public final class NotificationMessageObserver<T> implements u {
    public final NotificationListingActivity activity;

    public NotificationMessageObserver(NotificationListingActivity notificationListingActivity) {
        this.activity = notificationListingActivity;
    }

    @Override
    public final void onChanged(Object o) {
        String str = (String) o;
        // A null message, or one of zero length after trimming, is ignored. Otherwise the shimmer
        // stops and the message becomes the empty-state text.
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            NotificationListingActivity.hideShimmer(this.activity);
            ScreenHelper.showEmptyState(ScreenHelper.INSTANCE, this.activity, null, str, false, 10);
        }
    }
}
