/*
 * Lists the user's complaints in a paged, animated list. Observers for errors, ratings and the
 * list are attached to MyRequestViewModel. The first page loads at once when the network is up,
 * and otherwise waits for the connectivity LiveData to report. Companion functions act on a given
 * activity: they hide the shimmer placeholder, open a detail screen, fetch the next page and
 * scroll to an expanded item, reading the public fields currentPage, requestList, userModel and
 * disposables.
 */
package com.quasarex.view

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.MyRequestModel
import com.quasarex.model.UserModel
import app.ResourceIds
import app.places.ConnectivityLiveData as NetworkUtils
import app.places.ToolbarHelper
import app.ui.AffectedItemsRefresher
import app.ui.ComplaintsListObserver
import app.ui.MyComplaintsLoadAction
import app.ui.MyRequestsObserver
import app.viewmodel.MyRequestViewModel
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.startActivity
import unnamed.ComplaintObserver
import androidx.lifecycle.viewModelScope

class MyComlaintsActivity : MyBaseActivity() {

    @JvmField var userModel: UserModel? = null
    lateinit var viewModel: MyRequestViewModel
    @JvmField val disposables = CompositeDisposable()
    /**
     * Starts at 1 and is changed only by loadMoreRequests, which adds one before each fetch, so
     * each call asks for the page after the last one requested.
     */
    @JvmField var currentPage = 1

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * openRequestDetail indexes into this list, so positions passed there refer to its order.
     */
    var requestList = ArrayList<MyRequestModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_comlaints)

        val toolbar: Toolbar = findViewById(ResourceIds.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, getString(R.string.my_complaints), true)

        viewModel = ViewModelProviders.of(this).get(MyRequestViewModel::class.java)

        // Read once here; it is null if no user has been published yet, and loadMoreRequests then
        // sends an empty user id.
        userModel = UserModel.liveDataUserModel.value

        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<AnimatedRecyclerView>(ResourceIds.rvMyRequests).setLayoutManager(
            linearLayoutManager
        )

        // The integer given to each ComplaintObserver selects which of the three LiveData it is
        // handling.
        viewModel.errorMessage.observe(this, ComplaintObserver<Any?>(0, this))
        viewModel.rateError.observe(this, ComplaintObserver<Any?>(1, this))
        viewModel.rateMessage.observe(this, ComplaintObserver<Any?>(2, this))
        viewModel.requests.observe(this, ComplaintsListObserver<Any?>(this))

        val myComplaintsLoadAction = MyComplaintsLoadAction(this)

        // When offline, loading is left to the connectivity observer, which stays registered for
        // the activity's lifetime.
        if (NetworkUtils.isNetworkConnected())
            myComplaintsLoadAction.loadComplaints()
        else {
            //Observing network change (on/off)
            NetworkUtils.observe(this, MyRequestsObserver<Any?>(this, myComplaintsLoadAction))
        }

    }

    override fun onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable for new ones.
        disposables.clear()
        super.onDestroy()
    }


    companion object {

        @JvmStatic
        fun hideShimmer(activity: MyComlaintsActivity) {
            try {
                activity.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayoutMyRequests)
                    .stopShimmer()
                activity.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayoutMyRequests).visibility =
                    View.GONE
            } catch (e: Exception) {
            }
        }

        /**
         * Negative positions, such as RecyclerView's NO_POSITION of -1, are ignored; otherwise the
         * model at that index is passed to MyRequestDetailActivity under the key "MyRequestModel".
         */
        fun openRequestDetail(activity: MyComlaintsActivity, position: Int) {
            if (position >= 0)
                activity.startActivity<MyRequestDetailActivity>(
                    Pair(
                        "MyRequestModel",
                        activity.requestList[position]
                    )
                )
        }

        /**
         * Does nothing offline. Online, when hasMorePages is true, it shows the wheel, moves
         * currentPage on (1 becomes 2), and builds a FetchComplaintsFetcher with the view model,
         * the new page, the user id and the shared disposables. That fetcher is handed to the call
         * below together with viewModelScope and Dispatchers.IO. A null or false hasMorePages
         * hides the wheel instead.
         */
        fun loadMoreRequests(activity: MyComlaintsActivity, position: Int, pb: ProgressWheel) {
            if (NetworkUtils.isNetworkConnected()) {
                if (activity.viewModel.hasMorePages.value == true) {
                    pb.visibility = View.VISIBLE
                    activity.currentPage += 1
                    val userID: String = activity.userModel?.userId ?: ""
                    p3.a.a.a.g1.l.w0.i0(activity.viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, app.viewmodel.FetchComplaintsFetcher(
                        activity.viewModel,
                        activity.currentPage,
                        userID,
                        activity,
                        activity.disposables, null), 2, null)
                } else {
                    pb.visibility = View.GONE
                }
            }
        }

        /**
         * Queues AffectedItemsRefresher to run 80 ms later on the main looper, then returns
         * without waiting for it.
         */
        fun scrollToRequest(activity: MyComlaintsActivity, position: Int, adp: ArrayList<MyRequestModel>) {
            // Refresh the affected items after a short delay
            Handler().postDelayed(AffectedItemsRefresher(activity, position, adp), 80)

            try {
                // Scrolls only to an expanded item beyond the first three rows, so expanding row 5
                // scrolls but row 1 does not; an out-of-range position is caught and ignored.
                if (adp[position].isExpanded && position > 2)
                    activity.findViewById<AnimatedRecyclerView>(ResourceIds.rvMyRequests)
                        .smoothScrollToPosition(position)
            } catch (e: Exception) {

            }


        }
    }
}
