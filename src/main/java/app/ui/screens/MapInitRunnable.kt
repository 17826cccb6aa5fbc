/*
 * When run, asks the mapHome child fragment to load its map asynchronously for owner; it does
 * nothing if that fragment is absent, and swallows any exception.
 */
package app.ui.screens

import com.google.android.gms.maps.SupportMapFragment
import com.quasarex.R

class MapInitRunnable(val owner: JourneyPlannerFragment) : Runnable {
    override fun run() {
        try {
            owner.childFragmentManager.findFragmentById(R.id.mapHome)?.let { (it as SupportMapFragment)?.getMapAsync(owner) }
        } catch (ignored: Exception) {
        }
    }
}
