/*
 * Runs the company registration form from view creation to submit. onCreateView reads the
 * arguments, obtains two fragment-scoped view models and observes them: viewModel for the permit
 * types, the registration request and its status text, and codesViewModel for the dial codes and
 * the live email and traffic code checks. It also attaches click listeners, document pickers and
 * the two live-check inputs. The listener and observer objects are given this fragment, and the
 * companion's static helpers take it as an argument. Picked documents arrive through
 * onActivityResult into the File fields, which validateAndSubmit reads with the form's text.
 * Request subscriptions live in disposables until onDestroy; input bindings live in
 * viewDisposables until onDestroyView.
 */
package app.ui.screens

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.CameraPermissionListener
import app.places.ConnectivityLiveData
import app.places.ImagePicker
import app.places.IntentFactory
import app.places.LocaleUtils
import app.ui.adapter.MobileCodeAdapter2
import app.viewmodel.OtherEmiratesRegistrationViewModel
import app.viewmodel.PermitLicenseRegistrationViewModel
import com.karumi.dexter.Dexter
import com.quasarex.R
import com.quasarex.model.AttachmentModel
import com.quasarex.model.SharjahCompanyActivityModels
import com.quasarex.model.UserModel
import com.quasarex.view.PermitLicenseActivity
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import java.io.File
import java.util.Calendar
import java.util.regex.Pattern
import unnamed.CompanyCodeObserver
import unnamed.PermitLicenseObserver
import unnamed.ValidationWatcher

/**
 * Registration of a local (Sharjah) company: the permit type (the activities of
 * SharjahCompanyActivity), the company and its contacts, the owner's passport and Emirates ID, and
 * the documents, sent to AddSharjahCompany. As for the other-emirates registration, the email and
 * the police traffic code are checked while typed, and the registered company is confirmed with
 * the code sent to the owner's mobile (PermitLicenseObserver); the form asked for (goToMode) opens
 * after that.
 */
class SharjahRegistrationFragment : Fragment() {

    /**
     * Root of the inflated form. findCachedView, text and the listeners all read it, so any call
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var vi: View
    /**
     * Both view models come from ViewModelProviders.of(this), so they are scoped to this fragment,
     * not to the host activity.
     */
    lateinit var viewModel: PermitLicenseRegistrationViewModel
    // The telephone and mobile code lists come from the same requests as in the other-emirates form.
    lateinit var codesViewModel: OtherEmiratesRegistrationViewModel
    /**
     * Set in onAttach by casting the context; a host that is not an AppCompatActivity throws
     * ClassCastException there.
     */
    lateinit var hostActivity: AppCompatActivity
    /**
     * Receives every request subscription, including those of the static live checks, and is
     * cleared only in onDestroy, so requests outlive a destroyed view.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    // Subscriptions tied to the current view; cleared when the view is destroyed.
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * From the arguments, 0 if absent; the value 25 switches the save button's label to
     * forgot_pass_submit.
     */
    var permitLicenseId: Int = 0
    /**
     * Read with a default of true, so a missing argument counts as Sharjah.
     */
    var isSharjah: Boolean = true
    var goToMode: Int = 0
    /**
     * A snapshot of the signed-in user taken at view creation; when it is null, the submit sends
     * an empty UserID.
     */
    var user: UserModel? = null

    // Permit types (company activities); the picked one's id is registrationType.
    @JvmField var companyActivities: ArrayList<SharjahCompanyActivityModels> = ArrayList()
    /**
     * Empty means no permit type is picked yet; this is the first rule validateAndSubmit checks.
     */
    @JvmField var registrationType: String = ""

    // 0 while an issue date is picked, 1 for an expiry date (see showDatePicker).
    @JvmField var spareCounter: Int = 0
    /**
     * These four dates go into the submit parameters exactly as stored; they stay empty if never
     * picked, and no check requires them.
     */
    @JvmField var passportIssueDate: String = ""
    @JvmField var passportExpiryDate: String = ""
    @JvmField var emiratesIssueDate: String = ""
    @JvmField var emiratesExpiryDate: String = ""

    /**
     * These fields are set only in onActivityResult. Passport, Emirates ID and economic are
     * required at submit; a null optional file is simply not attached.
     */
    var familyBookFile: File? = null
    var agencyFile: File? = null
    var statementFile: File? = null
    var economicFile: File? = null
    var tradeNameFile: File? = null
    var passportFile: File? = null
    var emiratesIdFile: File? = null

