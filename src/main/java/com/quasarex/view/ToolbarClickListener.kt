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
import unnamed.PaymentsSelectListener

/**
 * mode 0 clears the search field. mode 1 closes search and opens the filter dialog. Any other mode
 * throws NullPointerException.
 */
class ToolbarClickListener(private val mode: Int, private val activity: PaymentsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
        } else if (mode == 1) {
            // The keyboard is hidden before the search bar is collapsed and the dialog appears.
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

            // Filter state is reset only when search was open. The flags are cleared and the full
            // list is restored from savedPayments.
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
            // Cleared after allPayments is restored, so the TextWatcher re-filters against the
            // restored list. searchActive is set false only afterwards.
            activity.findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
            activity.searchActive = false

            val builder = n.o.a.e(activity)
            builder.f = n.o.a.s(R.layout.payment_item_filter)
            builder.j = android.R.color.transparent
            val dialog: n.o.a.a = builder.a()
            dialog.d()
            val btnApply: View = dialog.c(R.id.btnApply)
            val btnReset: View = dialog.c(R.id.btnReset)
            val transportRadio = dialog.c(R.id.tranportRadio) as RadioButton
            val tollgateRadio = dialog.c(R.id.tollgateRadio) as RadioButton
            val successRadio = dialog.c(R.id.successRadio) as RadioButton
            val failedRadio = dialog.c(R.id.failedRadio) as RadioButton

            // Seeded from the activity flags, so the dialog shows the last applied selection.
            transportRadio.isChecked = activity.transportChecked
            tollgateRadio.isChecked = activity.tollgateChecked
            successRadio.isChecked = activity.successChecked
            failedRadio.isChecked = activity.failedChecked


            // Index order is tollgate 0, transport 1, success 2, failed 3, which differs from the
            // order of the fields above.
            tollgateRadio.setOnClickListener(PaymentsSelectListener(0, activity))
            transportRadio.setOnClickListener(PaymentsSelectListener(1, activity))
            successRadio.setOnClickListener(PaymentsSelectListener(2, activity))
            failedRadio.setOnClickListener(PaymentsSelectListener(3, activity))

            btnReset.setOnClickListener(PaymentsFilterResetListener(activity, dialog))
            btnApply.setOnClickListener(PaymentFilterClickListener(activity, dialog, transportRadio, tollgateRadio, successRadio, failedRadio))
        } else {
            throw NullPointerException()
        }
    }
}
