/*
 * Reacts to each new pending-payment search result on the payment enquiry screen. It stops the
 * search spinner, hides the empty layout, closes the soft keyboard opened from the toolbar search
 * field and shows the results in a fresh PendingPaymentAdapter. The observer keeps no state of its
 * own, so every change rebuilds the list from the activity's views.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.ScreenHelper
import app.ui.adapter.PendingPaymentAdapter
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.PendingPayment
import com.quasarex.view.PaymentEnquiryActivity
import com.quasarex.view.customViews.MyEditTextRegular
import org.jetbrains.anko.internals.AnkoInternals

class PendingPaymentsObserver2<T>(@JvmField val activity: PaymentEnquiryActivity) : Observer<List<PendingPayment>?> {
     override fun onChanged(pendingPayList: List<PendingPayment>?) {
         activity.findViewById<ProgressWheel>(ResourceIds.progressWheelSearch).visibility = View.GONE
         ScreenHelper.hideEmptyLayout(activity)
         val toolbarSearch = activity.findViewById<Toolbar>(ResourceIds.toolbar)
         val edtTxtSearch = toolbarSearch.findViewById<MyEditTextRegular>(ResourceIds.etSearch)
         try {
             // Hiding the keyboard is best effort: a missing service or any exception it throws is
             // swallowed, and the results are still shown.
             val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
             inputMethodManager?.hideSoftInputFromWindow(edtTxtSearch.windowToken, 0) } catch (ignored: Exception) {}
         val rvSearchResults = activity.findViewById<RecyclerView>(ResourceIds.rvSearchResults)
         val searchAdapter = PendingPaymentAdapter(activity, pendingPayList as ArrayList<PendingPayment>) { selectedPaymentModel: PendingPayment ->
             // The adapter hands over the tapped payment; like the pending payments list, it opens
             // the payment screen with its reference id and fine section.
             AnkoInternals.internalStartActivity(activity, com.quasarex.view.FinePaymentActivity::class.java, arrayOf("PAYMENT_REFERENCE" to selectedPaymentModel.paymentRefId.toString(), "FINE_SECTION" to selectedPaymentModel.fineSection)) }
         // Each emission installs a new adapter instead of updating the old one, so the list
         // reflects only the latest result.
         rvSearchResults.adapter = searchAdapter }}
