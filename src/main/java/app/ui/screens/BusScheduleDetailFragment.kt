/*
 * Shows the details of one chosen bus trip and lets the user act on it. newInstance packs every
 * input into the argument bundle, and onCreateView inflates the layout and calls init. init copies
 * those arguments into fields, parses the two coordinate strings, fills the labels and toggles the
 * rows. It then registers observers on JourneyPlannerVM before asking it for reminders, requests
 * location permission, and ends with init1. init1 fills the boarding list from a static list on
 * TripPlannerBusScheduleActivity. Many fields are public so the listener and observer objects that
 * receive this fragment can use them.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.ui.adapter.BusScheduleAdapter
import app.ui.adapter.RouteStepAdapter
import app.viewmodel.JourneyPlannerVM
import com.google.android.gms.maps.model.LatLng
import com.quasarex.R
import com.quasarex.model.BusScheduleRemindersResult
import com.quasarex.model.MainStopModel
import com.quasarex.model.RouteStep
import com.quasarex.view.TripPlannerBusScheduleActivity
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.Locale
import unnamed.DialogDismisser
import unnamed.ReminderObserver as JourneyStateObserver
import unnamed.RouteActionClickListener

class BusScheduleDetailFragment : Fragment(){

    /**
     * Set in onAttach and used as the context for adapters and locale strings; it is also cast to
     * AppCompatActivity for the permission request, so the host must be one.
     */
    lateinit var act: Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a non-Activity
        // context.
        act = context as Activity
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Assigned in onCreateView before init runs; every view lookup in init and init1 goes through
     * it.
     */
    lateinit var rootView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_trip_schedule_detail_list, container, false)
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here rather than reaching views behind the fragment.
        rootView.setOnClickListener(NoOpClickListener)
        return init()
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private fun init(): View? {
        // Each action view gets its own listener instance holding this fragment; the three
        // RouteActionClickListener views are told apart only by the index 0, 1 or 2.
        rootView.findViewById<ImageView>(R.id.imgReminder).setOnClickListener(SetReminderClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.trackLay).setOnClickListener(RouteActionClickListener(0, this))
        rootView.findViewById<ImageView>(R.id.imgShare).setOnClickListener(RouteActionClickListener(1, this))
        rootView.findViewById<ImageView>(R.id.imgInfo).setOnClickListener(RouteActionClickListener(2, this))


        journeyPlannerVM = ViewModelProvider(this).get(JourneyPlannerVM::class.java)
        // The !! throws NullPointerException when SELECTED_MODEL is missing, so the fragment must
        // be built through newInstance or an equivalent bundle.
        selectedModel = (arguments?.getSerializable("SELECTED_MODEL") as MainStopModel?)!!
        // orEmpty turns a missing key into "", which the checks below treat as absent.
        selectedDate = arguments?.getString("SELECTED_DATE").orEmpty()
        walkDurationAndSteps = arguments?.getString("durationAndSteps").orEmpty()
        sourceAddressPicked = arguments?.getString("SOURCE_ADDRESS_PICKED").orEmpty()
        destPlaceName = arguments?.getString("DEST_PLACE_NAME").orEmpty()
        sourceStopName = arguments?.getString("SOURCE_STOP_NAME").orEmpty()
        destLatLngString = arguments?.getString("DEST_LAT_LNG").orEmpty()
        // The ROUTE_ONE argument is stored as the second route number; an empty value means a
        // single-route trip.
        secondRouteNumber = arguments?.getString("ROUTE_ONE").orEmpty()
        stopFromId = arguments?.getString("STOP_FROM_ID").orEmpty()
        stopToId = arguments?.getString("STOP_TO_ID").orEmpty()
        vehicleId = arguments?.getString("VEHICLE_ID").orEmpty()
        val isTrackAvailable = arguments?.getBoolean("IS_TRACK_AVAILABLE", false)
        rootView.findViewById<LinearLayout>(R.id.trackLay).visibility = View.GONE


        val routeStep = arguments?.getParcelableArrayList<RouteStep>("arrayOfRoutes")



        Log.d(TAGLOG, "init: sourceAddressPickedString==> $sourceAddressPicked")
        Log.d(TAGLOG, "init: destinationLatLngString==> $destLatLngString")

        // Both strings come in the LatLng.toString() form "lat/lng: (lat,lng)"
        val split = sourceAddressPicked.replace("lat/lng: (", "").replace(")", "").split(",")
        // Strips the LatLng text wrapper and splits on the comma, for example "lat/lng: (1.5,2.5)"
        // becomes ["1.5", "2.5"].
        val end =     destLatLngString.replace("lat/lng: (", "").replace(")", "").split(",")
        try {

            if (split.isNotEmpty()) {
                sourceLatLng = LatLng(
                    split[0].toDouble(),
                    split[1].toDouble()
                )
            }
        }catch (e: Throwable){
            Log.d(TAGLOG, "init: exce=> ${e.message}")
        }
        try {
            // The same parsing as for the source, so a bad destination string leaves destLatLng
            // null without affecting sourceLatLng.
            if (end.isNotEmpty()) {
                destLatLng = LatLng(
                    end[0].toDouble(),
                    end[1].toDouble()
                )
            }
        }catch (e: Throwable){
            Log.d(TAGLOG, "init: exce=> ${e.message}")
        }
        // The route labels are set whether or not the coordinate strings parse.
        if (secondRouteNumber == "") {
            // With no second route, the second-route row is hidden and only the selected model's
            // route number is shown.
            rootView.findViewById<LinearLayout>(R.id.routeTwoView).visibility = View.GONE
            rootView.findViewById<MyTextViewRegular>(R.id.busNoTxt)
                .text = selectedModel.RouteNumber
        }else{
            rootView.findViewById<LinearLayout>(R.id.routeTwoView).visibility = View.VISIBLE
            rootView.findViewById<MyTextViewRegular>(R.id.busNoTxt)
                .text = selectedModel.RouteNumber
            rootView.findViewById<MyTextViewRegular>(R.id.busNoTwoTxt)
                .text = secondRouteNumber
        }



        // The currency code is prepended with no space, so a fare of 5 shows as "AED5".
        rootView.findViewById<MyTextViewRegular>(R.id.farePriceTxtDet)
            .text = "AED${selectedModel.TicketFare_Normal}"
        rootView.findViewById<MyTextViewBold>(R.id.txtArrivalTimeDet).text = selectedModel.ArrivalTime
        rootView.findViewById<MyTextViewBold>(R.id.txtDepartTimeDet).text = selectedModel.DepatureTime
        rootView.findViewById<MyTextViewRegular>(R.id.durationTxtDet).text = selectedModel.DurationTime
        rootView.findViewById<MyTextViewRegular>(R.id.txtTripDateTime).text = selectedDate
        // The reach time repeats the model's arrival time.
        rootView.findViewById<MyTextViewRegular>(R.id.busReachTimeTxt).text = selectedModel.ArrivalTime
        rootView.findViewById<MyTextViewRegular>(R.id.getOffAtTxt)
            .text = "${LocaleUtils.getStringForDeviceLocale(act,R.string.get_off_at)} $destPlaceName"
        rootView.findViewById<LinearLayout>(R.id.walkDurationView).apply {
            // The walk row is hidden both for "" and for the literal "0", so "0" means no walk.
            if (walkDurationAndSteps != "0" && walkDurationAndSteps != ""){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
        // The text is set even when the row is hidden.
        rootView.findViewById<MyTextViewRegular>(R.id.walkingDurAndStpTxt).text = walkDurationAndSteps
        rootView.findViewById<LinearLayout>(R.id.walkAndReachView).apply {
            // Visibility depends on static state in JourneyPlannerFragment: useCurrentSource must
            // be true and its sourceLatLng non-null.
            if (JourneyPlannerFragment.useCurrentSource && JourneyPlannerFragment.sourceLatLng != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // A non-empty step list replaces the single-path view with a horizontal list; null or
        // empty shows the single path instead.
        if (!routeStep.isNullOrEmpty()){
            rootView.findViewById<LinearLayout>(R.id.singlePathView).visibility = View.GONE
            rootView.findViewById<RecyclerView>(R.id.multiRouteRecycler).apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
                rootView.findViewById<RecyclerView>(R.id.multiRouteRecycler).adapter = RouteStepAdapter(act, routeStep)
            }

        }else{
            rootView.findViewById<LinearLayout>(R.id.singlePathView).visibility = View.VISIBLE
            rootView.findViewById<RecyclerView>(R.id.multiRouteRecycler).visibility = View.GONE
        }


        // Observers use viewLifecycleOwner, so they detach when the view is destroyed. They are
        // registered before the request below is sent, and the 0, 1 and 2 indices tell the shared
        // observer class which stream fired.
        journeyPlannerVM.busScheduleReminderResponse.observe(viewLifecycleOwner, JourneyStateObserver(0,this))
        journeyPlannerVM.busScheduleReminderError.observe(viewLifecycleOwner, DialogDismisser.plainInstance)
        journeyPlannerVM.setBusScheduleReminderResponse.observe(viewLifecycleOwner, JourneyStateObserver(1, this))
        journeyPlannerVM.setBusScheduleReminderError.observe(viewLifecycleOwner, DialogDismisser.dismissingInstance)
        journeyPlannerVM.shareLinkResponse.observe(viewLifecycleOwner, JourneyStateObserver(2, this))
        journeyPlannerVM.shareLinkError.observe(viewLifecycleOwner, ErrorMessageObserver(this))

        // Lowercasing with Locale.ENGLISH keeps the language code independent of the device
        // locale's casing rules.
        val requestParams = hashMapOf(
            "Lang" to LocaleUtils.getLanguageCode().lowercase(Locale.ENGLISH)
        )
        // requestHolder is passed so the request's subscription is collected in this fragment's
        // CompositeDisposable.
        journeyPlannerVM.getBusScheduleReminders(act, requestParams, TAGLOG, requestHolder)
        // The host cast throws if the activity is not an AppCompatActivity; both callbacks receive
        // this fragment.
        PlacesHelper.requestLocationPermission(
            act as AppCompatActivity,
            ReloadAction(this),
            DeferredCallAction(this)
        )

        // Must run after the argument fields are filled, because init1 reads sourceStopName and
        // selectedModel.
        init1()
        return rootView
    }


    private fun init1() {
        rootView.findViewById<NestedScrollView>(R.id.pathScroller).visibility = View.VISIBLE
        rootView.findViewById<RecyclerView>(R.id.boardingRecycler).apply {
            layoutManager = LinearLayoutManager(act)
        }
        // This is static state on another activity and must be filled before this view is created;
        // when it is null or empty, the boarding list gets no adapter and the walk text is left
        // unchanged.
        val originalList = TripPlannerBusScheduleActivity.routeItems
        if (!originalList.isNullOrEmpty()) {
            // Appends the first item's walk description to the layout's existing text, so running
            // init1 twice on the same view would append it twice.
            rootView.findViewById<MyTextViewRegular>(R.id.walkNReachAt).text =
                rootView.findViewById<MyTextViewRegular>(R.id.walkNReachAt).text.toString() + originalList.first().walkDescription
            rootView.findViewById<RecyclerView>(R.id.boardingRecycler).adapter =
                BusScheduleAdapter(
                    act,
                    originalList,
                    sourceStopName,
                    selectedModel.DepatureTime
                )

        }
    }

    override fun onDestroy() {
        try {
            // Dismisses the shared MessageDialogs dialog only if it is showing; any exception is
            // swallowed so super.onDestroy still runs.
            MessageDialogs.currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception){}
        super.onDestroy()
    }

    @JvmField val TAGLOG = "BusScheduleDetails"
    lateinit var journeyPlannerVM: JourneyPlannerVM

    private var selectedDate: String = ""
    private var walkDurationAndSteps: String = ""
    @JvmField var sourceAddressPicked: String = ""
    var destPlaceName: String = ""

    private var destLatLngString = ""


    var destLatLng: LatLng? = null

    private var secondRouteNumber = ""
    var requestHolder = io.reactivex.disposables.CompositeDisposable()
    @JvmField var scheduleReminders: ArrayList<BusScheduleRemindersResult> = arrayListOf()
    @JvmField var sourceTimeText = ""
    var stopFromId = ""
    var stopToId = ""
    var sourceStopName = ""
    var vehicleId = ""
    var sourceLatLng: LatLng? = null
    /**
     * Filled in init from the SELECTED_MODEL argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedModel: MainStopModel
    @JvmField var mapLatLng: LatLng? = null
    companion object {
        /**
         * A static accessor for Java callers that returns the attached activity; it throws if
         * called before onAttach.
         */
        @JvmStatic
        fun getActivity(fragment: BusScheduleDetailFragment): Activity = fragment.act

        /**
         * Each parameter is stored under the key init reads back. routeOne becomes ROUTE_ONE and
         * isRouteAvailable becomes IS_TRACK_AVAILABLE, while "Tag" is written but not read in this
         * file.
         */
        fun newInstance(
            tag: String,
            selectedModel: MainStopModel,
            selectedDate: String,
            durationAndSteps: String,
            sourceAddressPicked: String,
            destPlaceName: String,
            sourceStopName: String,
            destinationLatLng: String,
            routeOne: String,
            arrayOfRoutes: ArrayList<RouteStep>,
            stopFromId: String,
            stopToId: String,
            vehicleId: String,
            isRouteAvailable: Boolean
        ): Fragment {
            val fragment = BusScheduleDetailFragment()
            val bundle = bundleOf(
                "Tag" to tag,
                "SELECTED_MODEL" to selectedModel,
                "SELECTED_DATE" to selectedDate,
                "durationAndSteps" to durationAndSteps,
                "SOURCE_ADDRESS_PICKED" to sourceAddressPicked,
                "DEST_PLACE_NAME" to destPlaceName,
                "SOURCE_STOP_NAME" to sourceStopName,
                "DEST_LAT_LNG" to destinationLatLng,
                "ROUTE_ONE" to routeOne,
                "arrayOfRoutes" to arrayOfRoutes,
                "STOP_FROM_ID" to stopFromId,
                "STOP_TO_ID" to stopToId,
                "VEHICLE_ID" to vehicleId,
                "IS_TRACK_AVAILABLE" to isRouteAvailable
            )
            // Values passed as arguments are kept by the fragment framework across recreation, so
            // init can rebuild the screen from them.
            fragment.arguments = bundle
            return fragment
        }
    }
}
