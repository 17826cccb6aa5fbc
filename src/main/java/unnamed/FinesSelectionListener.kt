/*
 * Reacts to a position picked in a selection dialog, where from says whether list holds StateModel
 * (0) or PlateModel (1) entries. It dismisses the dialog, writes the picked name into view and
 * copies the picked code into fields on the activity. An item of the wrong model type fails with a
 * ClassCastException, and any other from value throws a NullPointerException.
 */
package unnamed

import android.app.Dialog
import android.widget.TextView
import com.quasarex.model.PlateModel
import com.quasarex.model.StateModel
import com.quasarex.view.MyFinesListActivity

// from 0: a state was picked, from 1: a plate code was picked
class FinesSelectionListener(
    private val from: Int,
    private val activity: MyFinesListActivity,
    private val dialog: Dialog,
    private val list: List<Any>,
    private val view: TextView
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (from) {
            0 -> {
                dialog.dismiss()
                // Picking the state already shown only closes the dialog. The comparison trims
                // both names and ignores case.
                if (!view.text.toString().trim()
                        .equals((list[position] as StateModel).stateName.trim(), true)
                ) {
                    view.text = (list[position] as StateModel).stateName

                    // A new state sets both plateIssuedPlace and licenseNumber to its code and
                    // fetches that state's plate codes with the activity's disposables.
                    activity.plateIssuedPlace = (list[position] as StateModel).stateCode
                    activity.licenseNumber = (list[position] as StateModel).stateCode
                    activity.viewModel.fastFetchPlateCodes(
                        activity.disposables, activity.applicationContext,
                        (list[position] as StateModel).stateCode

                    )
                }
            }

            1 -> {
                dialog.dismiss()
                // A plate pick always overwrites view and searchCode, with no check for the same
                // value.
                view.text = (list[position] as PlateModel).plateName
                activity.searchCode =
                    (list[position] as PlateModel).plateCode
            }

            else -> throw NullPointerException()
        }
    }
}
