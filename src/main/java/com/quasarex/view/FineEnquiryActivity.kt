/*
 * Builds a fines search screen with four expandable panels, each filled with localized titles,
 * labels and hints, then hands the panels' data and clicks to helper classes. onCreate observes
 * the view model's issued states and plate codes and the connectivity state. It also turns six
 * clicks into throttled Rx streams, each handled by FineEnquiryClickHandler with its own index
 * from 0 to 5. togglePanel records which panel index is open, and showSelectionDialog lists states
 * or plate codes once the view model holds them. All click subscriptions sit in one
 * CompositeDisposable that onDestroy clears.
 */
package com.quasarex.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.ExpansionPanelToggler
import app.ui.FineEnquiryObserver
import app.ui.FineEnquiryStateObserver
import app.ui.PlateObserver
import app.ui.SelectionIndicatorUpdater
import app.ui.adapter.StateOrPlateAdapter
import app.ui.util.UiHelper
import app.viewmodel.FineEnquiryViewModel
import com.github.florent37.expansionpanel.ExpansionLayout
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import d4.v.w
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_fine_enquiry.*
import unnamed.FineEnquiryClickHandler
import unnamed.FineEnquirySelectListener
import unnamed.FineExpansionListener

class FineEnquiryActivity : MyBaseActivity() {
    /**
     * Assigned in onCreate before any observer is attached; the companion helpers read its
     * issuedStates and plateCodes values directly.
     */
    lateinit var viewModel: FineEnquiryViewModel
    /**
     * Taken from the "Title" extra, or from the localized fines-enquiry string when the intent or
     * that extra is absent.
     */
    var screenTitle = ""
    /**
     * Holds every click subscription made in onCreate, so that onDestroy can drop them together.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Written only by togglePanel: it becomes the index of a panel when that panel expands, and 0
     * when that same panel collapses.
     */
    var openPanelIndex = 1
    var lastQuery = ""
    var selectedValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fine_enquiry)
        screenTitle = intent?.extras?.getString("Title") ?: LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_fines_enquiry)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, screenTitle, true)

        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)

        // The same helper fills the four panel titles here and then the four field labels, each
        // from a string for the device locale.
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_traffic_no_info, findViewById(R.id.txtFineEnquiryTitle));
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_license_info, findViewById(R.id.txtFineEnquiryTitle2));
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_plate_data_info, findViewById(R.id.txtFineEnquiryTitle3));
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_fine_no_info, findViewById(R.id.txtFineEnquiryTitle4));

        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_traffic_file_no, findViewById(R.id.txtPlaceholderTrafficFileNo));
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_license_no, findViewById(R.id.txtPlaceholderLicenceNo));
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_plate_number, findViewById(R.id.txtPlaceholderPlateNo));
        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_fine_number, findViewById(R.id.txtPlaceholderFineNo));

        val etTrafficFileEditText = findViewById<MyEditTextRegular>(R.id.etTrafficFileNo)
        // Each hint reuses the string already used for that field's label.
        etTrafficFileEditText.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_traffic_file_no)

        val etLicenseEditText = findViewById<MyEditTextRegular>(R.id.etLicenseNo)
        etLicenseEditText.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_license_no)

        val etPlateNoEditText = findViewById<MyEditTextRegular>(R.id.etPlateNo)
        etPlateNoEditText.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_plate_number)

        val etFineNoEditText = findViewById<MyEditTextRegular>(R.id.etFineNo)
        etFineNoEditText.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_fine_number)

        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_place_of_issue, findViewById(R.id.txtPlaceholderPlaceOfIssue));

        // The license and plate place-of-issue labels copy the text just set on
        // txtPlaceholderPlaceOfIssue, so the call that sets that text must run before these two.
        UiHelper.setTrimmedText(UiHelper.getTextString(findViewById(R.id.txtPlaceholderPlaceOfIssue), "txtPlaceholderPlaceOfIssue"), findViewById(R.id.txtPlaceholderPlaceOfIssueLicense));
        UiHelper.setTrimmedText(UiHelper.getTextString(findViewById(R.id.txtPlaceholderPlaceOfIssue), "txtPlaceholderPlaceOfIssue"), findViewById(R.id.txtPlaceholderPlaceOfIssuePlate));

        UiHelper.setFineEnquiryText(this, "applicationContext", LocaleUtils.INSTANCE, R.string.fine_enquiry_plate_code, findViewById(R.id.txtPlaceholderPlateCode));

        // ANY_RTL makes a field lay out right-to-left as soon as it holds any strong right-to-left
        // character, and left-to-right otherwise.
        if (LocaleUtils.isArabicLocale()) {
            etTrafficFileEditText.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etLicenseEditText.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etPlateNoEditText.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etFineNoEditText.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // Until issuedStates or plateCodes posts a value, showSelectionDialog sees null for that
        // list and shows a please-wait message instead of the list.
        viewModel.issuedStates.observe(this, FineEnquiryStateObserver<Any?>(this))
        viewModel.plateCodes.observe(this, PlateObserver<Any?>(this))
        ConnectivityLiveData.observe(this, FineEnquiryObserver<Any?>(this))

        // throttleFirst passes on only the first click in each 800 ms window, so a quick double
        // tap reaches the handler once. The handler's first argument selects the action: 0 for
        // cancel, 1 to 4 for the four selector rows in the order below, and 5 for search.
        disposables.add(
            w.y(btnCancel)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(FineEnquiryClickHandler<Any?>(0, this))
        )

        disposables.add(
            w.y(relPlaceOfIssue)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(FineEnquiryClickHandler<Any?>(1, this))
        )

        disposables.add(
            w.y(relPlaceOfIssueLicense)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(FineEnquiryClickHandler<Any?>(2, this))
        )

        disposables.add(
            w.y(relPlaceOfIssuePlate)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(FineEnquiryClickHandler<Any?>(3, this))
        )

        disposables.add(
            w.y(relPlateCode)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(FineEnquiryClickHandler<Any?>(4, this))
        )

        disposables.add(
            w.y(btnSearch)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(FineEnquiryClickHandler<Any?>(5, this))
        )

        SelectionIndicatorUpdater.instance
        // Each panel's listener is registered only if not already present
        val expansionListener1 = FineExpansionListener(0, this)
        expansionLayout1.addListener(expansionListener1)
        val expansionListener2 = FineExpansionListener(1, this)
        expansionLayout2.addListener(expansionListener2)
        val expansionListener3 = FineExpansionListener(2, this)
        expansionLayout3.addListener(expansionListener3)
        val expansionListener4 = FineExpansionListener(3, this)
        expansionLayout4.addListener(expansionListener4)
        // Opens the first panel with animation half a second after creation; the no-argument
        // Handler posts to the looper of the main thread, where onCreate runs.
        Handler().postDelayed({ expansionLayout1.expand(true) }, 500)
    }

    /** The view with the given id, as the panel listeners look their views up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onDestroy() {
        // clear disposes every click subscription, so no throttled stream keeps calling into a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun togglePanel(activity: FineEnquiryActivity, expanded: Boolean, layout: ExpansionLayout, panelIndex: Int) {
            val toggler = ExpansionPanelToggler(activity)
            if (expanded) {
                activity.openPanelIndex = panelIndex
                toggler.collapseOthers(layout)
            } else if (activity.openPanelIndex == panelIndex && !expanded) {
                activity.openPanelIndex = 0
            }
        }

        @JvmStatic
        fun showSelectionDialog(
            activity: FineEnquiryActivity,
            textView: TextView,
            heading: String,
            type: Int
        ) {
            val dialog = Dialog(activity)
            val mWindow = dialog.window
            // The no-title feature is requested first, because Window.requestFeature has to be
            // called before any content is added to the window.
            mWindow!!.requestFeature(Window.FEATURE_NO_TITLE)
            UiHelper.applyDialogStyle(0, dialog.window!!, dialog, R.layout.dialog_selection_list)
            val txtHeader = dialog.findViewById<MyTextViewBold>(R.id.txtMobileCodeHeader)
            txtHeader.text = heading

            val recyclerView = dialog.findViewById<RecyclerView>(R.id.rvMobileCodes)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            if (type == 1) {
                val list: List<Any>? = activity.viewModel.issuedStates.value;
                if (list == null) {
                    MessageDialogs.instance.showGeneralError(activity, LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.please_wait))
                } else {

                    val adapter = StateOrPlateAdapter(activity, list as ArrayList<Any>, FineEnquirySelectListener(0, activity, dialog, list ,textView))

                    recyclerView.adapter = adapter;
                    dialog.show()
                }
            } else {

                val list: List<Any>? = activity.viewModel.plateCodes.value;
                if (list == null) {
                    MessageDialogs.instance.showGeneralError(activity, LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.please_wait))
                } else {

                    val adapter = StateOrPlateAdapter(activity, list as ArrayList<Any>, FineEnquirySelectListener(1, activity, dialog, list ,textView))

                    recyclerView.adapter = adapter;
                    dialog.show()
                }
            }
        }
    }


    /**
     * The toolbar's home arrow behaves like the back button; the item is then still passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
