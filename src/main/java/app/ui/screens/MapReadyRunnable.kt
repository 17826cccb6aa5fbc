/*
 * Asks the host's child map fragment to deliver its map to the host asynchronously, ignoring any
 * lookup or cast failure.
 */
package app.ui.screens

import com.google.android.gms.maps.SupportMapFragment
import com.quasarex.R

internal class MapReadyRunnable(val mapHost: TripDetailFragment) : Runnable {

    override fun run() {
        try {
            (mapHost.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(mapHost)
        } catch (e: Exception) {}
    }
}
