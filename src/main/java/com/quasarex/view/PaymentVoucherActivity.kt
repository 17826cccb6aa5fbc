/*
 * Shows the user's payment vouchers. On create it wires the view-model observers, requests the
 * payment list when the network is up, and sets up a toolbar whose search field narrows the list
 * by payment number. The search and filter icons share one mutable flag through
 * ToolbarIconClickListener, which reads and writes this activity's public filter fields.
 * filterPayments redraws from filteredPayments, so search has no effect until that list is set.
 * When started with the Payment extra, a rating dialog for the given reference id opens over the
 * screen, and network subscriptions collect in requestHelper until onDestroy clears them.
 */
package com.quasarex.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkUtils
import app.places.ScreenHelper
import app.places.ToolbarHelper
import app.ui.HighlightImageSetter
import app.ui.PaymentResultObserver
import app.ui.PaymentVoucherObserver2
import app.ui.PaymentVoucherObserver
import app.ui.RatingDialogClickListener
import app.ui.RatingDialogInitializer
import app.ui.adapter.PaymentAdapter
import app.viewmodel.MyPaymentsFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.ProgressDialogs
import app.viewmodel.FineEnquiryViewModel
import app.viewmodel.MyRequestViewModel
import com.quasarex.R
import com.quasarex.model.MyPaymentModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import org.json.JSONObject
import unnamed.DialogDismissObserver

class PaymentVoucherActivity : MyBaseActivity() {

