/*
 * Follows dashboard tile 11 to the screen of more services, then that screen's tile 12, labelled
 * "Sayer card". Checks that the ComplaintListActivity it opens works as an information page: it
 * calls SayerCard on the server, lists two instruction rows from the reply, hides the start
 * button, and titles the toolbar with the service name.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.ComplaintListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Sayer card service (id 33) shows the card information the server holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SayerCardTest extends ServedTest {

    @Test
    public void theSayerCardTileShowsTheCardInformation() {
        Activity dashboard = Host.next(Host.start());
        Ui.tap(DashboardTest.tile(dashboard, R.id.rvDashItems, 11).findViewById(R.id.txtDashItem));
        Activity more = Host.next(dashboard);
        View tile = DashboardTest.tile(more, R.id.rvDashItemsMore, 12);
        assertEquals("Sayer card", DashboardTest.text(tile, R.id.txtDashItem));
        Ui.tap(tile.findViewById(R.id.txtDashItem));
        Activity card = Host.next(more);
        assertTrue(card instanceof ComplaintListActivity);
        // Host work runs before the call log is read. The log is also the failure message, so a
        // miss shows which calls were made.
        Host.run(20);
        assertTrue(server.store().calls().toString(), server.store().calls().toString().contains("SayerCard"));
        RecyclerView list = card.findViewById(R.id.rvInstructionsTransport);
        // The two rows match the two entries the stub returns. The first row's title and
        // description are checked, and the second row's title.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = Host.row(list, 0);
        assertEquals("What is the Sayer card", DashboardTest.text(first, R.id.txtInstructionTitle));
        assertEquals("A prepaid card for buses.", DashboardTest.text(first, R.id.txtInstructionDesc));
        assertEquals("Where to top it up", DashboardTest.text(Host.row(list, 1), R.id.txtInstructionTitle));
        // The start button is GONE, so this screen offers nothing to file, unlike the road
        // complaint's list.
        assertEquals(View.GONE, card.findViewById(R.id.btnStartService).getVisibility());
        assertEquals("Sayer card", Ui.text(card, R.id.txtToolbarHeader));
    }
}
