/*
 * Runs a form that adds a company permit to a vehicle. It loads the pick lists and the vehicle and
 * company details through PermitLicenseAddNewCompanyViewModel, lets the user choose values from
 * dialogs and dates from pickers, takes document attachments, and submits everything as one
 * request. onAttach stores the host activity and onCreateView inflates rootView and starts the
 * loads, so both must run before any listener or observer touches those fields. Clicks on the form
 * flow through throttled streams into FormFieldUpdater, which dispatches by index; selections and
 * picked files land in the fragment's nullable fields, and validateAndSubmit checks them in a
 * fixed order before sending. The outcome returns through permitResult to PermitLicenseObserver,
 * which closes the progress dialog.
 */
package app.ui.screens

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ImagePicker
import app.places.LocaleUtils
import app.places.ConnectivityLiveData.NetworkUtils
import app.locale.LocaleHelper
import app.ui.adapter.MobileCodeAdapter2
import app.viewmodel.PermitLicenseAddNewCompanyViewModel
import com.quasarex.R
import com.quasarex.model.PassengerTypeModel
import com.quasarex.model.PermitDurationModel
import com.quasarex.model.StateModel
import com.quasarex.model.UserModel
import com.quasarex.model.VehicleInformationModel
import kotlinx.android.synthetic.main.dialog_selection_list.*
import kotlinx.android.synthetic.main.fragment_permit_license_add_company.view.*
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class PermitAddCompanyFragment : Fragment() {

    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity throws
     * ClassCastException there. Inside this class the name means this field, which is why
     * showDatePicker calls getActivity() to reach the nullable host.
     */
    private lateinit var activity: AppCompatActivity

    private lateinit var rootView: View
    private lateinit var viewModel: PermitLicenseAddNewCompanyViewModel
    /**
     * Read from the "VehicleId" and "CompanyId" arguments in onCreateView, blank when absent, and
     * sent as VehicleID and CompanyID in the submit request.
     */
    private var vehicleId = ""
    private var companyId = ""

    /**
     * Written only by SelectionHandler when the user picks from a dialog; null means nothing
     * chosen yet, and validateAndSubmit rejects a null in any of these five fields.
     */
    private var permitDuration : PermitDurationModel? = null
    private var tradeIssuePlace : StateModel? = null
    private var permissionFromState : StateModel? = null
    private var permissionToState : StateModel? = null
    private var passengerType : PassengerTypeModel? = null
    /**
     * Turned true by the submit-and-add-more button before validation and never reset here, so
     * later submits also send AddMoreCompany as true.
     */
    private var addMoreCompany = false

    @JvmField var permitDay = ""
    @JvmField var contractStartDate = ""
    @JvmField var contractExpiryDate = ""

    /**
     * Stays "0" unless CompanyInfoObserver finds a "CompanyId" entry; sent as RequestPermitID.
     */
    private var requestPermitId = "0"

    /**
     * type 1 is the permit date, 2 the contract commence date and 3 the contract expiry date. The
     * picker opens on the date already in the view, or on today if the view is blank or
     * unreadable.
     */
    private fun showDatePicker(view: TextView, type : Int){
        val mcurrentDate = Calendar.getInstance()
        try{
            val text = view.text.toString().trim()
            // The text is read in day/month/year order. A middle part of 3 becomes month index 2
            // because Calendar months start at 0. A text with fewer than three parts or a
            // non-number throws, and the catch leaves today's date in place.
            if(text.trim().isNotEmpty()){
                val date = text.split("/")
                mcurrentDate.set(Calendar.YEAR, date[2].toInt())
                mcurrentDate.set(Calendar.MONTH, date[1].toInt() - 1)
                mcurrentDate.set(Calendar.DAY_OF_MONTH, date[0].toInt())
            }
        }catch (ex : Exception){}

        getActivity()?.let {
            val newLocale = Locale.getDefault()
            LocaleHelper.setLocale(it, newLocale)
            Log.d("LocaleHelper->", "" + LocaleHelper.getLocale(it).language)
            val daPicker = DatePickerDialog(it, DatePickedListener(this, type, view, mcurrentDate), mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(
                Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH))
            // Permit and expiry dates (types 1 and 3) cannot be earlier than today; the commence
            // date (type 2) cannot be later than today.
            if(type == 3 || type == 1){
                daPicker.datePicker.minDate = Calendar.getInstance().timeInMillis
            }else {
                daPicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }
            daPicker.show()
        }
    }

    /**
     * Fills a list dialog from one of the view model's lists, chosen by type: 1 durations, 2 to 4
     * states (place of issue, from, to), 5 passenger types. SelectionHandler later maps the tapped
     * index back to that same list, so arr must keep the list's order and length. This is why null
     * names are added as "" rather than skipped.
     */
    private fun showSelectionDialog(view: TextView, title : String, type: Int){
        val context = activity
        val dialog = Dialog(context)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_selection_list)
        dialog.txtMobileCodeHeader.text = title
        dialog.rvMobileCodes.layoutManager = LinearLayoutManager(context)
        val arr = arrayListOf<String>()
        when (type) {
            1 -> {
                viewModel.permitDurations.value?.forEach {
                    arr.add(it.durationValue?.trim() ?: "")
                }
            }
            2, 3, 4 -> {
                viewModel.states.value?.forEach {
                    arr.add(it.stateName.trim())
                }
            }
            5 -> {
                viewModel.passengerTypes.value?.forEach {
                    arr.add(it.passengerType?.trim() ?: "")
                }
            }
        }

        // An empty list means the data has not arrived yet, so a "please wait" error is shown
        // instead of an empty dialog.
        if(arr.isNotEmpty()){
            val handler = SelectionHandler(this, dialog, view, arr, type)
            val adapter = MobileCodeAdapter2(context, arr, handler)
            dialog.rvMobileCodes.adapter = adapter
            dialog.show()
        }else{
            MessageDialogs.showGeneralError(context, LocaleUtils.getStringForDeviceLocale(context.applicationContext, R.string.please_wait))
        }
    }

    /**
     * Holds both the view model's request subscriptions and the click subscriptions set up in
     * onViewCreated.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Both accessors read lateinit fields, so calling them before onAttach or onCreateView throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /** The form's root view, for the date picker's listener. */
        @JvmStatic fun rootViewOf(fragment: PermitAddCompanyFragment): View = fragment.rootView

        /** The host activity, for the attachment click listeners. */
        @JvmStatic fun activityOf(fragment: PermitAddCompanyFragment): AppCompatActivity = fragment.activity
    }

    /**
     * Kept as a single shared instance; onClick does nothing, so a click on the root is handled
     * and goes no further.
     */
    private class NoOpClickListener : View.OnClickListener {

        companion object {
            internal val instance = NoOpClickListener()
        }

        override fun onClick(view: View) {

        }
    }

    /**
     * Any dialog still showing in MessageDialogs is closed first, whatever the result. The
     * failures this check can raise are caught and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (MessageDialogs.currentDialog != null) {
                if (MessageDialogs.currentDialog!!.isShowing) {
                    MessageDialogs.currentDialog?.dismiss()
                }
            }
        } catch (ex : Exception) {}
        // 101 is the request code that pickImage passes to startActivityForResult; a cancelled
        // pick or another code changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // attachmentType was set by whichever attachment view was tapped before the picker
            // opened: 1 trade license, 2 contract, 3 passenger. A new file replaces the old one in
            // that slot and shows its name and delete icon.
            ImagePicker.INSTANCE.handlePickedFile(activity, data) { fileReceived: File ->
                when (attachmentType) {
                    1 -> {
                        tradeLicenseFile = fileReceived
                        rootView.txtAttachmentPathHireTradeLicense.text = fileReceived.name
                        rootView.imgDeleteDocHireTradeLicense.visibility = View.VISIBLE
                    }
                    2 -> {
                        contractFile = fileReceived
                        rootView.txtAttachmentPathContract.text = fileReceived.name
                        rootView.imgDeleteDocContract.visibility = View.VISIBLE
                    }
                    3 -> {
                        passengerFile = fileReceived
                        rootView.txtAttachmentPathPassenger.text = fileReceived.name
                        rootView.imgDeleteDocPassenger.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_permit_license_add_company, container, false)
        // Consume clicks that hit the root so they do not reach views underneath
        rootView.setOnClickListener(NoOpClickListener.instance)
        // Both fields must be filled before the first request, because fetchVehiclePermission
        // sends vehicleId.
        vehicleId = arguments?.getString("VehicleId") ?: ""
        companyId = arguments?.getString("CompanyId") ?: ""
        Log.d("ViewCreated", "OnViewCreated")
        // The observers use the fragment as lifecycle owner. companyInfo is turned into label and
        // value pairs first, and a permit result that NetworkEvent.fromResult maps to null is
        // never delivered.
        viewModel = ViewModelProviders.of(this).get(PermitLicenseAddNewCompanyViewModel::class.java)
        viewModel.vehicleInfo.observe(this, VehicleInfoObserver(this))
        viewModel.companyInfo.observe(this, Observer { info -> CompanyInfoObserver(this).onChanged(info?.toInfoList()) })
        viewModel.permitResult.observe(this, Observer { result -> NetworkEvent.fromResult(result)?.let { PermitLicenseObserver(this).onChanged(it) } })
        val applicationContext = activity.applicationContext
        // LIST REQUESTS
        viewModel.loadNewCompanyLists(disposables, applicationContext)
        val requestParams = hashMapOf("VehicleID" to vehicleId)
        viewModel.fetchVehiclePermission(disposables, applicationContext, requestParams)

        with(rootView) {
            val vehicleInfo : RecyclerView = rvVehicleInfo
            // Two columns of label and value cells each, filled by VehicleInfoObserver and
            // CompanyInfoObserver.
            vehicleInfo.layoutManager = GridLayoutManager(activity.applicationContext, 2)
            val companyInfo : RecyclerView = rvCompanyInfo
            companyInfo.layoutManager = GridLayoutManager(activity.applicationContext, 2)

            setLabelText(activity, txtCompanyInfoTitle, R.string.company_information)
            setLabelText(activity, txtVehicleInfoTitle, R.string.fine_enquiry_vehicle_info)

            setLabelText(activity, txtCompanyDetailsTitle, R.string.company_information)
            setLabelText(activity, txtPlaceholderAttachment, R.string.attachments)
            setLabelText(activity, txtMaxSize, R.string.max_size)

            // Fields validated as required get the marked label. The passenger attachment below
            // gets a plain label because validateAndSubmit does not require it.
            setRequiredLabelText(activity, txtPlaceholderPermitDuration, R.string.permit_duration)
            setRequiredLabelText(activity, txtPlaceholderHireTradeLicense, R.string.hire_trade_license)
            setRequiredLabelText(activity, txtPlaceholderPlaceIssue, R.string.fine_enquiry_place_of_issue)
            setRequiredLabelText(activity, txtPlaceholderCompanyNameArabic, R.string.company_name_arabic)
            setRequiredLabelText(activity, txtPlaceholderCompanyNameEnglish, R.string.company_name_english)
            setRequiredLabelText(activity, txtPlaceholderFrom, R.string.bus_schedule_from)
            setRequiredLabelText(activity, txtPlaceholderTo, R.string.bus_schedule_to)
            setRequiredLabelText(activity, txtPlaceholderPassengerType, R.string.passenger_type)
            setRequiredLabelText(activity, txtPlaceholderNoOfPassengers, R.string.number_of_passengers)

            setRequiredLabelText(activity, txtPlaceholderContractCommenceDate, R.string.contract_commence_date)
            setRequiredLabelText(activity, txtPlaceholderContractExpiryDate, R.string.contract_expiry_date)

            setRequiredLabelText(activity, txtPlaceholderAttachmentHireTradeLicense, R.string.hire_trade_license_color)
            setRequiredLabelText(activity, txtPlaceholderAttachmentContract, R.string.the_contract)
            setLabelText(activity, txtPlaceholderAttachmentPassenger, R.string.passenger)

            if(LocaleUtils.isArabicLocale()) {
                etHireTradeLicense.setTextDirection(2) // TEXT_DIRECTION_ANY_RTL
                etCompanyNameArabic.setTextDirection(2) // TEXT_DIRECTION_ANY_RTL
                etCompanyNameEnglish.setTextDirection(2) // TEXT_DIRECTION_ANY_RTL
                etNoOfPassengers.setTextDirection(2) // TEXT_DIRECTION_ANY_RTL
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(rootView){
            // throttleFirst passes the first event and drops the rest for 800 ms, so a double tap
            // runs an action once. The number given to FormFieldUpdater selects the action.
            disposables.add(d4.v.w.y(btnCancel).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(2, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(relPermitDuration).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(3, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(relPassengerType).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(4, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(relPlaceIssue).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(5, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(relFrom).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(6, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(relTo).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(7, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(txtPermitDate).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(8, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(txtContractCommenceDate).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(9, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(txtContractExpiryDate).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(10, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(btnNext).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(0, this@PermitAddCompanyFragment)))
            disposables.add(d4.v.w.y(btnSubmitCompany).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(FormFieldUpdater(1, this@PermitAddCompanyFragment)))

            // These indices (0 trade license, 1 contract, 2 passenger) differ from
            // attachmentType's 1 to 3 numbering.
            imgDeleteDocHireTradeLicense.setOnClickListener(AttachmentRemoveClickListener(0, this@PermitAddCompanyFragment))
            imgDeleteDocContract.setOnClickListener(AttachmentRemoveClickListener(1, this@PermitAddCompanyFragment))
            imgDeleteDocPassenger.setOnClickListener(AttachmentRemoveClickListener(2, this@PermitAddCompanyFragment))

            // Each listener sets attachmentType before asking for permissions, so onActivityResult
            // knows which slot the picked file fills.
            txtAttachmentPathHireTradeLicense.setOnClickListener(PermissionClickListener(this@PermitAddCompanyFragment))
            txtAttachmentPathContract.setOnClickListener(TransportAttachClickListener(this@PermitAddCompanyFragment))
            txtAttachmentPathPassenger.setOnClickListener(SayerAttachClickListener(this@PermitAddCompanyFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Trade license and contract files are required for submit; the passenger file is optional and
     * is only added to the upload when present.
     */
    private var tradeLicenseFile: File? = null
    private var contractFile: File? = null
    private var passengerFile: File? = null

    /**
     * Checked at the start of every FormFieldUpdater event; while it is true, all throttled form
     * actions are ignored.
     */
    private var isBusy = false
    @JvmField
    var attachmentType = 1

    /**
     * Checks fields in a fixed order and shows only the first failing message in txtError, then
     * stops. When every check passes, it builds the request and sends it if the device is online.
     */
    private fun validateAndSubmit() {
        with(rootView){
            val tradeLicense = this.etHireTradeLicense.text.toString()
            val companyNameEnglish = this.etCompanyNameEnglish.text.toString()
            val companyNameArabic = this.etCompanyNameArabic.text.toString()
            val noOfPassengers = this.etNoOfPassengers.text.toString()

            if(permitDuration == null){
                this.txtError.showError(R.string.err_msg_permit_duration)
            }

            else if(permitDuration?.durationId == "4" && permitDay.trim().length == 0){
                txtError.showError(R.string.err_msg_permit_day)
            }

            else if(tradeLicense.trim().length == 0){
                txtError.showError(R.string.err_msg_hire_trade_license)
            }

            else if(tradeIssuePlace == null){
                txtError.showError(R.string.err_msg_driver_place_of_issue)
            }

            else if(companyNameArabic.trim().length == 0){
                txtError.showError(R.string.err_msg_company_name_arabic)
            }

            else if(companyNameEnglish.trim().length == 0){
                txtError.showError(R.string.err_msg_company_name_english)
            }

            else if(permissionFromState == null){
                txtError.showError(R.string.err_msg_select_from_place)
            }

            else if(permissionToState == null){
                txtError.showError(R.string.err_msg_select_to_place)
            }

            else if(passengerType == null){
                txtError.showError(R.string.err_msg_passenger_type)
            }

            else if(noOfPassengers.trim().length == 0){
                txtError.showError(R.string.err_msg_seats_passengers)
            }

            else {
                try{
                    // noOfSeats falls back to "0" when vehicle info has not loaded, so any
                    // positive count fails then; with 14 seats, 20 passengers fails and 14 passes.
                    // A count that does not parse is logged and the checks go on.
                    if(noOfPassengers.trim().toInt() > (viewModel.vehicleInfo.value?.noOfSeats ?: "0").toInt()){
                        this.txtError.showError(R.string.err_msg_seats_passengers_invalid)
                        return
                    }
                }catch (ex : Exception){ Log.d("ParseExc", "" + ex.message) }
                if(contractStartDate.trim().length == 0){
                    txtError.showError(R.string.err_msg_contract_commence_date)
                }else if(contractExpiryDate.trim().length == 0){
                    txtError.showError(R.string.err_msg_contract_expiry_date)
                }else if(tradeLicenseFile == null){
                    txtError.showError(R.string.err_msg_attach_hire_trade_license_doc)
                }else if(contractFile == null) {
                    txtError.showError(R.string.err_msg_attach_contract_doc)
                }else {
                    // All values are strings; selections contribute their ids or state codes, and
                    // a missing id becomes "".
                    val requestParams = hashMapOf<String, String>()
                    requestParams["Lang"] = LocaleUtils.getLanguageCode()

                    requestParams["UserID"] = UserModel.liveDataUserModel.value?.userId ?: ""
                    requestParams["CompanyID"] = companyId
                    requestParams["VehicleID"] = vehicleId
                    requestParams["PermitDuration"] = permitDuration?.durationId ?: ""
                    requestParams["PermitDay"] = permitDay.trim()
                    requestParams["TradeLicenseNumber"] = tradeLicense
                    requestParams["TradeIssuePlaceId"] = tradeIssuePlace?.stateCode ?: ""
                    requestParams["CompanyNameEnglish"] = companyNameEnglish
                    requestParams["CompanyNameArabic"] = companyNameArabic
                    requestParams["PermissionFromId"] = permissionFromState?.stateCode ?: ""
                    requestParams["PermissionToId"] = permissionToState?.stateCode ?: ""
                    requestParams["PassengerType"] = passengerType?.passengerId ?: ""
                    requestParams["NoofSeats"] = "" + noOfPassengers
                    requestParams["ContractStartDate"] = contractStartDate.trim()
                    requestParams["ContractExpiryDate"] = contractExpiryDate.trim()
                    requestParams["AddMoreCompany"] = "" + addMoreCompany
                    requestParams["Renew"] = "false"
                    requestParams["RequestPermitID"] = requestPermitId
                    try {
                        // The whole map is serialized to one JSON string and sent under the single
                        // form key AddVehiclePermissionModel, next to the files map keyed
                        // Contract, TradeLicense and optionally Passenger.
                        val mapObj = JSONObject(requestParams.toMap())
                        val modelRequest = hashMapOf<String, String>()
                        modelRequest["AddVehiclePermissionModel"] = "" + mapObj
                        val files = hashMapOf<String, File?>()
                        files["Contract"] = contractFile
                        files["TradeLicense"] = tradeLicenseFile
                        if(passengerFile != null) {
                            files["Passenger"] = passengerFile
                        }
                        // When offline, nothing is sent and no progress dialog is opened; when
                        // online, the dialog stays up until PermitLicenseObserver hides it on
                        // success or failure.
                        val isConnected = NetworkUtils.isNetworkConnected()
                        if(isConnected){
                            val act = activity
                            ProgressDialogs.showProgress(act)
                            viewModel.addVehiclePermission(disposables, act.applicationContext, modelRequest, files, addMoreCompany)
                        }else{
                            MessageDialogs.showConnectionError(activity, null)
                        }
                    }catch (ex : Exception){}
                }
            }
        }
    }

    /**
     * Clears one attachment slot by index: it drops the file, blanks the shown name and hides the
     * delete icon, so submit again reports a required file as missing.
     */
    private class AttachmentRemoveClickListener constructor(private val index: Int, private val f : PermitAddCompanyFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            when(index) {
                0 -> {
                    f.tradeLicenseFile = null
                    f.rootView.txtAttachmentPathHireTradeLicense.text = ""
                    f.rootView.imgDeleteDocHireTradeLicense.visibility = View.GONE
                }
                1 -> {
                    f.contractFile = null
                    f.rootView.txtAttachmentPathContract.text = ""
                    f.rootView.imgDeleteDocContract.visibility = View.GONE
                }
                2 -> {
                    f.passengerFile = null
                    f.rootView.txtAttachmentPathPassenger.text = ""
                    f.rootView.imgDeleteDocPassenger.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Receives throttled events from onViewCreated. Index 0 submits, 1 submits with add-more, 2
     * cancels, 3 to 7 open selection dialogs and 8 to 10 open date pickers.
     */
    private class FormFieldUpdater constructor(private val index: Int, private val f : PermitAddCompanyFragment) : Action1<Void> {

        override fun invoke(p1: Void?) {

            with(f){
                if(isBusy){
                    return
                }

                when(index) {
                    0 -> validateAndSubmit()

                    1 -> {
                        // Set before validation, so it stays true even when validation fails.
                        addMoreCompany = true
                        validateAndSubmit()
                    }
                    2 -> {
                        // Pops every entry down to and including the one with this name; if no
                        // entry has that name, nothing is popped.
                        activity.supportFragmentManager.popBackStack("example.main.fragments.MainFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    // Dialog types map as: duration 1, passenger type 5, place of issue 2, from 3,
                    // to 4.
                    3 -> {
                        showSelectionDialog(rootView.txtPermitDuration, rootView.txtPlaceholderPermitDuration.text.toString(), 1)
                    }
                    4 -> {
                        showSelectionDialog(rootView.txtPassengerType, rootView.txtPlaceholderPassengerType.text.toString(), 5)
                    }
                    5 -> {
                        showSelectionDialog(rootView.txtDriverLicensePlaceIssue, rootView.txtPlaceholderPlaceIssue.text.toString(), 2)
                    }
                    6 -> {
                        showSelectionDialog(rootView.txtFromPlace, rootView.txtPlaceholderFrom.text.toString(), 3)
                    }
                    7 -> {
                        showSelectionDialog(rootView.txtToPlace, rootView.txtPlaceholderTo.text.toString(), 4)
                    }
                    // Picker types 1 and 3 allow only today or later, and type 2 allows only today
                    // or earlier.
                    8 -> {
                        showDatePicker(rootView.txtPermitDate, 1)
                    }
                    9 -> {
                        showDatePicker(rootView.txtContractCommenceDate, 2)
                    }
                    10 -> {
                        showDatePicker(rootView.txtContractExpiryDate, 3)
                    }
                }
            }
        }
    }

    /**
     * Opens the picker for the optional passenger document, slot 3.
     */
    private class SayerAttachClickListener constructor(private val f : PermitAddCompanyFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            f.attachmentType = 3
            f.activity.pickImage(f)
        }
    }

    /**
     * Opens the picker for the contract document, slot 2.
     */
    private class TransportAttachClickListener constructor(private val f : PermitAddCompanyFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            f.attachmentType = 2
            f.activity.pickImage(f)
        }
    }

    /**
     * Opens the picker for the trade license document, slot 1.
     */
    private class PermissionClickListener constructor(private val f : PermitAddCompanyFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            f.attachmentType = 1
            f.activity.pickImage(f)
        }
    }

    /**
     * Success shows the fee, VAT, transaction and total amounts from the result, but only when the
     * data is not null. Every other event is shown as an error. The progress dialog is hidden on
     * both paths.
     */
    private class PermitLicenseObserver constructor(private val f : PermitAddCompanyFragment) : Observer<NetworkEvent<AddVehicleInfoResult?>> {

        override fun onChanged(data: NetworkEvent<AddVehicleInfoResult?>) {

            if(data is NetworkEvent.Success<AddVehicleInfoResult?>){
                data.data?.let {
                    MessageDialogs.showAddLicenseSuccess(f.activity, it.FeeAmount.toString(), it.VATAmount.toString(), it.TRANAmount.toString(), it.TotalAmount.toString(), true, null, "d")
                }
                ProgressDialogs.hideProgress(f.activity)
            }else {
                ProgressDialogs.hideProgress(f.activity)
                // A server error prefers its own message, then its error's message. Anything else
                // is read as a network error. "E" stands in when no message exists.
                val err: String = if(data is NetworkEvent.ServerError<AddVehicleInfoResult?>){
                    data.message ?: data.error?.message ?: "E"
                } else {
                    (data as NetworkEvent.NetworkError<AddVehicleInfoResult?>).error?.message ?: "E"
                }

                MessageDialogs.showGeneralError(f.activity, err)
            }
        }
    }

    /**
     * Rebuilds the company info grid from the pairs and sets requestPermitId from the entry
     * labelled "CompanyId". The grid is skipped while the fragment has no context, but
     * requestPermitId is still updated.
     */
    private class CompanyInfoObserver constructor(private val f : PermitAddCompanyFragment) : Observer<List<Pair<String, String?>>?> {

        override fun onChanged(data: List<Pair<String, String?>>?) {

            val fragment = f
            with(fragment.rootView.rvCompanyInfo) {
                this@CompanyInfoObserver.f.context?.let {
                    this.adapter = ISingleAdapter({ VehicleInfoView(it) }, { _, label, value ->
                        this.label = label
                        this.value = value
                    }, DividerItemDecoration(it, LinearLayoutManager.VERTICAL), data)
                }
            }
            if (data != null)
            {
                var temp = false
                // When several entries carry that label, the last one wins; a null value gives
                // "0".
                data.forEach {
                    if(it.first == "CompanyId"){
                        temp = true
                        val v = it.second
                        this@CompanyInfoObserver.f.requestPermitId = v ?: "0"
                    }
                }
                // No such entry, or no list at all, resets requestPermitId to "0", so a later
                // empty load clears an earlier id.
                if(!temp){
                    this@CompanyInfoObserver.f.requestPermitId = "0"
                }
            }else{
                this@CompanyInfoObserver.f.requestPermitId = "0"
            }
        }
    }

    /**
     * Rebuilds the vehicle info grid from the model's pairs; the same model's noOfSeats bounds the
     * passenger count in validateAndSubmit.
     */
    private class VehicleInfoObserver constructor(private val f : PermitAddCompanyFragment) : Observer<VehicleInformationModel?> {

        override fun onChanged(data: VehicleInformationModel?) {

            val fragment = f
            with(fragment.rootView.rvVehicleInfo) {
                this@VehicleInfoObserver.f.context?.let {
                    this.adapter = ISingleAdapter({ VehicleInfoView(it) }, { _, label, value ->
                        this.label = label
                        this.value = value
                    }, DividerItemDecoration(it, LinearLayoutManager.VERTICAL), data?.toInfoList())
                }
            }
        }
    }

    /**
     * Closes the dialog, shows the chosen text and stores the matching model by index. This relies
     * on arr having been built from the same list in the same order.
     */
    private class SelectionHandler constructor(private val f : PermitAddCompanyFragment, private val dialog : Dialog, private val view : TextView, private val arr : MutableList<String>, private val type : Int) : (Int) -> Unit{

        override fun invoke(index: Int) {
            dialog.cancel()
            when(type) {
                1 -> {
                    view.text = arr[index]
                    // Any id other than "4" dims the permit day field to half opacity; "4" makes
                    // it fully opaque, matching the rule that only that duration needs a day.
                    f.permitDuration = f.viewModel.permitDurations.value!!.elementAt(index)
                    if(f.permitDuration?.durationId == "4"){
                        f.rootView.txtPermitDay.alpha = 1f
                    }else{
                        f.rootView.txtPermitDay.alpha = 0.5f
                    }
                }
                2 -> {
                    view.text = arr[index]
                    f.tradeIssuePlace = f.viewModel.states.value!!.elementAt(index)
                }
                3 -> {
                    view.text = arr[index]
                    f.permissionFromState = f.viewModel.states.value!!.elementAt(index)
                }
                4 -> {
                    view.text = arr[index]
                    f.permissionToState = f.viewModel.states.value!!.elementAt(index)
                }
                5 -> {
                    view.text = arr[index]
                    f.passengerType = f.viewModel.passengerTypes.value!!.elementAt(index)
                }
            }
        }
    }
}

/** A form label: the localized string. */
private fun setLabelText(activity: AppCompatActivity, view: TextView, resId: Int) = d4.v.w.Q2(activity, view, resId)

/** A required field's label: the localized string with the required mark. */
private fun setRequiredLabelText(activity: AppCompatActivity, view: TextView, resId: Int) = d4.v.w.R2(activity, view, resId)

/** Shows a form error: the localized message in this error text, made visible. */
private fun TextView.showError(resId: Int) = d4.v.w.U2(this, resId)

/**
 * Storage and camera permissions first, then the document picker; the result comes back to the
 * fragment's onActivityResult with request code 101.
 */
private fun AppCompatActivity.pickImage(fragment: Fragment) {
    // startActivityForResult is called on the fragment, so the result with code 101 goes to the
    // fragment's onActivityResult rather than the activity's.
    com.karumi.dexter.Dexter.withActivity(this)
        .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        .withListener(app.places.CameraPermissionListener({ fragment.startActivityForResult(app.places.IntentFactory.createIntent(), 101) }, this))
        .check()
}
