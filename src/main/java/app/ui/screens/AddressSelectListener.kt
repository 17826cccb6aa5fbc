/*
 * Handles a tap on an address suggestion by writing the chosen model into the from or to end of
 * the owning picker, as resultCallback.isFromAddress says. Each branch sets the address and
 * selection flag, shows the trimmed text in the matching field, moves focus to the other field
 * when it is still empty, and refreshes the suggestion adapter with the same list. Inside a
 * TaxiBookingActivity it then hides the keyboard and passes both addresses to that activity.
 */
package app.ui.screens

import android.view.inputmethod.InputMethodManager
import app.ResourceIds
import com.quasarex.model.CustomAddressModel
import com.quasarex.view.TaxiBookingActivity
import com.quasarex.view.TripPlannerHomeActivity
import com.quasarex.view.customViews.MyEditTextRegular
import app.ui.screens.PlaceSearchFragment as AddressPicker

class AddressSelectListener(
    private val resultCallback: AddressResultCallback,
    private val arrayAddressModel: ArrayList<CustomAddressModel>
) : (Int) -> Unit {
    override fun invoke(posClicked: Int) {
        // posClicked must be a valid index into arrayAddressModel, or the lookup throws
        // IndexOutOfBoundsException.
        val model = arrayAddressModel[posClicked]
        if (resultCallback.isFromAddress) {
            val picker = resultCallback.owner.picker
            picker.fromAddress = model
            picker.isAddressSelected = true
            val etFromValue = AddressPicker.rootViewFrom(picker).findViewById<MyEditTextRegular>(ResourceIds.etFromValue)
            etFromValue.setText(model.addressText?.trim())
            val etToValue = AddressPicker.rootViewFrom(resultCallback.owner.picker).findViewById<MyEditTextRegular>(ResourceIds.etToValue)
            val toText = etToValue.text
            // Focus jumps to the to field only when it is empty, so picking a from address first
            // leads the user straight to the destination.
            if (toText != null && toText.toString().isEmpty()) {
                AddressPicker.rootViewFrom(resultCallback.owner.picker).findViewById<MyEditTextRegular>(ResourceIds.etToValue).requestFocus()
            }
            resultCallback.owner.suggestionAdapter.updateList(arrayAddressModel)
        } else {
            val picker = resultCallback.owner.picker
            picker.toAddress = model
            picker.isAddressSelected = true
            val etToValue = AddressPicker.rootViewFrom(picker).findViewById<MyEditTextRegular>(ResourceIds.etToValue)
            etToValue.setText(model.addressText?.trim())
            val etFromValue = AddressPicker.rootViewFrom(resultCallback.owner.picker).findViewById<MyEditTextRegular>(ResourceIds.etFromValue)
            val fromText = etFromValue.text
            // Mirrors the from branch: with an empty from field, focus moves there after a
            // destination is picked.
            if (fromText != null && fromText.toString().isEmpty()) {
                AddressPicker.rootViewFrom(resultCallback.owner.picker).findViewById<MyEditTextRegular>(ResourceIds.etFromValue).requestFocus()
            }
            resultCallback.owner.suggestionAdapter.updateList(arrayAddressModel)
        }
        val picker = resultCallback.owner.picker
        if (picker.fromAddress != null || picker.toAddress != null) {
            if (AddressPicker.activityFrom(resultCallback.owner.picker) is TaxiBookingActivity) {
                val currentPicker = resultCallback.owner.picker
                val addressField = AddressPicker.rootViewFrom(currentPicker).findViewById<MyEditTextRegular>(
                    if (resultCallback.isFromAddress) ResourceIds.etFromValue else ResourceIds.etToValue
                )
                try {
                    // input_method is the Context.INPUT_METHOD_SERVICE name; any exception while
                    // hiding the keyboard is swallowed so the address update below still runs.
                    val inputMethodManager = currentPicker.act.getSystemService("input_method") as InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(addressField.windowToken, 0)
                } catch (e: Exception) {
                }
                val activity = AddressPicker.activityFrom(resultCallback.owner.picker) as TaxiBookingActivity
                val selectedPicker = resultCallback.owner.picker
                // Both addresses are passed, and either may be null; the last argument tells the
                // activity which end just changed.
                activity.updateAddresses(selectedPicker.fromAddress, selectedPicker.toAddress, true, resultCallback.isFromAddress)
            } else if (AddressPicker.activityFrom(resultCallback.owner.picker) is TripPlannerHomeActivity) {
                // The trip planner needs no extra step here
            }
        }
    }
}
