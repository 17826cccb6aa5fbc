/*
 * A Consumer for TaxiBookingActivity that, by selector, opens the pickup notes dialog, starts a
 * location request while no job exists, opens the cancel ride dialog, or passes a tel: URI for the
 * driver to w0.k.
 */
package unnamed

import com.quasarex.view.TaxiBookingActivity
import p3.a.a.a.g1.l.w0

class TaxiBookingClickListener<T>(@JvmField val selector: Int, @JvmField val target: Any) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (selector) {
            0 -> {
                TaxiBookingActivity.showPickupNotesDialog(target as TaxiBookingActivity)
            }
            1 -> {
                // A blank or whitespace-only jobNo means no booking exists yet; once a job number
                // is set, this tap does nothing.
                if ((target as TaxiBookingActivity).jobNo.trim().isEmpty()) {
                    // The confirm button is turned off before location access is requested.
                    TaxiBookingActivity.setConfirmButtonState(target, false)
                    target.requestLocationAccess()
                }
            }
            2 -> {
                TaxiBookingActivity.showCancelRideDialog(target as TaxiBookingActivity)
            }
            3 -> {
                // If currentJob or its driverMobile is null, the concatenation produces the text
                // "tel:null".
                w0.k(target as TaxiBookingActivity, "tel:" + target.currentJob?.driverMobile, false, 2)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
