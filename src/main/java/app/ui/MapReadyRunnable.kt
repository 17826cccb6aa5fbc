/*
 * Finds the map fragment on the request-detail screen and asks for its map asynchronously, with
 * the activity as the ready callback. Any failure, such as a missing or mistyped fragment, is
 * silently ignored.
 */
package app.ui

import com.google.android.gms.maps.SupportMapFragment
import com.quasarex.R
import com.quasarex.view.MyRequestDetailActivity

class MapReadyRunnable(private val activity: MyRequestDetailActivity) : Runnable {
    override fun run() {
        try {
            val mapFragment: SupportMapFragment =
                activity.getSupportFragmentManager()
                    .findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(activity)
        } catch (ignored: Exception) {
        }
    }
}
