/*
 * Shows a confirmation dialog before one fine is removed from the payment. It is called with the
 * fine's index in the activity's fines list and fills in that fine's number and AED amount. Cancel
 * dismisses the dialog, and Yes hands the fine number and payment reference id to
 * FinePaymentClickListener2.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.PaymentDetailModel
import com.quasarex.view.customViews.MyButtonRegular
import kotlin.jvm.internal.Ref

internal class FineDeleteDialogAction(
    val observer: PaymentDetailObserver<*>,
    val paymentDetail: PaymentDetailModel?,
) : (Int) -> Unit {


    override fun invoke(index: Int) {
        val activity = observer.activity
        val fineNumber = activity.fines[index].fineNumber.toString()
        val fineAmount = activity.fines[index].fineAmount.toString()
        // Needs a payment detail whose result carries a reference id; otherwise this throws before
        // any dialog is built.
        val refId = paymentDetail?.result?.paymentRefId!!.toString()
        // The button listeners receive the dialog through a shared reference
        val dialogRef = Ref.ObjectRef<Dialog>()
        val dialog = Dialog(activity)
        // Window features must be requested before setContentView adds the content.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Colour 0 is fully transparent, so only the layout's own background shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_delete_fine)
        dialogRef.element = dialog
        dialog.show()
        val dialogFine = dialog.findViewById<View>(R.id.dialogFine) as AppCompatTextView
        dialogFine.text = fineNumber
        val selectedFineAmount = dialog.findViewById<View>(R.id.selectedFineAmount) as AppCompatTextView
        selectedFineAmount.text = "AED $fineAmount"


        val btnCancel = dialog.findViewById<View>(R.id.btnCancelSureConfirm) as MyButtonRegular
        btnCancel.setOnClickListener(DialogDismissListener(dialogRef))
        val btnYes = dialog.findViewById<View>(R.id.btnYesSureConfirm) as MyButtonRegular
        btnYes.setOnClickListener(
            FinePaymentClickListener2(activity, dialogRef, fineNumber, refId)
        )
    }


}
