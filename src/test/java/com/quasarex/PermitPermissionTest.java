/*
 * Checks that tapping a permit notification of type 14, 15 or 16 reopens the matching vehicle,
 * driver or representative view. tapPermitNotification feeds a Firebase message to the app's
 * messaging service, waits for the posted notification and launches the splash screen with that
 * notification's tap intent. It then waits for the dashboard to start an activity carrying
 * "NotificationModel" and opens PermitLicenseActivity with it. page picks out the fragment whose
 * type the test inspects.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.screens.PermitAddCompanyFragment;
import app.ui.screens.PermitLicenseViewInfoFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.quasarex.fcm.MyFirebaseMessagingService;
import com.quasarex.view.PermitLicenseActivity;
import com.quasarex.view.SplashActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** A vehicle's permission with its company, the permission list, and the permit notifications. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitPermissionTest extends ServedTest {

    /** A permit notification as Firebase hands it to the app, tapped: the start, the dashboard, the screen it routes to. */
    static Activity tapPermitNotification(int typeId, String subjectId) {
        // The notification id is "90" followed by the type, so type 14 gives "9014". The same
        // string is parsed to 9014 below to find that notification's tap intent.
        RemoteMessage message = new RemoteMessage.Builder("1234@gcm.googleapis.com")
                .addData("id", "90" + typeId).addData("title", "Permission request received").addData("body", "Your request was received.")
                .addData("TypeID", String.valueOf(typeId)).addData("Status", "Submitted").addData("SRTAFollowUpID", subjectId)
                .addData("TicketID", "0").build();
        // Counting notifications before delivery lets the wait below end only on the one this
        // message posts, even when earlier calls left others.
        int before = shadowOf(PushTest.manager()).getAllNotifications().size();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        Host.until(() -> shadowOf(PushTest.manager()).getAllNotifications().size() > before);
        Intent tap = PushTest.tap(Integer.parseInt("90" + typeId));
        // The language choice is stored as done before the splash opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE)
                .edit().putBoolean("LanguageSelectionDone", true).commit();
        Activity splash = Ui.open(SplashActivity.class, tap);
        Host.run(40);
        Activity dashboard = Host.next(splash);
        // the dashboard routes the notification's model (screens opened on the way carry none)
        Intent routed = shadowOf(dashboard).getNextStartedActivity();
        // Intents with no "NotificationModel" extra come from screens opened on the way and are
        // skipped. The loop gives up after 200 looper steps.
        for (int i = 0; i < 200 && (routed == null || !routed.hasExtra("NotificationModel")); i++) {
            Host.run(1);
            routed = shadowOf(dashboard).getNextStartedActivity();
        }
        Activity permit = Ui.open(PermitLicenseActivity.class, routed);
        Host.run(16);
        return permit;
    }

    static Fragment page(Activity permit) {
        Fragment page = null;
        for (Fragment f : ((PermitLicenseActivity) permit).getSupportFragmentManager().getFragments()) {
            // Keeps the last fragment whose class name starts with "app.", skipping any other
            // fragments in the manager. Returns null if none match.
            page = f.getClass().getName().startsWith("app.") ? f : page;
        }
        return page;
    }

    @Test
    public void notifications14To16ReopenTheVehicleDriverAndRepresentativePermissionViews() {
        String company = server.store().registeredCompany("1001", "Gulf Movers LLC", "TL-5521");
        String vehicle = server.store().companyVehicle(company, "48213", "Toyota Coaster");
        Host.signIn(server, true);
        Host.rememberUser(server, "Passw0rd!");

        Activity vehicleView = tapPermitNotification(14, vehicle);
        assertTrue(page(vehicleView) instanceof PermitAddCompanyFragment);
        // The vehicle id sent as SRTAFollowUpID arrives as the page's "VehicleId" argument, and
        // the view asks the server for that vehicle's permission info.
        assertEquals(vehicle, page(vehicleView).requireArguments().getString("VehicleId"));
        assertTrue(server.store().calls().toString().contains("VehiclePermissionInfo"));

        Activity driverView = tapPermitNotification(15, "D-31");
        assertTrue(page(driverView) instanceof PermitLicenseViewInfoFragment);
        assertEquals(driverView.getString(R.string.driver_information), Ui.text(driverView, R.id.txtToolbarHeader));
        assertEquals("D-31", ((PermitLicenseViewInfoFragment) page(driverView)).getPermissionId());

        Activity repView = tapPermitNotification(16, "R-32");
        assertEquals(repView.getString(R.string.representative), Ui.text(repView, R.id.txtToolbarHeader));
        // Type 16 opens the same view type as the driver view, told apart by its header and its
        // mode value of 3.
        assertEquals(3, ((PermitLicenseViewInfoFragment) page(repView)).getMode());
    }
}
