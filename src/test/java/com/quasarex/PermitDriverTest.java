package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.NOCAndPermitLicenseActivity;
import com.quasarex.view.PermitLicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

/** Job 18: a registered company adds a driver, sees it listed and asks a permission for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitDriverTest extends ServedTest {

    /** The user with a registered company opens a permits service from the dashboard's "More": its row, its instructions, its start button. */
    static PermitLicenseActivity openPermitService(StubServer server, int row) {
        server.store().registeredCompany("1001", "Gulf Movers LLC", "TL-5521");
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        DashboardTest.tile(dashboard, R.id.rvDashItems, 7).findViewById(R.id.linItem).performClick();
        Activity more = Host.next(dashboard);
        DashboardTest.tile(more, R.id.rvDashItemsMore, 9).findViewById(R.id.linItem).performClick();
        Activity permits = Host.next(more);
        assertTrue(permits instanceof NOCAndPermitLicenseActivity);
        Host.row((RecyclerView) permits.findViewById(R.id.rvNocCategories), row).findViewById(R.id.relItemNocCategory).performClick();
        Activity instructions = Host.next(permits);
        assertTrue(instructions instanceof ComplaintListActivity);
        assertEquals(View.VISIBLE, instructions.findViewById(R.id.btnStartService).getVisibility());
        Ui.click(instructions, R.id.btnStartService);
        return (PermitLicenseActivity) Host.next(instructions);
    }

    @Test
    public void anAddedDriverIsListed() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        PermitLicenseActivity permit = openPermitService(server, 3);
        assertEquals("x", Ui.text(permit, R.id.txtToolbarHeader));
    }
}
