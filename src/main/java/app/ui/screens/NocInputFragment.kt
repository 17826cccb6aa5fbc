/*
 * Hosts an input form whose visible fields, headings and option lists are chosen by an integer
 * mode, and a Google map for picking a location. The host builds it with create(), whose arguments
 * onCreateView reads. onAttach binds the view model and its observers. onCreateView then lays out
 * the form, binds inputs and throttled clicks, asks for options and restores any saved JSON.
 * onMapReady arrives later and either restores the saved marker or starts the location-permission
 * flow. The map, the location fields, skipCameraEvents and the shared disposables are shared by
 * all these steps, and the view-related parts are released in onDestroyView.
 */
package app.ui.screens

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.jakewharton.rxbinding3.view.clicks
import com.quasarex.R
import com.quasarex.model.NocOptionModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular

import app.places.DateUtils
import app.places.InputBindings
import app.places.LocaleUtils
import app.places.PlacesApi
import app.places.ScreenHelper
import app.places.ConnectivityLiveData
import app.api.ApiClient
import app.ui.adapter.MapInfoWindowAdapter
import app.dialog.MessageDialogs
import app.ui.util.UiHelper
import app.viewmodel.NocViewModel
import unnamed.NocFormClickHandler
import unnamed.ShowDialogAction

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onCreateView hands the map to
 * onMapReady once it is ready.
 */
class NocInputFragment : Fragment(), OnMapReadyCallback {
    /**
     * Set on the root view in onCreateView. Attaching any click listener makes the root clickable,
     * so touches on blank areas of the form stop at the root.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
    /**
     * Stays null until onMapReady stores the first map it receives. onDestroyView sets it back to
     * null, so the map of a recreated view is accepted again.
     */
    private var map: GoogleMap? = null
    /**
     * Holds the last chosen position, which comes from a selected place, from the map centre after
     * a drag, or from the saved JSON. When it is null, updateLocationDisplay falls back to
     * PlacesApi.defaultLatLng.
     */
    var lastLatLng: LatLng? = null
    /**
     * Used as the marker title, and placeMarker uses the app name when it is null. It is shown in
     * txtLocation only when locationAddress is also non-null.
     */
    private var locationName: String? = null
    /**
     * Holds the place address after setPlace has removed the place name from it.
     */
    private var locationAddress: String? = null

    /**
     * Assigned in onCreateView. Any use before that throws, because it is lateinit.
     */
    lateinit var rootView: View
    /**
     * Set in onAttach by casting the context, so the host must be an AppCompatActivity.
     * onCreateView relies on it being set already.
     */
    lateinit var act: AppCompatActivity
    /** The form's root view, as the click and date helpers name it. */
    val vi: View
        get() = rootView

    /**
     * Scoped to this fragment by ViewModelProviders.of(this) in onAttach.
     */
    lateinit var viewModel: NocViewModel
    /**
     * Read from the "SelectedNocOption" argument and passed to the first request in
     * fetchNocOptions.
     */
    private var nocOption = 0
    /**
     * Collects the Rx subscriptions from click bindings and receives every input binding,
     * view-model fetch and place lookup below. onDestroyView calls clear(), which, unlike
     * dispose(), leaves it usable for a later view.
     */
    val disposables = CompositeDisposable()

    /**
     * Starts true so that programmatic camera moves do not clear the map or trigger reverse
     * lookups. Because it is private, it is set to false only by the delayed tasks in
     * onPlaceSelected (after 1600 ms) and in restoreJsonInputs (after 2500 ms).
     */
    private var skipCameraEvents = true

    /**
     * Overwritten in onCreateView from the "SelectedNocMode" argument. The values 6, 1, 5 and 2,
     * 3, 4, 7 pick layouts there, and any other value leaves the layout as inflated.
     */
    @JvmField var nocMode = 6 // Noc, Completion Certificate etc.
    /**
     * Replaced in onCreateView by the "JsonInputs" argument. hasSavedInputs treats the default
     * "{}" as empty.
     */
    @JvmField var jsonInputs = "{}"
    @JvmField var nocOptions = ArrayList<NocOptionModel>()
    /**
     * Filled only by restoreJsonInputs, in year-month-day order. showDatePicker checks whether
     * startDate is empty to decide which lower limit the ending-date picker gets.
     */
    var startDate = ""
    var endDate = ""

