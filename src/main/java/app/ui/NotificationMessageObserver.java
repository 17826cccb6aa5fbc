/*
 * Shows an observed message as the notification list's empty state, hiding the shimmer placeholder
 * first.
 */
package app.ui;

import app.places.ScreenHelper;
import app.ui.util.UiHelper;

import com.quasarex.view.NotificationListingActivity;

import androidx.lifecycle.Observer;

public final class NotificationMessageObserver<T> implements Observer {
    public final NotificationListingActivity activity;

    public NotificationMessageObserver(NotificationListingActivity notificationListingActivity) {
        this.activity = notificationListingActivity;
    }

    @Override
    public final void onChanged(Object o) {
        String str = (String) o;
        // Null strings, and strings for which UiHelper.trimmedStringLength returns 0, leave the
        // screen unchanged.
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            NotificationListingActivity.Companion.hideShimmer(this.activity);
            ScreenHelper.showEmptyMessage(this.activity, null, str);
        }
    }
}
