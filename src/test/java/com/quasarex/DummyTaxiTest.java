package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.DummyTaxiActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The demo taxi screen (declared, nothing in the app starts it) shows its two points and
 * the taxi, the driving route from the taxi to the pickup, and the taxi moving along it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DummyTaxiTest extends ServedTest {

    static LatLng taxi() {
        for (Marker m : MapRenderer.markers()) {
            if (m.getTitle().equals("Taxi_Updated")) {
                return m.getPosition();
            }
        }
        return null;
    }

    /** The same place to the 5 decimals an encoded polyline keeps. */
    static void near(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 1e-5);
        assertEquals(expected.longitude, actual.longitude, 1e-5);
    }

    @Test
    public void theTaxiMovesAlongTheRouteToThePickup() {
        DummyTaxiActivity demo = Ui.open(DummyTaxiActivity.class, new Intent());
        Host.until(() -> !MapRenderer.routes().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Marker m : MapRenderer.markers()) {
            titles.add(m.getTitle());
        }
        assertTrue(titles.containsAll(List.of("Source", "Destination", "Taxi", "Taxi_Updated")));
        List<LatLng> route = MapRenderer.routes().get(0);
        near(demo.getTaxiLatLng(), route.get(0));
        near(demo.getSourceLatLng(), route.get(route.size() - 1));
        // the taxi steps along the route's points towards the pickup
        LatLng before = taxi();
        Host.until(() -> !before.equals(taxi()));
        assertTrue(route.indexOf(taxi()) > route.indexOf(before));
    }
}