    lateinit var viewModel: FineEnquiryViewModel
    lateinit var requestViewModel: MyRequestViewModel
    var paymentAdapter: PaymentAdapter? = null
    /**
     * Full list of payments; the filter icon copies this reference into filteredPayments each time
     * it opens its dialog.
     */
    var allPayments: ArrayList<MyPaymentModel>? = null
    /**
     * List that searches run over; while it is null, filterPayments returns without touching the
     * adapter.
     */
    var filteredPayments: ArrayList<MyPaymentModel>? = null
    /**
     * Payment-type choices kept between openings of the filter dialog, which restores its radio
     * buttons from them.
     */
    var transportChecked = false
    var tollgateChecked = false
    /**
     * Passed to fetchMyPayments so its subscriptions can be disposed together in onDestroy.
     */
    val requestHelper = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)

        val toolbar = findViewCached(R.id.toolbar) as Toolbar

        ToolbarHelper.setupToolbar(toolbar, this, getString(R.string.payment_voucher), true)

        val filterLayout = findViewCached(R.id.filterLayout) as LinearLayout
        filterLayout.visibility = View.VISIBLE
        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)

        //Init view model
        requestViewModel = ViewModelProviders.of(this).get(MyRequestViewModel::class.java)

        //Observer
        viewModel.myPayments.observe(this, PaymentVoucherObserver<Any?>(this@PaymentVoucherActivity))
        viewModel.errorMessage.observe(this, PaymentVoucherObserver2<Any>(this@PaymentVoucherActivity))
        requestViewModel.errorMessage.observe(this, DialogDismissObserver.dismissAlways)
        requestViewModel.rateError.observe(this, DialogDismissObserver.dismissIfNotBlank)
        requestViewModel.rateMessage.observe(this, PaymentResultObserver<Any?>(this))
        // Without a connection no progress dialog appears and no request is sent, so the list
        // fields stay null and typing in search changes nothing.
        if (NetworkUtils.isNetworkConnected()) {
            ProgressDialogs.showProgress(this@PaymentVoucherActivity)
            val jsonObject = JSONObject()
            jsonObject.put("Lang", LocaleUtils.getLanguageCode())
            jsonObject.put(
                "UserID",
                UserModel.liveDataUserModel.value?.userId ?: ""
            )
            viewModel.fetchMyPayments(applicationContext, jsonObject, requestHelper)
        }
        // A mutable box shared by both toolbar listeners, so a tap on either one sees the same
        // open/closed state of the search bar; false means search starts closed.
        val search = Ref.BooleanRef()
        search.element = false
        toolbar.findViewById<ImageView>(R.id.searchIcon).setColorFilter(
            ContextCompat.getColor(this, R.color.coloGreyTintSearch),
            PorterDuff.Mode.MULTIPLY
        )
        toolbar.findViewById<ImageView>(R.id.filterIcon).setColorFilter(
            ContextCompat.getColor(this, R.color.coloGreyTintSearch),
            PorterDuff.Mode.MULTIPLY
        )
        // Kind 0 makes the listener toggle the search bar; the filter icon below uses kind 1 with
        // the same flag.
        toolbar.findViewById<ImageView>(R.id.searchIcon).setOnClickListener(ToolbarIconClickListener(0, this, search))
        toolbar.findViewById<ImageView>(R.id.imgClearSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if ((findViewCached(R.id.toolbar) as Toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text!!.isNotEmpty()) {
                    (findViewCached(R.id.toolbar) as Toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
                }
            }
        })
        toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).hint = getString(R.string.search_transaction_number)
        // Numeric input fits the payment-number search in filterPayments, which matches digits as
        // plain substrings.
        toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).inputType = InputType.TYPE_CLASS_NUMBER
        val filterIcon = toolbar.findViewById<ImageView>(R.id.filterIcon)
        toolbar.findViewById<MyEditTextRegular>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // The clear icon shows only for a query with non-blank text, but filterPayments gets
            // the untrimmed text, so surrounding spaces still take part in the match.
            override fun afterTextChanged(s: Editable?) {
                (findViewCached(R.id.toolbar) as Toolbar).findViewById<ImageView>(R.id.imgClearSearch)
                    .visibility =
                    if (s.toString().trim().length > 0) View.VISIBLE else View.GONE
                filterPayments(s.toString())
            }
        })
        filterIcon.setOnClickListener(ToolbarIconClickListener(1, this, search))
        // Only a launch carrying the Payment extra as true builds the rating dialog; rating starts
        // at 0 and is shared with RatingDialogClickListener through the IntRef.
        if (intent.getBooleanExtra("Payment", false)) {
            val init = RatingDialogInitializer
            val highlight = HighlightImageSetter.INSTANCE
            val rating = Ref.IntRef()
            rating.element = 0
            val builder = DialogPlus.newDialog(this)
            builder.setContentHolder(ViewHolder(R.layout.content_layout_rate_service_pop_up))
            builder.setContentBackgroundResource(android.R.color.transparent)
            builder.setOnClickListener(RatingDialogClickListener(this, rating))
            val dialogInit = builder.create()
            (dialogInit.findViewById(R.id.txtRequestTypeTitleRate) as TextView).text = getString(R.string.payment)
            (dialogInit.findViewById(R.id.txtServiceIdValueRate) as TextView).text = intent.getStringExtra("PAYMENT_REF_ID")

            // The shown date is the current time, formatted in English month names regardless of
            // the device locale.
            val calendar = Calendar.getInstance()
            val milliSeconds = calendar.timeInMillis
            var dateString: String = ""
            try {
                val c = Calendar.getInstance(Locale.ENGLISH)
                c.timeInMillis = milliSeconds
                dateString = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(c.time)

            } catch (e: ParseException) {
                Log.v("DateParse", "" + e)
            }
            // The pattern has no space, so splitting on a space leaves the whole formatted date as
            // the first element.
            try {
                (dialogInit.findViewById(R.id.txtServiceDateValueRate) as TextView).text = dateString.split(" ")[0]
            } catch (e: Exception) {
                (dialogInit.findViewById(R.id.txtServiceDateValueRate) as TextView).text = dateString.trim()
            }
            dialogInit.show()
        }

    }

    override fun onDestroy() {
        // Cleared before super so pending network results are disposed while the activity is still
        // alive.
        requestHelper.clear()
        super.onDestroy()
    }

    /**
     * The toolbar's home arrow acts as back, and the item is still passed to super, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps items whose payment number contains the query as a substring. An empty query keeps
     * everything. It searches filteredPayments, so any type filter chosen in the dialog still
     * applies, and text changes that arrive before that list is set are ignored.
     */
    fun filterPayments(query: String) {
        val filteredList = java.util.ArrayList<MyPaymentModel>()
        for (item in filteredPayments ?: return) {
            // Matching is case-sensitive substring search: with query 12, numbers 1203 and 9912
            // are kept while 1032 is dropped.
            if (item.paymentNumber.contains(query)) {
                filteredList.add(item)
            }
        }
        paymentAdapter?.setPayments(filteredList)
        if (filteredList.isEmpty()) {
            // An empty result hides the RecyclerView and shows the empty layout with a blank
            // message instead of an empty list.
            ScreenHelper.showEmptyMessage(this, message = "")
            (findViewCached(R.id.paymentsRecyclerView) as RecyclerView).visibility = View.GONE
        } else {
            ScreenHelper.hideEmptyLayout(this)
            (findViewCached(R.id.paymentsRecyclerView) as RecyclerView).visibility = View.VISIBLE
        }
    }

    /**
     * Created lazily on the first lookup and kept for the activity's lifetime.
     */
    private var viewCache: MutableMap<Int, View>? = null

    /**
     * Each id is looked up once and later calls return the same View, so a view replaced after its
     * first lookup would not be seen here.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id) {
            findViewById(id)
        }
    }

    companion object {
        /**
         * In the companion so the toolbar listener can call it; any failure getting the input
         * service is swallowed and the keyboard simply stays.
         */
        fun hideKeyboard(activity: PaymentVoucherActivity, view: View) {
            try {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
            }
        }

    }
}
