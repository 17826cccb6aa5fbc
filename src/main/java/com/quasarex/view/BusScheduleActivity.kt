/*
 * Lets the user pick a departure stop and a destination stop, then shows the bus schedule between
 * them for one of two schedule types chosen by two buttons. Station lists arrive through the view
 * model in a chain. When connected with no stations, intercity stops are fetched; a non-empty
 * intercity result triggers the public-transport fetch when that list is still empty; a non-empty
 * public-transport result merges both into stations, which feeds the from-dialog. Picking a
 * from-stop fetches to-locations, whose arrival opens the to-dialog; picking a to-stop requests
 * the schedule, which fills the recycler view. Click streams, dialog searches and view-model
 * fetches share one disposables container, cleared in onDestroy.
 */
package com.quasarex.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import com.quasarex.model.BusScheduleFromToModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.ui.adapter.BusFromToAdapter
import app.ui.adapter.BusStopAdapter as BusScheduleAdapter
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ScreenHelper
import app.places.ToolbarHelper
import app.viewmodel.BusScheduleActivityViewModel as BusScheduleViewModel
import d4.v.w
import java.util.concurrent.TimeUnit

class BusScheduleActivity : MyBaseActivity() {

    /**
     * Set in onCreate before any stream or observer is registered. The companion's getViewModel
     * and showSelectionDialog read it, so they must not be called before onCreate.
     */
    lateinit var viewModel: BusScheduleViewModel
    /**
     * Holds the throttled click subscriptions, each open dialog's search subscription and whatever
     * the view-model fetches add to it. None of them outlives onDestroy.
     */
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Departure stop, null until a row in the type-1 dialog is tapped while online;
     * clearSelection(true, …) resets it. Its fromToId goes to every fetch, sent as "" when null.
     */
    var fromSelection: BusScheduleFromToModel? = null
    /** The first to-location of the last list loaded (kept by the Java list observer). */
    @JvmField var fromToModel: BusScheduleFromToModel? = null
    /**
     * Destination stop, taken from the type-2 dialog and cleared every time the departure changes
     * or the schedule type is switched.
     */
    var toSelection: BusScheduleFromToModel? = null
    /**
     * Intercity stations followed by public-transport stations, rebuilt on each non-empty
     * public-transport result. While it is null, the from-dialog opens empty and the please-wait
     * message appears.
     */
    @JvmField var stations: ArrayList<BusScheduleFromToModel>? = null
    /**
     * Becomes 1 after the intercity button and 2 after the public-transport button, and is passed
     * unchanged to every view-model fetch.
     */
    @JvmField var scheduleType: Int = 1

