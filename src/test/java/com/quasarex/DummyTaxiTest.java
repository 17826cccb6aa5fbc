package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.DummyTaxiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 33: the demo taxi screen (nothing starts it) draws its route and moves the taxi along it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DummyTaxiTest extends ServedTest {

    @Test
    public void theTaxiMovesAlongItsRoute() {
        DummyTaxiActivity demo = Robolectric.buildActivity(DummyTaxiActivity.class).setup().get();
        Host.run(8);
        // the driving route from the taxi to the source, a straight line of 11 points here
        assertEquals("[GET /maps/api/directions/json]", server.store().calls().toString());
        assertNotNull(demo.polyline);
        Marker taxi = demo.marker;
        assertNotNull(taxi);
        assertEquals(0, demo.index);
        Host.run(8);
        // each second the taxi is drawn anew two points further on, until the end of the route
        assertTrue(demo.index > 0 && demo.marker != taxi);
        Host.run(24);
        assertEquals(10, demo.index);
    }
}
