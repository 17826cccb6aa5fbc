package app.ui

import com.google.android.gms.maps.SupportMapFragment
import com.quasarex.R
import com.quasarex.view.TaxiBookingActivity

/**
 * This Runnable class requests the Map from the map fragment; any failure is ignored.
 */
class TaxiBookingMapRunnable(private val activity: TaxiBookingActivity) : Runnable
{
    override fun run()
    {
        // A missing or non-map fragment fails the cast, and then no map is requested.
        try
        {
            val smf = activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            smf.getMapAsync(activity)
        }
        catch(ex: Exception){}
    }
}
