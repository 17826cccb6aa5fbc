/*
 * Opens a dialog for picking a bus schedule reminder type when its view is clicked, and sends the
 * chosen reminder to be saved. The dialog replaces any dialog held in MessageDialogs.currentDialog
 * and becomes the new current dialog. Its list is a BusReminderAdapter over the fragment's
 * scheduleReminders, and the adapter and the Set button's ReminderConfirmListener share one
 * Ref.IntRef for the picked reminder. The save request itself is built in onClickOk, a lambda that
 * is passed to that listener and is not called directly here.
 */
package app.ui.screens

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.dialog.CancelDialogListener
import app.dialog.IntValueSetter
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.dialog.ReminderConfirmListener
import app.places.AppSession
import app.places.LocaleUtils
import app.ui.adapter.BusReminderAdapter
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class SetReminderClickListener(private val fragment: BusScheduleDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        val act = fragment.act
        val arrayOfReminders = fragment.scheduleReminders

        // onClickOk shows progress and posts the reminder id together with the selected route and
        // route time. An empty user id is sent as "0"; if the user model value is null, UserID is
        // sent as an empty string.
        val onClickOk: (Int) -> Unit = { reminderId ->
            ProgressDialogs.showProgress(fragment.act)

            val params = HashMap<String, String>()

            params["Lang"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)
            params["UserID"] = if (UserModel.liveDataUserModel.value?.userId == "") "0"
            else UserModel.liveDataUserModel.value?.userId ?: ""
            params["Mode"] = AppSession.journeyMode.toString()
            params["RouteId"] = fragment.selectedModel.routeId
            params["RouteTimeId"] = fragment.selectedModel.routeTimeId
            params["ReminderId"] = reminderId.toString()
            fragment.journeyPlannerVM.saveScheduleReminder(
                fragment.requestHolder,
                fragment.act,
                params,
                fragment.TAGLOG,
            )
        }

        // Any exception while the dialog is being built is swallowed, and in that case no dialog
        // is shown.
        try {
            // -10 until a reminder type is picked in the list
            val selectedReminder = Ref.IntRef()
            // The same IntRef object is passed to both IntValueSetter and ReminderConfirmListener,
            // so both see one shared value.
            selectedReminder.element = -10
            try {
                // Any dialog that is still showing is dismissed before currentDialog is
                // overwritten, so that only one is visible at a time.
                if (MessageDialogs.currentDialog != null) {
                    if (MessageDialogs.currentDialog!!.isShowing) {
                        MessageDialogs.currentDialog?.dismiss()
                    }
                }
            } catch (ex: Exception) {
            }
            val dialog = Dialog(act)
            // Android requires window features to be requested before setContentView adds content,
            // which is why this step comes first.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_reminder)
            // From this point on, currentDialog refers to this same dialog, and the lookups below
            // go through it.
            MessageDialogs.currentDialog = dialog
            dialog.findViewById<MyTextViewRegular>(
                ResourceIds.txtErrorMessageGeneral,
            )?.setText(
                LocaleUtils.getStringForDeviceLocale(
                    act.applicationContext,
                    R.string.set_reminder,
                ),
            )
            MessageDialogs.currentDialog?.findViewById<MyButtonRegular>(
                ResourceIds.btnYes,
            )?.setText(
                LocaleUtils.getStringForDeviceLocale(
                    act.applicationContext,
                    R.string.set,
                ),
            )
            MessageDialogs.currentDialog?.findViewById<MyButtonRegular>(
                ResourceIds.btnCancel,
            )?.setText(
                LocaleUtils.getStringForDeviceLocale(
                    act.applicationContext,
                    R.string.cancel,
                ),
            )
            // The layout manager is set before the adapter so the reminder list can lay out its
            // rows.
            MessageDialogs.currentDialog?.findViewById<RecyclerView>(
                ResourceIds.rvAlertTypes,
            )?.layoutManager = LinearLayoutManager(act)
            MessageDialogs.currentDialog?.findViewById<RecyclerView>(
                ResourceIds.rvAlertTypes,
            )?.adapter = BusReminderAdapter(
                act,
                arrayOfReminders,
                IntValueSetter(selectedReminder),
            )
            MessageDialogs.currentDialog?.findViewById<MyButtonRegular>(
                ResourceIds.btnCancel,
            )?.setOnClickListener(
                CancelDialogListener.instance,
            )
            MessageDialogs.currentDialog?.findViewById<MyButtonRegular>(
                ResourceIds.btnYes,
            )?.setOnClickListener(
                ReminderConfirmListener(
                    selectedReminder,
                    onClickOk,
                    act,
                ),
            )
            // The dialog is shown only after every view and listener has been wired.
            MessageDialogs.currentDialog?.show()
        } catch (ex: Exception) {
        }
    }
}
