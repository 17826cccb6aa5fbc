package app.ui

import com.google.android.gms.maps.SupportMapFragment
import app.ResourceIds
import com.quasarex.view.TripRouteDetailActivity

/**
 * This Runnable class requests the Map from the map fragment; any failure is ignored.
 */
class TripRouteMapRunnable(private val activity: TripRouteDetailActivity) : Runnable {
    override fun run() {
        // A missing or non-map fragment fails the cast, and then no map is requested.
        try {
            val smf = activity.supportFragmentManager.findFragmentById(ResourceIds.map) as SupportMapFragment
            smf.getMapAsync(activity)
        }
        catch(ex: Exception){}
    }
}
