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
        here(25.3570, 55.3885);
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

    /** The device allows the app its location and is at this point, near Al Jubail Station. */
    static void here(double lat, double lng) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(lm).simulateLocation(l);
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
        detail.findViewById(R.id.imgReminder).performClick();
        Host.run(6);
        System.out.println("T13 " + Ui.dialog());
        View dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView types = dlg.findViewById(R.id.rvAlertTypes);
        dlg.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        dlg.layout(0, 0, 480, 1600);
        System.out.println("T13c " + types.getChildCount() + " " + types.getLayoutManager() + " " + types.getHeight());
        System.out.println("T13b " + types.getAdapter().getItemCount() + " " + ((android.view.ViewGroup) dlg).getChildCount() + " " + ((app.ui.screens.BusScheduleDetailFragment) ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0)).scheduleReminders);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.clickInDialog(R.id.btnYes);
        Host.run(8);
        System.out.println("T14 " + Ui.dialog() + "|" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.imgShare).performClick();
        Host.run(10);
        android.content.Intent share = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        System.out.println("T15 " + share + " " + (share == null ? "" : share.getExtras()));
        Host.row(deps, 0).findViewById(R.id.trakLay).performClick();
        Activity track = Host.next(schedule);
        System.out.println("T16 " + track + " " + (track == null ? "" : texts(track)));
        schedule.findViewById(R.id.imgAddAddressFav).performClick();
        Host.run(10);
        System.out.println("T17 " + Ui.dialog() + "|" + texts(schedule));
        System.out.println("T17b " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.btnIntercity).performClick();
        home.findViewById(R.id.btnPublicTransport).performClick();
        Host.run(8);
        com.google.android.material.bottomnavigation.BottomNavigationView nav = home.findViewById(R.id.bottomNavView);
        nav.setSelectedItemId(R.id.itemfavourite);
        Host.run(12);
        View favs = home.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView favList = favs.findViewById(R.id.favouriteRecyclerview);
        System.out.println("T18 " + favList.getAdapter() + " " + favList.getVisibility() + texts(home));
        nav.setSelectedItemId(R.id.itemHistory);
        Host.run(12);
        View hist = home.getSupportFragmentManager().findFragmentByTag("3").getView();
        RecyclerView histList = hist.findViewById(R.id.favouriteRecyclerview);
        System.out.println("T19 " + histList.getAdapter().getItemCount() + " " + histList.getVisibility());
        nav.setSelectedItemId(R.id.itemRoutes);
        Host.run(12);
        List<String> t = new ArrayList<>();
        ProgramStart.collect(home.getSupportFragmentManager().findFragmentByTag("4").getView(), t);
        System.out.println("T20 " + t);
        nav.setSelectedItemId(R.id.itemLandMark);
        Host.run(12);
        t.clear();
        ProgramStart.collect(home.getSupportFragmentManager().findFragmentByTag("5").getView(), t);
        System.out.println("T21 " + t);
    }
}
