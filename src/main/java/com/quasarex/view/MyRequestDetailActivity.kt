/*
 * Shows one service request passed in through the intent, filling the header, the status timeline
 * and the mode flags from that model, and fetching fresh details once the map is ready or the
 * network returns. onCreate wires the views, posts delayed map and refresh runnables and attaches
 * observers to four view model LiveData streams, which take over the screen when results arrive.
 * FollowUpAction starts the coroutine fetch, and LoggedInObserver re-runs it when connectivity
 * reports true. The compositeDisposable is shared with the fetch and the throttled button stream,
 * and it is cleared in onDestroy.
 */
package com.quasarex.view

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.karumi.dexter.Dexter
import com.quasarex.R
import com.quasarex.model.MyRequestActionStatusModel
import com.quasarex.model.MyRequestModel
import app.dialog.MessageDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.places.RtlEdgeSpacingDecoration
import app.places.StoragePermissionListener
import app.places.ToolbarHelper
import app.ui.FileDownloadTask
import app.ui.MapReadyRunnable
import app.ui.RequestDetailExpansionListener
import app.ui.RequestRefreshRunnable
import app.ui.UpdateDetailsAction
import app.ui.adapter.RequestStatusAdapter
import app.viewmodel.MyRequestViewModel
import d4.v.w
import kotlinx.android.synthetic.main.activity_my_request_detail.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope

class MyRequestDetailActivity : MyBaseActivity(), OnMapReadyCallback {

    lateinit var viewModel: MyRequestViewModel
    /**
     * Null until onMapReady stores the map with scroll and zoom gestures turned off.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Read once from the "MyRequestModel" extra in onCreate, and null if that extra is absent;
     * populateViews and the follow-up fetch both read it.
     */
    @JvmField var requestModel: MyRequestModel? = null
    /**
     * Passed into the details fetch and holding the button click subscription, so onDestroy's
     * clear() stops both with the activity.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    inner class FollowUpAction(private val activity: MyRequestDetailActivity) : () -> Unit {
        override fun invoke() {
            submitFollowUp()
        }

        // A missing model, ticket or follow-up id becomes an empty string here, so the fetch still
        // runs, just with blank identifiers.
        fun submitFollowUp() {
            val context = activity.applicationContext
            val ticketId = activity.requestModel?.tickedId?.toString() ?: ""
            val followUpId = activity.requestModel?.followUpId ?: ""
            // Runs the details request on the IO dispatcher in the view model's scope
            p3.a.a.a.g1.l.w0.i0(activity.viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, app.viewmodel.FastFetchRequestDetailsCoroutine(
                activity.viewModel,
                ticketId,
                followUpId,
                context,
                activity.requestModel, activity.compositeDisposable, null
            ), 2, null)
        }
    }

    inner class LoggedInObserver<T>(private val submitAction: FollowUpAction) : Observer<T> {
        override fun onChanged(it: T?) {
            // Only a value that is exactly true triggers a fetch; false or null values are
            // ignored.
            if ((it as Boolean?) == true) {
                submitAction.submitFollowUp()
            }
        }
    }

   
    /**
     * Connected: optionally starts the shimmer, then fetches right away. Offline: waits on
     * connectivity and fetches when it reports true.
     */
    private fun loadRequestDetails(isSHowProgress: Boolean) {
        val submit = FollowUpAction(this)
        if (ConnectivityLiveData.isNetworkConnected()) {
            // Any exception from the shimmer view is ignored, so the fetch below still happens.
            try {
                if (isSHowProgress) {
                    shimmerLayout.visibility = View.VISIBLE
                    shimmerLayout.startShimmer()
                }
            } catch (e: Exception) {

            }

            submit()
        } else {
            // Dropping this activity's earlier connectivity observers keeps repeated offline calls
            // from stacking up several observers that would each fire a fetch. The new observer
            // stays registered, so each later true value fetches again.
            ConnectivityLiveData.removeObservers(this)
            ConnectivityLiveData.observe(this, LoggedInObserver(submit))
        }
    }

