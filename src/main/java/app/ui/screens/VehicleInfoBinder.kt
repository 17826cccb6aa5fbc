/*
 * Writes a VehicleInfoModel's traffic file number and place, plate code, number and place, and
 * owner name into text views of the fragment's progressDialog, with empty text for nulls; invoke
 * forwards to bindVehicle so it serves as a callback.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.VehicleInfoModel

/**
 * Fills the vehicle detail views of the details dialog with the given vehicle info.
 */
class VehicleInfoBinder constructor(private val holder: TollgateFinesFragment) :
    Function1<VehicleInfoModel, Unit> {

    fun bindVehicle(vehicleModel: VehicleInfoModel) {

        // A null progressDialog or a missing or mistyped view is swallowed by the empty catch, so
        // fields after the failing one keep their old text.
        try {
            val dialog = holder.progressDialog!!

            (dialog.findViewById(R.id.txtTrafficFileNumberValueDetail) as AppCompatTextView).text = vehicleModel.trafficFileNumber ?: ""
            (dialog.findViewById(R.id.txtTrafficFileIssuedPlaceValueDetail) as AppCompatTextView).text = vehicleModel.trafficIssuedPlace ?: ""
            (dialog.findViewById(R.id.txtPlateCodeValueDetail) as AppCompatTextView).text = vehicleModel.plateCode ?: ""
            (dialog.findViewById(R.id.txtPlateNumberValueDetail) as AppCompatTextView).text = vehicleModel.plateNumber ?: ""
            (dialog.findViewById(R.id.txtPlateIssuedPlaceValueDetail) as AppCompatTextView).text = vehicleModel.plateIssuedPlace ?: ""
            (dialog.findViewById(R.id.txtVehicleOwnerNameValueDetail) as AppCompatTextView).text = vehicleModel.ownerName ?: ""

        } catch (ex: Exception) {
        }
    }

    override fun invoke(vehicleModel: VehicleInfoModel) = bindVehicle(vehicleModel)
}
