/*
 * On any change it dismisses the activity's open payment dialog and shows a payment-failed dialog.
 * Its confirm button gets a FinePaymentDismissListener, and the observed value itself is never
 * read.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.quasarex.R
import com.quasarex.view.FinePaymentActivity
import com.quasarex.view.customViews.MyButtonRegular
import androidx.lifecycle.Observer

class FinePaymentFailureObserver<T>(private val activity: FinePaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // When paymentDialog is null, nothing is dismissed.
        activity.paymentDialog?.dismiss()
        val act = activity
        val dialog = Dialog(act)
        // requestFeature must come before setContentView, which Android enforces by throwing.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_payment_failed)
        dialog.show()
        val btnYesSureConfirm = dialog.findViewById(R.id.btnYesSureConfirm) as MyButtonRegular
        btnYesSureConfirm.setOnClickListener(
            FinePaymentDismissListener(
                kotlin.jvm.internal.Ref.ObjectRef<Dialog>().apply { element = dialog }
            )
        )
    }
}
