/*
 * Provides a pending-payments search screen driven from a search field in the toolbar. Text from
 * that field passes through a debounced Rx stream to SearchListener. Taps on a clear icon go
 * through a throttled stream to SearchResetObserver. Results and warnings come back through the
 * view model's pendingPayments and warningMessage LiveData to their observers. Both Rx
 * subscriptions are held in disposables and cleared in onDestroy.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.places.ToolbarHelper
import app.ui.PaymentSearchObserver
import app.ui.PendingPaymentsObserver2
import app.ui.SearchErrorLogger
import app.ui.SearchListener
import app.ui.SearchResetObserver
import app.viewmodel.FineEnquiryViewModel
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import d4.v.w
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_payment_enquiry.*

class PaymentEnquiryActivity : MyBaseActivity() {

    lateinit var viewModel: FineEnquiryViewModel

    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_enquiry)

        ToolbarHelper.setupToolbar(toolbar, this, "", true)
        // The title is left empty so the toolbar's search row, shown here on a transparent
        // background, takes its place.
        toolbar.findViewById<LinearLayout>(R.id.linSearch).visibility = View.VISIBLE
        toolbar.findViewById<RelativeLayout>(R.id.relSearchParent).setBackgroundResource(
            android.R.color.transparent
        )
        rvSearchResults.layoutManager = LinearLayoutManager(this)
        toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).requestFocus()

        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)
        viewModel.pendingPayments.observe(this, PendingPaymentsObserver2<Any?>(this))
        viewModel.warningMessage.observe(this, PaymentSearchObserver<Any?>(this))

        // throttleFirst passes the first event in each 800 ms window and drops the rest. For
        // example, events at 0, 300 and 900 ms deliver only those at 0 and 900.
        disposables.add(
            w.y(toolbar.findViewById<ImageView>(R.id.imgClearSearch)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(
                    SearchResetObserver<Any?>(this)
                )
        )
        // skip(1) drops the first emission. debounce then waits for 600 ms without a new value, so
        // typing at 0, 200 and 400 ms emits once, at about 1000 ms. The debounced value is moved
        // to the main thread before it reaches the views, and doOnError logs any error before it
        // gets to the subscriber.
        disposables.add(
            w.f3(toolbar.findViewById<MyEditTextRegular>(R.id.etSearch)).skip(1L).debounce(600L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(SearchErrorLogger.INSTANCE).subscribe(SearchListener(this))
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Clearing stops search and clear events once the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

}