    @JvmField val minApiLevel = 19

    @JvmField val maxApiLevel = 25


    /**
     * Observes options with NocOptionsObserver and modeOptions with ScopeOfWorkObserver, with the
     * fragment as lifecycle owner. It runs before onCreateView, which depends on act and viewModel
     * being set here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("onAttach_", "Yes")
        act = context as AppCompatActivity
        viewModel = ViewModelProviders.of(this).get(NocViewModel::class.java)
        viewModel.options.observe(this, NocOptionsObserver(this))
        viewModel.modeOptions.observe(this, ScopeOfWorkObserver(this))
    }

    /**
     * Despite its name, screenType is the current date text in day/month/year order. A text of
     * 15/4/Y sets DATE to 15 and MONTH to 3, because Calendar months start at 0. If the text is
     * blank or malformed, the exception is swallowed and the dialog opens on today.
     */
    fun showDatePicker(screenType: String, valueTextView: TextView) {
        val calendar = Calendar.getInstance()

        try {
            if (screenType.trim().isNotEmpty()) {
                val selectedDateList =
                    screenType.split("/")

                calendar.set(Calendar.YEAR, selectedDateList[2].toInt())
                calendar.set(Calendar.MONTH, selectedDateList[1].toInt() - 1)
                calendar.set(Calendar.DATE, selectedDateList[0].toInt())
            }
        } catch (ignored: Exception) {
        }

        // The listener is handed the fragment and the TextView the picker was opened for.
        val datePickerListener =
            DatePickerListener2(this, valueTextView)

        // Open the picker on the current value, or today
        val yy = calendar.get(Calendar.YEAR)
        val mm = calendar.get(Calendar.MONTH)
        val dd = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog =
            DatePickerDialog(
                act,
                datePickerListener, yy, mm, dd
            )

        // Applies to every picker except the one for txtStartingDate, and only once startDate is
        // non-empty. The check reads the startDate field, but the limit itself is parsed from the
        // text currently shown in txtStartingDate.
        if (valueTextView.id != R.id.txtStartingDate && UiHelper.trimmedStringLength(startDate) > 0) {
            try {
                // The ending date cannot be before the starting date
                val calThreshold = Calendar.getInstance()
                // requireView() throws if the fragment no longer has a view. The catch below then
                // handles it.
                val txtStartDate = requireView().findViewById<MyTextViewRegular>(R.id.txtStartingDate)
                val startDateList =
                    txtStartDate.text.toString().trim().split("/")

                calThreshold.set(Calendar.YEAR, startDateList[2].toInt())
                calThreshold.set(Calendar.MONTH, startDateList[1].toInt() - 1)
                calThreshold.set(Calendar.DATE, startDateList[0].toInt())

                // The lower limit keeps the current time of day, because calThreshold starts from
                // Calendar.getInstance() and only its date fields are replaced.
                dialog.datePicker.minDate = calThreshold.getTimeInMillis()
            } catch (e: Exception) {
                // If the start text cannot be parsed, this dialog gets no lower limit at all,
                // because the today limit is set only in the else branch.
                UiHelper.logDebugException("", e, "ExcDateEnding")
            }
        } else {
            // Disallow dates before today
            val todaysCal = Calendar.getInstance()
            // Used for the starting-date picker, and for the ending-date picker while startDate is
            // still empty. Dates before today cannot be picked.
            dialog.datePicker.minDate = todaysCal.getTimeInMillis()
        }

        dialog.show()
    }

    /**
     * Returns at once unless nocMode is 2, 3, 4 or 7. The first request uses nocOption. Mode 4
     * sends a second request with option 4 after 1200 ms. Exceptions from both requests are
     * swallowed.
     */
    fun fetchNocOptions() {
        try {
            if(! (nocMode == 2 || nocMode == 3 || nocMode == 4 || nocMode == 7)) return
            viewModel.fetchNocOptions(
                disposables,
                act.applicationContext,
                nocOption
            )

            // Handler() with no arguments binds to the looper of the calling thread, which here is
            // the thread running onCreateView or the connectivity observer.
            Handler().postDelayed({
                try {
                    if(nocMode == 4) viewModel.fetchNocOptions(
                        disposables,
                        act.applicationContext,
                        4
                    )
                } catch (ignored: Exception) {}
            }, 1200)
        } catch (ignored: Exception) {}
    }

