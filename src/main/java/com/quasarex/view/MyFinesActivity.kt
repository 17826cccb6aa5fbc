/*
 * Shows a menu of three cards, each opening a separate screen, and asks for the user's fine counts
 * each time the screen resumes. onCreate sets up the toolbar and the activity-scoped
 * FineEnquiryViewModel, attaches a listener to each card and observes the view model's
 * lookupResult and errorMessage. onResume shows a progress dialog, builds a JSON request holding
 * the language and user id, and passes FineCountFetchJob to w0.i0 along with the view model's
 * scope and Dispatchers.IO. The disposables container is shared with every such job and is
 * disposed in onDestroy.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.ResourceIds
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.dialog.ProgressDialogs
import app.viewmodel.FineCountFetchJob
import app.viewmodel.FineEnquiryViewModel
import com.quasarex.R
import com.quasarex.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.jetbrains.anko.internals.AnkoInternals

class MyFinesActivity : MyBaseActivity() {

    private lateinit var viewModel: FineEnquiryViewModel
    /**
     * Handed to each FineCountFetchJob created in onResume and disposed in onDestroy, so the
     * activity and those jobs share one container.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // kind 0 opens the pending payments, 1 the fines list, 2 the payment vouchers
    private class CardClickListener(
        private val kind: Int,
        private val activity: MyFinesActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> AnkoInternals.internalStartActivity(
                    activity,
                    PendingPaymentsActivity::class.java,
                    arrayOf(Pair("Title", "")),
                )
                1 -> AnkoInternals.internalStartActivity(activity, MyFinesListActivity::class.java, arrayOf<Pair<String, Any?>>())
                // The voucher screen gets Payment=false and empty PAYMENT_REF_ID and PAYMENT_ID
                // extras, while kind 1 passes no extras at all.
                2 -> AnkoInternals.internalStartActivity(
                    activity,
                    PaymentVoucherActivity::class.java,
                    arrayOf(
                        Pair("Payment", false),
                        Pair("PAYMENT_REF_ID", ""),
                        Pair("PAYMENT_ID", ""),
                    ),
                )
                else -> throw NullPointerException()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myfines_options)
        // The Title extra is required, because the !! throws when the launching intent has no such
        // string.
        ToolbarHelper.setupToolbar(
            findCachedView<Toolbar>(ResourceIds.toolbar),
            this,
            intent.getStringExtra("Title")!!,
            true,
        )

        // ViewModelProviders.of(this) scopes the view model to this activity, so the observers
        // below and the requests in onResume all use the same instance.
        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)

        (findCachedView<RelativeLayout>(ResourceIds.pendingPaymentsRelative))
            .setOnClickListener(CardClickListener(0, this))
        (findCachedView<RelativeLayout>(ResourceIds.myFinesRelative))
            .setOnClickListener(CardClickListener(1, this))
        (findCachedView<RelativeLayout>(ResourceIds.paymentsVoucherRelative))
            .setOnClickListener(CardClickListener(2, this))

        // Both observers get this activity and are tied to its lifecycle, so they stop receiving
        // values once it is destroyed.
        viewModel.lookupResult.observe(this, app.ui.MyFinesCountObserver<Any?>(this))
        viewModel.errorMessage.observe(this, app.ui.MyFinesResetObserver<Any?>(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home button calls onBackPressed, but the result still comes from super rather than
        // returning true.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ProgressDialogs.showProgress(this)
        val request = JSONObject()
        request.put("Lang", LocaleUtils.getLanguageCode())
        // If no user model value is loaded, UserID is sent as an empty string instead of failing.
        request.put("UserID", UserModel.liveDataUserModel.value?.userId ?: "")
        val ctx = applicationContext
        // This runs on every resume, so coming back from any card screen sends a new count
        // request.
        p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.IO, null,
            FineCountFetchJob(viewModel, request, ctx, disposables, null),
            2, null)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private val viewCache = HashMap<Int, View>()

    /**
     * Each id is looked up with findViewById only once and the stored view is returned on later
     * calls. The cast is unchecked, so a wrong type argument fails with a ClassCastException at
     * the call site rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        return viewCache.getOrPut(id) { findViewById(id) } as T
    }
}
