/*
 * Runs a form for entering a representative's details, nationality, residence documents and permit
 * data, backed by a RepresentativeViewModel. onViewCreated gets the view model, observes its
 * LiveData and fetches the form data, sets the field labels, and then wires each view's throttled
 * clicks to an AddRepresentativeActionListener with its own integer code. Those listeners reach
 * back into the fragment through the companion accessors and the public helpers. showDatePicker
 * and showSelectionDialog fill a target TextView from a calendar or from a list held by the view
 * model. Picked files return through onActivityResult, and attachmentTarget chooses which document
 * field receives the file. One CompositeDisposable holds every Rx subscription and is cleared when
 * the view is destroyed.
 */
package app.ui.screens

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.locale.LocaleHelper
import app.places.CameraPermissionListener
import app.places.ImagePicker
import app.places.InputBindings
import app.places.LocaleUtils
import app.ui.adapter.MobileCodeAdapter2
import app.ui.util.UiHelper
import app.viewmodel.RepresentativeViewModel
import com.karumi.dexter.Dexter
import com.quasarex.R
import com.quasarex.model.CountryNationalityModel
import com.quasarex.model.PermitDurationModel
import com.quasarex.model.RequestTypeModel
import com.quasarex.model.StateModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AddRepresentativeActionListener
import app.ui.screens.ItemSelectedHandler as SelectionItemClickListener
import app.ui.screens.StartActivityAction2 as StartActivityAction

