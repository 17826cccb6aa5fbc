/*
 * Applies a choice from a state picker dialog: closes the dialog, writes the chosen state's name
 * into stateField and its code into the holder, then hides the holder's validation error.
 */
package app.ui.screens

import android.app.Dialog
import android.widget.TextView
import com.quasarex.model.StateModel
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds

class StateSelectionListener(private val holder: OtherEmiratesTradeLicenseFragment, private val dialog: Dialog,
                             private val states: List<StateModel>, private val stateField: TextView,
                             private val target: Int) : Function1<Int, Unit> {

    override fun invoke(index: Int) {

        dialog.dismiss()

        // index must be valid for states; re-picking the name already shown, compared trimmed and
        // ignoring case, leaves text and codes untouched.
        val state = states[index]
        // Cater text changes if user choose different from already selected
        if (!stateField.text.toString().trim().equals(state.stateName.trim(), true)) {
            stateField.text = state.stateName

            // target 1 stores the emirate code; any other value stores the state code.
            if (target == 1) {
                holder.selectedEmirateCode = state.stateCode
            } else {
                holder.selectedStateCode = state.stateCode
            }
        }

        // Hide validation msg if any
        holder.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError).makeGone()
    }
}

/** Hides a validation message. */
private fun android.view.View.makeGone() { visibility = android.view.View.GONE }
