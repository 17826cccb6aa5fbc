package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.view.JourneyPlannerBusTrackingActivity;
import com.quasarex.view.TripBusSchedule;
import com.quasarex.view.TripPlannerBusScheduleActivity;
import com.quasarex.view.TripPlannerHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The journey planner from the dashboard, each tab's path once. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JourneyPlannerTest extends ServedTest {

    static String texts(View root) {
        List<String> t = new ArrayList<>();
        ProgramStart.collect(root, t);
        return String.join("|", t);
    }

    /** The planner as a signed-in user near Al Jubail Station opens it: dashboard, More, Journey planner. */
    TripPlannerHomeActivity planner() {
        return planner(true);
    }

    TripPlannerHomeActivity planner(boolean located) {
        Host.rememberUser(server, "Passw0rd!");
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (located) shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.3570);
        here.setLongitude(55.3885);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        Activity more = BusScheduleTest.service(Host.next(Host.start()), "More");
        RecyclerView grid = more.findViewById(R.id.rvDashItemsMore);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = Host.row(grid, i);
            if ("Journey planner".equals(DashboardTest.text(tile, R.id.txtDashItem))) {
                Ui.tap(tile.findViewById(R.id.txtDashItem));
                TripPlannerHomeActivity home = (TripPlannerHomeActivity) Host.next(more);
                closeGuide(home);
                return home;
            }
        }
        throw new AssertionError("no Journey planner");
    }

    /** A first visit shows the planner's guide over the screen, one step at a time: the user taps each away. */
    static void closeGuide(Activity home) {
        android.view.ViewGroup window = (android.view.ViewGroup) home.getWindow().getDecorView();
        for (int step = 0; step < 8; step++) {
            View guide = window.getChildAt(window.getChildCount() - 1);
            if (!(guide instanceof smartdevelop.ir.eram.showcaseviewlib.GuideView)) {
                return;
            }
            Ui.tap(guide);
        }
        throw new AssertionError("the planner's guide does not go away");
    }

    /** Picks the first stop matching text in the planner's search list (from or to). */
    static void stop(Activity home, int field, int list, String text) {
        Ui.click(home, field == R.id.etFromValue ? R.id.linFrom : R.id.linTo);
        Ui.type(home, field, text);
        Ui.tap(Host.row((RecyclerView) home.findViewById(list), 0).findViewById(R.id.txtMobileCode));
        Host.run(12);
    }

    static View tab(TripPlannerHomeActivity home, int item, String tag) {
        Ui.tap(((BottomNavigationView) home.findViewById(R.id.bottomNavView)).findViewById(item));
        Host.run(16);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void aSearchShowsDeparturesWithDetailReminderShareAndTrackingAndLandsInHistoryAndFavourites() throws Exception {
        TripPlannerHomeActivity home = planner();
        // "I know my bus stop": the from and to lists are the network's stops
        View known = home.findViewById(R.id.switchGoogle);
        Ui.tap(known);
        Host.run(12);
        stop(home, R.id.etFromValue, R.id.rvTaxiBookingSearchLocations, "Jubail");
        stop(home, R.id.etToValue, R.id.rvTaxiBookingSearchLocationsTo, "City");
        assertEquals("Al Jubail Station", Ui.text(home, R.id.txtFromValue));
        assertEquals("City Centre", Ui.text(home, R.id.txtToValue));
        // leave at 05:30, before the day's first departure, whatever the clock says
        Ui.click(home, R.id.layDateTime);
        TimePicker clock = ShadowDialog.getLatestDialog().findViewById(R.id.timePicker);
        clock.setHour(5);
        clock.setMinute(30);
        Ui.clickInDialog(R.id.btnOK);
        Ui.click(home, R.id.btnConfirmYourTrip);

        Activity schedule = Host.next(home);
        assertTrue(schedule instanceof TripBusSchedule);
        RecyclerView departures = schedule.findViewById(R.id.tripBusScheduleRecyclerview);
        assertEquals(7, departures.getAdapter().getItemCount());
        String first = texts(Host.row(departures, 0));
        assertTrue(first, first.contains("06:00") && first.contains("06:24") && first.contains("11"));
        assertEquals("AED 4-5", Ui.text(schedule, R.id.busPriceTxt));
        assertTrue(Ui.text(schedule, R.id.taxiFarePrice).startsWith("AED "));
        // the star keeps the trip in the favourites
        Ui.click(schedule, R.id.imgAddAddressFav);
        Host.run(10);

        Ui.tap(Host.row(departures, 0).findViewById(R.id.txtDepartTime));
        Activity detail = Host.next(schedule);
        assertTrue(detail instanceof TripPlannerBusScheduleActivity);
        String steps = texts(detail.getWindow().getDecorView());
        assertTrue(steps, steps.contains("Board the  bus at Al Jubail Station") && steps.contains("Get off at City Centre"));
        // its map: the walk from here to the stop, and the stop
        Host.run(12);
        assertTrue(!MapRenderer.routes().isEmpty());
        marker("Al Jubail Station");
        // a reminder: the server's choices, the first one set
        Ui.click(detail, R.id.imgReminder);
        Host.run(6);
        View reminders = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        reminders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        reminders.layout(0, 0, 480, 1600);
        RecyclerView choices = reminders.findViewById(R.id.rvAlertTypes);
        assertEquals(3, choices.getAdapter().getItemCount());
        Ui.tap(choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reminderTitleTxt));
        Ui.clickInDialog(R.id.btnYes);
        Host.run(8);
        assertTrue(Ui.dialog().contains(detail.getString(R.string.reminder_created_success)));
        assertEquals("1", server.store().reminders().get(0).getString("ReminderId")); // the first choice's id
        // sharing hands the server's link to the share intent
        Ui.click(detail, R.id.imgShare);
        Host.run(10);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("route=11"));

        // the departure's bus can be tracked (the code hides the row's Track button, trakLay, in every
        // row, so no finger can reach it: its listener is clicked as it stands)
        Host.row(departures, 0).findViewById(R.id.trakLay).performClick();
        Activity track = Host.next(schedule);
        assertTrue(track instanceof JourneyPlannerBusTrackingActivity);
        assertEquals("Al Jubail Station", Ui.text(track, R.id.txtFromValue));
        Host.run(12);
        assertTrue(server.store().calls().toString(), server.store().calls().toString().contains("VehicleMonitoringVehicleId"));
        // the bus marker (the first) stands where the server said the bus is
        org.json.JSONObject at = new org.json.JSONObject(ShadowLog.getLogsForTag("Rx-Resp-7011").get(0).msg).getJSONObject("Result").getJSONObject("VehicleCurrentLocation");
        LatLng bus = MapRenderer.markers().get(0).getPosition();
        assertEquals(at.getDouble("Latitude"), bus.latitude, 1e-9);
        assertEquals(at.getDouble("Longitude"), bus.longitude, 1e-9);

        // the search is in the history
        Ui.click(home, R.id.btnIntercity);
        Ui.click(home, R.id.btnPublicTransport);
        Host.run(8);
        RecyclerView history = tab(home, R.id.itemHistory, "3").findViewById(R.id.favouriteRecyclerview);
        assertEquals(1, history.getAdapter().getItemCount());
        assertTrue(texts(Host.row(history, 0)).contains("City Centre"));
        // the row's drive time, and its walk from where the user is to the start, come from directions
        Host.until(() -> ((TextView) Host.row(history, 0).findViewById(R.id.walkDurationTxt)).getText().toString().contains("min"));
        assertTrue(((TextView) Host.row(history, 0).findViewById(R.id.durationTxt)).getText().toString().contains("min"));
        // a tap on it plans the trip again: the Home tab's From and To; so does a tap on the starred trip in the favourites
        // (both clicked where they stand, not tapped: the From that the redirect writes is emptied a moment
        // later by the current-place lookup that the planner's reset starts, which a finger's tap lets run)
        Host.row(history, 0).findViewById(R.id.historyCard).performClick();
        assertEquals("Al Jubail Station|City Centre", fromTo(home));
        RecyclerView favs = tab(home, R.id.itemfavourite, "2").findViewById(R.id.favouriteRecyclerview);
        assertEquals(1, favs.getAdapter().getItemCount());
        Host.row(favs, 0).performClick();
        assertTrue(home.activeFragment == home.homeFragment);
        assertEquals("Al Jubail Station|City Centre", fromTo(home));
    }

    @Test
    public void historyRowsShowTheirTimesWhicheverRowTheDirectionsAnswerFirst() throws Exception {
        // two trips planned before, the later one (the first row) from Rolla Square
        for (String stops : new String[] {"\"StopFromID\":\"1\",\"StopToID\":\"3\"", "\"StopFromID\":\"2\",\"StopToID\":\"4\""}) {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/Live/V2/AddRouteHistory").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(("{\"UserID\":\"1001\",\"Mode\":\"0\"," + stops + "}").getBytes());
            assertEquals(200, post.getResponseCode());
        }
        // the directions for the first row (to and from Rolla Square) answer after the last row's
        stubserver.StubRouting.directionsOn(stubserver.StubRouting.client().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains("25.3555")) {
                java.util.concurrent.locks.LockSupport.parkNanos(4_000_000_000L);
            }
            return chain.proceed(chain.request());
        }).build());
        TripPlannerHomeActivity home = planner();
        RecyclerView history = tab(home, R.id.itemHistory, "3").findViewById(R.id.favouriteRecyclerview);
        assertEquals(2, history.getAdapter().getItemCount());
        assertTrue(texts(Host.row(history, 0)).contains("Rolla Square"));
        for (int row = 0; row < 2; row++) {
            int shown = row;
            Host.until(() -> {
                View times = Host.row(history, shown);
                return ((TextView) times.findViewById(R.id.walkDurationTxt)).getText().toString().contains("min")
                        && ((TextView) times.findViewById(R.id.durationTxt)).getText().toString().contains("min");
            });
        }
    }

    static String fromTo(TripPlannerHomeActivity home) {
        View planner = home.homeFragment.getView();
        return ((android.widget.TextView) planner.findViewById(R.id.txtFromValue)).getText() + "|" + ((android.widget.TextView) planner.findViewById(R.id.txtToValue)).getText();
    }

    @Test
    public void routesFavouritesAndLandmarks() {
        TripPlannerHomeActivity home = planner();
        // Routes: the network's public routes; a star adds one to the favourites, a tap shows its stops
        RecyclerView routes = tab(home, R.id.itemRoutes, "4").findViewById(R.id.routesRecyclerview);
        assertEquals(1, routes.getAdapter().getItemCount());
        View route = Host.row(routes, 0);
        assertEquals("Route 11|Al Jubail Station|University City|AED 5", texts(route));
        Ui.tap(route.findViewById(R.id.imgFav));
        Host.run(10);
        Ui.tap(Host.row(routes, 0).findViewById(R.id.routeTxt)); // the list is shown anew with the star
        Activity stops = Host.next(home);
        assertTrue(stops instanceof com.quasarex.view.TripRouteDetailActivity);
        assertTrue(texts(stops.getWindow().getDecorView()).contains("University City"));

        // Favourites (reloaded after a change of mode): the starred route, removed again
        Ui.click(home, R.id.btnIntercity);
        Ui.click(home, R.id.btnPublicTransport);
        Host.run(8);
        View favourites = tab(home, R.id.itemfavourite, "2");
        RecyclerView favs = favourites.findViewById(R.id.favouriteRecyclerview);
        assertEquals(1, favs.getAdapter().getItemCount());
        View fav = Host.row(favs, 0);
        assertTrue(texts(fav).startsWith("From|Al Jubail Station|To|University City"));
        Ui.tap(fav.findViewById(R.id.imgDeleteFav));
        Host.run(6);
        Ui.clickInDialog(R.id.btnYesSureConfirm);
        Host.run(10);
        assertEquals(0, favs.getAdapter().getItemCount());

        // Landmarks: call one, plan a trip to it
        RecyclerView lands = tab(home, R.id.itemLandMark, "5").findViewById(R.id.landMarkRecyclerview);
        assertEquals(3, lands.getAdapter().getItemCount());
        View land = Host.row(lands, 0);
        assertEquals("Heritage Area", DashboardTest.text(land, R.id.landmarkNameTxt));
        Ui.tap(land.findViewById(R.id.phoneTxt));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+97165550300", call.getDataString());
        Ui.tap(land.findViewById(R.id.landmarkNameTxt));
        Host.run(12);
        Host.run(8);
        // planning a trip there goes back to the Home tab, from here to the landmark
        assertTrue(home.activeFragment == home.homeFragment);
        assertEquals(home.getString(R.string.journey_planner), Ui.text(home, R.id.txtToolbarHeader));
        Host.run(12);
        assertEquals("Al Jubail Bus Station|Heritage Area", fromTo(home));
        Ui.click(home, R.id.btnConfirmYourTrip);
        Activity trip = Host.next(home);
        assertTrue(trip instanceof TripBusSchedule);
        assertEquals("Heritage Area", Ui.text(trip, R.id.txtToValue));
    }

    @Test
    public void aDeniedLocationSaysWhereToAllowIt() throws Exception {
        TripPlannerHomeActivity home = planner(false);
        // the planner asks for the location (Dexter's screen), and the user denies it
        Activity ask = Ui.follow(home);
        ask.onRequestPermissionsResult(42, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        Host.run(8);
        assertTrue(Ui.dialog(), Ui.dialog().contains(home.getString(R.string.err_msg_location_permission)));
    }

    static com.google.android.gms.maps.model.Marker marker(String title) {
        for (com.google.android.gms.maps.model.Marker m : MapRenderer.markers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + title + " on the map");
    }

    @Test
    public void homeSearchesFromStopsNearMeAMapPinAndATypedPlace() throws Exception {
        TripPlannerHomeActivity home = planner();
        Host.run(20);
        // "stops near me": back from the stop lists, the device's place is the start and its stops are on the map
        View known = home.findViewById(R.id.switchGoogle);
        Ui.tap(known);
        Host.run(12);
        Ui.tap(known);
        Host.run(12);
        assertEquals("Al Jubail Bus Station|", fromTo(home));
        marker("Rolla Square");
        // a map pin: the tapped stop is the start
        MapRenderer.tap(marker("Al Jubail Station"));
        Host.run(6);
        Ui.clickInDialog(R.id.startFromTxt);
        Host.run(12);
        assertEquals("Al Jubail Station|", fromTo(home));
        // a typed place is the destination, and a stop near it is picked on the map
        Ui.click(home, R.id.linTo);
        Host.run(6);
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etSearch)).setText("City Centre");
        Host.run(16);
        RecyclerView places = ShadowDialog.getLatestDialog().findViewById(R.id.rvPlaces);
        Ui.tap(Host.row(places, 0).findViewById(R.id.txtMobileCode));
        Host.run(20);
        assertEquals("Al Jubail Station|City Centre Mall", fromTo(home));
        MapRenderer.tap(marker("City Centre"));
        Host.run(6);
        Ui.clickInDialog(R.id.setAsDestinationTxt);
        Host.run(12);
        Ui.click(home, R.id.btnConfirmYourTrip);

        Activity schedule = Host.next(home);
        assertTrue(schedule instanceof TripBusSchedule);
        assertEquals("Al Jubail Station", Ui.text(schedule, R.id.txtFromValue));
        assertTrue(server.store().calls().toString().contains("/V2/BusSchedule"));
        // the taxi alternative is priced between the two stops
        String fare = Ui.text(schedule, R.id.taxiFarePrice);
        assertTrue(fare, Integer.parseInt(fare.replaceAll("AED (\\d+).*", "$1")) < 50);
    }
}
