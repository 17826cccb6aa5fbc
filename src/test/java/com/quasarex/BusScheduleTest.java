package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.BusScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The bus schedule from the dashboard: from and to stops, the timetable with line, fare and stops, swap. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusScheduleTest extends ServedTest {

    /** The dashboard tile whose label is name, tapped on that label, and the screen it opens. */
    static Activity service(Activity dashboard, String name) {
        RecyclerView grid = dashboard.findViewById(R.id.rvDashItems);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = Host.row(grid, i);
            if (name.equals(DashboardTest.text(tile, R.id.txtDashItem))) {
                Ui.tap(tile.findViewById(R.id.txtDashItem));
                return Host.next(dashboard);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void anIntercityTimetableShowsLineFareAndStopsAndSwapFetchesTheWayBack() {
        Activity screen = service(Host.next(Host.start()), "Bus schedule");
        assertTrue(screen instanceof BusScheduleActivity);
        Ui.click(screen, R.id.linFrom);
        android.app.Dialog from = ShadowDialog.getLatestDialog();
        // the pick list is headed by the block's word
        assertEquals(screen.getString(R.string.bus_schedule_from), ((TextView) from.findViewById(R.id.txtMobileCodeHeader)).getText().toString());
        // the search box keeps the stops whose name holds the text
        RecyclerView stations = from.findViewById(R.id.rvMobileCodes);
        int all = stations.getAdapter().getItemCount();
        ((TextView) from.findViewById(R.id.etSearchHere)).setText("rolla");
        Host.until(() -> stations.getAdapter().getItemCount() != all);
        assertEquals(2, stations.getAdapter().getItemCount()); // on an intercity and a public route
        assertEquals("Rolla Square", DashboardTest.text(Host.row(stations, 1), R.id.txtMobileCode));
        ((TextView) from.findViewById(R.id.etSearchHere)).setText("jubail");
        Host.until(() -> "Al Jubail Station".equals(DashboardTest.text(Host.row(stations, 0), R.id.txtMobileCode)));
        Ui.pick(0);
        // picking the start asks for the stops reachable from it and offers them at once
        Host.until(() -> ShadowDialog.getLatestDialog() != from);
        Ui.pick(0);
        // the timetable is on its way from the server
        Host.waitFor(() -> Ui.text(screen, R.id.txtLineNo).endsWith("E303"));
        assertEquals("Al Jubail Station", Ui.text(screen, R.id.txtFromValue));
        assertEquals("Union Square, Dubai", Ui.text(screen, R.id.txtToValue));
        assertEquals(screen.getString(R.string.bus_schedule_line_no) + " E303", Ui.text(screen, R.id.txtLineNo));
        assertEquals("AED 15", Ui.text(screen, R.id.txtTicketFare));
        RecyclerView timetable = screen.findViewById(R.id.rvBusSchedule);
        assertEquals(7, timetable.getAdapter().getItemCount());
        View first = Host.row(timetable, 0);
        assertEquals("05:30", DashboardTest.text(first, R.id.txtDepartureTime));
        assertEquals("06:15", DashboardTest.text(first, R.id.txtArrivalTime));
        RecyclerView stops = first.findViewById(R.id.rvBusSubStops);
        assertEquals(2, stops.getAdapter().getItemCount());
        assertEquals("Union Square, Dubai", DashboardTest.text(Host.row(stops, 1), R.id.txtBusStopPlace));

        Ui.click(screen, R.id.imgSwap);
        assertEquals("Union Square, Dubai", Ui.text(screen, R.id.txtFromValue));
        assertEquals("Al Jubail Station", Ui.text(screen, R.id.txtToValue));
        // the timetable is fetched again, the other way
        Host.until(() -> "Al Jubail Station".equals(DashboardTest.text(Host.row((RecyclerView) Host.row(timetable, 0).findViewById(R.id.rvBusSubStops), 1), R.id.txtBusStopPlace)));
        assertEquals(7, timetable.getAdapter().getItemCount());
    }
}
