/*
 * Hosts a registration form with trade license, company and contact sections. It inflates the
 * layout, sets the field labels, and routes each clickable control through a throttled click
 * stream to a handler built with an index and this fragment. Picked values such as dates, dial
 * codes, state codes, the attachment and the "other" activity flag live in fields that the
 * pickers, observers and submit handler share. Some of these fields are reachable under two names
 * through delegating properties. Lists of activities, phone codes and states come from
 * OtherEmiratesRegistrationViewModel: observers are registered first and the fetch runs last.
 * onAttach must run before onCreateView, and onCreateView before any helper that reads the root
 * view, because both are lateinit fields.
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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.locale.LocaleHelper
import app.places.ImagePicker
import app.places.InputBindings
import app.places.LocaleUtils
import app.ui.adapter.MobileCodeAdapter2
import app.ui.adapter.StateOrPlateAdapter
import app.dialog.MessageDialogs
import app.viewmodel.OtherEmiratesRegistrationViewModel
import com.quasarex.R
import com.quasarex.model.CompanyActivityModel
import com.quasarex.model.StateModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import unnamed.MessageObserver
import unnamed.PhoneCodeObserver

// The click and attachment consumers of this form are the handlers written for it.
typealias ClickConsumer = unnamed.TradeLicenseClickHandler<Any>
typealias AttachmentClickConsumer = PermissionResultListener<Any>

/**
 * Must be hosted by an AppCompatActivity, because onAttach casts its context, and should be
 * created through newInstance so its arguments are present.
 */
class OtherEmiratesTradeLicenseFragment : Fragment() {

    // Root of the inflated form, set in onCreateView. Reading it earlier throws
    // UninitializedPropertyAccessException, and so do the getters and companion helpers that use
    // it.
    lateinit var vi: View
    lateinit var viewModel: OtherEmiratesRegistrationViewModel

    // Host activity, cast from the context in onAttach, so it is available before onCreateView
    // starts.
    lateinit var act: AppCompatActivity
    // Null until onActivityResult receives a picked file for request 101.
    var attachedFile: File? = null
    // Read from the arguments. When it is 25 the save button shows the submit label, otherwise the
    // save label.
    var permitLicenseId: Int = 0
    var user: UserModel? = null
    var isBusy: Boolean = false
    var goToMode: Int = 0
    // Holds the throttled click subscriptions, the email input binding, and whatever the view
    // model adds when this container is passed to it. clear() is used rather than dispose(), so
    // the container stays usable and a recreated view can add new subscriptions.
    val disposables = io.reactivex.disposables.CompositeDisposable()

    var companyNameEnglish: String = ""
    var companyNameArabic: String = ""
    var tradeLicenseNo: String = ""
    var tradeLicenseIssuePlace: String = ""
    var tradeLicenseIssueDate: String = ""
    var policeCodeNo: String = ""
    var ownerName: String = ""
    var ownerMobile: String = ""
    @JvmField val companyActivities = ArrayList<CompanyActivityModel>()

    var retryLimit: Int = 5

    // Values picked in the form. The pickers and observers store them under the names they use;
    // the submit handler reads the same values under its own names.
    @JvmField var issueDate: String = ""
    @JvmField var expiryDate: String = ""
    var tradeIssueDate: String
        get() = issueDate
        set(value) { issueDate = value }
    var tradeExpiryDate: String
        get() = expiryDate
        set(value) { expiryDate = value }
    // Dial codes: 1 owner mobile, 2 manager mobile, 3 phone, 4 fax (the picker types).
    @JvmField var selectedFirst: String = ""
    @JvmField var selectedSecond: String = ""
    @JvmField var selectedThird: String = ""
    @JvmField var selectedFourth: String = ""
    var mobileCodeOwner: String
        get() = selectedFirst
        set(value) { selectedFirst = value }
    var mobileCodeManager: String
        get() = selectedSecond
        set(value) { selectedSecond = value }
    var phoneCode: String
        get() = selectedThird
        set(value) { selectedThird = value }
    var faxCode: String
        get() = selectedFourth
        set(value) { selectedFourth = value }
    val ownerMobileCode: String get() = selectedFirst
    val managerMobileCode: String get() = selectedSecond
    // State codes: target 1 is the trade license issue place, 2 the police code issue place.
    var selectedEmirateCode: String = ""
    var selectedStateCode: String = ""
    val tradeIssuePlace: String get() = selectedEmirateCode
    val trafficIssuePlace: String get() = selectedStateCode
    // The "other" company activity: selecting it shows the free-text field, which is then
    // required. Its id is taken from the activity list when it arrives.
    @JvmField var otherActivityId: Int = -1
    @JvmField var otherActivitySelected: Boolean = false
    val showOtherActivity: Boolean get() = otherActivitySelected

