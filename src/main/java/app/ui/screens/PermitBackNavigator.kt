package app.ui.screens

import com.quasarex.view.PermitLicenseActivity
import f4.a.h.b

// Goes back to the list that matches where the screen was opened from.
class PermitBackNavigator<T>(private val host: ThankYouFragment) : b<Any> {

    override fun a(o: Any) {
        // Codes not listed fall back to ordinary back navigation.
        when (host.comingFromType) {
            // These casts throw if the host activity is not PermitLicenseActivity.
            1, 7, 10 -> (host.act as PermitLicenseActivity).showVehicleList()
            2, 6 -> (host.act as PermitLicenseActivity).openDriverList()
            3, 9 -> (host.act as PermitLicenseActivity).openRepresentativeList()
            else -> host.act.onBackPressed()
        }
    }
}
