/*
 * Drives the bus-shelter map from the dashboard in a Robolectric test. It grants the fine location
 * permission and plants a last known GPS fix before the dashboard starts, so the fix is already in
 * place when the map screen opens. It then checks three things: the served store's shelters appear
 * as map markers, the camera moves to the planted fix, and a tap on the first marker draws a
 * walking route from that fix to the shelter and fills the distance and duration card.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.TaxiButlerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The dashboard's bus shelters tile shows the server's shelters on the map; a tap on one
 * draws the walking route from where the user is, with its distance and time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxiButlerTest extends ServedTest {

    @Test
    public void theSheltersAreShownAndATapGivesTheWalkFromHere() throws Exception {
        // the user allows the location, and the device knows where it is
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted on the shadow application, so a permission check on the map
        // screen reports it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.33);
        here.setLongitude(55.40);
        // The fix is stamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity dashboard = Host.next(Host.start());
        // The tile at position 10 of the dashboard grid; its label is checked first, so a
        // reordered grid fails here rather than on a wrong screen.
        View shelters = DashboardTest.tile(dashboard, R.id.rvDashItems, 10);
        assertEquals("Bus shelters", DashboardTest.text(shelters, R.id.txtDashItem));
        Ui.tap(shelters.findViewById(R.id.txtDashItem));
        Activity map = Host.next(dashboard);
        assertTrue(map instanceof TaxiButlerActivity);
        Host.run(8);
        // After the pause, the stub's call log must hold the POST to the locations endpoint,
        // showing the markers come from the server.
        assertTrue(server.store().calls().contains("POST /Live/V1/Locations"));
        List<Marker> markers = MapRenderer.markers();
        // Exactly the two shelters the stub serves, in its order; the first sits at 25.3555,
        // 55.392.
        assertEquals(2, markers.size());
        assertEquals("Shelter Rolla Square", markers.get(0).getTitle());
        assertEquals(new LatLng(25.3555, 55.392), markers.get(0).getPosition());

        // the map follows the user, then a tap on a shelter
        Host.until(() -> new LatLng(25.33, 55.40).equals(MapRenderer.camera()));
        // The route is waited for, not asserted at once, because it only appears some time after
        // the tap.
        MapRenderer.tap(markers.get(0));
        Host.until(() -> !MapRenderer.routes().isEmpty());
        // The walk begins at the planted fix (25.33, 55.40) and ends at the tapped marker's
        // position, so it runs from the user to the shelter.
        List<LatLng> walk = MapRenderer.routes().get(0);
        assertEquals(new LatLng(25.33, 55.40), walk.get(0));
        assertEquals(new LatLng(25.3555, 55.392), walk.get(walk.size() - 1));
        assertEquals(View.VISIBLE, map.findViewById(R.id.cardDistanceTime).getVisibility());
        // These are the texts the screen shows for the route, checked as whole strings.
        assertEquals("2.9 km away", Ui.text(map, R.id.txtDistance));
        assertEquals("35 mins walk", Ui.text(map, R.id.txtDuration));
    }
}