    companion object {
        // Request codes of the document picker, one per attachment.
        private const val PICK_PASSPORT = 201
        private const val PICK_EMIRATES_ID = 202
        private const val PICK_ECONOMIC = 203
        private const val PICK_TRADE_NAME = 204
        private const val PICK_FAMILY_BOOK = 205
        private const val PICK_AGENCY = 206
        /**
         * The codes run 201 to 207 without gaps because onActivityResult accepts only requestCode
         * values between PICK_PASSPORT and PICK_STATEMENT; a new code must lie in that range.
         */
        private const val PICK_STATEMENT = 207

        /**
         * goToMode is the form to open once the company is registered (the form type ids of
         * PermitLicenseActivity).
         */
        fun newInstance(permitLicenseId: Int, isSharjah: Boolean, goToMode: Int): Fragment {
            val fragment: Fragment = SharjahRegistrationFragment()
            // The keys must match the ones onCreateView reads; a mismatched key silently falls
            // back to the defaults there.
            val args = Bundle()
            args.putInt("PermitLicenseId", permitLicenseId)
            args.putBoolean("IsSharjah", isSharjah)
            args.putInt("goToMode", goToMode)
            fragment.arguments = args
            return fragment
        }

        /**
         * Throws if the fragment was never attached, because hostActivity is lateinit.
         */
        @JvmStatic
        fun getHostActivity(fragment: SharjahRegistrationFragment): AppCompatActivity = fragment.hostActivity

        /** A well-formed email was typed: is it free? (UserEmailExist) */
        @JvmStatic
        fun triggerEmailCheck(fragment: SharjahRegistrationFragment) {
            // Reads the trimmed field through fragment.text, so the view must exist. The answer
            // lands in codesViewModel.emailError, which the observer with index 0 watches and
            // validateAndSubmit consults.
            fragment.codesViewModel.fastCheckEmailExists(fragment.disposables, fragment.hostActivity.applicationContext,
                    hashMapOf("Email" to fragment.text(ResourceIds.etEmailAddress)))
        }

        /** A traffic code was typed: is it free? (TrafficCodeExist) */
        @JvmStatic
        fun triggerTrafficCheck(fragment: SharjahRegistrationFragment) {
            // Works like the email check; the answer lands in trafficCodeError, watched by the
            // observer with index 1.
            fragment.codesViewModel.fastCheckTrafficCodeExists(fragment.disposables, fragment.hostActivity.applicationContext,
                    hashMapOf("TrafficCode" to fragment.text(ResourceIds.etPoliceTrafficCodeNo)))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view itself; vi must be set
        // before any lookups below.
        vi = inflater.inflate(R.layout.fragment_permit_license_registration_sharjah, container, false)
        // A click listener makes the root clickable, so taps on empty parts of the form are
        // consumed by it instead of reaching views beneath the fragment.
        vi.setOnClickListener(OtherEmiratesTradeLicenseFragment.EmptyClickListener)

        user = UserModel.liveDataUserModel.value
        val mainArgs = arguments
        // getInt without a default returns 0, so missing arguments give 0, true and 0.
        permitLicenseId = mainArgs?.getInt("PermitLicenseId") ?: 0
        isSharjah = mainArgs?.getBoolean("IsSharjah", true) ?: true
        goToMode = mainArgs?.getInt("goToMode") ?: 0
        Log.d("GoToMode", "" + goToMode)

        viewModel = ViewModelProviders.of(this).get(PermitLicenseRegistrationViewModel::class.java)
        codesViewModel = ViewModelProviders.of(this).get(OtherEmiratesRegistrationViewModel::class.java)
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed;
        // the next onCreateView registers fresh ones.
        viewModel.companyActivities.observe(viewLifecycleOwner, DialogDismissObserver<Any>(this))
        // The live email and traffic code checks show their message in the form's error text; a
        // registered company gets its code by SMS to the owner's mobile (PermitLicenseObserver).
        codesViewModel.emailError.observe(viewLifecycleOwner, PermitLicenseObserver(0, this))
        codesViewModel.trafficCodeError.observe(viewLifecycleOwner, PermitLicenseObserver(1, this))
        viewModel.statusText.observe(viewLifecycleOwner, PermitLicenseObserver(2, this))
        // The first mobile, telephone and fax codes are the defaults while none is picked.
        codesViewModel.countryCodes.observe(viewLifecycleOwner, CompanyCodeObserver(0, this))
        // areaCodes supplies both the telephone and fax lists (dialog types 2 and 3); countryCodes
        // supplies the mobile list.
        codesViewModel.areaCodes.observe(viewLifecycleOwner, CompanyCodeObserver(1, this))

        if (LocaleUtils.isArabicLocale()) {
            // With TEXT_DIRECTION_ANY_RTL, a paragraph lays out right-to-left when it contains any
            // strong RTL character; only these seven fields get it.
            for (id in intArrayOf(ResourceIds.etCompanyNameEnglish, ResourceIds.etCompanyNameArabic, ResourceIds.etTradeLicenseNo,
                    ResourceIds.etTradeLicenseOwnerName, ResourceIds.etCompanyLocation, ResourceIds.etPassportNo, ResourceIds.etUaeIdNumber)) {
                vi.findViewById<MyEditTextRegular>(id).textDirection = View.TEXT_DIRECTION_ANY_RTL
            }
        }
        // Both labels come from the device locale; every permitLicenseId other than 25 shows save.
        vi.findViewById<MyButtonRegular>(ResourceIds.btnSaveSharjah).text =
                LocaleUtils.getStringForDeviceLocale(hostActivity.applicationContext, if (permitLicenseId != 25) R.string.save else R.string.forgot_pass_submit)
        vi.findViewById<MyButtonRegular>(ResourceIds.btnCancelSharjah).text =
                LocaleUtils.getStringForDeviceLocale(hostActivity.applicationContext, R.string.cancel)

        // The action codes are those of AttachmentClearListener.
        val actions = arrayOf(
                ResourceIds.imgDeleteDocFamilyBookId to 0, ResourceIds.imgDeleteDocIfOwnerId to 1,
                ResourceIds.imgDeleteAttachmentStatement to 2, ResourceIds.imgDeleteDocEconimicDept to 3,
                ResourceIds.imgDeleteDocTradeNameReservationCertificate to 4,
                ResourceIds.etPassportIssueDate to 5, ResourceIds.etPassportExpiryDate to 6,
                ResourceIds.etUAEIssueDate to 7, ResourceIds.etUaeExpiryDate to 8,
                ResourceIds.btnSaveSharjah to 9, ResourceIds.btnCancelSharjah to 10,
                ResourceIds.imgDeleteDocPassport to 11, ResourceIds.imgDeleteDocEmiratesId to 12,
                ResourceIds.etPermitTypeSelection to 13, ResourceIds.txtTelCodeCompany to 14,
                ResourceIds.txtFaxCodeCompany to 15, ResourceIds.etMobileCodeOwner to 16)
        // The ids include date fields (5 to 8), save and cancel (9, 10) and the list pickers (13
        // to 16), not only delete icons. The codes must stay in step with
        // AttachmentClearListener's dispatch.
        for ((id, action) in actions) {
            vi.findViewById<View>(id).setOnClickListener(AttachmentClearListener(action, this))
        }
        val pickers = arrayOf(
                ResourceIds.etAttachmentPassport to PICK_PASSPORT, ResourceIds.etAttachmentUaeIdDoc to PICK_EMIRATES_ID,
                ResourceIds.etAttachmentEconimicDept to PICK_ECONOMIC,
                ResourceIds.ettAttachmentTradeNameReservationCertificateDoc to PICK_TRADE_NAME,
                ResourceIds.etAttachmentFamilyBookIdDoc to PICK_FAMILY_BOOK, ResourceIds.etAttachmentFamilyIfOwnerDoc to PICK_AGENCY,
                ResourceIds.etAttachmentStatement to PICK_STATEMENT)
        for ((id, requestCode) in pickers) {
            // Each lambda captures its own requestCode, so every field reports back to
            // onActivityResult under its own code.
            vi.findViewById<View>(id).setOnClickListener { pickAttachment(requestCode) }
        }

        // Both inputs report to the one txtErrorSharjah view and differ only in the int argument
        // and the ValidationWatcher index. Their subscriptions go to viewDisposables, so they end
        // with the view.
        app.places.InputBindings.bindSearchInput(viewDisposables, 1L, vi.findViewById<MyEditTextRegular>(ResourceIds.etEmailAddress),
                vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), 1, ValidationWatcher(0, this))
        app.places.InputBindings.bindSearchInput(viewDisposables, 1L, vi.findViewById<MyEditTextRegular>(ResourceIds.etPoliceTrafficCodeNo),
                vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), 0, ValidationWatcher(1, this))