    val rootView: View get() = vi
    val activityOf: AppCompatActivity get() = act

    // Searches the root view on every call and returns null when the id is not in the layout.
    fun findCachedViewById(id: Int): View? = vi.findViewById(id)

    // Delegates to showDatePicker, so pickerType 1 caps the date at now and 2 starts it at now.
    fun showDateDialog(selectedDate: String, view: TextView, pickerType: Int) = showDatePicker(selectedDate, view, pickerType)

    companion object {
        // These static accessors expose the lateinit fields and methods to helper classes, so they
        // need attach and view creation to have happened.
        @JvmStatic fun getRootView(fragment: OtherEmiratesTradeLicenseFragment): View = fragment.vi
        @JvmStatic fun rootViewOf(fragment: OtherEmiratesTradeLicenseFragment): View = fragment.vi
        @JvmStatic fun getActivity(fragment: OtherEmiratesTradeLicenseFragment): AppCompatActivity = fragment.act
        /** The police traffic code is checked once its field loses focus. */
        @JvmStatic fun handleFocusLost(fragment: OtherEmiratesTradeLicenseFragment) = fragment.sendTrafficCodeCheck()
        @JvmStatic fun sendEmailCheck(fragment: OtherEmiratesTradeLicenseFragment) = fragment.sendEmailCheck()

        // The keys "PermitLicenseId" and "goToMode" must match the ones read in onCreateView. A
        // missing key is read back there as 0.
        fun newInstance(
            permitLicenseId: Int,
            goToMode: Int
        ): Fragment {
            val fragment: Fragment =
                OtherEmiratesTradeLicenseFragment()
            val args = Bundle()
            args.putInt("PermitLicenseId", permitLicenseId)
            args.putInt("goToMode", goToMode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as AppCompatActivity
    }

    // Order matters here. The root is inflated first, the arguments are read, the observers are
    // attached, the labels and click streams are wired, and only then does the list fetch start.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        vi = inflater.inflate(R.layout.fragment_permit_license_registration_other_emirates,
                container, false)
        // A click listener makes the root clickable, so taps on empty parts of the form are
        // consumed here instead of reaching views behind it.
        vi.setOnClickListener(EmptyClickListener)

        // Takes whatever user the shared LiveData holds at this moment, which is null if none has
        // been posted yet.
        user = UserModel.liveDataUserModel.value
        val mainArgs = arguments
        // Both null arguments and an absent key yield 0, because getInt defaults to 0.
        permitLicenseId = mainArgs?.getInt("PermitLicenseId") ?: 0
        goToMode = mainArgs?.getInt("goToMode") ?: 0
        Log.d("GoToMode", "" + goToMode)

        vi.findViewById<RecyclerView>(ResourceIds.rvCompanyActivity).layoutManager =
                LinearLayoutManager(act.applicationContext)

        // The view model is scoped to this fragment, so fetched lists survive a configuration
        // change. The observers use viewLifecycleOwner and are removed when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(OtherEmiratesRegistrationViewModel::class.java)
        viewModel.activities.observe(viewLifecycleOwner, CompanyActivityObserver(this))
        // A second observer on the same list finds the first activity whose trimmed name starts
        // with "Other", ignoring case. For example, " others " trims to "others" and matches. A
        // null list or no match leaves -1.
        viewModel.activities.observe(viewLifecycleOwner, androidx.lifecycle.Observer { list ->
            otherActivityId = list?.firstOrNull { it.activityName?.trim()?.startsWith("Other", true) == true }?.activityId ?: -1
        })
        // Indexes 0, 1 and 2 tell the shared MessageObserver which stream it is attached to: the
        // email check, the traffic code check or the permit result.
        viewModel.emailError.observe(viewLifecycleOwner, MessageObserver(0, this))
        viewModel.trafficCodeError.observe(viewLifecycleOwner, MessageObserver(1, this))
        viewModel.permitResult.observe(viewLifecycleOwner, MessageObserver(2, this))
        // Index 0 is attached to the country code list and 1 to the area code list.
        // showMobileCodeDialog reads the same two lists directly.
        viewModel.countryCodes.observe(viewLifecycleOwner, PhoneCodeObserver(0, this))
        viewModel.areaCodes.observe(viewLifecycleOwner, PhoneCodeObserver(1, this))

        w.Q2(act,
                vi.findViewById(ResourceIds.txtTradeLicenseTitle),
                R.string.trade_license_information)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderTradeLicenseNo),
                R.string.trade_license_no)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderTradeLicenseIssuePlace),
                R.string.trade_license_issue_place)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderTradeLicenseIssueDate),
                R.string.trade_license_issue_date)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderTradeLicenseExpiryDate),
                R.string.trade_license_expiry_date)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderAttachTradeLicense),
                R.string.attach_trade_license)

        w.Q2(act,
                vi.findViewById(ResourceIds.txtCompanyInfoTitle),
                R.string.company_information)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderCompanyNameEnglish),
                R.string.company_name_english)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderCompanyNameArabic),
                R.string.company_name_arabic)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderCompanyActivity),
                R.string.company_activity)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderPoliceTrafficCodeNo),
                R.string.police_traffic_code_no)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderPoliceTrafficCodeNoIssuePlace),
                R.string.police_traffic_code_place_of_issue)

        w.Q2(act,
                vi.findViewById(ResourceIds.txtContactInfoTitle),
                R.string.contact_information)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderOwnerName),
                R.string.owner_name)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderOwnerMobileNo),
                R.string.owner_mobile_no)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderCompanyManager),
                R.string.company_manager)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderManagerMobileNo),
                R.string.manager_mobile_no)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderPhone),
                R.string.phone)
        w.Q2(act,
                vi.findViewById(ResourceIds.txtPlaceholderFax),
                R.string.fax)
        w.R2(act,
                vi.findViewById(ResourceIds.txtPlaceholderEmailAddress),
                R.string.email_address)
        w.Q2(act,
                vi.findViewById(ResourceIds.txtDocumentsAllowed),
                R.string.document_allowed)
        w.Q2(act,
                vi.findViewById(ResourceIds.txtMaxSize),
                R.string.max_size)
        // The same test on permitLicenseId picks the button label, so a form opened with 25 shows
        // the submit text on btnSave.
        w.P2(act,
                vi.findViewById(ResourceIds.btnSave),
                if (permitLicenseId != 25) R.string.save else R.string.forgot_pass_submit)
        w.P2(act,
                vi.findViewById(ResourceIds.btnCancel),
                R.string.cancel)

        // TEXT_DIRECTION_ANY_RTL lays a field right to left as soon as it holds any strong
        // right-to-left character, and left to right otherwise. Mixed Arabic and Latin input
        // therefore follows the Arabic direction.
        if (LocaleUtils.isArabicLocale()) {
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etTradeLicenseNo).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etCompanyNameArabic).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etCompanyNameEnglish).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etPoliceTrafficCodeNo).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etOwnerName).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etCompanyManager).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etMobileNumber).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etMobileNumberManager).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etPhone).textDirection = View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etFax).textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // every click source is throttled to 800 ms before reaching its handler
        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtTradeLicenseIssuePlace)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(3, this)))

        // Handler indexes as wired below: 3 and 4 are the two issue-place pickers, 5 to 8 the
        // owner, manager, phone and fax dial codes, 9 and 10 the issue and expiry dates, 0 the
        // delete icon, 1 cancel and 2 save.
        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtPoliceCodeIssuePlace)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(4, this)))

        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtMobileCodeOwner)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(5, this)))

        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtMobileCodeManager)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(6, this)))

        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtPhoneCode)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(7, this)))

        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtFaxCode)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(8, this)))

        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtTradeLicenseIssueDate)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(9, this)))

        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtTradeLicenseExpiryDate)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(10, this)))

        // The attachment view gets its own consumer type, which receives only this fragment and no
        // index.
        disposables.add(w.y(vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtAttachmentTradeLicense)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(AttachmentClickConsumer(this)))

        disposables.add(w.y(vi.findViewById<ImageView>(
                ResourceIds.imgDeleteDocTradeLicense)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(0, this)))

        disposables.add(w.y(vi.findViewById<MyButtonRegular>(
                ResourceIds.btnCancel)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(1, this)))

        disposables.add(w.y(vi.findViewById<MyButtonRegular>(
                ResourceIds.btnSave)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ClickConsumer(2, this)))

        // Links the email field to the error text view and runs EmailValidator on each emitted
        // value.
        InputBindings.bindSearchInput(disposables,
                1L,
                vi.findViewById<MyEditTextRegular>(ResourceIds.etEmailAddress),
                vi.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                1,
                { email: String -> EmailValidator(this).invoke(email) })

        // Losing focus on this field leads to sendTrafficCodeCheck through the listener, so the
        // existence check runs once the user leaves the field rather than on every keystroke.
        vi.findViewById<MyEditTextRegular>(ResourceIds.etPoliceTrafficCodeNo)
            .onFocusChangeListener = FocusLostListener(this)

        // Runs after every observer is registered, so the lists that arrive reach the activity,
        // code and "Other" observers. Until they arrive, the code and state dialogs show the
        // please-wait error.
        viewModel.initFetchLists(disposables, act.applicationContext, true)

        return vi
    }

    // Sends an existence check only for a non-blank address that matches Android's EMAIL_ADDRESS
    // pattern. The result comes back through the email error observer with index 0.
    fun sendEmailCheck() {
        if (vi.findViewById<MyEditTextRegular>(
                        ResourceIds.etEmailAddress).text?.trim()?.toString()?.isNotEmpty() == true
        ) {
            val permissionPattern = Pattern.compile("^[a-zA-Z ]*$")
            val passwordPattern = Pattern.compile(
                    "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}$")
            val policePattern = Pattern.compile("^[0-9]{7}$")
            val trafficCodePattern = Pattern.compile("^[1-9][0-9]{5}$")
            val email = vi.findViewById<MyEditTextRegular>(
                    ResourceIds.etEmailAddress).text?.toString()?.trim() ?: ""

            if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                viewModel.fastCheckEmailExists(disposables, act.applicationContext,
                        hashMapOf("Email" to email))
            }

        }
    }

    // Blank or whitespace-only input sends nothing. Otherwise the field text goes to the view
    // model under the key "TrafficCode", and its answer arrives through the observer with index 1.
    fun sendTrafficCodeCheck() {
        if (vi.findViewById<MyEditTextRegular>(
                        ResourceIds.etPoliceTrafficCodeNo).text?.trim()?.toString()?.isNotEmpty() == true
        ) {
            viewModel.fastCheckTrafficCodeExists(disposables, act.applicationContext,
                    hashMapOf("TrafficCode" to
                            vi.findViewById<MyEditTextRegular>(
                                    ResourceIds.etPoliceTrafficCodeNo).text.toString()))
        }
    }

    // Opens the picker on the date already shown, or on today when the text is blank. pickerType
    // also limits the selectable range.
    fun showDatePicker(selectedDate: String, view: TextView, pickerType: Int) {
        val c = Calendar.getInstance()
        try {
            // The text is split on "/" as day, month, year. The month part is 1-based, while
            // Calendar months are 0-based, so a month part of "3" becomes Calendar month 2.
            if (selectedDate.trim().isNotEmpty()) {
                val dateSelected = selectedDate.split("/")
                // Fewer than three parts or a non-numeric part throws, and the empty catch
                // swallows it. Any fields set before the failure stay set, and the rest keep
                // today's values.
                c.set(Calendar.YEAR, dateSelected[2].toInt())
                c.set(Calendar.MONTH, dateSelected[1].toInt() - 1)
                c.set(Calendar.DAY_OF_MONTH, dateSelected[0].toInt())
            }
        } catch (e: Exception) {

        }
        // Nothing is shown when the fragment is not attached to an activity.
        activity?.let {
            val locale = Locale.getDefault()
            // The activity's locale is set through LocaleHelper to the current default before the
            // dialog is built, so the dialog is created under that locale.
            LocaleHelper.setLocale(it, locale)
            Log.d("LocaleHelper->", "" + LocaleHelper.getLocale(it).language)
            // The listener receives the picker type, the target view and the same Calendar, so the
            // chosen date can be written back to the right field.
            val expiryDatePickerDialog = DatePickerDialog(
                    it,
                    ExpiryDatePickerListener(this, pickerType, view, c),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            )
            // Type 1 blocks dates after the current moment.
            if (pickerType == 1) {
                val datePicker = expiryDatePickerDialog.datePicker
                val cost = Calendar.getInstance()
                datePicker.maxDate = cost.timeInMillis
            } else if (pickerType == 2) {
                // Type 2 blocks dates before the current moment.
                val datePicker = expiryDatePickerDialog.datePicker
                val yesterday = Calendar.getInstance()
                datePicker.minDate = yesterday.timeInMillis
            }
            expiryDatePickerDialog.show()
        }
    }

    // Types 1 and 2 list country codes, and any other type lists area codes. The
    // ItemSelectListener gets the type, list, dialog and target view, so a chosen code lands in
    // the matching field.
    fun showMobileCodeDialog(view: TextView, title: String, pickerType: Int) {
        val codesDialog = Dialog(act)
        // The window feature must be requested before setContentView, or the platform throws. The
        // transparent background lets the layout draw its own shape.
        codesDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        codesDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        codesDialog.setContentView(R.layout.dialog_selection_list)
        codesDialog.findViewById<MyTextViewBold>(
                ResourceIds.txtMobileCodeHeader).text = title
        codesDialog.findViewById<RecyclerView>(
                ResourceIds.rvMobileCodes).layoutManager = LinearLayoutManager(act)

        var mobileCodes: ArrayList<String>? = null

        // For example, pickerType 3 for the phone code reads areaCodes, while 2 for the manager
        // mobile reads countryCodes.
        if (pickerType == 1 || pickerType == 2) {
            mobileCodes = viewModel.countryCodes.getValue() as ArrayList<String>?
        } else {
            mobileCodes = viewModel.areaCodes.getValue() as ArrayList<String>?
        }

        // A null list means the fetch has not finished. The user then sees the please-wait message
        // instead of an empty dialog.
        if (mobileCodes != null) {
            val itemSelectListener = ItemSelectListener(this,
                    pickerType,
                    mobileCodes,
                    codesDialog,
                    view)
            val mobileCodeAdapter = MobileCodeAdapter2(act,
                    mobileCodes,
                    itemSelectListener)
            codesDialog.findViewById<RecyclerView>(
                    ResourceIds.rvMobileCodes).adapter = mobileCodeAdapter
            codesDialog.show()
        } else {
            MessageDialogs.showGeneralError(act,
                    LocaleUtils.getStringForDeviceLocale(act.applicationContext,
                            R.string.please_wait))
        }
    }

    // Uses the same dialog layout and ids as the code picker, but fills the list with StateModel
    // entries from the view model. The selection listener writes the chosen state to the view
    // given here.
    fun showStateDialog(view: TextView, title: String, pickerType: Int) {
        val codesDialog = Dialog(act)
        codesDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        codesDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        codesDialog.setContentView(R.layout.dialog_selection_list)
        codesDialog.findViewById<MyTextViewBold>(
                ResourceIds.txtMobileCodeHeader).text = title
        codesDialog.findViewById<RecyclerView>(
                ResourceIds.rvMobileCodes).layoutManager = LinearLayoutManager(act)

        // This stays null until initFetchLists has delivered states. The else branch handles that
        // case the same way as the code picker.
        val mobileCodes: ArrayList<StateModel>? = viewModel.states.getValue() as ArrayList<StateModel>?
        if (mobileCodes != null) {
            val itemSelectListener = StateSelectionListener(this,
                    codesDialog,
                    mobileCodes,
                    view,
                    pickerType)
            // The adapter takes a list of Any, so the state list is passed through an unchecked
            // cast.
            val mobileCodeAdapter = StateOrPlateAdapter(act,
                    mobileCodes as ArrayList<Any>,
                    itemSelectListener)
            codesDialog.findViewById<RecyclerView>(
                    ResourceIds.rvMobileCodes).adapter = mobileCodeAdapter
            codesDialog.show()
        } else {
            MessageDialogs.showGeneralError(act,
                    LocaleUtils.getStringForDeviceLocale(act.applicationContext,
                            R.string.please_wait))
        }
    }

    // Any dialog that MessageDialogs still shows is closed first, whatever the result. Errors
    // while dismissing it are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (MessageDialogs.currentDialog != null) {
                if (MessageDialogs.currentDialog!!.isShowing)
                    MessageDialogs.currentDialog?.dismiss()
            }
        } catch (e: Exception) {
        }

        // Only a successful result for request code 101 is handled. Cancelled picks and other
        // request codes leave the current attachment unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // When the picker hands back a File, it becomes the attachment, its name replaces the
            // attach prompt, and the delete icon appears so it can be removed.
            ImagePicker.INSTANCE.handlePickedFile(act, data) { file: File ->
                attachedFile = file
                vi.findViewById<MyTextViewRegular>(
                        ResourceIds.txtAttachmentTradeLicense).text = file.name
                vi.findViewById<ImageView>(
                        ResourceIds.imgDeleteDocTradeLicense).visibility = View.VISIBLE
            }
        }
    }

    // Clears again in case subscriptions were added after the view was destroyed. Calling clear on
    // an empty container does nothing.
    override fun onDestroy() {
        Log.d("OnDestroy", "OnDestroy")
        disposables.clear()
        super.onDestroy()
    }

    // The click streams and input bindings belong to the view being destroyed, so they are dropped
    // here before a new view can add its own.
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    // Its empty onClick exists only to make the root clickable, as set in onCreateView.
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
