/*
 * Writes a vehicle's traffic file, plate and owner fields into the text views of the host's
 * details dialog, with an empty string for each missing field.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.VehicleInfoModel

/** Fills the vehicle details into the views of the host's details dialog; any failure is ignored. */
internal class VehicleDetailBinder(private val host: FineEnquiryFragment2) : (VehicleInfoModel) -> Unit {
    /**
     * This writes into the same detailsDialog as FineDetailBinder, so both binders fill views of
     * one dialog.
     */
    override fun invoke(vehicleModel: VehicleInfoModel) {
        // All six fields share one try block, so a null detailsDialog or a missing or mistyped
        // view silently ends the binding at that field, keeps earlier fields updated and leaves
        // later ones unchanged.
        try {
            (host.detailsDialog!!.findViewById(R.id.txtTrafficFileNumberValueDetail) as AppCompatTextView).text =
                vehicleModel.trafficFileNumber ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtTrafficFileIssuedPlaceValueDetail) as AppCompatTextView).text =
                vehicleModel.trafficIssuedPlace ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtPlateCodeValueDetail) as AppCompatTextView).text =
                vehicleModel.plateCode ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtPlateNumberValueDetail) as AppCompatTextView).text =
                vehicleModel.plateNumber ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtPlateIssuedPlaceValueDetail) as AppCompatTextView).text =
                vehicleModel.plateIssuedPlace ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtVehicleOwnerNameValueDetail) as AppCompatTextView).text =
                vehicleModel.ownerName ?: ""
        } catch (e: Exception) {
        }
    }
}