        // The permit types, then the telephone and mobile codes (no company activities here).
        viewModel.fastFetchPermitTypes(disposables, hostActivity.applicationContext, hashMapOf("Lang" to LocaleUtils.getLanguageCode()))
        codesViewModel.initFetchLists(disposables, hostActivity.applicationContext, false)
        return vi
    }

    fun findCachedView(id: Int): View? = vi.findViewById(id)

    fun findCachedViewById(id: Int): View? = vi.findViewById(id)

    fun rootViewOf(): View = vi

    /**
     * Storage and camera permissions first, then the document picker; the result comes back to
     * onActivityResult with requestCode.
     */
    private fun pickAttachment(requestCode: Int) {
        Dexter.withActivity(hostActivity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(CameraPermissionListener({ startActivityForResult(IntentFactory.createIntent(), requestCode) }, hostActivity))
                .check()
    }

    /**
     * Issue dates (spareCounter 0) can't lie in the future and expiry dates (1) can't lie in the
     * past. selectionType 1 to 4: passport issue, passport expiry, Emirates ID issue, expiry.
     */
    fun showDatePicker(view: TextView, selectionType: Int) {
        // The picker opens on today's date; c is also handed to the listener.
        val c = Calendar.getInstance()
        activity?.let {
            val datePickerDialog = DatePickerDialog(it, ExpiryDatePickerListener2(this, selectionType, view, c),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            // spareCounter is not set here, so the caller must set it first. 0 caps the date at
            // now (an issue date); any other value sets now as the minimum. For example, with 1
            // every earlier day is disabled.
            if (spareCounter == 0) {
                datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            } else {
                datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
            datePickerDialog.show()
        }
    }

    /**
     * type 1 lists the permit types, 2 and 3 the telephone codes (telephone, fax), 4 the mobile
     * codes. A list that has not arrived yet shows please_wait.
     */
    fun showSelectionDialog(type: Int, title: String) {
        val dialog = Dialog(hostActivity)
        // requestFeature must run before setContentView, or Android throws because the content is
        // already added.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_selection_list)
        dialog.findViewById<MyTextViewBold>(ResourceIds.txtMobileCodeHeader).text = title
        dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).layoutManager = LinearLayoutManager(hostActivity)

        // Each list is copied, so the index the callback receives refers to this snapshot. For
        // example, type 3 gets a copy of areaCodes and type 7 falls to countryCodes. An empty
        // activity list counts as not arrived, but an empty code list still opens an empty dialog.
        val items: ArrayList<String>? = when (type) {
            1 -> if (companyActivities.isEmpty()) null else ArrayList(companyActivities.map { it.PermitName })
            2, 3 -> codesViewModel.areaCodes.value?.let { ArrayList(it) }
            else -> codesViewModel.countryCodes.value?.let { ArrayList(it) }
        }
        // The dialog is built but never shown; the user gets please_wait and can retry once the
        // list arrives.
        if (items == null) {
            MessageDialogs.showGeneralError(hostActivity, LocaleUtils.getStringForDeviceLocale(hostActivity.applicationContext, R.string.please_wait))
            return
        }
        // The callback receives the tapped row index; types 2 and 3 share one listener, which gets
        // the type to tell telephone from fax.
        val onPicked: (Int) -> Unit = when (type) {
            1 -> PermitSelectedCallback(this, dialog)
            2, 3 -> TelCodeSelectionListener(this, type, items, dialog)
            else -> MobileCodeSelectAction(this, items, dialog)
        }
        dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).adapter = MobileCodeAdapter2(hostActivity, items, onPicked)
        dialog.show()
    }

    /**
     * Returns the trimmed text: for example, "  abc " becomes "abc", and null text becomes "". An
     * id not in vi throws NullPointerException.
     */
    fun text(id: Int): String = (vi.findViewById<TextView>(id).text ?: "").toString().trim()

    /**
     * Every resource-id message is passed with the single txtErrorSharjah view.
     */
    private fun showError(resId: Int) = d4.v.w.U2(vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), resId)

    /**
     * Checks the required fields in the order of the form; the first gap shows its message.
     * Otherwise the form and its documents go to AddSharjahCompany.
     */
    fun validateAndSubmit() {
        val companyNameEnglish = text(ResourceIds.etCompanyNameEnglish)
        val companyNameArabic = text(ResourceIds.etCompanyNameArabic)
        val tradeLicenseNo = text(ResourceIds.etTradeLicenseNo)
        val ownerName = text(ResourceIds.etTradeLicenseOwnerName)
        val telCode = text(ResourceIds.txtTelCodeCompany)
        val telephone = text(ResourceIds.etCompanyTelephone)
        val faxCode = text(ResourceIds.txtFaxCodeCompany)
        val fax = text(ResourceIds.etCompanyFaxNo)
        val mobileCode = text(ResourceIds.etMobileCodeOwner)
        val mobile = text(ResourceIds.etMobileNumber)
        val email = text(ResourceIds.etEmailAddress)
        val emiratesId = text(ResourceIds.etUaeIdNumber)
        val trafficCode = text(ResourceIds.etPoliceTrafficCodeNo)
        // Messages left by the live checks; null counts as no error.
        val emailError = codesViewModel.emailError.value?.trim() ?: ""
        val trafficCodeError = codesViewModel.trafficCodeError.value?.trim() ?: ""
        // Seven digits without the dial code, as in the other-emirates form.
        val numericValidation = Pattern.compile("^[0-9]{7}$")

        // The first true branch wins, so the rules follow the form's order. For example, with no
        // permit type and no English name, only err_msg_company_activity is shown.
        when {
            registrationType.isEmpty() -> showError(R.string.err_msg_company_activity)
            companyNameEnglish.isEmpty() -> showError(R.string.err_msg_company_name_english)
            companyNameArabic.isEmpty() -> showError(R.string.err_msg_company_name_arabic)
            tradeLicenseNo.isEmpty() -> showError(R.string.err_msg_enter_trade_license_no)
            trafficCode.isEmpty() -> showError(R.string.err_msg_police_traffic_code_no)
            // The server's own message is shown, and the submit stays blocked until a later
            // traffic check leaves trafficCodeError empty.
            trafficCodeError.isNotEmpty() -> d4.v.w.V2(vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), trafficCodeError)
            ownerName.isEmpty() -> showError(R.string.err_msg_owner_name)
            telCode.isEmpty() -> showError(R.string.err_msg_phone_code)
            telephone.isEmpty() -> showError(R.string.err_msg_phone_no)
            // For example, "5551234" passes, while "555123" (six digits) and "05551234" (eight
            // digits) fail with err_msg_valid_phone_number.
            !numericValidation.matcher(telephone).matches() -> showError(R.string.err_msg_valid_phone_number)
            mobileCode.isEmpty() -> showError(R.string.err_msg_owner_mobile_code)
            mobile.isEmpty() -> showError(R.string.err_msg_owner_mobile_no)
            !numericValidation.matcher(mobile).matches() -> showError(R.string.err_msg_valid_owner_number)
            email.isEmpty() -> showError(R.string.err_msg_email_address)
            // The email must match Android's Patterns.EMAIL_ADDRESS.
            !(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) -> showError(R.string.err_msg_enter_valid_email_address)
            emailError.isNotEmpty() -> d4.v.w.V2(vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), emailError)
            // The passport number, location, fax and all four dates have no rule here and may be
            // sent empty.
            emiratesId.isEmpty() -> showError(R.string.err_msg_driver_id_number)
            // Only these three documents are required; trade name, family book, agency and
            // statement are optional.
            passportFile == null -> showError(R.string.err_msg_driver_passport_copy)
            emiratesIdFile == null -> showError(R.string.err_msg_residence_copy)
            economicFile == null -> showError(R.string.err_msg_attach_trade_license_doc)
            else -> {
                d4.v.w.l1(vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah))
                val params = HashMap<String, String>()
                params["Lang"] = LocaleUtils.getLanguageCode()
                params["UserID"] = user?.userId ?: ""
                params["PermitTypeId"] = registrationType
                params["CompanyNameEnglish"] = companyNameEnglish
                params["CompanyNameArabic"] = companyNameArabic
                params["TradeLicenseNo"] = tradeLicenseNo
                params["TrafficCodeNo"] = trafficCode
                params["OwnerName"] = ownerName
                params["CompanyLocation"] = text(ResourceIds.etCompanyLocation)
                // The code and number are joined with a dash: code "06" and "5551234" give
                // "06-5551234".
                params["CompanyPhoneNo"] = "$telCode-$telephone"
                // With no fax number the field is sent empty, and any picked fax code is dropped.
                params["CompanyFaxNo"] = if (fax.isEmpty()) "" else "$faxCode-$fax"
                params["OwnerMobileNo"] = "$mobileCode-$mobile"
                params["CompanyEmail"] = email
                params["PassportNo"] = text(ResourceIds.etPassportNo)
                params["PassportIssueDate"] = passportIssueDate
                params["PassportExpiryDate"] = passportExpiryDate
                params["EmiratesId"] = emiratesId
                params["EmiratesIdIssueDate"] = emiratesIssueDate
                params["EmiratesIdExpiryDate"] = emiratesExpiryDate

                // Each document is one part named by its AttachmentID; absent ones are not sent.
                val attachments = ArrayList<AttachmentModel>()
                // Each pair's key becomes the attachment's attachmentId.
                for ((key, file) in arrayOf("Passport" to passportFile, "EmiratesId" to emiratesIdFile,
                        "EconomicDepartment" to economicFile, "TradeNameReservation" to tradeNameFile,
                        "FamilyBook" to familyBookFile, "Agency" to agencyFile, "Statement" to statementFile)) {
                    if (file != null) attachments.add(AttachmentModel(attachmentId = key, docImageFile = file))
                }

                // When offline, no progress dialog and no request; otherwise the outcome comes
                // back through viewModel.statusText and the observer with index 2.
                if (ConnectivityLiveData.isNetworkConnected()) {
                    ProgressDialogs.showProgress(hostActivity)
                    viewModel.fastRegisterPermitLicense(disposables, hostActivity.applicationContext, params, attachments)
                } else d4.v.w.S2(this, hostActivity, R.string.err_connection)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Any exception while dismissing is ignored, so the picked file is still handled
            // below.
            if (MessageDialogs.currentDialog?.isShowing == true) MessageDialogs.currentDialog?.dismiss()
        } catch (e: Exception) {
        }
        // Cancelled picks and foreign codes end here; for example, 200 or 208 is ignored even with
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK || requestCode < PICK_PASSPORT || requestCode > PICK_STATEMENT) return
        // The callback stores the file in the field that matches requestCode, then updates that
        // document's label and delete icon.
        ImagePicker.INSTANCE.handlePickedFile(hostActivity, data) { file: File ->
            val (labelId, deleteId) = when (requestCode) {
                PICK_PASSPORT -> { passportFile = file; ResourceIds.etAttachmentPassport to ResourceIds.imgDeleteDocPassport }
                PICK_EMIRATES_ID -> { emiratesIdFile = file; ResourceIds.etAttachmentUaeIdDoc to ResourceIds.imgDeleteDocEmiratesId }
                PICK_ECONOMIC -> { economicFile = file; ResourceIds.etAttachmentEconimicDept to ResourceIds.imgDeleteDocEconimicDept }
                PICK_TRADE_NAME -> { tradeNameFile = file; ResourceIds.ettAttachmentTradeNameReservationCertificateDoc to ResourceIds.imgDeleteDocTradeNameReservationCertificate }
                PICK_FAMILY_BOOK -> { familyBookFile = file; ResourceIds.etAttachmentFamilyBookIdDoc to ResourceIds.imgDeleteDocFamilyBookId }
                PICK_AGENCY -> { agencyFile = file; ResourceIds.etAttachmentFamilyIfOwnerDoc to ResourceIds.imgDeleteDocIfOwnerId }
                else -> { statementFile = file; ResourceIds.etAttachmentStatement to ResourceIds.imgDeleteAttachmentStatement }
            }
            // The label shows the file name, and the delete icon becomes visible so its
            // AttachmentClearListener code can clear the choice.
            vi.findViewById<MyTextViewRegular>(labelId).text = file.name
            vi.findViewById<ImageView>(deleteId).visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Stops only the input bindings; pending requests in disposables go on.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pending requests (registration, lists, live checks) are cancelled only here, when the
        // fragment itself is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
