/*
 * Handles the two toolbar icons of PaymentsActivity, chosen by mode: 0 for the clear-search icon
 * and 1 for the filter icon. Mode 0 only empties the search field and leaves the text watcher to
 * refilter. Mode 1 collapses the search UI and, if a search was active, restores the unfiltered
 * list and the filter flags. It then shows a DialogPlus filter sheet whose radio buttons start
 * from the activity's checked flags. The radio, Reset and Apply listeners receive the activity and
 * Ref holders built by ref, and any other mode throws NullPointerException.
 */
package com.quasarex.view

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.places.ToolbarHelper
import app.ui.PaymentFilterClickListener
import app.ui.PaymentsFilterResetListener
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlin.jvm.internal.Ref
import unnamed.PaymentsSelectListener

class ToolbarClickListener(private val mode: Int, private val activity: PaymentsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
        } else if (mode == 1) {
            PaymentsActivity.hideKeyboard(
                activity,
                activity.findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch)
            )
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.searchIcon).setColorFilter(
                ContextCompat.getColor(activity, R.color.coloGreyTintSearch),
                PorterDuff.Mode.MULTIPLY
            )
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<LinearLayout>(R.id.linSearch).visibility = View.GONE

            ToolbarHelper.setupToolbar(
                activity.findViewById<Toolbar>(R.id.toolbar),
                activity,
                activity.getString(R.string.my_payments),
                true
            )
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.searchIcon).setColorFilter(
                ContextCompat.getColor(activity, R.color.coloGreyTintSearch),
                PorterDuff.Mode.MULTIPLY
            )

            // Only an active search resets state: the four flags go false and allPayments is
            // restored from savedPayments, and the adapter is updated only when both it and the
            // list exist.
            if (activity.searchActive) {
                activity.transportChecked = false
                activity.tollgateChecked = false
                activity.successChecked = false
                activity.failedChecked = false
                activity.allPayments = activity.savedPayments
                if (activity.paymentsAdapter != null && activity.allPayments != null) {
                    activity.paymentsAdapter?.setPayments(activity.allPayments!!)
                }
            }
            // Clearing runs the activity's watcher at once, so filterPayments("") refills the
            // adapter from whatever allPayments now holds, or does nothing if it is null.
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
            activity.searchActive = false

            val builder = DialogPlus.newDialog(activity)
            builder.setContentHolder(ViewHolder(R.layout.payment_item_filter))
            builder.setContentBackgroundResource(android.R.color.transparent)
            val dialog: DialogPlus = builder.create()
            dialog.show()
            val btnApply: View = dialog.findViewById(R.id.btnApply)
            val btnReset: View = dialog.findViewById(R.id.btnReset)
            val transportRadio = dialog.findViewById(R.id.tranportRadio) as RadioButton
            val tollgateRadio = dialog.findViewById(R.id.tollgateRadio) as RadioButton
            val successRadio = dialog.findViewById(R.id.successRadio) as RadioButton
            val failedRadio = dialog.findViewById(R.id.failedRadio) as RadioButton

            // The dialog shows the last flags, so an earlier filter choice reappears unless an
            // active search has just reset them.
            transportRadio.isChecked = activity.transportChecked
            tollgateRadio.isChecked = activity.tollgateChecked
            successRadio.isChecked = activity.successChecked
            failedRadio.isChecked = activity.failedChecked


            // The indices are tollgate 0, transport 1, success 2 and failed 3, which is not the
            // order the radios are looked up in.
            tollgateRadio.setOnClickListener(PaymentsSelectListener(0, activity))
            transportRadio.setOnClickListener(PaymentsSelectListener(1, activity))
            successRadio.setOnClickListener(PaymentsSelectListener(2, activity))
            failedRadio.setOnClickListener(PaymentsSelectListener(3, activity))

            // Reset gets only the dialog, while Apply also gets the four radios so it can read
            // their states.
            btnReset.setOnClickListener(PaymentsFilterResetListener(activity, ref(dialog)))
            btnApply.setOnClickListener(PaymentFilterClickListener(activity, ref(dialog), ref(transportRadio), ref(tollgateRadio), ref(successRadio), ref(failedRadio)))
        } else {
            throw NullPointerException()
        }
    }
}

/** The listeners read the dialog and the radio buttons through shared holders. */
private fun ref(value: Any): Ref.ObjectRef<Any> = Ref.ObjectRef<Any>().also { it.element = value }
