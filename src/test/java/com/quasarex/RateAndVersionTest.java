/*
 * Opens DashboardActivity against the stub server and checks two ways of reaching the Play store
 * listing: the drawer's rate item, and the update dialog raised when the server publishes a newer
 * forced version. dashboard() builds and sets up the activity, then runs host work, so server
 * replies and any dialog they cause exist before the assertions. A plain unit test also checks
 * AppVersionObserver.isNewer on version strings.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppVersionObserver;
import stubserver.StubServer;

/** The drawer's Rate app opens the store; a newer version on the server asks to update. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RateAndVersionTest {

    /**
     * This is the store listing that both the drawer item and the update dialog's OK must open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.quasarex";

    /**
     * setup() takes the activity through create, start and resume. The host run afterwards lets
     * the server replies and any update dialog land.
     */
    static DashboardActivity dashboard(StubServer server) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent()).setup().get();
        Host.run(40);
        return dashboard;
    }

    @Test
    public void rateAppInTheDrawerOpensTheStore() {
        Host.device();
        DashboardActivity dashboard = dashboard(Host.server());
        DashboardTest.openDrawer(dashboard);
        RecyclerView drawer = dashboard.findViewById(R.id.rvNavDrawer);
        String rate = dashboard.getString(R.string.nav_option_rate_app);
        // Each row is scrolled into view and laid out before it is read, because
        // findViewHolderForAdapterPosition returns null for rows that are not bound. Every row is
        // checked, and any row whose label equals the localized rate string is tapped.
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            drawer.scrollToPosition(i);
            Host.run(1);
            RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(i);
            if (rate.equals(((TextView) row.itemView.findViewById(R.id.txtNavDrawerItem)).getText().toString())) {
                Ui.tap(row.itemView.findViewById(R.id.txtNavDrawerItem));
            }
        }
        Host.run(2);
        // getNextStartedActivity returns the oldest started intent not yet consumed. So the store
        // intent must be the first activity the dashboard started.
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void aNewerForcedVersionShowsTheUpdateDialogWithoutCancel() {
        Host.device();
        StubServer server = Host.server();
        server.store().publishAppVersion("1.2", true);
        DashboardActivity dashboard = dashboard(server);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelTextView).getVisibility());
        Ui.clickInDialog(R.id.okTextView);
        assertEquals(STORE, shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSameVersionShowsNoDialog() {
        Host.device();
        dashboard(Host.server());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionsCompareByTheirNumbers() {
        assertFalse(AppVersionObserver.isNewer("1.0", "1.0"));
        assertFalse(AppVersionObserver.isNewer("1.9", "1.10"));
        assertEquals(true, AppVersionObserver.isNewer("1.10", "1.9"));
        assertEquals(true, AppVersionObserver.isNewer("1.0.1", "1.0"));
    }
}
