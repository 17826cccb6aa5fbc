/*
 * Turns a date picked in a DatePickerDialog into a dd/MM/yyyy label and a yyyy-MM-dd value stored
 * as the fragment's start or end date, chosen by the view's id. It then clears the end date if the
 * start date falls after it, and otherwise hides the error label.
 */
package app.ui.screens

import android.app.DatePickerDialog
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import app.ResourceIds
import app.ui.util.UiHelper
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import com.quasarex.R
import com.quasarex.view.customViews.MyTextViewRegular
import java.text.SimpleDateFormat
import java.util.Locale

class DatePickerListener2(
    private val fragment: NocInputFragment,
    private val textView: TextView
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(v: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val monthNumber = month + 1
        // Values up to 9 get a leading zero because n/9.0 is then at most 1.0: month 0 (January)
        // becomes 1 and then "01", while day 10 gives 1.11 and stays "10".
        val monthText = if (monthNumber / 9.0 <= 1.0) "0$monthNumber" else monthNumber.toString()
        val dayText = if (dayOfMonth / 9.0 <= 1.0) "0$dayOfMonth" else dayOfMonth.toString()
        val displayDate = "$dayText/$monthText/$year"
        Log.d("SelectedDate", displayDate)
        textView.text = displayDate
        val apiDate = "$year-$monthText-$dayText"
        if (textView.id == R.id.txtStartingDate) {
            fragment.startDate = apiDate
        } else {
            fragment.endDate = apiDate
        }
        val startDate = fragment.startDate
        val endDate = fragment.endDate
        var isStartAfterEnd = false
        // The !! requires both dates to be non-null here; a blank date skips the comparison and
        // counts as valid.
        if (startDate!!.trim().isNotEmpty()) {
            if (endDate!!.trim().isNotEmpty()) {
                try {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    // A parse failure is only logged and leaves isStartAfterEnd false, so the
                    // dates are then treated as valid.
                    isStartAfterEnd = format.parse(startDate).after(format.parse(endDate))
                } catch (e: Exception) {
                    Log.d("DateException", "" + e)
                }
            }
        }
        if (isStartAfterEnd) {
            val txtEndingDate = fragment.view?.findViewById<MyTextViewRegular>(ResourceIds.txtEndingDate)!!
            txtEndingDate.text = ""
            fragment.endDate = ""
            // The dialog appears only when the end date was just picked; picking a later start
            // date clears the end date silently.
            if (textView.id == R.id.txtEndingDate) {
                MessageDialogs.showGeneralError(
                    NocInputFragment.activityFrom(fragment),
                    LocaleUtils.getStringForDeviceLocale(
                        NocInputFragment.activityFrom(fragment).applicationContext,
                        R.string.err_msg_end_date_invalid
                    )
                )
            }
            return
        }
        val txtError = NocInputFragment.rootViewFrom(fragment).findViewById<MyTextViewRegular>(ResourceIds.txtError)
        txtError.text = ""
        txtError.visibility = View.GONE
    }
}
