/*
 * Marks one notification as read and then refreshes the notification list so the change shows. Any
 * exception from either step is logged under the "UiExc" tag instead of propagating.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.model.NotificationModel;
import com.quasarex.view.NotificationListingActivity;

public final class NotificationReadRunnable implements Runnable
{
	public final NotificationListingActivity activity;
	public final NotificationModel model;

	public NotificationReadRunnable(NotificationListingActivity act, NotificationModel model) {
		activity = act;
		this.model = model;
	}

	@Override public final void run()
	{
		try
		{
			model.setRead(true);

			RecyclerView rv;
			// The refresh is skipped if the list view or its adapter is missing, though the read
			// flag has already been set.
			if ((rv = (AnimatedRecyclerView) activity.findViewById(ResourceIds.rvNotifications)) != null)
				if (rv.getAdapter() != null)
					rv.getAdapter().notifyDataSetChanged();

		} catch (Exception e)
		{
			Log.d("UiExc", "" + e.getMessage());
		}
	}
}
