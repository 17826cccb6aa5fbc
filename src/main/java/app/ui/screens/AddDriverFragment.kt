/*
 * Runs the add-driver form: it inflates the layout, fills its labels with localized strings, and
 * passes each tappable field through a throttled click stream to DriverFormHandler, which receives
 * an integer code and this fragment. showDatePicker writes a chosen date back into a TextView.
 * showSelectionDialog lists countries, states, professions, mobile codes or permit durations,
 * taken from DriverViewModel LiveData or from the two state lists. A picked attachment arrives in
 * onActivityResult under request code 101 and goes into the slot chosen by documentType, so
 * documentType must be set before the picker returns. The Rx subscriptions made here go into one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package app.ui.screens

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.locale.LocaleHelper
import app.places.ImagePicker
import app.places.InputBindings
import app.places.LocaleUtils
import app.places.CameraPermissionListener as PermissionResultListener
import app.ui.adapter.MobileCodeAdapter2
import app.ui.util.UiHelper
import app.viewmodel.DriverViewModel
import app.viewmodel.OtherEmiratesRegistrationViewModel
import com.karumi.dexter.Dexter
import com.quasarex.R
import com.quasarex.model.CountryNationalityModel
import com.quasarex.model.DriverProfessionModel
import com.quasarex.model.PermitDurationModel
import com.quasarex.model.StateModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_selection_list.*
import kotlinx.android.synthetic.main.fragment_permit_license_add_driver.view.*
import unnamed.DriverFormHandler
import unnamed.ErrorVisibilityListener

class AddDriverFragment : Fragment() {

    /**
     * Root of the inflated layout, assigned in onCreateView; every view lookup goes through it, so
     * nothing that touches the form can run before that.
     */
    lateinit var vi: View
    /**
     * Host activity, assigned in onAttach; it is the context for dialogs, adapters, the permission
     * request and the image picker.
     */
    lateinit var act: androidx.appcompat.app.AppCompatActivity

    lateinit var viewModelOthers: OtherEmiratesRegistrationViewModel
    lateinit var viewModel: DriverViewModel
    @JvmField var selectedCountry: CountryNationalityModel? = null
    @JvmField var selectedState: StateModel? = null
    @JvmField var selectedProfession: DriverProfessionModel? = null
    @JvmField var selectedEmirate: StateModel? = null
    @JvmField var selectedIndex: Int = 0
    /**
     * Chooses the attachment slot that onActivityResult fills: 1 license, 2 personal picture, 3
     * passport, 4 residence. Any other value stores nothing.
     */
    @JvmField var documentType: Int = 0
    @JvmField var selectedDuration: PermitDurationModel? = null

    /**
     * One picked attachment per slot, set in onActivityResult and null until a file has been
     * picked for that slot.
     */
    var licenseFile: File? = null
    var personalPicFile: File? = null
    var passportFile: File? = null
    var residenceFile: File? = null

    /**
     * Holds the click, search and fetch subscriptions until onDestroyView clears them. A country
     * search subscription also leaves it early, when its dialog is dismissed.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Form values kept as plain public fields, each starting as an empty string.
     */
    @JvmField var nationality: String = ""
    @JvmField var driverName: String = ""
    @JvmField var driverNameArabic: String = ""
    @JvmField var licenseNo: String = ""
    @JvmField var licenseIssuePlace: String = ""
    @JvmField var sponsor: String = ""
    @JvmField var companyStaffId: String = ""
    // The mobile code shown in txtMobileCountryCode (CountryCodeObserver fills in the first one);
    // the form keeps it in nationality, which the mobile-code picker sets and the save reads.
    var mobileCountryCode: String
        get() = nationality
        set(value) { nationality = value }

    // Accessors for the form's click handlers.
    fun rootView(): View = vi
    /**
     * These return lateinit properties, so activityOrThrow throws
     * UninitializedPropertyAccessException before onAttach, and viewModel() throws before
     * onViewCreated.
     */
    fun activityOrThrow(): androidx.appcompat.app.AppCompatActivity = act
    fun viewModel(): DriverViewModel = viewModel
    
    // State list
    @JvmField val emirateStates = ArrayList<StateModel>()
    /**
     * Source lists for picker types 4 and 2 in showSelectionDialog; when the one needed is empty,
     * the please-wait error shows instead of a dialog.
     */
    @JvmField val otherStates = ArrayList<StateModel>()
    
    /**
     * Asks Dexter for read storage, write storage and camera permissions in one request. The
     * listener gets an action carrying requestCode, and onActivityResult only acts on a successful
     * result whose request code is 101.
     */
    fun requestStoragePermissions(requestCode: Int) {
        val permissionAction = StartActivityForResultAction(this, requestCode)

        Dexter.withActivity(act)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).withListener(PermissionResultListener(permissionAction, act))
            .check()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is cast to AppCompatActivity, so attaching to any other kind of activity throws
        // ClassCastException.
        act = context as androidx.appcompat.app.AppCompatActivity
    }

    fun showDatePicker(textView: TextView, permitType: Int) {
        val calendar = Calendar.getInstance()
        // Opens the picker on the date already in the field, read as day/month/year split on '/'.
        // For example, '05/03/2020' sets year 2020, month index 2 (Calendar months start at 0) and
        // day 5.
        val currentValue = textView.text.toString().trim()
        if (currentValue.isNotEmpty()) {
            val parts = currentValue.split("/")
            try {
                // Fields are set one at a time, so a failure part-way, as with '05/xx/2020',
                // leaves the year at 2020 and the month and day at today. Text with fewer than
                // three parts fails on parts[2] and changes nothing.
                calendar.set(Calendar.YEAR, parts[2].toInt())
                calendar.set(Calendar.MONTH, parts[1].toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, parts[0].toInt())
            } catch (_: Exception) {}
        }

        // Nothing is shown while activity is null. The default locale is applied to the activity
        // before the dialog is built from it.
        activity?.let {
            val locale = Locale.getDefault()
            LocaleHelper.setLocale(it, locale)
            Log.d("LocaleHelper->", "" + LocaleHelper.getLocale(it).language)

            val datePickerDialog = DatePickerDialog(
                it,
                ExpiryDateSetListener3(this, textView, permitType, calendar),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // permitType 1, 3 and 4 block dates after now, 2, 5 and 6 block dates before now, and
            // any other value leaves the range open.
            when (permitType) {
                1, 3, 4 -> {
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
                2, 5, 6 -> {
                    datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                }
            }
            datePickerDialog.show()
        }
    }
    
    /**
     * Builds a list of names for pickerType and shows it in a dialog whose header is title. If the
     * list comes out empty, because the data has not arrived or pickerType is not 1 to 6, a
     * please-wait error shows instead.
     */
    fun showSelectionDialog(textView: TextView, title: String, pickerType: Int) {
        val dialog = Dialog(act)
        // requestFeature must be called before setContentView, and Android enforces this at
        // runtime. ColorDrawable(0) makes the window background fully transparent.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_selection_list)

        dialog.findViewById<MyTextViewBold>(com.quasarex.R.id.txtMobileCodeHeader).text = title

        val listView = dialog.findViewById<RecyclerView>(com.quasarex.R.id.rvMobileCodes)
        listView.layoutManager = LinearLayoutManager(act)
        val list = ArrayList<String>()

        // Prepare item selection action
        val selectionAction = CountryPickerAction(this, textView)

        // pickerType picks the source: 1 countries with a search box, 2 emirateStates, 3
        // professions, 4 otherStates, 5 mobile codes, 6 permit durations. LiveData with no value
        // adds nothing, and null names become empty strings.
        when (pickerType) {
            1 -> {
                val searchTxt = dialog.findViewById<MyEditTextRegular>(com.quasarex.R.id.etSearchHere)
                searchTxt.visibility = View.VISIBLE
                // Copies the countries as they are now, so the search filter works on a fixed
                // snapshot; a null value gives an empty list.
                val entireList = ArrayList(viewModel.countries.value ?: ArrayList())

                // skip(1) drops the first emitted text, and debounce waits until 500 ms pass
                // without a change. Results are moved back to the main thread because debounce
                // emits on a background scheduler.
                val subscription = UiHelper.textChanges(dialog.etSearchHere)
                    .skip(1L)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(RxErrorLogger2.INSTANCE)
                    .subscribe(CountryFilterConsumer<Any>(entireList, selectionAction, dialog))
                // Tracking the subscription in disposables lets onDestroyView dispose it. Removing
                // it on dismiss disposes it sooner, since CompositeDisposable.remove disposes what
                // it removes.
                disposables.add(subscription)
                dialog.setOnDismissListener { disposables.remove(subscription) }
                // These names serve only the emptiness check below; the country picker itself is
                // given the full country models.
                viewModel.countries.value?.forEach { item ->
                    list.add(item.countryName ?: "")
                }
            }
            2 -> {
                emirateStates.forEach { list.add(it.stateName) }
            }

            3 -> viewModel.professions.value?.forEach { list.add(it.professionName ?: "") }
            4 -> otherStates.forEach { list.add(it.stateName) }
            5 -> viewModel.mobileCodes.value?.forEach { list.add(it) }
            6 -> viewModel.permitDurations.value?.forEach { list.add(it.durationValue ?: "") }
        }

        if (list.isNotEmpty()) {
            // Countries get their own picker through CountryPickerAction. Every other type uses
            // MobileCodeAdapter2 over the plain name list, with a PickerSelectionAction that holds
            // the picker type, the dialog and the target TextView.
            if (pickerType == 1) {
                val countries = ArrayList(viewModel.countries.value ?: ArrayList())
                selectionAction.showCountryPicker(dialog, countries)
            } else {
                // This local shadows the outer selectionAction, which is used only for the country
                // picker.
                val selectionAction = PickerSelectionAction(
                    this@AddDriverFragment,
                    pickerType,
                    dialog,
                    textView,
                    list
                )
                val adapter = MobileCodeAdapter2(act, list, selectionAction)
                dialog.findViewById<RecyclerView>(com.quasarex.R.id.rvMobileCodes).adapter = adapter
                dialog.show()
            }
        } else {
            // Reached whenever the list is empty, so the dialog built above is not shown in that
            // case.
            MessageDialogs
                .showGeneralError(act, LocaleUtils.getStringForDeviceLocale(act.applicationContext, com.quasarex.R.string.please_wait))
        }
    }
    
    /**
     * First closes any open MessageDialogs dialog and ignores errors from doing so. Then it
     * handles only successful results with request code 101, letting ImagePicker turn the returned
     * data into a File.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (MessageDialogs.currentDialog != null && MessageDialogs.currentDialog!!.isShowing) {
                MessageDialogs.currentDialog!!.dismiss()
            }
        } catch (e: Exception) {}
        
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            ImagePicker.INSTANCE.handlePickedFile(act, data) { file: File ->
                when (documentType) {
                    1 -> {
                        licenseFile = file
                        vi.txtAttachmentDriverLicense.text = file.name
                        vi.imgDeleteDocDriverLicense.visibility = View.VISIBLE
                    }
                    2 -> {
                        personalPicFile = file
                        vi.txtAttachmentDriverPersonalPic.text = file.name
                        vi.imgDeleteDocDriverPersonalPic.visibility = View.VISIBLE
                    }
                    3 -> {
                        passportFile = file
                        vi.txtAttachmentPassportCopy.text = file.name
                        vi.imgDeleteDocPassportCopy.visibility = View.VISIBLE
                    }
                    4 -> {
                        residenceFile = file
                        vi.txtAttachmentDriverResidenceCopy.text = file.name
                        vi.imgDeleteDocDriverResidenceCopy.visibility = View.VISIBLE
                    }
                }

                UiHelper.hideView(vi.txtError)
            }
        }
    }
    
    /**
     * Keeps the inflated root in vi. The no-op click listener makes the root consume taps, so
     * touches on empty parts of the form do not reach views beneath the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vi = inflater.inflate(R.layout.fragment_permit_license_add_driver, container, false)
        vi.setOnClickListener(EmptyClickListener)
        return vi
    }

    /**
     * Order matters here: viewModel must exist before its LiveData is observed and before
     * fetchOtherInfo starts. Both fetches are handed the fragment's disposables.
     */
    override fun onViewCreated(root: View, savedState: Bundle?) {
        super.onViewCreated(root, savedState)
        vi.rvVehiclePermitDriverOptions.layoutManager = LinearLayoutManager(act.applicationContext)

        // These observers use viewLifecycleOwner and detach when the view is destroyed; the
        // countryCodes observer below is tied to the fragment itself.
        viewModel = ViewModelProviders.of(this).get(DriverViewModel::class.java)
        viewModel.vehiclePermits.observe(viewLifecycleOwner, DriverOptionsObserver(this))
        viewModel.states.observe(viewLifecycleOwner, RouteListObserver<Any>(this))
        viewModel.permitDurations.observe(viewLifecycleOwner, ListObserver.instance)

        viewModel.addDriverResult.observe(viewLifecycleOwner, PermitLicenseObserver2(this))

        viewModelOthers = ViewModelProviders.of(this).get(OtherEmiratesRegistrationViewModel::class.java)
        viewModelOthers.initFetchLists(disposables, act.applicationContext, true)
        viewModel.fetchOtherInfo(disposables, act.applicationContext)

        viewModelOthers.countryCodes.observe(this@AddDriverFragment, CountryCodeObserver(this))
        
        // Apply localized strings
        UiHelper.setLocalizedTitle(act, vi.txtDriverInfoTitle, R.string.driver_information)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderDriverNameArabic, R.string.driver_name_arabic)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderDriverNameEnglish, R.string.driver_name_english)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderDriverNationality, R.string.profile_nationality)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderDriverLicenseNo, R.string.driver_license_no)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderLicenseIssuePlace, R.string.license_issue_place)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderVehiclePermittedDriver, R.string.vehicle_permitted_driver)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderLicenseIssueDate, R.string.license_issue_date)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderLicenseExpiryDate, R.string.license_expiry_date)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderDateOfBirth, R.string.date_of_birth)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderGender, R.string.gender)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderCompanyStaffId, R.string.company_staff_id)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderDriverMobileNo, R.string.reg_mobile_number)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderAttachmentDriverLicense, R.string.driver_license_from_both_side)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderAttachmentDriverPersonalPic, R.string.personal_picture_color)
        UiHelper.setLocalizedTitle(act, vi.txtDriverResidence, R.string.driver_residence)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderSponsor, R.string.sponsor)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderProfession, R.string.profession)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderVisaIssueDate, R.string.visa_issued_date)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderVisaExpiryDate, R.string.visa_expiry_date)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderPlaceOfIssue, R.string.fine_enquiry_place_of_issue)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderIdNumber, R.string.id_number)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderAttachmentPassportCopy, R.string.passport_copy)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderAttachmentResidenceCopy, R.string.residence_copy_colored)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderPermitDuration, R.string.permit_duration)
        UiHelper.setLocalizedLabel(act, vi.txtPlaceholderPermitDate, R.string.permit_day)

        // In Arabic locales, each of these inputs resolves to right-to-left as soon as its text
        // holds any strong right-to-left character.
        if (LocaleUtils.isArabicLocale()) {
            vi.etDriverNameEnglish.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            vi.etDriverNameArabic.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            vi.etDriverLicenseNo.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            vi.etCompanyStaffId.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            vi.etMobileNumber.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)

            // Sponsor, ID Number
            vi.etSponsor.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            vi.etIdNumber.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
        }

        // Each clickable view passes on only its first click in any 800 ms window, so a quick
        // double tap is handled once. DriverFormHandler receives the integer code and this
        // fragment.
        disposables.add(UiHelper.clicks(vi.txtDriverNationality).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(10, this)))
        disposables.add(UiHelper.clicks(vi.txtLicenseIssuePlace).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(15, this)))
        disposables.add(UiHelper.clicks(vi.txtPlaceOfIssue).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(16, this)))
        disposables.add(UiHelper.clicks(vi.txtDriverProfession).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(17, this)))
        disposables.add(UiHelper.clicks(vi.txtLicenseIssueDate).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(18, this)))
        disposables.add(UiHelper.clicks(vi.txtLicenseExpiryDate).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(19, this)))
        disposables.add(UiHelper.clicks(vi.txtDateOfBirth).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(20, this)))
        disposables.add(UiHelper.clicks(vi.txtVisaIssueDate).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(21, this)))
        disposables.add(UiHelper.clicks(vi.txtVisaExpiryDate).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(22, this)))
        disposables.add(UiHelper.clicks(vi.txtPermitDate).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(0, this)))
        disposables.add(UiHelper.clicks(vi.relMobileCodeSelection).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(1, this)))
        disposables.add(UiHelper.clicks(vi.relPermitDuration).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(2, this)))
        disposables.add(UiHelper.clicks(vi.txtAttachmentDriverLicense).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(3, this)))
        disposables.add(UiHelper.clicks(vi.txtAttachmentDriverLicense).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(4, this)))
        disposables.add(UiHelper.clicks(vi.txtAttachmentDriverPersonalPic).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(5, this)))
        disposables.add(UiHelper.clicks(vi.txtAttachmentPassportCopy).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(6, this)))
        disposables.add(UiHelper.clicks(vi.txtAttachmentDriverResidenceCopy).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(7, this)))
        disposables.add(UiHelper.clicks(vi.imgDeleteDocDriverLicense).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(8, this)))
        disposables.add(UiHelper.clicks(vi.imgDeleteDocDriverPersonalPic).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(9, this)))
        disposables.add(UiHelper.clicks(vi.imgDeleteDocPassportCopy).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(11, this)))
        disposables.add(UiHelper.clicks(vi.imgDeleteDocDriverResidenceCopy).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(12, this)))
        disposables.add(UiHelper.clicks(vi.btnCancel).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(13, this)))
        disposables.add(UiHelper.clicks(vi.btnSave).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
            DriverFormHandler(14, this)))

        // Each text input is bound with the same arguments, sharing the txtError view and the
        // fragment's disposables.
        InputBindings.bindSearchInput(disposables, 1L, vi.etDriverNameArabic, vi.txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, vi.etDriverNameEnglish, vi.txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, vi.etDriverLicenseNo, vi.txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, vi.etCompanyStaffId, vi.txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, vi.etMobileNumber, vi.txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, vi.etSponsor, vi.txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, vi.etIdNumber, vi.txtError, 4)

        // ID number formatter
        InputBindings.addGroupingFormatter(vi.etIdNumber)

        // Gender radio button listeners
        vi.rbMale.setOnCheckedChangeListener(ErrorVisibilityListener(0, this))
        vi.rbFemale.setOnCheckedChangeListener(ErrorVisibilityListener(1, this))
    }

    /**
     * clear disposes every subscription but leaves the composite usable, so a recreated view can
     * add new ones in onViewCreated.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Its only effect is to make the root clickable, since setting a click listener turns clicking
     * on.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(root: View?) { }
    }

    /**
     * Static accessors for Java callers. Each reads a lateinit property and throws
     * UninitializedPropertyAccessException if that property has not been set yet.
     */
    companion object {
        @JvmStatic
        fun rootViewFrom(fragment: AddDriverFragment): View = fragment.vi

        @JvmStatic
        fun getActivityOrThrow(fragment: AddDriverFragment): androidx.appcompat.app.AppCompatActivity = fragment.act

        @JvmStatic
        fun getRootViewOrThrow(fragment: AddDriverFragment): View = fragment.vi

        @JvmStatic
        fun getViewModelOrThrow(fragment: AddDriverFragment): DriverViewModel = fragment.viewModel
    }
}