    // Logs a failed place lookup and shows a generic error message
    fun showPlaceError(e: Exception) {
        // The error text is looked up with getStringForDeviceLocale, like the other strings on
        // this screen.
        UiHelper.logDebugException("", e, "ExcPlace")
        MessageDialogs.instance.showGeneralError(
            act,
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.err_general_msg)
        )
    }

    /**
     * Counts as saved only when the trimmed JSON is longer than 10 characters. "{}" (2 characters)
     * gives false, while {"PlotNo":"1"} (14 characters) gives true.
     */
    fun hasSavedInputs(): Boolean = UiHelper.trimmedStringLength(jsonInputs) > 10

    /**
     * Lays out the form in a fixed order: arguments, mode-specific visibility, starred labels,
     * hints, length limits, input bindings and map request. It then binds clicks on location,
     * service, start date, end date and Next to NocFormClickHandler with ids 0 to 4. Each click
     * stream passes through throttleFirst(800 ms), so only the first tap in any 800 ms window gets
     * through. Finally it asks for options and restores saved inputs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_completion_certificate_inputs, container, false)

        view.setOnClickListener(NoOpClickListener)

        rootView = view
        Log.d("onInit_", "Yes")

        // Both lists get their layout managers here, before any observer delivers data to them.
        rootView.findViewById<RecyclerView>(R.id.rvNocOptions).layoutManager = LinearLayoutManager(act.applicationContext)
        rootView.findViewById<RecyclerView>(R.id.rvScopeOfWork).layoutManager = LinearLayoutManager(act.applicationContext)

        // Bundle.getInt returns 0 for a missing key, so the default of 6 applies only when
        // arguments is null. getString returns null for a missing key, so "{}" also covers a
        // missing "JsonInputs".
        nocMode = arguments?.getInt("SelectedNocMode") ?: 6
        nocOption = arguments?.getInt("SelectedNocOption") ?: 0
        jsonInputs = arguments?.getString("JsonInputs") ?: "{}"

        // Runs on every view creation.
        PlacesApi.initPlaces(act.applicationContext, false)

        // Mode 6 shows the completion inputs with their heading. Mode 1 shows them without street,
        // plot and company. Mode 5 shows only the terms text. Modes 2, 3, 4 and 7 hide the
        // heading, show the inputs and the option list, and then adjust further below.
        when (nocMode) {
            6 -> {
                rootView.findViewById<LinearLayout>(R.id.linCompletionInputs).setVisibility(View.VISIBLE)

                rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setText(
                    LocaleUtils.getStringForDeviceLocale(
                        act.applicationContext,
                        R.string.completion_certificate_heading_msg
                    )
                )
            }

            1 -> {
                rootView.findViewById<LinearLayout>(R.id.linCompletionInputs).setVisibility(View.VISIBLE)

                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderStreetName)
                    .setVisibility(View.GONE)
                rootView.findViewById<MyEditTextRegular>(R.id.etStreetName).setVisibility(View.GONE)

                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPlotNo)
                    .setVisibility(View.GONE)
                rootView.findViewById<MyEditTextRegular>(R.id.etPlotNo).setVisibility(View.GONE)

                rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderCompanyName)
                    .setVisibility(View.GONE)
                rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName)
                    .setVisibility(View.GONE)

                rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setText(
                    LocaleUtils.getStringForDeviceLocale(
                        act.applicationContext,
                        R.string.evaluation_heading_msg
                    )
                )
            }

            5 -> {
                rootView.findViewById<MyTextViewRegular>(R.id.txtMsgGeneralTerms).setVisibility(View.VISIBLE)

                rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setText(
                    LocaleUtils.getStringForDeviceLocale(
                        act.applicationContext,
                        R.string.refund_request_general_terms
                    )
                )
                // Replacing ". " with ".\n\n" puts each sentence of the terms in its own
                // paragraph. A full stop at the very end has no space after it and stays as it is.
                rootView.findViewById<MyTextViewRegular>(R.id.txtMsgGeneralTerms).setText(
                    LocaleUtils.getStringForDeviceLocale(
                        act.applicationContext,
                        R.string.refund_request_msg_terms
                    ).replace(". ", ".\n\n")
                )
            }

            2, 3, 4, 7 -> {
                rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setVisibility(View.GONE)
                rootView.findViewById<LinearLayout>(R.id.linCompletionInputs).setVisibility(View.VISIBLE)

                rootView.findViewById<LinearLayout>(R.id.linNocOptions).setVisibility(View.VISIBLE)

                // Mode 3 has no branch here, so it keeps the company field and the option list,
                // and its heading stays hidden.
                when (nocMode) {
                    2 -> {
                        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderCompanyName)
                            .setVisibility(View.GONE)
                        rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName)
                            .setVisibility(View.GONE)

                        val etStreetName =
                            rootView.findViewById<MyEditTextRegular>(R.id.etStreetName)
                        // With the company field hidden, the street keyboard shows a Done action.
                        etStreetName.setImeOptions(EditorInfo.IME_ACTION_DONE)
                    }

                    4 -> {
                        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderCompanyName)
                            .setVisibility(View.GONE)
                        rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName)
                            .setVisibility(View.GONE)
                        // In mode 4 the option list is replaced by the service-connection inputs.
                        rootView.findViewById<LinearLayout>(R.id.linNocOptions).setVisibility(View.GONE)
                        rootView.findViewById<LinearLayout>(R.id.linServiceConnectionInputs)
                            .setVisibility(View.VISIBLE)

                        val etStreetName =
                            rootView.findViewById<MyEditTextRegular>(R.id.etStreetName)
                        etStreetName.setImeOptions(EditorInfo.IME_ACTION_DONE)

                        // Shows the heading again after the outer branch hid it, so that it can
                        // carry this mode's title.
                        rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setVisibility(View.VISIBLE)
                        rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setText(
                            LocaleUtils.getStringForDeviceLocale(
                                act.applicationContext,
                                R.string.noc_request_service_connection
                            )
                        )
                    }

                    // Mode 7 keeps the company field and the option list and only shows its own
                    // heading.
                    7 -> {
                        rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setVisibility(View.VISIBLE)
                        rootView.findViewById<MyTextViewBold>(R.id.txtTitleGeneralTerms).setText(
                            LocaleUtils.getStringForDeviceLocale(
                                act.applicationContext,
                                R.string.noc_request_construction_works
                            )
                        )
                    }
                }
            }
        }

        //  ADD "*"
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderLocation).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.contact_us_location,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        // Each starred label follows the same pattern. The localized label and a red asterisk are
        // joined and then parsed with fromHtml, so markup characters inside the label text are
        // parsed as well.
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPlotNo).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.completion_certificate_plot_no,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderStreetName).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.refund_request_street_name,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderCompanyName).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.refund_request_company_name,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )

        // Localize
        rootView.findViewById<MyTextViewRegular>(R.id.txtLocation)
            .setHint(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.contact_us_location))

        // The plot, street and company hints come from setLocalizedHint, while the txtLocation
        // hint above is set directly.
        val etPlotNo = rootView.findViewById<MyEditTextRegular>(R.id.etPlotNo)
        UiHelper.setLocalizedHint(
            act,
            "act.applicationContext",
            LocaleUtils.INSTANCE,
            R.string.completion_certificate_plot_no,
            etPlotNo
        )
        val etStreetName = rootView.findViewById<MyEditTextRegular>(R.id.etStreetName)
        UiHelper.setLocalizedHint(
            act,
            "act.applicationContext",
            LocaleUtils.INSTANCE,
            R.string.refund_request_street_name,
            etStreetName
        )
        val etCompanyName = rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName)
        UiHelper.setLocalizedHint(
            act,
            "act.applicationContext",
            LocaleUtils.INSTANCE,
            R.string.refund_request_company_name,
            etCompanyName
        )

        // Set Length
        rootView.findViewById<EditText>(R.id.etPlotNo)
            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
        // setFilters replaces any filters declared in the layout. Plot numbers are limited to 10
        // characters, and street and company names to 50.
        rootView.findViewById<EditText>(R.id.etStreetName)
            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))
        rootView.findViewById<EditText>(R.id.etCompanyName)
            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))

        //  ADD "*"
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderServiceRequired).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.service_required,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderScopeWork).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.scope_of_work,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderDuration).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.duration,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderStartingDate).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.starting_date,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderEndingDate).setText(
            HtmlCompat.fromHtml(
                UiHelper.concatPair(
                    UiHelper.getLocalizedString(
                        act,
                        "act.applicationContext",
                        LocaleUtils.INSTANCE,
                        R.string.ending_date,
                        "strPlaceholder"
                    ), " <font color=\"#ff0000\">*</font>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )

        // Only the hint is set here. The service text itself is filled elsewhere, after a
        // selection.
        rootView.findViewById<MyTextViewRegular>(R.id.txtServiceRequired)
            .setHint(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.service_required))

        val etDuration = rootView.findViewById<MyEditTextRegular>(R.id.etDuration)
        UiHelper.setLocalizedHint(
            act,
            "act.applicationContext",
            LocaleUtils.INSTANCE,
            R.string.duration,
            etDuration
        )

        rootView.findViewById<MyTextViewRegular>(R.id.txtStartingDate)
            .setHint(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.starting_date))
        rootView.findViewById<MyTextViewRegular>(R.id.txtEndingDate)
            .setHint(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.ending_date))

        val etOtherServiceRequired =
            rootView.findViewById<MyEditTextRegular>(R.id.etOtherServiceRequired)
        UiHelper.setLocalizedHint(
            act,
            "act.applicationContext",
            LocaleUtils.INSTANCE,
            R.string.other_required_service,
            etOtherServiceRequired
        )

        val etOtherScopeWork = rootView.findViewById<MyEditTextRegular>(R.id.etOtherScopeWork)
        UiHelper.setLocalizedHint(
            act,
            "act.applicationContext",
            LocaleUtils.INSTANCE,
            R.string.other_scope_of_work,
            etOtherScopeWork
        )

        // With TEXT_DIRECTION_ANY_RTL, a field is laid out right to left as soon as its text
        // contains any strong right-to-left character, and left to right otherwise.
        if (LocaleUtils.isArabicLocale()) {
            rootView.findViewById<EditText>(R.id.etPlotNo)
                .setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            rootView.findViewById<EditText>(R.id.etStreetName)
                .setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
            rootView.findViewById<EditText>(R.id.etCompanyName)
                .setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
        }

        // Title of the option list
        val options: String = when (nocMode) {
            // Modes 3 and 7 get the transaction title and mode 2 the request title. Every other
            // mode gets an empty title, so the label shows only the asterisk.
            3, 7 -> LocaleUtils.getStringForDeviceLocale(
                act.applicationContext,
                R.string.type_of_transaction
            )

            2 -> LocaleUtils.getStringForDeviceLocale(
                act.applicationContext,
                R.string.request_type
            )

            else -> ""
        }

        // The title is placed into the HTML string without escaping before fromHtml parses it.
        val txtOptionTitle = rootView.findViewById<MyTextViewBold>(R.id.txtPlaceholderOptionTitle)
        txtOptionTitle.setText(
            HtmlCompat.fromHtml(
                "$options <font color=\"#ff0000\">*</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )

        // The cast throws if the layout has no SupportMapFragment under R.id.map.
        val map =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later, in onMapReady.
        map.getMapAsync(this)

        // All seven bindings share txtError and receive disposables, so whatever they register
        // there is cleared together with the view.
        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyTextViewRegular>(R.id.txtLocation),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )
        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyEditTextRegular>(R.id.etPlotNo),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )
        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )
        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyEditTextRegular>(R.id.etStreetName),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )

        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyEditTextRegular>(R.id.etDuration),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )

        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyEditTextRegular>(R.id.etOtherServiceRequired),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )

        InputBindings.bindSearchInput(
            disposables, 1,
            rootView.findViewById<MyEditTextRegular>(R.id.etOtherScopeWork),
            rootView.findViewById<MyTextViewRegular>(R.id.txtError), 4
        )

        // Place Selection
        disposables.add(
            rootView.findViewById<MyTextViewRegular>(R.id.txtLocation).clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(NocFormClickHandler<Any>(0, this))
        ) // _ID = 0

        // Service Required Selection
        disposables.add(
            rootView.findViewById<RelativeLayout>(R.id.relServiceRequired).clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(NocFormClickHandler<Any>(1, this))
        ) // _ID = 1

        // Starting Date Selection
        disposables.add(
            rootView.findViewById<LinearLayout>(R.id.linStartingDate).clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(NocFormClickHandler<Any>(2, this))
        ) // _ID = 2

        // Ending Date Selection
        disposables.add(
            rootView.findViewById<LinearLayout>(R.id.linEndingDate).clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(NocFormClickHandler<Any>(3, this))
        ) // _ID = 3

        //Send to the next step
        disposables.add(
            rootView.findViewById<MyButtonRegular>(R.id.btnNext).clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(NocFormClickHandler<Any>(4, this))
        ) // _ID = 4

        // When offline, TriggerOnTrueObserver is registered with this fragment as owner, and
        // onDetach removes it again.
        if (ConnectivityLiveData.isNetworkConnected()) {
            fetchNocOptions()
        } else {
            ConnectivityLiveData.observe(
                this,
                TriggerOnTrueObserver(this)
            )
        }

        // Runs last, so the restored values replace the hints and labels set above. Its 2500 ms
        // delay also starts only here.
        restoreJsonInputs()
        return rootView
    }


    /**
     * Clearing the disposables ends the click, input and lookup subscriptions tied to this view.
     * Resetting map lets onMapReady accept the map of a new view.
     */
    override fun onDestroyView() {
        disposables.clear()
        map = null
        super.onDestroyView()
    }

    /**
     * Removes every ConnectivityLiveData observer registered with this fragment as owner.
     */
    override fun onDetach() {
        ConnectivityLiveData.removeObservers(this)
        super.onDetach()
    }

    /**
     * Ignores any call made while map is already set. With saved inputs, it sets locationName from
     * the JSON before placing the marker, so the marker is titled with the saved location. Without
     * them, it starts the permission flow: once permission is granted it checks location settings,
     * and if permission is denied it shows a dialog.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (map == null) {
            map = googleMap
            if (hasSavedInputs()) {
                locationName = ScreenHelper.instance.parseLocation(jsonInputs)

                placeMarker(ScreenHelper.instance.parseLatLng(jsonInputs))
                moveMapTo(ScreenHelper.instance.parseLatLng(jsonInputs))
            } else {
                // Call the helper to handle permission
                PlacesApi.requestLocationPermission(act, {
                    // On Granted
                    PlacesApi.checkLocationSettings(
                        act,
                        ShowDialogAction(0, this),
                        ShowDialogAction(1, this)
                    )
                }, {
                    // On Denied
                    PlacesApi.showPermissionDeniedDialog(act)
                })
            }

            // Once camera tracking is enabled, any camera movement removes the markers and shows
            // the floating imgMovingMarker image in their place.
            map?.setOnCameraMoveListener {
                if (!skipCameraEvents) {
                    map?.clear()
                    rootView.findViewById<ImageView>(R.id.imgMovingMarker).visibility = View.VISIBLE
                }
            }

            // When the camera stops, the overlay is hidden and the map centre becomes lastLatLng.
            // updateLocationDisplay(true) then reverse-looks-up that point.
            map?.setOnCameraIdleListener {
                if (!skipCameraEvents) {
                    rootView.findViewById<ImageView>(R.id.imgMovingMarker).visibility = View.GONE
                    val movedLatLng: LatLng? = map?.cameraPosition?.target
                    if (movedLatLng != null) {
                        Log.d(
                            "MovedLatLng",
                            ("" + movedLatLng.latitude) + ", " + movedLatLng.longitude
                        )

                        lastLatLng = movedLatLng
                        updateLocationDisplay(true)
                    }
                }
            }
        }
    }

    /**
     * A null place is ignored. Tracking is turned off before the camera moves to the place, so
     * that move cannot start a lookup that would replace the chosen place. It is turned back on
     * 1600 ms later.
     */
    fun onPlaceSelected(place: Place?) {
        if (place != null) {
            skipCameraEvents = true

            setPlace(place)
            updateLocationDisplay(false)

            Handler().postDelayed({
                try {
                    skipCameraEvents = false
                } catch (ignored: java.lang.Exception) {
                }
            }, 1600)
        }
    }

    /**
     * Removes the place name from the address in three passes: "name -", then "name,", then the
     * bare name. With name Alpha and address "Alpha - Beta Street", the result is " Beta Street",
     * with its leading space kept. A place without coordinates sets lastLatLng to null.
     */
    private fun setPlace(place: Place?) {
        if (place != null) {
            lastLatLng = place.latLng
            locationName = place.name
            locationAddress = place.address?.replace(place.name + " -", "")?.replace(place.name + ",", "")?.replace((place.name?.toString() ?: ""), "")
        }
    }

    /**
     * Installs a new info-window adapter and a marker on each call. Called after a place selection
     * (false), it centres the map and writes "name - address". Called after a drag (true), it
     * leaves the camera where it is and fills the text from a reverse lookup.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLocationDisplay(fromMapMove: Boolean) {
        // Info window adapter for the marker
        val markerTag = MapInfoWindowAdapter(act)
        map?.setInfoWindowAdapter(markerTag)

        // Falls back to the default position when nothing has been chosen yet.
        val latLng = lastLatLng ?: PlacesApi.defaultLatLng

        placeMarker(latLng)

        if (!fromMapMove) {
            moveMapTo(latLng)

            // The text is written only when both the name and the address are known.
            if (locationName != null && locationAddress != null) {
                val txtLocation = rootView.findViewById<MyTextViewRegular>(R.id.txtLocation)
                txtLocation.setText(
                    UiHelper.emptyBuilder(
                        txtLocation,
                        "vi.txtLocation"
                    ).append(locationName).append(" - ").append(locationAddress).toString()
                )
            }
        } else {
            // Look up the place at the map center
            PlacesApi.fetchPlaceIdByLatLng(
                act.applicationContext,
                disposables,
                latLng.latitude,
                latLng.longitude
            ) { placeReceived: Place ->
                setPlace(placeReceived)

                // setPlace has just replaced lastLatLng with the coordinates of the looked-up
                // place, which can differ from the map centre where the marker was placed.
                if (locationName != null && locationAddress != null) {
                    val txtLocation =
                        rootView.findViewById<MyTextViewRegular>(R.id.txtLocation)
                    txtLocation.setText(
                        UiHelper.emptyBuilder(
                            txtLocation,
                            "vi.txtLocation"
                        ).append(locationName).append(" - ")
                            .append(locationAddress).toString()
                    )
                }
            }
        }
    }

    /**
     * Removes every marker before adding one, so at most this single marker remains. The snippet
     * is the address, or "" without saved inputs, and null when saved inputs exist.
     */
    private fun placeMarker(latLng: LatLng) {
        map?.clear()

        map?.let {
            UiHelper.addDraggableMarker(
                UiHelper.markerAt(latLng).title(
                    locationName ?: LocaleUtils.getStringForDeviceLocale(
                        this.act.applicationContext,
                        R.string.app_name
                    )
                ).snippet(
                    if (!hasSavedInputs()) (locationAddress ?: "") else null
                ),
                PlacesApi.defaultMarkerIcon, false, it
            )
        }
    }

    /**
     * Returns early when there are no saved inputs. Every field is normalized through
     * normalizeString, and the two dates are converted with toSlashDate. Everything runs inside
     * one try, so a failure skips all the remaining steps without any message.
     */
    private fun restoreJsonInputs() {
        try {
            if (!hasSavedInputs()) return

            val jsonObject = JSONObject(jsonInputs)
            Log.d("JsonInputs", "" + jsonObject)

            // Re-enable camera tracking once the restored location is shown
            Handler().postDelayed({
                try {
                    skipCameraEvents = false
                } catch (ignored: java.lang.Exception) {
                }
            }, 2500)

            rootView.findViewById<MyTextViewRegular>(R.id.txtLocation)
                .setText(ScreenHelper.instance.parseLocation(jsonInputs))
            rootView.findViewById<MyEditTextRegular>(R.id.etPlotNo)
                .setText(ApiClient.INSTANCE.normalizeString(jsonObject.optString("PlotNo", "")))
            rootView.findViewById<MyEditTextRegular>(R.id.etStreetName)
                .setText(ApiClient.INSTANCE.normalizeString(jsonObject.optString("StreetName", "")))
            rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName)
                .setText(ApiClient.INSTANCE.normalizeString(jsonObject.optString("CompanyName", "")))
            rootView.findViewById<MyEditTextRegular>(R.id.etDuration)
                .setText(ApiClient.INSTANCE.normalizeString(jsonObject.optString("Duration", "")))

            rootView.findViewById<MyTextViewRegular>(R.id.txtStartingDate).setText(
                DateUtils.toSlashDate(
                    ApiClient.INSTANCE.normalizeString(
                        jsonObject.optString(
                            "StartDate",
                            ""
                        )
                    )
                )
            )
            rootView.findViewById<MyTextViewRegular>(R.id.txtEndingDate).setText(
                DateUtils.toSlashDate(
                    ApiClient.INSTANCE.normalizeString(
                        jsonObject.optString(
                            "EndDate",
                            ""
                        )
                    )
                )
            )

            // Restores the position without moving the camera. onMapReady does the moving.
            lastLatLng = ScreenHelper.instance.parseLatLng(jsonInputs)

            // Reads the dates back from the text views, turns every "/" into "-", and reverses the
            // parts, so "D/M/Y" becomes "Y-M-D". If the text does not split into three parts, the
            // index error is swallowed and the field keeps its previous value.
            try {
                // GET THE VALUES FROM IDS
                val startDateList =
                    rootView.findViewById<MyTextViewRegular>(R.id.txtStartingDate).getText()
                        .toString().trim().replace(
                            "/",
                            "-"
                        ).split("-")
                val endDateList =
                    rootView.findViewById<MyTextViewRegular>(R.id.txtEndingDate).getText()
                        .toString().trim().replace(
                            "/",
                            "-"
                        ).split("-")

                startDate = "" + (startDateList[2] + "-" + startDateList[1] + "-" + startDateList[0])
                endDate = "" + (endDateList[2] + "-" + endDateList[1] + "-" + endDateList[0])


                Log.d("StartDate", "" + startDate)
                Log.d("EndDate", "" + endDate)
            } catch (ignored: Exception) {
            }

            // Set cursor
            val etInputs = arrayOf<MyEditTextRegular>(
                rootView.findViewById<MyEditTextRegular>(R.id.etPlotNo),
                rootView.findViewById<MyEditTextRegular>(R.id.etStreetName),
                rootView.findViewById<MyEditTextRegular>(R.id.etCompanyName),
                rootView.findViewById<MyEditTextRegular>(R.id.etDuration)
            )
            // Puts the cursor after the trimmed content of each non-empty field.
            for (element in etInputs) {
                val value: String = element.text.toString().trim()

                if (value.length > 0) {
                    element.setSelection(value.length)
                }
            }
        } catch (ignored: java.lang.Exception) {
        } // Ignore even if fails
    }

    /**
     * moveCamera centres the map at once at the current zoom. animateCamera then zooms to level 15
     * around the same point.
     */
    private fun moveMapTo(latLng: LatLng) {
        map?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    companion object {
        val REQUEST_CODE = 26

        @JvmStatic
        fun rootViewFrom(fragment: NocInputFragment): View = fragment.rootView

        @JvmStatic
        fun activityFrom(fragment: NocInputFragment): AppCompatActivity = fragment.act

        @JvmStatic
        fun hasSavedInputsFrom(fragment: NocInputFragment): Boolean = fragment.hasSavedInputs()

        /**
         * The bundle keys must match the ones onCreateView reads.
         */
        fun create(selectedNocMode: Int, selectedNocOption: Int, jsonInputs: String): NocInputFragment = NocInputFragment().apply {
            arguments = bundleOf(
                "SelectedNocMode" to selectedNocMode,
                "SelectedNocOption" to selectedNocOption,
                "JsonInputs" to jsonInputs
            )
        }
    }
}
