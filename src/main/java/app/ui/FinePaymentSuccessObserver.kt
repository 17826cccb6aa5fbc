/*
 * Handles a successful payment. The observed value, cast to a transaction String, is shown in a
 * success dialog that is not cancelled by outside touches. Its confirm button gets a
 * FinePaymentClickListener with that string. Before the dialog is built, ClearFinePaymentRunnable
 * is posted to the UI thread and the static FinePaymentActivity.paymentStarted flag is set.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.view.FinePaymentActivity
import com.quasarex.view.customViews.MyButtonRegular
import androidx.lifecycle.Observer

class FinePaymentSuccessObserver<T>(@JvmField val activity: FinePaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // A null or non-String value throws here, before any dialog is shown.
        val transaction = value as String
        activity.runOnUiThread(ClearFinePaymentRunnable(this))
        FinePaymentActivity.paymentStarted = true
        val act = activity
        val dialog = Dialog(act)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_payment_success)

        dialog.show()
        dialog.setOnKeyListener(BackKeyBlocker.instance)
        // The dialog is already showing at this point, so this setting applies only to later
        // outside touches.
        dialog.setCanceledOnTouchOutside(false)
        val dialogTransaction = dialog.findViewById(R.id.dialogTransaction) as AppCompatTextView
        dialogTransaction.text = "" + transaction
        val btnYesSureConfirm = dialog.findViewById(R.id.btnYesSureConfirm) as MyButtonRegular
        btnYesSureConfirm.setOnClickListener(
            FinePaymentClickListener(
                act,
                transaction
            )
        )
    }
}
