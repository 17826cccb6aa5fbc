/*
 * Lists the user's transport and tollgate fines in two tabs and offers an add-fine dialog for
 * searching fines by driver licence or vehicle plate. onCreate clears
 * FinePaymentActivity.savedFines, restores plateIssuedPlace from preferences, wires the add icon
 * to showAddFineDialog, builds the tabs and observes view model data and connectivity. The
 * companion holds static entry points that take the activity as a parameter. showAddFineDialog
 * builds the dialog and requests option data, showSelectionDialog lists issued states or plate
 * codes, searchFines validates input and sends the search, and reloadTabs rebuilds the pager.
 * searchCode, plateIssuedPlace and licenseNumber are public mutable state that searchFines reads.
 */
package com.quasarex.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ResourceIds
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PrefsHelper
import app.places.ToolbarHelper
import app.ui.FinesErrorObserver
import app.ui.FinesSearchClickListener
import app.ui.FinesSearchObserver
import app.ui.FinesStateObserver
import app.ui.MyFinesToggleObserver
import app.ui.NoOpListObserver
import app.ui.adapter.StateOrPlateAdapter
import app.ui.adapter.TabPagerAdapter
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.screens.FineEnquiryFragment2
import app.ui.screens.TollgateFinesFragment
import app.viewmodel.AddFineOptionDetailsJob
import app.viewmodel.AddMyFineRoutine
import app.viewmodel.FineEnquiryViewModel
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.CustomTabLayout
import com.quasarex.view.customViews.MyTextViewBold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.FinesFieldClearClickListener
import unnamed.FinesSelectionListener

class MyFinesListActivity : MyBaseActivity() {
    lateinit var viewModel: FineEnquiryViewModel
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Sent as SearchCode, and only for vehicle searches.
     */
    var searchCode=""
    /**
     * Seeded in onCreate from the STATE_PLACEID preference. A plate search is refused while this
     * is empty.
     */
    var plateIssuedPlace=""
    /**
     * Sent as SearchState for driver searches. A licence search is refused while this is empty.
     */
    var licenseNumber=""

