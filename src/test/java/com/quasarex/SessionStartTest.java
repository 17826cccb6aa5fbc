/*
 * Starts the app past the language choice against a fresh stub server, and checks which calls
 * start the session and what lands in the App_Settings preferences and the drawer. With no stored
 * user, the app fetches a guest token and a taxi token, with "G-" and "T-" prefixes. A remembered
 * user who logs in gets a "U-" token and their name in the drawer, while a refused login falls
 * back to guest. A stale stored token makes a session call fail and shows the server's message in
 * the error dialog.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.quasarex.view.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The session start after the language choice: guest token, remembered user, failures. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionStartTest extends ServedTest {
    /**
     * This is the preferences file where the tokens are stored; the tests read it directly.
     */
    SharedPreferences prefs;

    @Before
    public void prefs() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE);
    }

    static String drawerName(Activity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.txtUserName)).getText().toString();
    }

    @Test
    public void aGuestGetsATokenAndTheDashboard() {
        Activity dashboard = Host.next(Host.start());
        assertTrue(dashboard instanceof DashboardActivity);
        // Calls are recorded as "METHOD path" strings. containsAll checks that both were made
        // without fixing their order.
        assertTrue(server.store().calls().containsAll(java.util.Arrays.asList(
                "GET /Live/V1/GuestUser", "POST /Live/V1/TaxiToken")));
        assertTrue(prefs.getString("ACCESS_TOKEN", "").startsWith("G-"));
        assertTrue(prefs.getString("TAXI_TOKEN", "").startsWith("T-"));
        assertEquals("Guest user", drawerName(dashboard));
    }

    @Test
    public void aRememberedUserLogsInWithTheStoredCredentials() {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        assertTrue(server.store().calls().contains("POST /Live/V2/Login"));
        // The login replaces the guest request entirely; it does not follow it.
        assertFalse(server.store().calls().contains("GET /Live/V1/GuestUser"));
        assertTrue(prefs.getString("ACCESS_TOKEN", "").startsWith("U-"));
        assertEquals("Sara Ahmed", drawerName(dashboard));
    }

    @Test
    public void aRefusedAutoLoginGoesOnAsGuest() {
        // With this password the login is refused, and the session still ends as guest with a "G-"
        // token.
        Host.rememberUser(server, "an old password");
        Activity dashboard = Host.next(Host.start());
        assertTrue(prefs.getString("ACCESS_TOKEN", "").startsWith("G-"));
        assertEquals("Guest user", drawerName(dashboard));
    }

    @Test
    public void aFailingStatusShowsTheErrorDialog() {
        // commit writes synchronously, so the token is stored before Host.start reads it.
        prefs.edit().putString("ACCESS_TOKEN", "U-from-an-old-session").commit();
        Host.start();
        // the taxi token call carries the stored token, which this server does not know
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please try again.",
                ((TextView) dialog.findViewById(R.id.txtErrorMessageGeneral)).getText().toString());
    }
}
