/*
 * Runs a two-field stop search: one field for the journey's start (index 0 in the helper objects)
 * and one for its end (index 1), each with its own stop list. When the view is created, the
 * fragment asks the view model for start stops. Observers, clear-icon clicks, row actions and text
 * watchers from sibling helpers then work on the shared fields below. Each start of the view
 * focuses a field. Only the view's first start writes passed-in stops into the fields and, for a
 * start stop, requests end stops. pushResultsToHost hands the chosen pair to the host activity;
 * onAttach must run before onCreateView, and onCreateView before everything else.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.AppSession
import app.places.LocaleUtils
import app.places.ConnectivityLiveData
import app.ui.adapter.JourneyStopAdapter
import app.dialog.MessageDialogs
import app.viewmodel.JourneyPlannerVM
import androidx.appcompat.app.AppCompatActivity
import app.ui.screens.LocationSearchWatcher as DestinationSearchTextWatcher
import app.ui.screens.SearchTextWatcher as SourceSearchTextWatcher
import unnamed.JourneyPlannerResultAction
import unnamed.SearchClearConsumer
import unnamed.SearchLocationObserver
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.JourneyPlannerResult
import com.quasarex.view.TripBusSchedule
import com.quasarex.view.TripPlannerHomeActivity
import com.quasarex.view.customViews.MyEditTextRegular
import java.util.concurrent.TimeUnit

class JourneyPlannerSearchFragment() : Fragment() {
    @JvmField val logTag="JourneyPlanner"
    /**
     * Rewritten on every onStart from the arguments. It falls back to true only when there are no
     * arguments; a bundle without the key gives false.
     */
    var isFromClicked: Boolean = true
    /**
     * True only while onStart writes a passed stop name into the start field, so code called by
     * that write can tell it from typing.
     */
    @JvmField var isSettingSource = false
    @JvmField var isSettingDestination = false
    private lateinit var journeyPlannerVM: JourneyPlannerVM
    /**
     * Set from the arguments on the view's first start. Either stop may stay null, and
     * pushResultsToHost passes them on as they are.
     */
    @JvmField var sourceResult: JourneyPlannerResult? = null
    @JvmField var destinationResult: JourneyPlannerResult? = null
    /**
     * Holds the clear-icon subscriptions and is handed to each view-model request. onDestroyView
     * clears it rather than disposing it, so the same container can be used again when the view is
     * recreated.
     */
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * The very list objects given to the adapters in onCreateView; filterStops always scans these
     * full lists, not what the adapters show.
     */
    @JvmField var allStopsFrom = ArrayList<JourneyPlannerResult>()
    @JvmField var allStopsTo = ArrayList<JourneyPlannerResult>()
    lateinit var searchAdapterFrom: JourneyStopAdapter
    lateinit var searchAdapterTo: JourneyStopAdapter
    /**
     * Set in onAttach; the cast throws if the host context is not an Activity.
     */
    lateinit var act: Activity
    lateinit var vi: View
    /** Set while the confirm-current-location dialog of this search is showing. */
    var isConfirmCurrentLocationDialogOpen = false
    /**
     * Guards the one-time argument step in onStart and is reset in onDestroyView, so a recreated
     * view gets the passed stops again.
     */
    private var argumentsApplied = false

    companion object {
        // Static forms of the members, as the Java helpers call them (the fragment comes first).
        @JvmStatic fun getRootView(fragment: JourneyPlannerSearchFragment): View = fragment.vi
        @JvmStatic @JvmName("access\$getVi\$p") fun viOf(fragment: JourneyPlannerSearchFragment): View = fragment.vi
        /**
         * Both helpers throw ClassCastException if the host is not an AppCompatActivity.
         */
        @JvmStatic fun getHostActivity(fragment: JourneyPlannerSearchFragment): AppCompatActivity = fragment.act as AppCompatActivity
        @JvmStatic fun activityOf(fragment: JourneyPlannerSearchFragment): AppCompatActivity = fragment.act as AppCompatActivity
        @JvmStatic fun filterStops(fragment: JourneyPlannerSearchFragment, search: String, isFrom: Boolean): ArrayList<JourneyPlannerResult> =
            fragment.filterStops(search, isFrom)
        @JvmStatic @JvmName("access\$pushResultsToHost") fun pushResultsToHost(fragment: JourneyPlannerSearchFragment, clearExisting: Boolean) =
            fragment.pushResultsToHost(clearExisting)

        @JvmStatic
        fun newInstance(
            isFromClicked: Boolean,
            source: JourneyPlannerResult?,
            destination: JourneyPlannerResult?
        ): JourneyPlannerSearchFragment {
            val f = JourneyPlannerSearchFragment()
            // onStart reads these keys back, the stops with getSerializable, so a stop passed here
            // must be Serializable or bundleOf throws.
            f.arguments = bundleOf(
                "IsFromClicked" to isFromClicked,
                "Source" to source,
                "Destination" to destination
            )
            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.act = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View =
            inflater.inflate(R.layout.fragment_place_search_taxi_booking, container, false)

        // A clickable root takes taps that would otherwise reach views under this fragment.
        rootView.setOnClickListener(NoOpClickListener)
        this.vi = rootView

        this.vi.findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations).visibility = GONE

        // Scoped to this fragment, so the observers and requests below share one view model that
        // outlives configuration changes.
        journeyPlannerVM = ViewModelProviders.of(this)[JourneyPlannerVM::class.java]

        this.vi.findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations).layoutManager = LinearLayoutManager(this.act.applicationContext)
        this.vi.findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocationsTo).layoutManager = LinearLayoutManager(this.act.applicationContext)

        // For an Arabic locale both fields lay out text right to left whatever the typed
        // characters are.
        if (LocaleUtils.isArabicLocale()) {
            this.vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).textDirection = View.TEXT_DIRECTION_ANY_RTL
            this.vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue).textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        val d1 = this.vi.findViewById<ImageView>(ResourceIds.imgClearSearchSource)
        // throttleFirst passes the first tap and drops the rest for 800 ms: taps at 0, 300 and 900
        // ms give actions at 0 and 900.
        this.disposables.add(d4.v.w.y(d1).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(SearchClearConsumer(0, this)))
        val d2 = this.vi.findViewById<ImageView>(ResourceIds.imgClearSearchDestination)
        this.disposables.add(d4.v.w.y(d2).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(SearchClearConsumer(1, this)))

        // Bound to viewLifecycleOwner, so these observers stop with the view rather than with the
        // fragment.
        journeyPlannerVM.liveDataJourneyPlannerAddressFrom.observe(viewLifecycleOwner, SearchLocationObserver(0, this))
        journeyPlannerVM.journeyPlannerAddressFromError.observe(viewLifecycleOwner, ErrorObserver(0, this))
        journeyPlannerVM.liveDataJourneyPlannerAddressTo.observe(viewLifecycleOwner, SearchLocationObserver(1, this))
        journeyPlannerVM.journeyPlannerAddressToError.observe(viewLifecycleOwner, ErrorObserver(1, this))

        // The start-stop request is sent before the adapters below are created.
        callApiBusStopFrom()

        searchAdapterFrom = JourneyStopAdapter(act, allStopsFrom, JourneyPlannerResultAction(0, this))

        this.vi.findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations).adapter = searchAdapterFrom

        searchAdapterTo = JourneyStopAdapter(act, allStopsTo, JourneyPlannerResultAction(1, this))

        this.vi.findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocationsTo).adapter = searchAdapterTo

        // Watchers are attached here, before onStart calls setText, so the programmatic writes in
        // onStart also reach them; the isSetting flags mark those writes.
        this.vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).addTextChangedListener(SourceSearchTextWatcher(this))
        this.vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue).addTextChangedListener(DestinationSearchTextWatcher(this))

        return rootView
    }

    fun callApiBusStopFrom(){
        Log.e(logTag, "callApiBusStopFrom")
        // Without a network, only the connection dialog appears, and no request is made.
        if (ConnectivityLiveData.isNetworkConnected()) {
            this.vi.findViewById<ProgressWheel>(ResourceIds.progressWheelSearchLocation).visibility = VISIBLE
            val params = HashMap<String, String>()
            params["Mode"] = AppSession.journeyMode.toString()
            params["Lang"] = LocaleUtils.getLanguageCode()
            journeyPlannerVM.requestBusScheduleReminder(disposables,act,params,logTag)//get Bus Stop From
        } else {
            MessageDialogs.instance.showConnectionError(act, null)
        }
    }

    /**
     * Observers are removed and subscriptions cleared before super, so no request or click handler
     * outlives the view.
     */
    override fun onDestroyView() {
        ConnectivityLiveData.removeObservers(this)
        disposables.clear()
        argumentsApplied = false
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        isFromClicked = arguments?.getBoolean("IsFromClicked") ?: true
        // Focus and keyboard are set on every start, unlike the argument step below.
        if (isFromClicked) {
            vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).requestFocus()
            showKeyboard(vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue))
        } else {
            vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue).requestFocus()
            showKeyboard(vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue))
        }

        // Arguments are read in onStart, not onCreate. Only a view's first start writes the passed
        // stops into the fields and, for a source, requests its destination stops.
        if (argumentsApplied) return
        argumentsApplied = true
        // A missing key yields null, and a field without a stop keeps its text.
        sourceResult = arguments?.getSerializable("Source") as JourneyPlannerResult?
        destinationResult = arguments?.getSerializable("Destination") as JourneyPlannerResult?
        sourceResult?.let {
            isSettingSource = true
            vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).setText(it.stopName ?: "")
            // The cursor goes to the trimmed length: for "Stop 5 " (7 chars) it lands at 6, before
            // the trailing space; an empty or blank name leaves the cursor where it is.
            listOf(vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue)).forEach {
                it?.let {
                    val textExt = it.text.toString().trim()
                    if (textExt.isNotEmpty()) {
                        it.setSelection(textExt.length)
                    }
                }
            }
            // The clear icon shows only for text that is not blank; a name of just spaces hides
            // it.
            vi.findViewById<ImageView>(ResourceIds.imgClearSearchSource).visibility = if (
                vi.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).text.toString()
                    .trim().isNotEmpty()
            ) VISIBLE else GONE
            isSettingSource = false

            Log.e(logTag, "callApiBusStopTo")
            // End stops are requested only when a start stop was passed, keyed by its stopFromID;
            // a passed end stop alone just fills its field.
            if (ConnectivityLiveData.isNetworkConnected()) {
                vi.findViewById<ProgressWheel>(ResourceIds.progressWheelSearchLocation).visibility = VISIBLE
                val params = HashMap<String, String>()
                params["Mode"] = AppSession.journeyMode.toString()
                params["Lang"] = LocaleUtils.getLanguageCode()
                params["StopFromID"] = it.stopFromID.toString()
                journeyPlannerVM.requestFavRoutes(disposables,act,params,logTag)//get Bus Stop To
            } else {
                MessageDialogs.instance.showConnectionError(act, null)
            }
        }
        destinationResult?.let {
            isSettingDestination = true
            vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue).setText(it.stopName ?: "")
            listOf(vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue)).forEach {
                it?.let {
                    val textExt = it.text.toString().trim()
                    if (textExt.isNotEmpty()) {
                        it.setSelection(textExt.length)
                    }
                }
            }
            vi.findViewById<ImageView>(ResourceIds.imgClearSearchDestination).visibility = if (
                vi.findViewById<MyEditTextRegular>(ResourceIds.etToValue).text.toString()
                    .trim().isNotEmpty()
            ) VISIBLE else GONE
            isSettingDestination = false
        }
    }

    fun pushResultsToHost(clearExisting: Boolean) {
        // If either stop is set, both go out, one possibly null. A host of another type receives
        // nothing, and a null homeFragment skips the call.
        if (sourceResult == null && destinationResult == null)
            return
        when (act) {
            is TripPlannerHomeActivity -> {
                (act as TripPlannerHomeActivity).homeFragment?.updateLocationOnMap(sourceResult, destinationResult, true, clearExisting)
            }
            is TripBusSchedule -> {
                (act as TripBusSchedule).onSourceDestinationBothFetchedJourneyPlanner(sourceResult, destinationResult, clearExisting)
            }
        }
    }

    /**
     * Matches stops whose name or number contains the search text, ignoring case. "ma" keeps "Main
     * St". An empty search keeps every stop with a non-null name or number, and a stop with both
     * null never matches.
     */
    fun filterStops(search: String, isFrom: Boolean): ArrayList<JourneyPlannerResult> {
        if (isFrom) {
            val temp = ArrayList<JourneyPlannerResult>()
            for (d in allStopsFrom) {
                if (d.stopName?.lowercase()
                        ?.contains(search.lowercase()) == true || d.stopNumber?.lowercase()
                        ?.contains(search.lowercase()) == true
                ) {
                    temp.add(d)
                }
            }
            // The adapter gets the match list after the scan, even when no stop matches.
            searchAdapterFrom.results = temp
            searchAdapterFrom.notifyDataSetChanged()
            return temp

        } else {
            // Same scan as above, over the end stops and their adapter.
            val temp = ArrayList<JourneyPlannerResult>()
            for (d in allStopsTo) {
                if (d.stopName?.lowercase()
                        ?.contains(search.lowercase()) == true || d.stopNumber?.lowercase()
                        ?.contains(search.lowercase()) == true
                ) {
                    temp.add(d)
                }
            }
            searchAdapterTo.results = temp
            searchAdapterTo.notifyDataSetChanged()
            return temp
        }
    }

    /**
     * Handles clicks by doing nothing, which lets the root view consume them.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    fun showKeyboard(view:View) {
        try {
            // A null input manager skips the request, and any exception here is swallowed, so a
            // keyboard that fails to appear is never reported.
            val imm: InputMethodManager? = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, 0)
        } catch (ex: Exception) {
        }
    }
}
