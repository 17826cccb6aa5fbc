package app.ui.screens

import com.quasarex.view.PermitLicenseActivity
import io.reactivex.functions.Consumer

// Goes back to the list that matches where the screen was opened from.
class PermitBackNavigator<T>(private val host: ThankYouFragment) : Consumer<Any> {

    override fun accept(o: Any) {
        // Codes not listed fall back to ordinary back navigation.
        when (host.comingFromType) {
            // These casts throw if the host activity is not PermitLicenseActivity.
            1, 7, 10 -> PermitLicenseActivity.showVehicleListStatic(host.activity as PermitLicenseActivity)
            2, 6 -> PermitLicenseActivity.openDriverListStatic(host.activity as PermitLicenseActivity)
            3, 9 -> PermitLicenseActivity.openRepresentativeList(host.activity as PermitLicenseActivity)
            else -> host.activity.onBackPressed()
        }
    }
}
