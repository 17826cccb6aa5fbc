/*
 * When a payment list arrives, it closes the shared progress dialog. It then shows the list
 * through a new PaymentAdapter on the activity's recycler view, with a VoucherOpener built from
 * this observer.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.dialog.ProgressDialogs
import app.ui.adapter.PaymentAdapter
import com.quasarex.model.MyPaymentModel
import com.quasarex.view.PaymentVoucherActivity
import androidx.lifecycle.Observer

class PaymentVoucherObserver<T>(@JvmField val activity: PaymentVoucherActivity) : Observer<T> {
    override fun onChanged(value: T) {
        try {
            if (ProgressDialogs.progressDialog != null) {
                ProgressDialogs.progressDialog!!.dismiss()
                ProgressDialogs.progressDialog = null
            }
        } catch (ignored: Exception) {
            // The shared reference is cleared even when dismiss throws.
            ProgressDialogs.progressDialog = null
        }
        activity.filteredPayments = value as ArrayList<MyPaymentModel>
        // allPayments and filteredPayments now refer to the same list object, not copies.
        activity.allPayments = activity.filteredPayments
        activity.paymentAdapter = PaymentAdapter(
            activity, activity.allPayments,
            VoucherOpener(this)
        )
        (activity.findViewById<RecyclerView>(ResourceIds.paymentsRecyclerView)).adapter =
            activity.paymentAdapter
    }
}