    companion object {
        @JvmStatic
        fun reloadTabs(act: MyFinesListActivity) {
            act.setupTabs()
        }

        @JvmStatic
        fun searchFines(
            act: MyFinesListActivity,
            txtLicenseNo: String,
            txtPlateCode: String,
            txtPlateNumber: String,
            dialog: com.orhanobut.dialogplus.DialogPlus
        ) {
            if (txtLicenseNo.isNotEmpty() && txtPlateCode.isNotEmpty()) {
                Toast.makeText(
                    act,
                    act.getString(R.string.please_enter_either_vehicle_or_detail),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (txtLicenseNo.isEmpty() && txtPlateCode.isEmpty()) {
                Toast.makeText(
                    act,
                    act.getString(R.string.please_enter_either_vehicle_or_detail),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (txtLicenseNo.isNotEmpty() && txtPlateCode.isNotEmpty()) {
                Toast.makeText(
                    act,
                    act.getString(R.string.please_enter_either_vehicle_or_detail),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (txtLicenseNo.isNotEmpty() && act.licenseNumber.isEmpty()) {
                Toast.makeText(act, act.getString(R.string.select_license_number), Toast.LENGTH_SHORT).show()
            }
            else {
                // The first missing value among place, plate number and plate code is reported, in
                // that order, and the method returns. A licence search that also has a plate
                // number typed enters this block and is stopped by the plate-code check.
                if (txtPlateCode.isNotEmpty() || txtPlateNumber.isNotEmpty()) {
                    if (act.plateIssuedPlace.isEmpty()) {
                        Toast.makeText(
                            act,
                            act.getString(R.string.select_plate_issued_place),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (txtPlateNumber.isEmpty()) {
                        Toast.makeText(
                            act,
                            act.getString(R.string.err_enter_plate_number),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (txtPlateCode.isEmpty()) {
                        Toast.makeText(
                            act,
                            act.getString(R.string.err_enter_plate_code),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // Without a network nothing happens: the dialog stays open and no message is
                // shown.
                if (ConnectivityLiveData.isNetworkConnected()) {
                    // The dialog is dismissed and the progress shown only after every check has
                    // passed.
                    dialog.dismiss()
                    ProgressDialogs.showProgress(act)

                    val request = JSONObject()
                    // Validation leaves exactly one of these two blocks to run. A vehicle search
                    // sends the plate number as SearchNumber and act.searchCode as SearchCode; the
                    // plate code text itself is not sent.
                    if (txtLicenseNo.isNotEmpty()) {
                        request.put("Lang", LocaleUtils.getLanguageCode())
                        request.put("SearchType", "Driver")
                        request.put("UserID", UserModel.liveDataUserModel.value?.userId ?: "")
                        request.put("SearchNumber", txtLicenseNo)
                        request.put("SearchState", act.licenseNumber)
                    }
                    if (txtPlateCode.isNotEmpty()) {
                        request.put("Lang", LocaleUtils.getLanguageCode())
                        request.put("SearchType", "Vehicle")
                        request.put("UserID", UserModel.liveDataUserModel.value?.userId ?: "")
                        request.put("SearchNumber", txtPlateNumber)
                        request.put("SearchState", act.plateIssuedPlace)
                        request.put("SearchCode", act.searchCode)
                    }

                    val viewModel = act.viewModel
                    val context = act.applicationContext
                    // The request goes to AddMyFineRoutine together with the view model, the
                    // application context and the shared disposables. It is passed to w0.i0 with
                    // the view model's scope and Dispatchers.IO.
                    p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.IO, null,
                        AddMyFineRoutine(viewModel, request, context, act.disposables, null),
                    2, null)
                }
            }
        }

        @JvmStatic
        fun showSelectionDialog(
            act: MyFinesListActivity,
            issuedPlace: TextView,
            title: String,
            viewType: Int
        ) {
            val dialog = Dialog(act)
            // requestFeature has to be called before setContentView, which is why the window is
            // configured first.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.dialog_selection_list)
            dialog.findViewById<MyTextViewBold>(ResourceIds.txtMobileCodeHeader).text = title
            val rvIssuedPlace = dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes)
            rvIssuedPlace.layoutManager = LinearLayoutManager(act)

            if (viewType == 1) {
                val list = act.viewModel.issuedStates.value
                if (list != null) {
                    val adapter = StateOrPlateAdapter(act, ArrayList<Any>(list), FinesSelectionListener(0, act, dialog, list, issuedPlace))
                    dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).adapter = adapter
                    dialog.show()
                } else {
                    MessageDialogs.instance.showGeneralError(act, LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait))
                }
            } else {
                val list = act.viewModel.plateCodes.value
                if (list != null) {
                    val adapter = StateOrPlateAdapter(act, ArrayList<Any>(list), FinesSelectionListener(1, act, dialog, list, issuedPlace))
                    dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).adapter = adapter
                    dialog.show()
                } else {
                    MessageDialogs.instance.showGeneralError(act, LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait))
                }
            }
        }

        @JvmStatic
        fun showAddFineDialog(activity: MyFinesListActivity) {
            val builder = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
            builder.setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_add_my_fines))
            builder.setContentBackgroundResource(android.R.color.transparent)
            val dialog = builder.create()
            val txtLicenseNo = dialog.findViewById(R.id.txtLicenceNumber) as AppCompatTextView
            val etLicenseNo = dialog.findViewById(R.id.etLicenseNo) as AppCompatEditText
            val txtPlateCode = dialog.findViewById(R.id.txtPlateCode) as AppCompatTextView
            val etPlateNumber = dialog.findViewById(R.id.etPlateNumber) as AppCompatEditText
            val txtIssuedPlace = dialog.findViewById(R.id.txtPlateIssuedOn) as AppCompatTextView
            val ivLicenseNo = dialog.findViewById(R.id.clearLicenceNumber) as ImageView
            val ivVehicleNo = dialog.findViewById(R.id.clearPlateCode) as ImageView
            val ivIssuedPlace = dialog.findViewById(R.id.clearPlateIssueOn) as ImageView
            // FinesFieldClearClickListener gets kinds 0 to 2 on the clear icons and kinds 3 to 5
            // on the text fields, each with a holder for the field it concerns.
            ivLicenseNo.setOnClickListener(FinesFieldClearClickListener(0, activity, ref(txtLicenseNo)))
            ivVehicleNo.setOnClickListener(FinesFieldClearClickListener(1, activity, ref(txtPlateCode)))
            ivIssuedPlace.setOnClickListener(FinesFieldClearClickListener(2, activity, ref(txtIssuedPlace)))
            txtPlateCode.setOnClickListener(FinesFieldClearClickListener(3, activity, ref(txtPlateCode)))
            txtLicenseNo.setOnClickListener(FinesFieldClearClickListener(4, activity, ref(txtLicenseNo)))
            txtIssuedPlace.setOnClickListener(FinesFieldClearClickListener(5, activity, ref(txtIssuedPlace)))
            val btnSubmit = dialog.findViewById(R.id.btnSubmit) as AppCompatButton
            // The licence value comes from the etLicenseNo edit text, while the plate code comes
            // from the txtPlateCode text view.
            btnSubmit.setOnClickListener(FinesSearchClickListener(activity, ref(etLicenseNo), ref(txtPlateCode), ref(etPlateNumber), dialog))

            // The options request carries only the language and the user id, with an empty id when
            // no user is loaded.
            val options = JSONObject()
            options.put("Lang", LocaleUtils.getLanguageCode())
            options.put("UserID", UserModel.liveDataUserModel.value?.userId ?: "")
            val viewModel = activity.viewModel
            val context = activity.applicationContext
            p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.IO, null,
                AddFineOptionDetailsJob(viewModel, options, context, activity.disposables, null),
            2, null)

            // The observer gets holders for all five input fields, so it can change them after the
            // dialog is built.
            viewModel.pendingResult.observe(
                activity,
                FinesSearchObserver<Any?>(activity, ref(txtLicenseNo), ref(etLicenseNo), ref(txtPlateCode), ref(etPlateNumber), ref(txtIssuedPlace)),
            )

            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myfines_list)
        ToolbarHelper.setupToolbar(findCachedView<Toolbar>(ResourceIds.toolbar), this, getString(R.string.my_fines), true)

        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)

        // Saved fines are cleared each time this screen is created.
        FinePaymentActivity.savedFines.clear()
        // The ?: "" turns a null preference value into an empty string, so the vehicle search then
        // asks for a place.
        plateIssuedPlace = PrefsHelper.prefs.getString("STATE_PLACEID", "") ?: ""

        findCachedView<ImageView>(ResourceIds.addMyTool).visibility = View.VISIBLE
        findCachedView<ImageView>(ResourceIds.addMyTool).setOnClickListener {
            runOnUiThread {
                showAddFineDialog(this@MyFinesListActivity)
            }
        }
        // Tabs are built before the observers are attached.
        setupTabs()
        viewModel.issuedStates.observe(this, FinesStateObserver<Any?>(this))
        viewModel.plateCodes.observe(this, NoOpListObserver.instance)
        ConnectivityLiveData.observe(this, MyFinesToggleObserver<Any?>(this))
        viewModel.selectedState.observe(this, FinesErrorObserver<Any?>(this))
        viewModel.errorMessage.observe(this, app.ui.DismissDialogOnStringObserver.instance)
    }

    override fun onDestroy() {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each call makes a new adapter with new fragment instances, each given an empty map and
     * false. With two pages, an offscreenPageLimit of 2 keeps both pages alive.
     */
    fun setupTabs() {
        FinePaymentActivity.paymentStarted = false
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(FineEnquiryFragment2.newInstance(HashMap(), false), getString(R.string.transport_fines))
        adapter.addFragment(TollgateFinesFragment.newInstance(HashMap(), false), getString(R.string.tollgate_fines))

        findCachedView<ViewPager>(ResourceIds.viewPager).adapter = adapter
        findCachedView<ViewPager>(ResourceIds.viewPager).offscreenPageLimit = 2
        findCachedView<CustomTabLayout>(ResourceIds.tabLayout)
            .setupWithViewPager(findCachedView<ViewPager>(ResourceIds.viewPager))
    }

    private val viewCache = HashMap<Int, View>()

    /**
     * Each id is found once and the stored view is reused, so setupTabs reads the pager three
     * times but looks it up only once. The unchecked cast means a wrong type argument fails at the
     * call site.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        return viewCache.getOrPut(id) { findViewById(id) } as T
    }
}

/** The search listener and observer read the dialog's fields through shared holders. */
private fun ref(value: Any): kotlin.jvm.internal.Ref.ObjectRef<Any> = kotlin.jvm.internal.Ref.ObjectRef<Any>().also { it.element = value }