    /** The view lookup the click handlers call, in the name the synthetic-view cache had. */
    fun findCachedViewById(id: Int): View? = findViewById(id)
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bus_schedule)

        val extras = intent?.extras
        // When the launching intent has no "Title" extra, the localized dash_bus_schedule string
        // is used instead.
        val title = extras?.getString("Title")
            ?: LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_bus_schedule)
        ToolbarHelper.setupToolbar(
            findViewById(ResourceIds.toolbar),
            this,
            title,
            true
        )

        viewModel = ViewModelProviders.of(this).get(BusScheduleViewModel::class.java)
        findViewById<AnimatedRecyclerView>(ResourceIds.rvBusSchedule).layoutManager =
            LinearLayoutManager(this)

        // Every tappable view's stream from w.y goes through throttleFirst, so only the first
        // event in each 800 ms window acts. Two taps 300 ms apart run the handler once.
        disposables.add(w.y(findViewById<MyButtonRegular>(ResourceIds.btnIntercity))
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Switching the schedule type drops both selections and also the shown schedule,
                // line number and fare.
                scheduleType = 1
                clearSelection(true, true)
            })
        disposables.add(w.y(findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport))
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe {
                scheduleType = 2
                clearSelection(true, true)
            })
        disposables.add(w.y(findViewById<LinearLayout>(ResourceIds.linFrom))
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe {
                // The from-dialog is titled with the current text of the txtFrom label.
                showSelectionDialog(this, findViewById<MyTextViewBold>(ResourceIds.txtFrom).text.toString(), 1)
            })
        disposables.add(w.y(findViewById<LinearLayout>(ResourceIds.linTo))
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe {
                // The to-dialog refuses to open, showing an error, until a departure stop exists.
                showSelectionDialog(this, findViewById<MyTextViewBold>(ResourceIds.txtTo).text.toString(), 2)
            })
        disposables.add(w.y(findViewById<ImageView>(ResourceIds.imgSwap))
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe {
                // The selections and their labels are exchanged, and the schedule is fetched again
                // in the new direction (as BusScheduleClickListener's swap does).
                if (fromSelection == null || toSelection == null) return@subscribe
                // Connectivity is checked before anything is swapped, so an offline tap leaves
                // both stops and labels as they were.
                if (!ConnectivityLiveData.isNetworkConnected()) {
                    MessageDialogs.instance.showConnectionError(this, null)
                    return@subscribe
                }
                // A temporary holds the old departure so the two fields can be exchanged.
                val previousFrom = fromSelection
                fromSelection = toSelection
                toSelection = previousFrom
                findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text =
                    fromSelection?.fromToPoint?.trim()
                findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text =
                    toSelection?.fromToPoint?.trim()
                // Unlike picking a to-stop, this path shows no progress dialog and no shimmer.
                viewModel.fetchBusScheduleInfo(disposables, applicationContext, fromSelection?.fromToId ?: "", toSelection?.fromToId ?: "", scheduleType)
            })

        // Runs on each connectivity change. When connected and the intercity stations list is null
        // or empty, the chain starts with a type-1 fetch; a reconnect after stations have loaded
        // fetches nothing. When disconnected, the connection error is shown.
        ConnectivityLiveData.observe(this) {
            if (it) {
                // Elvis binds tighter than ==, so this reads (size ?: 0) == 0 and a null list
                // counts as empty.
                if (viewModel.stations?.value?.size?:0==0)
                    viewModel.fastFetchFromLocations(disposables, applicationContext, 1)
            } else
                MessageDialogs.instance.showConnectionError(this, null)
        }

        // A null or empty intercity result does nothing here. Otherwise the public-transport fetch
        // (type 2) runs, but only if that list has not loaded yet.
        viewModel.allStationsIntercity.observe(this) {
            it?.let {
                if (it.size > 0) {
                    if ((viewModel.stations_public_transport.value?.size ?: 0) == 0) {
                        viewModel.fastFetchFromLocations(disposables, applicationContext, 2)
                    }
                }
            }
        }
        // A non-empty public-transport result rebuilds the merged station list. An empty one shows
        // the no-route error and leaves stations as it was.
        viewModel.allStationsPublicTransport.observe(this) {
            it?.let {
                if (it.size > 0) {
                    // The list is rebuilt from both view-model lists rather than appended to, so a
                    // repeated result never duplicates stops; intercity entries come first.
                    stations = ArrayList<BusScheduleFromToModel>().apply {
                        addAll(viewModel.stations?.value ?: arrayListOf())
                        addAll(viewModel.stations_public_transport.value ?: arrayListOf())
                    }
                } else {

                    MessageDialogs.instance.showGeneralError(
                        this,
                        LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_no_route)
                    )
                }
            }

        }

        // Answers a from-stop pick and dismisses the progress dialog shown at that pick. A
        // non-empty list opens the to-dialog by itself. An empty one shows the no-route error and
        // clears only the destination.
        viewModel.upcomingStations.observe(this) {
            it?.let {
                ProgressDialogs.dismissProgress()
                if (it.size > 0) {
                    showSelectionDialog(this, findViewById<MyTextViewBold>(ResourceIds.txtTo).text.toString(), 2)
                } else {
                    MessageDialogs.instance.showGeneralError(
                        this,
                        LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_no_route)
                    )
                    clearSelection(false, true)
                }
            }
        }
        // Errors from the from-location fetches are shown as a general error dialog.
        viewModel.statusMsgFromLocation.observe(this){
            it?.let {
                MessageDialogs.instance.showGeneralError(this, it)
            }
        }

        // This message is written into the fare field rather than shown in a dialog, the line
        // number becomes "-", and the shimmer started by a to-stop pick is hidden 1000 ms later.
        viewModel.statusMsgToLocation.observe(this){
            it?.let {
                findViewById<MyTextViewRegular>(ResourceIds.txtTicketFare).text = it
                findViewById<MyTextViewRegular>(ResourceIds.txtLineNo).text = "-"

                try {
                    // Handler() binds to the looper of the current thread, and LiveData delivers
                    // observer calls on the main thread, so hideShimmer runs there; any exception
                    // from posting is ignored.
                    Handler().postDelayed({
                        hideShimmer(this)
                    },1000)
                } catch (exp: Exception) {
                }
            }
        }

        // Errors from the schedule request are shown as a general error dialog.
        viewModel.statusMsgBusSchedule.observe(this){
            it?.let {
                MessageDialogs.instance.showGeneralError(this, it)
            }
        }

        (viewModel.liveDataBusSchedule.value as androidx.lifecycle.MutableLiveData<com.quasarex.model.BusScheduleModel>).observe(this, app.ui.BusScheduleObserver4<Any>(this))
        // Each non-empty schedule gets a new adapter. An empty one removes the adapter, so no
        // stale rows stay, and shows the no-route error.
        viewModel.busSchedule.observe(this) {
            it?.let {
                if (it.size > 0) {
                    // ArrayList(it) is a shallow copy, so the expand callback that writes
                    // it[n].isExpanded changes the same model objects the adapter shows. Here n is
                    // the row position.
                    findViewById<AnimatedRecyclerView>(ResourceIds.rvBusSchedule).adapter =
                        BusScheduleAdapter(
                            this,
                            ArrayList(it)
                        ) { n, expand -> it[n].isExpanded = expand }
                } else {
                    findViewById<AnimatedRecyclerView>(ResourceIds.rvBusSchedule).adapter = null
                    MessageDialogs.instance.showGeneralError(
                        this,
                        LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_no_route)
                    )
                }
            }
        }
    }

    /**
     * Binds the given list to the dialog's recycler view. A tap dismisses the dialog and then acts
     * on selectionType: 1 stores the departure, any other value stores the destination. With null
     * items there is no adapter and the please-wait message is shown instead.
     */
    private fun showItemList(
        dialog: Dialog,
        items: ArrayList<BusScheduleFromToModel>?,
        selectionType: Int
    ) {
        if (items != null) {
            dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).adapter =
                BusFromToAdapter(this, items) {
                    dialog.dismiss()
                    if (selectionType == 1) {
                        // An offline tap in the from-list keeps the previous departure stop.
                        if (ConnectivityLiveData.isNetworkConnected()) {
                            fromSelection = items[it]
                            findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text =
                                fromSelection?.fromToPoint?.trim()
                            // A new departure invalidates the destination, so it is cleared along
                            // with the schedule, line number and fare.
                            clearSelection(false, true)
                            ProgressDialogs.showProgress(this@BusScheduleActivity)

                            // The reply comes back through the upcomingStations observer, which
                            // dismisses this progress dialog.
                            viewModel.fetchBusScheduleToLocations(disposables, applicationContext,fromSelection?.fromToId?:"", scheduleType)
                        } else {
                            MessageDialogs.instance.showConnectionError(this@BusScheduleActivity, null)
                        }
                    } else {
                        // The destination is stored and shown before the connectivity check, so
                        // offline it stays set without any schedule.
                        toSelection = items[it]
                        findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text =
                            toSelection?.fromToPoint?.trim()
                        if (ConnectivityLiveData.isNetworkConnected()) {
                            ProgressDialogs.showProgress(this@BusScheduleActivity)
                            // Any exception from the shimmer view is swallowed, so the schedule
                            // request is still sent.
                            try {
                                findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility = View.VISIBLE
                                findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).startShimmer()
                            } catch (exp: Exception) {
                            }
                            viewModel.getBusSchedule(
                                disposables,
                                applicationContext,
                                fromSelection?.fromToId ?: "",
                                toSelection?.fromToId ?: "",
                                scheduleType
                            )
                        } else {
                            MessageDialogs.instance.showConnectionError(this@BusScheduleActivity, null)
                        }
                    }
                }
        } else {
            // A null list means the stations have not loaded yet, so the please-wait message is
            // shown instead of rows.
            MessageDialogs.instance.showGeneralError(
                this,
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.please_wait)
            )
        }
    }

    /**
     * Whatever the flags, the schedule adapter is removed, the line number is reset to its
     * placeholder label and the fare is emptied. For example, clearSelection(false, true) keeps
     * the departure and resets everything else.
     */
    @SuppressLint("SetTextI18n")
    fun clearSelection(clearFrom: Boolean, clearTo: Boolean) {
        if (clearFrom) {
            fromSelection = null
            findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text = ""
        }
        if (clearTo) {
            toSelection = null
            findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = ""
        }

        findViewById<AnimatedRecyclerView>(ResourceIds.rvBusSchedule).adapter = null
        findViewById<MyTextViewRegular>(ResourceIds.txtLineNo).text =
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_line_no)
        findViewById<MyTextViewRegular>(ResourceIds.txtTicketFare).text = ""
    }


    /**
     * The up arrow is routed through onBackPressed, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * clear() disposes every subscription in the container before the superclass teardown.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /** The view model, as the Java observers read it. */
        @JvmStatic fun getViewModel(activity: BusScheduleActivity): BusScheduleViewModel = activity.viewModel

        /**
         * JvmStatic lets Java callers open the dialog as a static method. Type 1 lists the merged
         * stations. Type 2 needs a departure first and lists the latest upcomingStations.
         */
        @JvmStatic
        fun showSelectionDialog(activity: BusScheduleActivity, title: String, selectionType: Int) {
            if (selectionType == 2 && activity.fromSelection == null) {
                MessageDialogs.instance.showGeneralError(
                    activity, LocaleUtils.getStringForDeviceLocale(activity.applicationContext,
                        R.string.err_bus_schedule_select_source_first
                    )
                )
            } else {
                val dialog = Dialog(activity)
                // requestFeature has to come before setContentView, because Android rejects window
                // features requested after content is added.
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                // Transparent window background around the dialog layout
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_selection_list)

                dialog.findViewById<MyTextViewBold>(ResourceIds.txtMobileCodeHeader).text = title
                dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).layoutManager =
                    LinearLayoutManager(activity)

                // Type 1 uses the merged station list; any other type uses the to-locations last
                // delivered for the current departure.
                val items =
                    if (selectionType == 1) activity.stations else activity.viewModel.upcomingStations.value
                // With nothing to list, the search box is hidden and no search subscription is
                // created.
                if (items == null || items.isEmpty()) {
                    dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearchHere).visibility =
                        View.GONE
                } else {
                    dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearchHere).visibility =
                        View.VISIBLE
                    // For an Arabic locale, the search text direction is set to right-to-left.
                    if (LocaleUtils.isArabicLocale()) {
                        dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearchHere)
                            .setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
                    }
                    // skip(1L) drops the stream's first emission. debounce waits for a 500 ms
                    // pause in typing, and observeOn moves delivery to the main thread because the
                    // subscriber hides the keyboard and rebuilds views.
                    val searchDisposable = (
                        w.f3(dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearchHere))
                            .skip(1L)
                            .debounce(500L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnError { it.toString() }
                            .subscribe { query ->
                                if (activity.getSystemService(Context.INPUT_METHOD_SERVICE) is InputMethodManager) {
                                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                                        0,
                                        InputMethodManager.HIDE_IMPLICIT_ONLY
                                    );
                                }

                                // Matching is case-insensitive and uses the trimmed query as a
                                // substring. For example, " mall " matches "City Mall"; a blank
                                // query matches every stop; stops with a null fromToPoint never
                                // match.
                                val filteredArray = items.filter {
                                    it.fromToPoint?.lowercase()?.contains(
                                        query.text().toString().lowercase().trim()
                                    ) ?: false
                                }

                                val filteredList: ArrayList<BusScheduleFromToModel> =
                                    filteredArray as ArrayList<BusScheduleFromToModel>
                                // The no-results label is visible only while the filter matches
                                // nothing.
                                if (filteredList.isNotEmpty()) {
                                    dialog.findViewById<TextView>(R.id.txtNoMobileCodes).visibility =
                                        View.GONE
                                } else {
                                    dialog.findViewById<TextView>(R.id.txtNoMobileCodes).visibility =
                                        View.VISIBLE
                                }
                                // The filtered list replaces the dialog's adapter, so tapped
                                // positions refer to the filtered rows.
                                reloadItemList(activity, dialog, filteredList, selectionType)

                            }
                    )
                    // While the dialog is open, the search subscription lives in the activity's
                    // container. CompositeDisposable.remove also disposes it, so the search ends
                    // when the dialog is dismissed.
                    activity.disposables.add(searchDisposable)
                    dialog.setOnDismissListener { activity.disposables.remove(searchDisposable) }
                }

                // The dialog first shows the full list; a null list leads to the please-wait
                // message.
                reloadItemList(activity, dialog, items as ArrayList<BusScheduleFromToModel>?, selectionType)
                dialog.show()
            }
        }

        @JvmStatic
        fun reloadItemList(
            activity: BusScheduleActivity,
            dialog: Dialog,
            items: ArrayList<BusScheduleFromToModel>?,
            selectionType: Int
        ) {
            // Forwards to the private showItemList, giving Java callers and the search subscriber
            // a static entry point.
            activity.showItemList(dialog, items, selectionType)
        }

        @JvmStatic
        fun hideShimmer(activity: BusScheduleActivity) {
            // Any exception from the shimmer view is swallowed, so a failed lookup never crashes
            // the delayed call.
            try {
                activity.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).stopShimmer()
                activity.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility =
                    View.GONE
            } catch (exp: Exception) {
            }
        }
    }
}
