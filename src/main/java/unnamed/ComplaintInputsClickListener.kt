/*
 * A single RxJava Consumer runs one of five ComplaintInputsActivity actions, chosen by the
 * selector: pick a vehicle type, pick the incident date, pick the incident time, pick a taxi or
 * bus code, or validate and submit. The two list pickers build the same untitled, transparent
 * dialog from dialog_selection_list and give its RecyclerView an adapter. Each adapter gets a
 * handler that holds the dialog, the list and the text view to fill. The date and time pickers
 * start from the text already shown in their fields and fall back to the current time when it is
 * blank or does not parse.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ComplaintTypeSelectAction
import app.ui.DatePickerListener
import app.ui.IncidentTimeSetListener
import app.ui.ListItemSelectedHandler
import app.ui.adapter.ComplaintAdapter
import app.ui.adapter.MobileCodeAdapter2 as MobileCodeAdapter
import app.dialog.MessageDialogs
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.model.ComplaintModel
import com.quasarex.view.ComplaintInputsActivity
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.Calendar

class ComplaintInputsClickListener<T>(@JvmField val selector: Int, @JvmField val target: Any) :
    io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (selector) {
            0 -> {
                // A selectedType above 3 picks the bus title, and 3 or below picks the vehicle
                // title: 4 gives the bus title and 3 the vehicle title.
                val selectionTitle = LocaleUtils.getStringForDeviceLocale((target as ComplaintInputsActivity).applicationContext, if (target.selectedType > 3) R.string.complaint_select_bus_type else R.string.complaint_select_vehicle_type)
                val textView = target.findCachedViewById(R.id.txtVehicleType) as MyTextViewRegular
                val dialog2 = Dialog(target)
                // On Android, requestFeature must come before setContentView, or it throws, so the
                // window is set up before the layout is added.
                dialog2.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog2.setContentView(R.layout.dialog_selection_list)
                val txtHeader = dialog2.findViewById<MyTextViewBold>(R.id.txtMobileCodeHeader)
                txtHeader.text = selectionTitle
                val rvListItems = dialog2.findViewById<RecyclerView>(R.id.rvMobileCodes)
                rvListItems.layoutManager = LinearLayoutManager(target)
                val list = target.viewModel.complaintsLiveData.value
                // If the complaint types are not loaded yet, no dialog opens; a "please wait"
                // error is shown instead.
                if (list != null) {
                    val rvAdapter = ComplaintAdapter(target, list as ArrayList<ComplaintModel>, ComplaintTypeSelectAction(target, dialog2, list, textView))
                    rvListItems.adapter = rvAdapter
                    dialog2.show()
                } else {
                    MessageDialogs.instance.showGeneralError(target, LocaleUtils.getStringForDeviceLocale(target.applicationContext, R.string.please_wait))
                }
            }
            1 -> {
                val complaintTimeTextView = (target as ComplaintInputsActivity).findCachedViewById(R.id.txtDate) as MyTextViewRegular
                val incidentTimeString = complaintTimeTextView.text.toString().trim()
                val calendar = Calendar.getInstance()
                try {
                    // The text is read as day/month/year; the month is reduced by one because
                    // Calendar months start at 0, so a month field of 3 becomes index 2.
                    if (incidentTimeString.trim().length > 0) {
                        val split = incidentTimeString.split("/")
                        calendar[Calendar.YEAR] = split[2].toInt()
                        calendar[Calendar.MONTH] = split[1].toInt() - 1
                        calendar[Calendar.DAY_OF_MONTH] = split[0].toInt()
                    }
                } catch (ignored: Exception) {
                }

                val datePicker = DatePickerDialog(
                    target,
                    DatePickerListener(target),
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                val datePicker1 = datePicker.datePicker
                val today = Calendar.getInstance()
                // Capping the picker at the current moment keeps a future incident date from being
                // chosen.
                datePicker1.maxDate = today.timeInMillis
                datePicker.show()
            }
            2 -> {
                val incidentTimeTextView = (target as ComplaintInputsActivity).findCachedViewById(R.id.txtIncidentTime) as MyTextViewRegular
                val incidentTimeString = incidentTimeTextView.text.toString().trim()
                val calendar = Calendar.getInstance()
                try {
                    if (incidentTimeString.trim().length > 0) {
                        // The text is read as hour:minute, so "14:30" sets hour 14 and minute 30.
                        val split = incidentTimeString.split(":")
                        calendar[Calendar.HOUR_OF_DAY] = split[0].toInt()
                        calendar[Calendar.MINUTE] = split[1].toInt()
                    }
                } catch (ignored: Exception) {
                }

                // The final true shows the picker in 24-hour mode, matching the hour:minute format
                // parsed above.
                val mTimePicker = TimePickerDialog(
                    target,
                    IncidentTimeSetListener(target),
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    true
                )
                mTimePicker.show()
            }
            3 -> {
                // The code list needs a complaint model selected first; without one, an error
                // shows and no dialog opens.
                if ((target as ComplaintInputsActivity).complaintModel == null) {
                    MessageDialogs.instance.showGeneralError(
                        target, LocaleUtils.getStringForDeviceLocale(
                            target.applicationContext,
                            R.string.err_complaint_select_vehicle_type_first
                        )
                    )
                    return
                }
                val txtTaxiCode = target.findCachedViewById(R.id.txtTaxiCode) as MyTextViewRegular
                val selectionTitle = LocaleUtils.getStringForDeviceLocale(
                    target.applicationContext,
                    if (target.selectedType == 2) R.string.complaint_taxi_code else R.string.complaint_bus_code
                )
                val dialog2 = Dialog(target)
                dialog2.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog2.setContentView(R.layout.dialog_selection_list)
                val txtHeader = dialog2.findViewById<MyTextViewBold>(R.id.txtMobileCodeHeader)
                txtHeader.text = selectionTitle
                val rvListItems = dialog2.findViewById<RecyclerView>(R.id.rvMobileCodes)
                rvListItems.layoutManager = LinearLayoutManager(target)
                val list = target.viewModel.listLiveData.value
                // Unlike selector 0, a null list still shows the dialog, only with no adapter set.
                if (list != null) {
                    val rvAdapter = MobileCodeAdapter(target, list as ArrayList<String>, ListItemSelectedHandler(dialog2, txtTaxiCode, list))
                    rvListItems.adapter = rvAdapter
                }
                dialog2.show()
            }
            4 -> {
                ComplaintInputsActivity.validateAndSubmit(target as ComplaintInputsActivity)
            }
            else -> {
                // Only selectors 0 to 4 are handled; any other value throws.
                throw NullPointerException()
            }
        }
    }
}
