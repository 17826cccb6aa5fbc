/*
 * A single RxJava Consumer runs one of five BusScheduleActivity actions, chosen by the integer
 * selector fixed at construction; the emitted item is ignored. Selectors 0 and 1 switch between
 * the intercity mode (scheduleType 1) and the public transport mode (scheduleType 0): they restyle
 * both buttons, reload the station list from the view model and clear the selection. Selectors 2
 * and 3 open the selection dialog for the origin and the destination, and selector 4 swaps them
 * and fetches the schedule again. Any other selector throws NullPointerException.
 */
package unnamed

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.dialog.MessageDialogs
import app.places.ConnectivityLiveData as NetworkUtils
import com.quasarex.R
import com.quasarex.model.BusScheduleFromToModel
import com.quasarex.view.BusScheduleActivity
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyTextViewRegular

/**
 * Every branch casts target to BusScheduleActivity, so target must be one for selectors 0 to 4, or
 * accept fails with ClassCastException.
 */
class BusScheduleClickListener<T>(@JvmField val selector: Int, @JvmField val target: Any) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (selector) {
            0 -> {
                // The guard makes a tap on the already active intercity button do nothing, so a
                // repeated tap does not clear the selection or reload the stations.
                if ((target as BusScheduleActivity).scheduleType != 1) {
                    (target.findCachedViewById(R.id.btnIntercity) as MyButtonRegular).bringToFront()
                    (target.findCachedViewById(R.id.btnIntercity) as MyButtonRegular).setBackgroundResource(R.drawable.btn_main_blue)
                    (target.findCachedViewById(R.id.btnPublicTransport) as MyButtonRegular).setBackgroundResource(R.drawable.btn_main_grey)
                    (target.findCachedViewById(R.id.btnIntercity) as MyButtonRegular).setTextColor(Color.WHITE)
                    (target.findCachedViewById(R.id.btnPublicTransport) as MyButtonRegular).setTextColor(
                        ContextCompat.getColor(
                            target.applicationContext,
                            R.color.colorWhiteDimUnselected
                        )
                    )
                    // The new type is stored before the stations are loaded and the selection is
                    // cleared, so whatever runs next sees the intercity mode.
                    target.scheduleType = 1
                    // This takes the current value of the intercity LiveData, which is null until
                    // the view model has set it.
                    target.stations = target.viewModel.getFromLocationsIntercity().value as ArrayList<BusScheduleFromToModel>?
                    target.clearSelection(true, true)
                }
            }
            1 -> {
                // This mirrors selector 0: tapping the already active public transport button does
                // nothing.
                if ((target as BusScheduleActivity).scheduleType != 0) {
                    (target.findCachedViewById(R.id.btnPublicTransport) as MyButtonRegular).bringToFront()
                    (target.findCachedViewById(R.id.btnPublicTransport) as MyButtonRegular).setBackgroundResource(R.drawable.btn_main_blue)
                    (target.findCachedViewById(R.id.btnIntercity) as MyButtonRegular).setBackgroundResource(R.drawable.btn_main_grey)
                    (target.findCachedViewById(R.id.btnPublicTransport) as MyButtonRegular).setTextColor(Color.WHITE)
                    (target.findCachedViewById(R.id.btnIntercity) as MyButtonRegular).setTextColor(
                        ContextCompat.getColor(
                            target.applicationContext,
                            R.color.colorWhiteDimUnselected
                        )
                    )
                    target.scheduleType = 0
                    // The stations are replaced by the current public transport locations, which
                    // may be null if they are not loaded yet.
                    target.stations = target.viewModel.getFromLocationsPublicTransport().value as ArrayList<BusScheduleFromToModel>?
                    target.clearSelection(true, true)
                }
            }
            2 -> {
                // The trimmed header text titles the dialog, and mode 1 marks it as the origin
                // picker; selector 3 passes 2 for the destination.
                val fromTitle = ((target as BusScheduleActivity).findCachedViewById(R.id.txtFromTitle) as MyTextViewRegular).text.toString().trim()
                BusScheduleActivity.showSelectionDialog(target, fromTitle, 1)
            }
            3 -> {
                val toTitle = ((target as BusScheduleActivity).findCachedViewById(R.id.txtToTitle) as MyTextViewRegular).text.toString().trim()
                BusScheduleActivity.showSelectionDialog(target, toTitle, 2)
            }
            4 -> {
                // With no connection, nothing is swapped and only the connection error dialog
                // appears.
                if (NetworkUtils.isNetworkConnected()) {
                    // This is a swap through a temporary: origin A and destination B become origin
                    // B and destination A, and both text views then show the new points.
                    val selection = (target as BusScheduleActivity).fromSelection
                    target.fromSelection = target.toSelection
                    target.toSelection = selection
                    (target.findCachedViewById(R.id.txtFromValue) as MyTextViewRegular).text = target.fromSelection?.fromToPoint?.trim()
                    (target.findCachedViewById(R.id.txtToValue) as MyTextViewRegular).text = target.toSelection?.fromToPoint?.trim()
                    // A missing selection sends an empty id string, and the fetch uses the current
                    // scheduleType, 0 or 1.
                    target.viewModel.fetchBusScheduleInfo(
                        target.disposables,
                        target.applicationContext,
                        target.fromSelection?.fromToId ?: "",
                        target.toSelection?.fromToId ?: "",
                        target.scheduleType
                    )
                } else {
                    MessageDialogs.instance.showConnectionError(target as BusScheduleActivity, null)
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
