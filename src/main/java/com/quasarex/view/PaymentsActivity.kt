/*
 * Shows the user's payment list, with a toolbar search that narrows it by payment number and a
 * filter icon that opens a filter dialog. onCreate wires the toolbar views, registers observers on
 * FineEnquiryViewModel and, when the network is up, launches MyPaymentsFetch on an IO coroutine.
 * The list state (allPayments, savedPayments, the adapter and the four checked flags) lives in
 * public fields, so ToolbarClickListener and the dialog listeners can read and reset it. Typing in
 * etSearch runs filterPayments on every change, and the other paths clear that field to bring the
 * full list back.
 */
package com.quasarex.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.places.ConnectivityLiveData
import app.places.LayoutHelper
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.PaymentsListObserver
import app.ui.PaymentsObserver
import app.ui.adapter.PaymentAdapter
import app.dialog.ProgressDialogs
import app.viewmodel.FineEnquiryViewModel
import app.viewmodel.MyPaymentsFetch
import com.quasarex.R
import com.quasarex.model.MyPaymentModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentsActivity : MyBaseActivity() {

    lateinit var viewModel: FineEnquiryViewModel
    /**
     * Source list for filterPayments, which does nothing while it is null; ToolbarClickListener
     * replaces it with savedPayments when it resets an active search.
     */
    var allPayments: ArrayList<MyPaymentModel>? = null
    /**
     * Copied back into allPayments by ToolbarClickListener when the filter icon is tapped during a
     * search.
     */
    var savedPayments: ArrayList<MyPaymentModel>? = null
    var paymentsAdapter: PaymentAdapter? = null
    /**
     * Filter choices copied into the dialog's radio buttons each time it opens;
     * ToolbarClickListener sets all four false when it leaves an active search.
     */
    var successChecked: Boolean =false
    var failedChecked: Boolean =false
    var transportChecked: Boolean =false
    var tollgateChecked: Boolean =false
    /**
     * True while the search field is open; the search icon toggle sets it and the filter icon
     * clears it.
     */
    var searchActive: Boolean = false

    /** The filter dialog's radio listeners (PaymentsSelectListener) copy pendingPaymentMode into selectedPaymentMode. */
    @JvmField
    var selectedPaymentMode: Int = 0
    @JvmField
    var pendingPaymentMode: Int = 0

    /**
     * Handed to each fetch and cleared in onDestroy; unlike dispose(), clear() leaves the
     * composite usable.
     */
    var compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    companion object {
        @JvmStatic
        fun hideKeyboard(activity: PaymentsActivity, view: View) {
            try {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (igno: Exception) {
            }
        }
    }



    /**
     * Case-sensitive substring match on paymentNumber; for example, "12" keeps "4120" and "1299".
     * Does nothing while allPayments is still unset.
     */
    fun filterPayments(query: String){
        val filteredList = ArrayList<MyPaymentModel>()
        // The elvis return leaves the adapter and the empty layout untouched when no list is set.
        // An empty query matches every item, since every string contains "", so clearing the field
        // restores the full list.
        for(item in allPayments ?: return){
            if(item.paymentNumber.contains(query,false)){
                filteredList.add(item)
            }
        }

        paymentsAdapter?.setPayments(filteredList)
        // No matches swaps the list for the empty-state layout; any match brings the list back, so
        // the two are never shown together.
        if(filteredList.isEmpty()){
            LayoutHelper.showEmptyMessage(this, strMsg = "")
            val recyclerView: RecyclerView = findViewById(R.id.paymentsRecyclerView)
            recyclerView.visibility=View.GONE
        }else{
            LayoutHelper.hideEmptyLayout(this)
            val recyclerView: RecyclerView = findViewById(R.id.paymentsRecyclerView)
            recyclerView.visibility=View.VISIBLE
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this,getString(R.string.my_payments),true)
        val filterLayout: LinearLayout = findViewById(R.id.filterLayout)
        filterLayout.visibility=View.VISIBLE

        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)
        // Local toggle captured by the search icon listener: true means the next tap opens the
        // search field. It flips after each tap, so taps alternate between open and close.
        var searchOpen = true
        // Both icons start grey; the search icon turns blue only while the field is open.
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.searchIcon).setColorFilter(ContextCompat.getColor(this, R.color.coloGreyTintSearch), PorterDuff.Mode.MULTIPLY);
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.filterIcon).setColorFilter(ContextCompat.getColor(this, R.color.coloGreyTintSearch), PorterDuff.Mode.MULTIPLY);

        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.searchIcon).setOnClickListener {
            if (searchOpen) {
                searchActive =true
                findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.searchIcon).setColorFilter(ContextCompat.getColor(this, R.color.colorMainBlue), PorterDuff.Mode.MULTIPLY);
                // Title and header text are blanked so the search field can take the toolbar; the
                // close branch rebuilds them through ToolbarHelper.
                findViewById<Toolbar>(R.id.toolbar).setTitle("")
                findViewById<Toolbar>(R.id.toolbar).findViewById<AppCompatTextView>(R.id.txtToolbarHeader).setText("")
                findViewById<Toolbar>(R.id.toolbar).findViewById<LinearLayout>(R.id.linSearch).setVisibility(View.VISIBLE)
                findViewById<Toolbar>(R.id.toolbar).findViewById<RelativeLayout>(R.id.relSearchParent).setBackgroundResource(android.R.color.transparent)
                findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).requestFocus()
                // Clearing fires the text watcher, which runs filterPayments("") and shows every
                // payment again.
                findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
                // Show the soft keyboard for the search field
                val searchField = findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch)
                // Showing the keyboard is best effort, and failures are ignored.
                try {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(searchField, 0)
                } catch (igno: Exception) {
                }

            }else{
                searchActive =false
                findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.searchIcon).setColorFilter(ContextCompat.getColor(this, R.color.coloGreyTintSearch), PorterDuff.Mode.MULTIPLY);
                findViewById<Toolbar>(R.id.toolbar).findViewById<LinearLayout>(R.id.linSearch).setVisibility(View.GONE);
                ToolbarHelper.setupToolbar(findViewById<Toolbar>(R.id.toolbar), this,getString(R.string.my_payments),true)
                findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).text?.clear()
                hideKeyboard(this,findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch))

            }
            searchOpen = !searchOpen

        }




        // Mode 0 only clears the field, and the watcher then resets the list.
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.imgClearSearch).setOnClickListener(
            ToolbarClickListener(
                0,
                this
            )
        )

        findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).hint = getString(R.string.search_transaction_number)
        // Numeric keyboard, since the query is compared against paymentNumber.
        findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).inputType = InputType.TYPE_CLASS_NUMBER
        findViewById<Toolbar>(R.id.toolbar).findViewById<MyEditTextRegular>(R.id.etSearch).addTextChangedListener( object : TextWatcher {

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear icon follows the trimmed text, but filterPayments gets the untrimmed
                // string. A query of two spaces hides the icon yet keeps only numbers that contain
                // two spaces.
                findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.imgClearSearch).visibility = if (s.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
                filterPayments(s.toString())
            }

        })

        // Mode 1 collapses any open search and opens the filter dialog.
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.filterIcon).setOnClickListener(
            ToolbarClickListener(
                1,
                this
            )
        )


        viewModel.myPayments.observe(this, PaymentsListObserver<Any>(this))
        viewModel.errorMessage.observe(this,PaymentsObserver<Any?>(this))
        // Offline, nothing is fetched and no progress dialog appears.
        if (ConnectivityLiveData.isNetworkConnected()) {
            ProgressDialogs.showProgress(this)
            val params = JSONObject()
            params.put("Lang",LocaleUtils.getLanguageCode())
            // Falls back to an empty UserID when no user model is set.
            params.put("UserID", UserModel.liveDataUserModel.getValue()?.userId?:"")



            // viewModelScope ties the coroutine to the ViewModel's lifetime, and the IO dispatcher
            // keeps the request off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                MyPaymentsFetch(viewModel,params,applicationContext,compositeDisposable).invokeSuspend()
            }
        }

    }

    override fun onDestroy() {
        // Disposes the subscriptions added to the composite during this screen's life before the
        // activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow acts as back, and the item is still passed on to super.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
