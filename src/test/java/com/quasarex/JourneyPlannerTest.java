package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.TripPlannerHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 24: the journey planner's tabs from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JourneyPlannerTest extends ServedTest {

    static String texts(Activity a) {
        List<String> t = new ArrayList<>();
        ProgramStart.collect(a.getWindow().getDecorView(), t);
        return String.join("|", t);
    }

    /** The planner as a signed-in user opens it: dashboard, More, Journey planner. */
    TripPlannerHomeActivity planner() {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        Activity more = BusScheduleTest.service(dashboard, "More");
        RecyclerView grid = more.findViewById(R.id.rvDashItemsMore);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = Host.row(grid, i);
            if ("Journey planner".equals(DashboardTest.text(tile, R.id.txtDashItem))) {
                tile.findViewById(R.id.linItem).performClick();
                return (TripPlannerHomeActivity) Host.next(more);
            }
        }
        throw new AssertionError("no Journey planner");
    }

    @Test
    public void homeSearchShowsTheDepartures() {
        TripPlannerHomeActivity home = planner();
        System.out.println("T1 " + texts(home));
        android.view.View sw = home.findViewById(R.id.switchGoogle);
        sw.setPressed(true);
        sw.performClick();
        Host.run(12);
        System.out.println("T2 " + texts(home));
        Ui.click(home, R.id.linFrom);
        Host.run(10);
        System.out.println("T3 " + texts(home));
        RecyclerView from = home.findViewById(R.id.rvTaxiBookingSearchLocations);
        System.out.println("T3b " + from.getAdapter().getItemCount() + " " + from.getVisibility());
        Ui.type(home, R.id.etFromValue, "Jubail");
        System.out.println("T4 " + from.getAdapter().getItemCount() + " " + from.getVisibility()+ texts(home));
        Host.row(from, 0).findViewById(R.id.txtMobileCode).performClick();
        Host.run(12);
        System.out.println("T5 " + texts(home));
        Ui.click(home, R.id.linTo);
        Host.run(10);
        RecyclerView to = home.findViewById(R.id.rvTaxiBookingSearchLocationsTo);
        System.out.println("T6 " + to.getAdapter().getItemCount() + " " + to.getVisibility()+ texts(home));
        Ui.type(home, R.id.etToValue, "City");
        System.out.println("T7 " + to.getAdapter().getItemCount() + " " + to.getVisibility()+ texts(home));
        Host.row(to, 0).findViewById(R.id.txtMobileCode).performClick();
        Host.run(12);
        System.out.println("T8 " + texts(home) + home.findViewById(R.id.btnConfirmYourTrip).getVisibility());
        Ui.click(home, R.id.btnConfirmYourTrip);
        Host.run(12);
        System.out.println("T9 " + texts(home) + org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity());
        Activity schedule = Host.next(home);
        System.out.println("T10 " + texts(schedule));
        RecyclerView deps = schedule.findViewById(R.id.tripBusScheduleRecyclerview);
        System.out.println("T11 " + deps.getAdapter().getItemCount());
        Host.row(deps, 0).performClick();
        Host.run(10);
        Activity detail = Host.next(schedule);
        System.out.println("T12 " + texts(detail));
    }
}