class PermitRepresentativeFragment : Fragment() {
    /**
     * Set in onAttach from the host context. Reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var act: AppCompatActivity
    lateinit var rootView: View
    lateinit var viewModel: RepresentativeViewModel
    @JvmField var selectedNationality: CountryNationalityModel? = null
    @JvmField var selectedState: StateModel? = null
    var representativePhoto: File? = null
    var passportFile: File? = null
    var residenceFile: File? = null
    /**
     * Read by onActivityResult: 2 stores the pick in representativePhoto, 3 in passportFile and 4
     * in residenceFile. Any other value leaves all three fields unchanged.
     */
    var attachmentTarget: Int = 0
    @JvmField var permitDuration: PermitDurationModel? = null
    @JvmField var requestType: RequestTypeModel? = null
    /**
     * Shared by the click streams, the input bindings, the view-model fetch and the country
     * search. onDestroyView clears it, and clear() leaves it usable for the next onViewCreated.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField var visaIssueDate = ""
    @JvmField var visaExpiryDate = ""
    /**
     * Source of the action-4 picker in showSelectionDialog. While it is empty, that picker shows
     * the please-wait error instead of a list.
     */
    @JvmField val states = ArrayList<StateModel>()
    @JvmField var permitNumber = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity, so this
        // fragment can only live in one.
        act = context as AppCompatActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView =
                inflater.inflate(
                        R.layout.fragment_permit_license_add_new_representative,
                        container,
                        false
                )
        // consume clicks on empty space
        rootView.setOnClickListener(EmptyClickListener)
        return rootView
    }

    /**
     * Requests the storage and camera permissions, then runs the attachment action for the given
     * code.
     */
    fun requestStoragePermissions(requestCode: Int) {
        // Uses act, so it is only valid after onAttach. On the listener's result,
        // StartActivityAction receives this fragment and requestCode.
        Dexter.withActivity(act).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .withListener(
                CameraPermissionListener(StartActivityAction(this, requestCode), act)
            )
            .check()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view-model instance and its cached lists survive a
        // view recreation.
        viewModel = ViewModelProviders.of(this).get(RepresentativeViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed. A
        // recreated view therefore does not get duplicate callbacks.
        viewModel.states.observe(
                viewLifecycleOwner,
                ListObserver2<Any>(this)
        )
        viewModel.addRepresentativeResult.observe(
                viewLifecycleOwner,
                PermitLicenseObserver3(this)
        )
        // Results arrive through the observers registered above. The application context is passed
        // so the work does not hold the activity.
        viewModel.fetchRepresentativeInfo(disposables, act.applicationContext)
        d4.v.w.Q2(
                act,
                rootView.findViewById<MyTextViewBold>(R.id.txtRepresentativeInfoTitle),
                R.string.representative
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderRepresentativeNameArabic),
                R.string.representative_name_arabic
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderRepresentativeNameEnglish),
                R.string.representative_name_english
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholdeNationality),
                R.string.profile_nationality
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(
                        R.id.txtPlaceholderAttachmentRepresentativePersonalPic
                ),
                R.string.personal_picture_color
        )
        d4.v.w.Q2(
                act,
                rootView.findViewById<MyTextViewBold>(R.id.txtRepresentativeResidence),
                R.string.representative_residence
        )
        d4.v.w.R2(act, rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderSponsor), R.string.sponsor)
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderProfession),
                R.string.profession
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderVisaExpiryDate),
                R.string.visa_expiry_date
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPlaceOfIssue),
                R.string.fine_enquiry_place_of_issue
        )
        d4.v.w.R2(act, rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderIdNumber), R.string.id_number)
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderAttachmentPassportCopy),
                R.string.passport_copy
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderAttachmentResidenceCopy),
                R.string.residence_copy_colored
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPermitDuration),
                R.string.permit_duration
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPermitDate),
                R.string.permit_day
        )
        d4.v.w.R2(
                act,
                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderRequestType),
                R.string.request_type
        )
        d4.v.w.Q2(act, rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPermitNo), R.string.permit_no)
        // Let these inputs follow right-to-left text when the Arabic locale is active
        if (LocaleUtils.isArabicLocale()) {
            // TEXT_DIRECTION_ANY_RTL makes a field right-to-left as soon as it holds any strong
            // right-to-left character, and left-to-right otherwise. The English-name field is
            // included.
            rootView.findViewById<MyEditTextRegular>(R.id.etRepresentativeNameArabic).textDirection =
                    android.view.View.TEXT_DIRECTION_ANY_RTL
            rootView.findViewById<MyEditTextRegular>(R.id.etRepresentativeNameEnglish).textDirection =
                    android.view.View.TEXT_DIRECTION_ANY_RTL
            rootView.findViewById<MyEditTextRegular>(R.id.etSponsor).textDirection =
                    android.view.View.TEXT_DIRECTION_ANY_RTL
            rootView.findViewById<MyEditTextRegular>(R.id.etIdNumber).textDirection =
                    android.view.View.TEXT_DIRECTION_ANY_RTL
        }
        // Click listeners
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtRepresentativeNationality))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(5, this))
        )
        // Each view gets a distinct code, and AddRepresentativeActionListener chooses what to run
        // from it. With throttleFirst(800 ms), only the first click in each window gets through,
        // so a double tap cannot open two dialogs or submit twice.
        disposables.add(
                d4.v.w.y(rootView.findViewById<RelativeLayout>(R.id.relPermitDuration))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(6, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<RelativeLayout>(R.id.relRequestType))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(7, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtVisaIssueDate))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(8, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtVisaExpiryDate))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(9, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtPermitDate))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(10, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtAttachmentRepresentativePersonalPic))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(11, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtAttachmentPassportCopy))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(12, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtAttachmentDriverResidenceCopy))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(13, this))
        )
        // Delete buttons
        disposables.add(
                d4.v.w.y(rootView.findViewById<ImageView>(R.id.imgDeleteDocPassportCopy))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(0, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<ImageView>(R.id.imgDeleteDocDriverResidenceCopy))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(1, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyTextViewRegular>(R.id.txtRepresentativePlaceOfIssue))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(2, this))
        )
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyButtonRegular>(R.id.btnCancel))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(3, this))
        )
        // Save is throttled like the other views, so rapid taps inside 800 ms lead to a single
        // save action.
        disposables.add(
                d4.v.w.y(rootView.findViewById<MyButtonRegular>(R.id.btnSave))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(AddRepresentativeActionListener(4, this))
        )
        // All five text inputs get the same arguments and report to the same txtError view.
        InputBindings.bindSearchInput(
            disposables,
            1L,
            rootView.findViewById(R.id.etRepresentativeNameArabic),
            rootView.findViewById(R.id.txtError),
            4
        )
        InputBindings.bindSearchInput(
            disposables,
            1L,
            rootView.findViewById(R.id.etRepresentativeNameEnglish),
            rootView.findViewById(R.id.txtError),
            4
        )
        InputBindings.bindSearchInput(
            disposables,
            1L,
            rootView.findViewById(R.id.etSponsor),
            rootView.findViewById(R.id.txtError),
            4
        )
        InputBindings.bindSearchInput(
            disposables,
            1L,
            rootView.findViewById(R.id.etProfession),
            rootView.findViewById(R.id.txtError),
            4
        )
        InputBindings.bindSearchInput(
            disposables,
            1L,
            rootView.findViewById(R.id.etIdNumber),
            rootView.findViewById(R.id.txtError),
            4
        )

        // Applied to etIdNumber in addition to its bindSearchInput binding above.
        InputBindings.addGroupingFormatter(rootView.findViewById(R.id.etIdNumber))
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    fun showDatePicker(targetTextView: TextView, action: Int) {
        // Starts at the current date and time. It stays there if the field is empty or cannot be
        // parsed.
        val calendar = Calendar.getInstance()
        try {
            val text = targetTextView.text.toString().trim()
            if (text.isNotEmpty()) {
                // Expects day/month/year. A middle part of 3 becomes Calendar.MONTH 2, because
                // Calendar months count from 0.
                val parts = text.split("/")
                // Fewer than three parts throws before anything is set. If the year parses but a
                // later part fails, the year is kept and the rest stays at today. The catch below
                // swallows both cases.
                calendar.set(Calendar.YEAR, parts[2].toInt())
                calendar.set(Calendar.MONTH, parts[1].toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, parts[0].toInt())
            }
        } catch (_: Exception) {
        }

        // Nothing is shown when the fragment is not attached, because activity is then null.
        activity?.let { ctx ->
            // Apply the default locale before building the dialog
            LocaleHelper.setLocale(ctx, Locale.getDefault())
            Log.d("LocaleHelper->", "" + LocaleHelper.getLocale(ctx).language)
            // ExpiryDateSetListener gets the target view, the action and the same calendar, so it
            // can write the chosen date back.
            val dialog: DatePickerDialog =
                    DatePickerDialog(
                            ctx,
                            ExpiryDateSetListener(this, targetTextView, action, calendar),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    )

            // Action 4 allows today and earlier only, and actions 5 and 6 allow today and later
            // only. Any other action has no limit. Both bounds use the moment the dialog is built.
            if (action == 4) {
                dialog.getDatePicker().setMaxDate(Calendar.getInstance().timeInMillis)
            } else if (action == 5 || action == 6) {
                dialog.getDatePicker().setMinDate(Calendar.getInstance().timeInMillis)
            }

            dialog.show()
        }
    }

    /**
     * Builds a list from view-model data chosen by action: 1 gives countries with a search box, 4
     * the states field, 6 the permit durations and 7 the request types. Any other action leaves
     * the list empty, so it ends in the please-wait error.
     */
    fun showSelectionDialog(targetTextView: TextView, headerText: String, action: Int) {
        val dialog = Dialog(act)
        // requestFeature must run before the dialog's content is set, so it comes before
        // setupDialogWindow.
        dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
        UiHelper.setupDialogWindow(0, dialog.getWindow()!!, dialog, R.layout.dialog_selection_list)

        dialog.findViewById<MyTextViewBold>(R.id.txtMobileCodeHeader).text = headerText
        dialog.findViewById<RecyclerView>(R.id.rvMobileCodes).setLayoutManager(LinearLayoutManager(act))

        val items = ArrayList<String?>()
        // A single callback serves both the search filter and the country picker, so both act on
        // the same targetTextView.
        val bool = CountryPickerCallback(this, targetTextView)

        if (action != 1) {
            if (action != 4) {
                if (action != 6) {
                    if (action == 7) {
                        val requestTypes = viewModel.requestTypes.value
                        requestTypes?.let {
                            // Null names become empty strings, so list positions still match
                            // viewModel.requestTypes.
                            items.addAll(it.map { reqType -> reqType.reqTypeName?.trim() ?: "" })
                        }
                    }
                } else {
                    val durations = viewModel.permitDurations.value
                    durations?.let { list ->
                        items.addAll(list.map { model -> model.durationValue ?: "" })
                    }
                }
            } else {
                items.addAll(states.map { state -> state.stateName })
            }
        } else {
            val etSearch = dialog.findViewById<MyEditTextRegular>(R.id.etSearchHere)
            etSearch.visibility = View.VISIBLE

            val countries = ArrayList(viewModel.countries.value ?: ArrayList())
            // skip(1) drops the first emission, and debounce(500 ms) waits for a pause in typing.
            // Results are delivered on the main thread so the filter can touch the dialog's views.
            val searchDisposable =
                    d4.v.w.f3(
                                    dialog.findViewById<MyEditTextRegular>(R.id.etSearchHere)
                            )
                            .skip(1L)
                            .debounce(500L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnError(RxErrorLogger.instance)
                            .subscribe(CountryFilterListener(countries, bool, dialog))
            disposables.add(searchDisposable)
            // CompositeDisposable.remove also disposes the subscription, so the search stops once
            // the dialog closes.
            dialog.setOnDismissListener { disposables.remove(searchDisposable) }

            // For action 1 these names are only used to test for an empty list. The picker itself
            // receives the full country models.
            viewModel.countries.value?.let { list ->
                items.addAll(list.map { model -> model.countryName  ?: "" })
            }
        }

        // An empty list here means the data has not loaded yet, or the action is unknown. The user
        // sees a please-wait message rather than an empty dialog.
        if (items.isNotEmpty()) {
            if (action == 1) {
                // A fresh copy is passed, so the picker does not hold the list stored in the view
                // model.
                val countries = ArrayList(viewModel.countries.value ?: ArrayList())
                bool.showCountryPicker(dialog, countries)
            } else {
                // The handler gets the same items list the adapter shows, so a clicked position
                // maps straight to its label.
                val mobileCodeAdapter2 = MobileCodeAdapter2(
                        act,
                        items,
                        SelectionItemClickListener(this, action, dialog, targetTextView, items)
                )
                dialog.findViewById<RecyclerView>(R.id.rvMobileCodes).adapter = mobileCodeAdapter2
                dialog.show()
            }
        } else {
            // The message string is resolved for the device locale from the application context.
            MessageDialogs.instance.showGeneralError(
                    act,
                    LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait)
            )
        }
    }

    // ------------------------------------------------------------------
    // File picker result
    // ------------------------------------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any dialog still open is closed first. Exceptions are swallowed, for example when its
        // window is already gone.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (MessageDialogs.currentDialog != null &&
                    MessageDialogs.currentDialog!!.isShowing
            ) {
                MessageDialogs.currentDialog?.dismiss()
            }
        } catch (_: Exception) {
        }
        // Only request code 101 with RESULT_OK is handled. Cancelled or other results leave all
        // fields and views unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            ImagePicker.INSTANCE.handlePickedFile(act, data) { file: File ->
                when (attachmentTarget) {
                    2 -> {
                        // Besides storing the file, each branch shows its name on the matching
                        // view and reveals that document's delete icon.
                        representativePhoto = file
                        UiHelper.showFileName(
                                rootView.findViewById(R.id.txtAttachmentRepresentativePersonalPic),
                                "vi.txtAttachmentRepresentativePersonalPic",
                                file
                        )
                        rootView.findViewById<View>(R.id.imgDeleteDocRepresentativePersonalPic).visibility =
                                View.VISIBLE
                    }
                    3 -> {
                        passportFile = file
                        UiHelper.showFileName(
                                rootView.findViewById(R.id.txtAttachmentPassportCopy),
                                "vi.txtAttachmentPassportCopy",
                                file
                        )
                        rootView.findViewById<View>(R.id.imgDeleteDocPassportCopy).visibility =
                                View.VISIBLE
                    }
                    4 -> {
                        residenceFile = file
                        UiHelper.showFileName(
                                rootView.findViewById(R.id.txtAttachmentDriverResidenceCopy),
                                "vi.txtAttachmentDriverResidenceCopy",
                                file
                        )
                        rootView.findViewById<View>(R.id.imgDeleteDocDriverResidenceCopy).visibility =
                                View.VISIBLE
                    }
                }
                // Runs after every picked file, whatever attachmentTarget holds, and is passed the
                // txtError view.
                d4.v.w.l1(rootView.findViewById<MyTextViewRegular>(R.id.txtError))
            }
        }
    }

    companion object {
        // Accessors for the form's pickers and click handlers.
        @JvmStatic fun rootViewOf(fragment: PermitRepresentativeFragment): View = fragment.rootView
        @JvmStatic fun activityOf(fragment: PermitRepresentativeFragment): AppCompatActivity = fragment.act
        @JvmStatic fun viewModelOf(fragment: PermitRepresentativeFragment): RepresentativeViewModel = fragment.viewModel
    }

    /**
     * Empty on purpose: set on the root view so that taps on blank space stop there.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    override fun onDestroyView() {
        // Disposes every subscription, including any open country search, before the view goes
        // away. Events then cannot reach views that no longer exist.
        disposables.clear()
        super.onDestroyView()
    }
}
