/*
 * Checks logging out from the dashboard drawer. Setup stores a remembered user through
 * Host.rememberUser and opens the screen that follows Host.start(). logOut() taps the drawer's
 * last row and confirms the dialog, and the tests then check the server's call log,
 * "App_Settings", the latest toast and the next screen. One test swaps in a fresh server before
 * logging out, so the same steps end in a refused log-out.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log-out from the drawer of a remembered user's dashboard. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutTest extends ServedTest {
    /**
     * Both fields are set in loggedIn() before every test; dashboard is the screen that logOut()
     * acts on and the one the guest screen is followed from.
     */
    SharedPreferences prefs;
    Activity dashboard;

    @Before
    public void loggedIn() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE);
        Host.rememberUser(server, "Passw0rd!");
        dashboard = Host.next(Host.start());
    }

    /** Taps the drawer's Log out and confirms. */
    void logOut() {
        DashboardTest.openDrawer(dashboard);
        RecyclerView items = dashboard.findViewById(R.id.rvNavDrawer);
        // Log out is expected to be the last drawer row, at index itemCount - 1; the next line
        // checks its label before it is tapped.
        android.view.View row = Host.row(items, items.getAdapter().getItemCount() - 1);
        assertEquals("Log out", ((TextView) row.findViewById(R.id.txtNavDrawerItem)).getText().toString());
        Ui.tap(row.findViewById(R.id.txtNavDrawerItem));
        Host.run(4);
        // The confirmation is taken as the most recent dialog shown after the tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Ui.tap(confirm.findViewById(R.id.btnYesSureConfirm));
        Host.run(20);
    }

    @Test
    public void logOutEndsTheSessionAndShowsTheGuestDashboard() {
        logOut();
        assertTrue(server.store().calls().contains("POST /Live/V1/Logout"));
        // The default "?" differs from "", so this passes only if USER_ID is actually stored as
        // empty, not merely absent.
        assertEquals("", prefs.getString("USER_ID", "?"));
        assertTrue(prefs.getString("ACCESS_TOKEN", "").startsWith("G-"));
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
        Activity guest = Host.next(dashboard);
        assertTrue(guest instanceof DashboardActivity);
        assertEquals("Guest user", ((TextView) guest.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals(12, ((RecyclerView) guest.findViewById(R.id.rvDashItems)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedLogOutKeepsTheUserAndSaysWhy() {
        String token = prefs.getString("ACCESS_TOKEN", "");
        // Replacing the inherited server field makes logOut() run against a server without the
        // remembered session, so the app must keep USER_ID and the token as they were and show the
        // expiry message.
        server = Host.server(); // a server that no longer knows this session
        logOut();
        assertEquals("1001", prefs.getString("USER_ID", ""));
        assertEquals(token, prefs.getString("ACCESS_TOKEN", ""));
        assertEquals("Your session has expired. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
