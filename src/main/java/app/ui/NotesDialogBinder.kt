/*
 * Localizes a notes dialog after it is built: the title, the send label and the notes hint are
 * each read through LocaleUtils.getStringForDeviceLocale with the application context.
 */
package app.ui

import android.widget.EditText
import android.widget.TextView
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.view.TaxiBookingActivity
import com.orhanobut.dialogplus.DialogPlus as ActionDialog

class NotesDialogBinder(private val activity: TaxiBookingActivity) : (ActionDialog) -> Unit {
    override fun invoke(dialog: ActionDialog) {
        (dialog.findViewById(R.id.txtTitleInfoDialog) as TextView).text = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.pickup_notes)
        (dialog.findViewById(R.id.txtSend) as TextView).text = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.save)
        // These casts assume the dialog content holds these ids as TextView and EditText, and a
        // different view type there throws ClassCastException.
        val etNotes = dialog.findViewById(R.id.etNotes) as EditText
        etNotes.hint = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.enter_your_notes) }}
