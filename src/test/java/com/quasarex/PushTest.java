/*
 * Drives the app's Firebase messaging service under Robolectric with built RemoteMessages, then
 * checks what the NotificationManager's shadow holds: each notification's title and text, the
 * intent saved behind its tap, and the NotificationModel extra that intent carries. push puts the
 * message id, type id and ticket into the message data, delivers the message, runs host work, and
 * returns every notification posted so far, so several calls in one test add up. ServedTest's
 * setup gives each test a fresh device and stub server. The PlayServices shadow supplies a fixed
 * device token, which the last test expects the dashboard to store on the server under the
 * signed-in user's id.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.quasarex.fcm.MyFirebaseMessagingService;
import com.quasarex.model.NotificationModel;
import com.quasarex.view.SplashActivity;

import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.quasarex.view.DashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

/** A push message as Firebase hands it to the app's service, and the device token. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest extends ServedTest {

    /**
     * The defaults are message id "77" and ticket "5001", which the tests read back as the
     * notification id and as the model's ticket id.
     */
    static List<Notification> push(String typeId) {
        return push(typeId, "77", "5001");
    }

    /**
     * The SRTAFollowUpID key holds the ticket with "SR-" in front, so ticket "5002" gives
     * "SR-5002". getAllNotifications lists everything posted so far, so a second push with a
     * different id returns two entries.
     */
    static List<Notification> push(String typeId, String id, String ticket) {
        RemoteMessage message = new RemoteMessage.Builder("1234@gcm.googleapis.com")
                .addData("id", id).addData("title", "Request updated").addData("body", "Your complaint is closed.")
                .addData("TypeID", typeId).addData("Status", "Closed").addData("SRTAFollowUpID", "SR-" + ticket)
                .addData("TicketID", ticket).build();
        // setupService creates the service before onMessageReceived is called directly, so no
        // Firebase delivery is involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        // Pending host work runs before the manager is read, since the notification may be posted
        // from queued work.
        Host.run(8);
        return shadowOf(manager()).getAllNotifications();
    }

    /**
     * This is the application's own NotificationManager, whose shadow records what gets posted.
     */
    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What a tap on the posted notification of this id opens. */
    static Intent tap(int id) {
        // The notification is looked up by the id it was posted under, which the tests expect to
        // equal the message's "id" data. The contentIntent is a PendingIntent, and its shadow
        // returns the Intent it wraps. If nothing was posted under that id, this throws
        // NullPointerException.
        return shadowOf(shadowOf(manager()).getNotification(id).contentIntent).getSavedIntent();
    }

    /**
     * The NotificationModel is read from the tap intent's Serializable extra. It fails with a cast
     * or null error if that extra is missing or holds another type.
     */
    static String ticketOnTap(int id) {
        return ((NotificationModel) tap(id).getSerializableExtra("NotificationModel")).getTicketId();
    }

    /**
     * The title and text come straight from the message data. The tap goes to SplashActivity, and
     * the model it carries holds TicketID "5001" and follow-up id "SR-5001".
     */
    @Test
    public void aMessageIsPostedFromItsDataAndItsTapOpensTheSplashWithTheModel() {
        Notification posted = push("0").get(0);
        assertEquals("Request updated", shadowOf(posted).getContentTitle().toString());
        assertEquals("Your complaint is closed.", shadowOf(posted).getContentText().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        NotificationModel model = (NotificationModel) tap.getSerializableExtra("NotificationModel");
        assertEquals("5001", model.getTicketId());
        assertEquals("SR-5001", model.getFollowUpId());
    }

    /**
     * After the second push, ticketOnTap(77) still reads "5001". This shows the second
     * notification did not replace the first one's extras.
     */
    @Test
    public void eachNotificationsTapOpensItsOwnMessage() {
        push("0", "77", "5001");
        assertEquals(2, push("0", "78", "5002").size());
        assertEquals("5001", ticketOnTap(77));
        assertEquals("5002", ticketOnTap(78));
    }

    /**
     * Type "151" changes the tap target from the splash screen to an ACTION_VIEW intent on the
     * store listing.
     */
    @Test
    public void type151OpensTheStore() {
        Intent tap = shadowOf(push("151").get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.quasarex", tap.getDataString());
    }

    /**
     * After signing in with false, a type "0" message posts nothing, while a type "151" message
     * still posts one.
     */
    @Test
    public void aUserWhoSwitchedNotificationsOffGetsOnlyTheStoreMessages() {
        Host.signIn(server, false);
        assertTrue(push("0").isEmpty());
        assertEquals(1, push("151").size());
    }

    /** The device's Play services: Firebase's instance id holds this device's push token. */
    @Implements(FirebaseInstanceId.class)
    public static class PlayServices {
        /**
         * getInstanceId is replaced with a Task that has already completed, so listeners that app
         * code attaches run at once without Play services. The token string is the value the last
         * test expects to find stored.
         */
        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            return Tasks.forResult(new InstanceIdResult() {
                public String getId() {
                    return "device-1";
                }

                public String getToken() {
                    return "fcm-token-of-device-1";
                }
            });
        }
    }

    /**
     * The Config applies the shadow and instruments com.google.firebase.iid so Robolectric can
     * swap the class. Setting up the dashboard uploads the token, and the store keys it by the
     * signed-in user id "1001", with DeviceType "Android".
     */
    @Test
    @Config(shadows = PlayServices.class, instrumentedPackages = "com.google.firebase.iid")
    public void theDashboardSendsASignedInUsersDeviceTokenToTheServer() throws Exception {
        Host.signIn(server, true);
        Robolectric.buildActivity(DashboardActivity.class, new Intent()).setup();
        Host.run(40);
        JSONObject stored = server.store().deviceTokens().get("1001");
        assertEquals("fcm-token-of-device-1", stored.getString("DeviceToken"));
        assertEquals("Android", stored.getString("DeviceType"));
    }
}
