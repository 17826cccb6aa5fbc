/*
 * Fills the notification screen from the observed list, hiding the shimmer placeholder on every
 * update. A non-empty list hides the empty layout, is stored on the activity and is bound through
 * a new adapter whose click callback is a NotificationClickReference. A null or empty list shows
 * the empty message instead.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.ui.adapter.NotificationListAdapter;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.model.NotificationModel;
import com.quasarex.view.NotificationListingActivity;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsObserver<T> implements Observer<List<? extends NotificationModel>>
{
	public final NotificationListingActivity activity;

	public NotificationsObserver(NotificationListingActivity act) {
		activity = act;
	}

	@Override public void onChanged(List<? extends NotificationModel> notifications)
	{
		NotificationListingActivity.Companion.hideShimmer(activity);

		if (!(notifications == null
				|| notifications.isEmpty()))
		{
			ScreenHelper.hideEmptyLayout(activity, null);

			activity.notifications = (ArrayList) notifications;

			// A fresh adapter is built on each change, wrapping the list just stored on the
			// activity.
			NotificationListAdapter adapter = new NotificationListAdapter(activity, activity.notifications,
					new NotificationClickReference(activity));

			RecyclerView rvNotifications = (AnimatedRecyclerView) activity.findViewById(ResourceIds.rvNotifications);
			rvNotifications.setAdapter(adapter);

			((AnimatedRecyclerView) activity.findViewById(ResourceIds.rvNotifications)).scheduleLayoutAnimation();
		}
		else
		{
			ScreenHelper.showEmptyMessage(activity, null, "");
		}
	}
}
