/*
 * Fills the Contact Us screen when its LiveData delivers a list. It builds a ContactUsAdapter with
 * two ContactItemClickHandler callbacks, modes 0 and 1, both bound to the same list. It then
 * installs the adapter on rvContactUs, replays the layout animation and hides the loading shimmer.
 * A null value leaves the screen unchanged.
 */
package app.ui;

import app.ResourceIds;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.view.ContactUsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ContactUsAdapter;

import unnamed.ContactItemClickHandler;

public final class ContactUsListObserver<T> implements androidx.lifecycle.Observer {
		public final ContactUsActivity activity;
		
		@Override
		public void onChanged(Object obj) {
				List list = (List) obj;
				if (list != null) {
						// The delivered list must be an ArrayList, or this cast throws.
						ContactUsAdapter contactUsAdapter = new ContactUsAdapter(activity, (ArrayList) list, new ContactItemClickHandler(0, this, list), new ContactItemClickHandler(1, this, list));
						AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) activity.findCachedView(ResourceIds.rvContactUs);
						p3.y.c.j.c(animatedRecyclerView, "rvContactUs");
						animatedRecyclerView.setAdapter(contactUsAdapter);
						((AnimatedRecyclerView) activity.findCachedView(ResourceIds.rvContactUs)).scheduleLayoutAnimation();
						ContactUsActivity.hideShimmer(activity);
				}
		}
		
		public ContactUsListObserver(ContactUsActivity act) {
				activity = act;
		}
}
