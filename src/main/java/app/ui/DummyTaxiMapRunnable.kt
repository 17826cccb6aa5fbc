/*
 * Looks up the map fragment and registers the activity as its map-ready callback; if the fragment
 * is missing or is not a SupportMapFragment, the exception is swallowed.
 */
package app.ui

import com.google.android.gms.maps.SupportMapFragment
import com.quasarex.R
import com.quasarex.view.DummyTaxiActivity

class DummyTaxiMapRunnable(private val activity: DummyTaxiActivity) : Runnable {
    override fun run() {
        try {
            val existingFragment = activity.supportFragmentManager
                .findFragmentById(R.id.map)

            (existingFragment as SupportMapFragment).getMapAsync(activity)
        } catch (e: Exception) {
            // Ignore errors during initialization
        }
    }
}
