/*
 * Handles taps on the voucher screen's toolbar icons, with kind choosing the behaviour: 0 opens or
 * closes the search bar and 1 opens the payment-type filter dialog. Both instances share the
 * activity's search flag through the same BooleanRef, so the filter branch can tell whether search
 * was open. Before showing its dialog, the filter branch resets the activity's filteredPayments to
 * allPayments and clears the query. It then hands the dialog and its radio buttons to the reset
 * and apply listeners.
 */
package com.quasarex.view

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.places.ToolbarHelper
import app.ui.PaymentVoucherClickListener
import app.ui.VoucherFilterClickListener
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import kotlin.jvm.internal.Ref
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * kind selects the branch in onClick, and toggle is the same box the activity created, so both
 * icons read and write one shared state.
 */
class ToolbarIconClickListener(
    private val kind: Int,
    private val activity: PaymentVoucherActivity,
    private val toggle: Ref.BooleanRef
) : View.OnClickListener {

    override fun onClick(v: View) {
        val toolbar = activity.findViewCached(R.id.toolbar) as Toolbar
        when (kind) {
            0 -> {
                // The flag is true while search is open (the filter reads it so): a tap opens
                // search when it is false and closes it when true, and the flag flips after every tap.
                if (!toggle.element) {
                    toolbar.findViewById<ImageView>(R.id.searchIcon).setColorFilter(
                        ContextCompat.getColor(activity, R.color.colorMainBlue),
                        PorterDuff.Mode.MULTIPLY
                    )
                    // The title and header are blanked so the search field takes their place in
                    // the toolbar.
                    toolbar.title = ""
                    toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = ""
                    toolbar.findViewById<LinearLayout>(R.id.linSearch).visibility = View.VISIBLE
                    toolbar.findViewById<RelativeLayout>(R.id.relSearchParent)
                        .setBackgroundResource(android.R.color.transparent)
                    // Clearing on open stops an earlier query from carrying over into the new
                    // search.
                    toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
                    // Focus comes first because showSoftInput attaches the keyboard to the focused
                    // field.
                    toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).requestFocus()
                    val edt = toolbar.findViewById<MyEditTextRegular>(R.id.etSearch)
                    try {
                        val m = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        m?.showSoftInput(edt, 0)
                    } catch (e: Exception) { }
                } else {
                    toolbar.findViewById<ImageView>(R.id.searchIcon).setColorFilter(
                        ContextCompat.getColor(activity, R.color.coloGreyTintSearch),
                        PorterDuff.Mode.MULTIPLY
                    )
                    toolbar.findViewById<LinearLayout>(R.id.linSearch).visibility = View.GONE
                    // Restores the same title and setup that onCreate applied, undoing the
                    // blanking done when search opened.
                    ToolbarHelper.setupToolbar(
                        toolbar,
                        activity,
                        activity.getString(R.string.payment_voucher), true
                    )
                    toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
                    val edtSya = toolbar.findViewById<MyEditTextRegular>(R.id.etSearch)
                    PaymentVoucherActivity.hideKeyboard(activity, edtSya)
                }
                // Runs after either branch, so the next tap takes the other path.
                toggle.element = !toggle.element
            }
            1 -> {
                val etSearch = toolbar.findViewById<MyEditTextRegular>(R.id.etSearch)
                PaymentVoucherActivity.hideKeyboard(activity, etSearch)

                toolbar.findViewById<ImageView>(R.id.searchIcon).setColorFilter(
                    ContextCompat.getColor(activity, R.color.coloGreyTintSearch),
                    PorterDuff.Mode.MULTIPLY
                )
                // When search was open, the saved type choices are dropped, so the dialog opens
                // with neither radio checked.
                if (toggle.element) {
                    activity.transportChecked = false
                    activity.tollgateChecked = false
                }
                // The search list falls back to the full list until Apply sets a filter again;
                // clearing a non-empty query then fires the activity's watcher, which redraws all
                // payments.
                activity.filteredPayments = activity.allPayments
                toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
                // A holder rather than a plain value, so the reset and apply listeners receive the
                // dialog through the same box.
                val dialog = Ref.ObjectRef<DialogPlus>()
                val builderInit = DialogPlus.newDialog(activity)
                builderInit.setContentHolder(ViewHolder(R.layout.payment_item_filter))
                builderInit.setContentBackgroundResource(android.R.color.transparent)
                dialog.element = builderInit.create()
                dialog.element.show()

                //initialize views
                val apply = dialog.element.findViewById(R.id.btnApply)
                val reset = dialog.element.findViewById(R.id.btnReset)
                val transportRadio = Ref.ObjectRef<RadioButton>()
                transportRadio.element = dialog.element.findViewById(R.id.tranportRadio) as RadioButton
                val tollgateRadio = Ref.ObjectRef<RadioButton>()
                tollgateRadio.element = dialog.element.findViewById(R.id.tollgateRadio) as RadioButton
                val radioGroupSucces = dialog.element.findViewById(R.id.radioGroupSucces) as RadioGroup

                // The radios start from the activity's saved flags, so a reopened dialog shows the
                // last choice.
                transportRadio.element.isChecked = activity.transportChecked
                tollgateRadio.element.isChecked = activity.tollgateChecked
                // This screen only offers the type choice, so the other radio group is hidden.
                radioGroupSucces.visibility = View.GONE
                reset.setOnClickListener(PaymentVoucherClickListener(activity, dialog))

                apply.setOnClickListener(VoucherFilterClickListener(activity, transportRadio, tollgateRadio, dialog))
                // Returning here skips the flag toggle, so opening the filter does not change the
                // search flag.
                return
            }
            else -> throw NullPointerException()
        }
    }
}
