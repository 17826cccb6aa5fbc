/*
 * Tests the notification inbox against the stub server. Notifications for the signed-in user are
 * added to the server store, and the inbox is opened through ActivityNavigator from a bare
 * activity. Each row is then tapped to check which screen it starts and whether the server marks
 * it read. tap scrolls a row into view, taps its title and returns the next started intent, and
 * isRead looks a notification up by id in the store. A guest gets the log-in screen instead.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.MyRequestModel;
import com.quasarex.model.NotificationModel;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.MyRequestDetailActivity;
import com.quasarex.view.NotificationListingActivity;
import com.quasarex.view.PermitLicenseActivity;
import com.quasarex.view.TaxiBookingActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.places.ActivityNavigator;
import app.ui.adapter.NotificationListAdapter;
import stubserver.StubServer;

/** The signed-in user's inbox from NotificationList; a tap routes by TypeID and marks it read. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationInboxTest {

    static Intent tap(NotificationListingActivity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.rvNotifications);
        // The row is scrolled to and the list is run first, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rows.scrollToPosition(position);
        Host.run(2);
        Ui.tap(((NotificationListAdapter.NotificationViewHolder) rows.findViewHolderForAdapterPosition(position)).getBinding().titleText);
        Host.run(10);
        // The result is null when the tap starts nothing; the welcome note's case relies on that.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean isRead(StubServer server, int id) {
        for (JSONObject n : server.store().notifications()) {
            if (n.optInt("NotificationID") == id) {
                return n.optBoolean("IsRead");
            }
        }
        // An unknown id fails the test rather than reading as unread.
        throw new AssertionError("no notification " + id);
    }

    @Test
    public void theInboxListsTheUsersNotificationsAndATapRoutesByType() {
        Host.device();
        StubServer server = Host.server();
        Host.signIn(server, true);
        // The fourth argument is the TypeID that the routing checks (0, 14 and 1 here). The fifth
        // is the ticket id the request detail receives. The return value is the notification's id,
        // used later by isRead.
        int request = server.store().addNotification("1001", "Request updated", "Your complaint is closed.", 0, 5001, "SR-5001", "Closed");
        int permit = server.store().addNotification("1001", "Vehicle permit", "Your permit is ready.", 14, 0, "VP-7", "Approved");
        server.store().addNotification("1001", "Taxi booked", "Your taxi is on its way.", 1, 0, "J-88", "");

        // the dashboard's bell opens the inbox for a signed-in user
        android.app.Activity dashboard = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.instance.openNotificationListing(dashboard);
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        NotificationListingActivity inbox = Robolectric.buildActivity(NotificationListingActivity.class, open).setup().get();
        Host.run(20);
        List<String> titles = new ArrayList<>();
        for (NotificationModel n : inbox.notifications) {
            titles.add(n.getTitle());
        }
        // The list is in the reverse of the order the notifications were added, with the Welcome
        // note the server already holds listed last.
        assertEquals(List.of("Taxi booked", "Vehicle permit", "Request updated", "Welcome"), titles);

        // TypeID 1: the taxi booking with the follow-up id as its job
        Intent next = tap(inbox, 0);
        assertEquals(TaxiBookingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("J-88", next.getStringExtra("JobNo"));
        // TypeID 14: the permit screen with the notification
        next = tap(inbox, 1);
        assertEquals(PermitLicenseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VP-7", ((NotificationModel) next.getSerializableExtra("NotificationModel")).getFollowUpId());
        // Opening the permit screen leaves the notification unread on the server, unlike the
        // request case below.
        assertFalse(isRead(server, permit));
        // any other type: the request's detail, and the server keeps it read
        next = tap(inbox, 2);
        assertEquals(MyRequestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(5001), ((MyRequestModel) next.getSerializableExtra("MyRequestModel")).getTickedId());
        assertTrue(isRead(server, request));
        // the welcome note has no request behind it: nothing opens
        assertNull(tap(inbox, 3));
    }

    @Test
    public void aGuestIsSentToTheLogInFirst() {
        Host.device();
        // Without Host.signIn the user is a guest, so the navigator leads to the log-in screen.
        Host.server();
        android.app.Activity dashboard = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.instance.openNotificationListing(dashboard);
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
