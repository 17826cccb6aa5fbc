package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quasarex.view.TaxiButlerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 27: taxi butlers and bus shelters on a map (Locations); tapping one shows the walking route
 * to it with its distance and time (Google Directions, answered by the replacement server).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxiButlerTest extends ServedTest {

    @Before
    public void userAllows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * The screen with its places on a map that keeps what the screen sets on it, and the user's
     * location. This host has no Play services, whose location-settings check never answers: the
     * user turning the location on in its dialog comes back to the screen as request 53.
     */
    static RecordingMap located(TaxiButlerActivity screen) throws Exception {
        RecordingMap map = new RecordingMap();
        screen.onMapReady(map.map);
        Host.run(8);
        shadowOf(screen).callOnActivityResult(53, Activity.RESULT_OK, null);
        map.locate(25.3463, 55.4209);
        return map;
    }

    @Test
    public void aTaxiButlerTappedShowsTheWalkToIt() throws Exception {
        Activity dashboard = Host.next(Host.start());
        DashboardTest.tile(dashboard, R.id.rvDashItems, 11).findViewById(R.id.linItem).performClick();
        Activity more = Host.next(dashboard);
        View tile = DashboardTest.tile(more, R.id.rvDashItemsMore, 11);
        assertEquals("Taxi butlers", DashboardTest.text(tile, R.id.txtDashItem));
        tile.findViewById(R.id.linItem).performClick();
        TaxiButlerActivity butlers = (TaxiButlerActivity) Host.next(more);
        assertEquals("Taxi butlers", Ui.text(butlers, R.id.txtToolbarHeader));
        RecordingMap map = located(butlers);
        assertEquals(2, map.markers.size());
        assertEquals("Taxi butler - City Centre", map.markers.get(0).getTitle());
        assertEquals(25.3255, map.markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(View.GONE, butlers.findViewById(R.id.cardDistanceTime).getVisibility());

        map.tap(0);
        Host.run(12);
        assertTrue(server.store().calls().toString(), server.store().calls().toString().contains("directions"));
        assertEquals(View.VISIBLE, butlers.findViewById(R.id.cardDistanceTime).getVisibility());
        assertEquals("2.5 km away", Ui.text(butlers, R.id.txtDistance));
        assertEquals("30 mins walk", Ui.text(butlers, R.id.txtDuration));
        assertEquals(butlers.getString(R.string.taxi_butler_location_selected), Ui.text(butlers, R.id.txtTitleInfoDialog));
        assertEquals("Taxi butler - City Centre", Ui.text(butlers, R.id.txtDestination));
    }

    @Test
    public void theBusSheltersTileShowsTheSheltersAndTheCardCloses() throws Exception {
        Activity dashboard = Host.next(Host.start());
        View tile = DashboardTest.tile(dashboard, R.id.rvDashItems, 10);
        assertEquals("Bus shelters", DashboardTest.text(tile, R.id.txtDashItem));
        tile.findViewById(R.id.linItem).performClick();
        TaxiButlerActivity shelters = (TaxiButlerActivity) Host.next(dashboard);
        assertEquals(shelters.getString(R.string.bus_shelter_title), Ui.text(shelters, R.id.txtToolbarHeader));
        RecordingMap map = located(shelters);
        assertEquals(2, map.markers.size());
        assertEquals("Shelter University City", map.markers.get(1).getTitle());

        map.tap(1);
        Host.run(12);
        assertEquals(shelters.getString(R.string.bus_shelter_location_selected), Ui.text(shelters, R.id.txtTitleInfoDialog));
        assertEquals("Shelter University City", Ui.text(shelters, R.id.txtDestination));
        assertEquals(View.VISIBLE, shelters.findViewById(R.id.cardDistanceTime).getVisibility());
        Ui.click(shelters, R.id.imgCloseInfo);
        assertEquals(View.GONE, shelters.findViewById(R.id.cardDistanceTime).getVisibility());
    }
}