    companion object {
        @JvmStatic
        fun hideShimmer(activity: MyRequestDetailActivity) {
            try {
                activity.shimmerLayout.stopShimmer()
                activity.shimmerLayout.visibility = View.GONE
            } catch (e: Exception) {

            }
        }

        @JvmStatic
        fun requestStoragePermission(activity: MyRequestDetailActivity, path: String?) {
            // With no file path, only a general error dialog is shown and no permission request is
            // made.
            if (path == null) {
                MessageDialogs.instance.showGeneralError(
                    activity, LocaleUtils.getStringForDeviceLocale(
                        activity.applicationContext, R.string.err_general_msg
                    )
                )

            } else {
                // The download task is built up front and handed to the listener, which runs it
                // after Dexter reports on both storage permissions.
                val task = FileDownloadTask(activity, path)
                Dexter
                    .withActivity(activity)
                    .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(StoragePermissionListener(task, activity))
                    .check()
            }
        }

        @JvmStatic
        fun loadFromActivity(activity: MyRequestDetailActivity, showProgress: Boolean) {
            activity.loadRequestDetails(showProgress)
        }
    }

   
    fun populateViews() {
        txtRequestTypeTitle.text = requestModel?.requestTypeTitle?.trim()
        txtServiceStatus.text = requestModel?.status?.trim()
        txtComplaintTitle.text = requestModel?.ticketType?.trim()
        val models = requestModel?.arrayRequestActionStatusModel

        if (models != null) {
            // The adapter is created only on the first call, so later calls keep the original list
            // instead of rebinding to a newer model's statuses.
            if (rvRequestStatus.adapter == null) {
                val adapter = RequestStatusAdapter(this, models as ArrayList<MyRequestActionStatusModel>)
                rvRequestStatus.adapter = adapter
            }
        }

        // Each call registers another listener on the expansion layout, because nothing here
        // removes earlier ones.
        expansionLayoutRequestDetail!!.addListener(RequestDetailExpansionListener(this))

        val modeChanger = UpdateDetailsAction(this)
        // Trace: "Submitted" gives (true, false), "More Info Required" gives (true, true), and the
        // completed or in-process statuses give (false, false). Each escaped-Unicode case gets the
        // same flags as the English case above it. A null or unknown status falls to else and gets
        // (false, false).
        when (requestModel?.status) {
            "Submitted" -> {
                modeChanger(true, false)
            }

            "\u062a\u0645 \u0627\u0644\u0625\u0631\u0633\u0627\u0644" -> {
                modeChanger(true, false)
            }

            "More Info Required" -> {
                modeChanger(true, true)
            }

            "\u0645\u0637\u0644\u0648\u0628 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629" -> {
                modeChanger(true, true)
            }

            "Completed" -> {
                modeChanger(false, false)
            }

            "In Process" -> {
                modeChanger(false, false)
            }

            "\u0627\u0646\u062c\u0632\u062a" -> {
                modeChanger(false, false)
            }

            "\u0642\u064a\u062f \u0627\u0644\u0625\u062c\u0631\u0627\u0621" -> {
                modeChanger(false, false)
            }

            else -> {
                modeChanger(false, false)
            }
        }
    }

   
    override fun onBackPressed() {
        // A count of 1 means the pop below removes the last fragment, so the toolbar header goes
        // back to the detail title first.
        if (supportFragmentManager.backStackEntryCount == 1) {
            val title: String =
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.my_request_detail)
            toolbar.apply {
                this.title = ""
                findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
            }
        }
        super.onBackPressed()
    }

   
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any synthetic view access below.
        setContentView(R.layout.activity_my_request_detail)
        val title: String =
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.my_request_detail)

        ToolbarHelper.setupToolbar(
            toolbar,
            this,
            title, true
        )
        // Has to be set before populateViews and before any fetch, since both read it.
        requestModel =
            intent?.extras?.getSerializable("MyRequestModel") as MyRequestModel?
        viewModel = ViewModelProviders.of(this).get(MyRequestViewModel::class.java)
        PlacesHelper.initPlaces(applicationContext, false)
        rvMyRequestDetailGrid.layoutManager = LinearLayoutManager(this)
        rvRequestStatus.layoutManager = LinearLayoutManager(applicationContext)
        rvAttachments.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        rvAttachments.addItemDecoration(
            RtlEdgeSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.dim_10), 0, 2
            )
        )
        // The 400 ms delay defers the map runnable until after the rest of onCreate has run.
        Handler().postDelayed(MapReadyRunnable(this), 400)
        populateViews()

        // Throttled clicks on the update details button
        compositeDisposable.add(
            w.y(btnUpdateDetails)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(app.ui.RequestModeHandler(this))
        )

        // Each stream gets its own observer bound to this activity's lifecycle, so updates stop
        // once it is destroyed.
        viewModel.request
            .observe(this, app.ui.MyRequestObserver<Any?>(this))
        viewModel.details
            .observe(this, app.ui.RequestDetailObserver<Any?>(this))
        viewModel.location
            .observe(this, app.ui.LocationObserver<Any?>(this))
        viewModel.attachments
            .observe(this, app.ui.ViewModelObserver<Any?>(this))
    }

   
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

   
    override fun onMapReady(map: GoogleMap) {
        googleMap = map.apply {
            uiSettings?.isScrollGesturesEnabled = false
        }
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
        // The first details load with shimmer is started from here, once the map is available.
        loadRequestDetails(isSHowProgress = true)
    }

   
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routing the home arrow through onBackPressed applies the same toolbar title restore as
        // the system back button.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

   
    override fun onStart() {
        super.onStart()
        // The refresh runnable is posted 600 ms after every start, including the first one after
        // onCreate.
        Handler().postDelayed(RequestRefreshRunnable(this, false), 600)
    }
}
