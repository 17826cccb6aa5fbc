/*
 * Runs a UI step chosen by type: 0 retries enabling location, and 1 shows the my-location button
 * when the parent's job number is blank.
 */
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ResourceIds
import com.quasarex.view.TaxiBookingActivity

class TaxiBookingAction(private val type: Int, private val parent: TaxiBookingActivity) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> parent.retryEnableLocation()
            // A null jobNo throws here, and a jobNo of only whitespace counts as blank.
            1 -> if (parent.jobNo!!.trim().isEmpty()) {
                val fabMyLocation = parent.findViewById<FloatingActionButton>(ResourceIds.fabMyLocation)
                fabMyLocation.visibility = View.VISIBLE
            }
        }

    }

}
