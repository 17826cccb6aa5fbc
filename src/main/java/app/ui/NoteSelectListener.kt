/*
 * Fills the note field from a tapped note row, but only while the activity's jobNo is blank, then
 * places the cursor after the inserted text.
 */
package app.ui

import android.widget.EditText
import com.quasarex.model.NoteModel
import com.quasarex.view.TaxiBookingActivity

class NoteSelectListener(private val activity: TaxiBookingActivity, private val noteList: ArrayList<NoteModel>, private val noteField: EditText) : (Int) -> Unit {
    override fun invoke(posClicked: Int) {
        if (activity.jobNo.trim().length == 0) {
            val note = noteList[posClicked]
            val noteText = note.noteText
            noteField.setText(noteText?.trim())
            val setCursorPosition = arrayOf(noteField)
            for (field in setCursorPosition) {
                val text = field.text.toString().trim()
                // The selection index is the trimmed text's length, so note "  Gate 3 " shows
                // "Gate 3" with the cursor at 6.
                if (text.length > 0) { field.setSelection(text.length) }}}}}
