/*
 * Handles clicks in the notes DialogPlus. The close icon dismisses it. Send saves the trimmed note
 * on the activity, hides the keyboard, marks the add-notes button blue and dismisses. An empty or
 * whitespace-only note shows a localized error toast instead and keeps the dialog open.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import app.ResourceIds
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.view.TaxiBookingActivity

class NotesClickListener (private val activity: TaxiBookingActivity) : com.orhanobut.dialogplus.OnClickListener {
    override fun onClick(dialog: com.orhanobut.dialogplus.DialogPlus, view: View) {
        // Clicks on any other view id do nothing.
        when (view.id) {
            R.id.imgCloseInfo -> {

                dialog.dismiss()

            }
            R.id.txtSend -> {
                val etNotes = (dialog.findViewById(R.id.etNotes) as EditText).text.toString()
                if (etNotes.trim().length > 0) {
                    activity.driverNotes = etNotes.trim()
                    try{
                        // Keyboard hiding is best effort: a null manager is skipped and any
                        // exception is swallowed, so the button is still recoloured and the dialog
                        // still closes.
                        val inputManager = activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager?
                        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
                    }catch (e: Exception) {}
                    activity.findViewById<LinearLayout>(ResourceIds.linAddNotes).setBackgroundResource(
                        R.drawable.circle_main_blue)
                    dialog.dismiss()
                } else {
                    val toast = Toast.makeText(
                        activity,
                        LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_msg_enter_notes),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }
    }
}
