/*
 * Shows a paged list of transport fines, opens one fine's details in a dialog, and submits chosen
 * fines for payment. The fragment builds request parameters and calls FineEnquiryViewModel, and
 * helper observer and binder classes that receive this fragment watch its LiveData streams and
 * update the views. The arguments bundle picks the source: with API_CALL set, the list comes from
 * a search on the passed HashParams, otherwise from the signed-in user's fines. onAttach creates
 * the view model before onCreateView wires the observers, and vi must be inflated before
 * refreshList or any method that looks up views. All requests share one disposables container,
 * which is cleared when the view or the fragment goes away.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ScreenHelper
import app.ui.adapter.FineAdapter
import app.ui.util.show
import app.viewmodel.FineEnquiryViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.FineModel
import com.quasarex.model.UserModel
import com.quasarex.view.FinePaymentActivity
import com.quasarex.view.customViews.MyButtonRegular
import unnamed.LoadingStateObserver as LoadingObserver
import org.json.JSONArray
import org.json.JSONObject

class FineEnquiryFragment2 : Fragment() {

    lateinit var act: Activity
    lateinit var viewModel: FineEnquiryViewModel
    /**
     * Holds the subscription of every request started here; clear() keeps the container usable
     * after the view is created again.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Search criteria from the arguments; loadSearchPage writes SearchType and PageNumber into
     * this same map before each request.
     */
    lateinit var hashParams: HashMap<String, String>
    @JvmField
    var isApiCall = false
    lateinit var vi: View

    @JvmField
    var adapter: FineAdapter? = null
    @JvmField
    var pageNumber = 1
    @JvmField
    var fines = ArrayList<FineModel>()

    @JvmField
    var progressWheel: ProgressWheel? = null
    /**
     * Holds the fine details dialog built in showFineDetail; onResume dismisses it once a payment
     * has started.
     */
    var loadingDialog: com.orhanobut.dialogplus.DialogPlus? = null
    @JvmField
    var loadMoreProgress: ProgressWheel? = null

    /** The details dialog, under the name the detail binders use. */
    val detailsDialog: com.orhanobut.dialogplus.DialogPlus?
        get() = loadingDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a Context that is not an Activity.
        act = context as Activity
        // Scoped to the fragment, so the view model and its LiveData outlive a recreated view.
        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        vi = inflater.inflate(R.layout.fragment_transport_fines, container, false)
        // An empty click listener makes the root consume taps so they do not reach views beneath
        // the fragment.
        vi.setOnClickListener { }

        // Wire LiveData observers
        viewModel.listLoading.observe(viewLifecycleOwner, LoadingObserver<Any?>(0, this))
        viewModel.fineList.observe(viewLifecycleOwner, FineEnquiryObserver<Any?>(this))
        viewModel.detailsLoading.observe(viewLifecycleOwner, LoadingObserver<Any?>(1, this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageObserver2<Any?>(this))
        // Bound to the view's lifecycle, so a view created again (reloadTabs) replaces the old
        // observer instead of adding one more.
        viewModel.paymentReference.observe(viewLifecycleOwner, PaymentReferenceObserver2<Any?>(this))

        val bundle = arguments
        // A missing bundle or key gives an empty map, so later searches still have a map to write
        // into.
        hashParams = bundle?.getSerializable("HashParams") as HashMap<String, String>? ?: HashMap()
        // A missing or non-numeric value falls back to 1; for example "abc" throws
        // NumberFormatException and yields 1.
        pageNumber = try {
            hashParams["PageNumber"]?.toInt() ?: 1
        } catch (e: Exception) {
            1
        }

        val layoutManager = LinearLayoutManager(act)
        vi.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList).layoutManager = layoutManager
        ScreenHelper.hideEmptyLayout(act, vi)

        vi.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList)
            .addOnScrollListener(
                EndlessScrollListener2(this, layoutManager, layoutManager),
            )

        vi.findViewById<MyButtonRegular>(R.id.btnContune).setOnClickListener(
            LoginCheckClickListener(this),
        )

        refreshList()
        return vi
    }

    override fun onDestroyView() {
        // Clearing here and in onDetach cancels pending requests both when only the view is
        // destroyed and when the fragment leaves.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        disposables.clear()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // onResume already runs on the main thread, so runOnUiThread runs the block at once.
        requireActivity().runOnUiThread {
            // When the static flag is set, coming back from payment closes any open details dialog
            // and reloads from page 1.
            if (FinePaymentActivity.paymentStarted) {
                if (loadingDialog != null) loadingDialog!!.dismiss()
                refreshList()
            }
        }
    }

    fun hideShimmer() {
        // Any exception, such as vi not yet being initialized, is swallowed, so callers may invoke
        // this at any time.
        try {
            vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).stopShimmer()
            vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    // Loads the details of one fine and shows them in a dialog.
    fun showFineDetail(fineId: String, model: FineModel) {
        if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
            // Observers left by an earlier details dialog are removed first, so each stream drives
            // only the new dialog's binders and none is added twice.
            viewModel.fineDetail.removeObservers(this)
            viewModel.vehicleInfo.removeObservers(this)
            viewModel.driverInfo.removeObservers(this)
            val params = HashMap<String, String>()
            params["FineId"] = fineId
            params["Lang"] = LocaleUtils.getLanguageCode()
            params["FineSection"] = "Transport"
            // The request starts before the dialog is built; its results arrive through the
            // fineDetail, vehicleInfo and driverInfo observers registered below.
            viewModel.fastFetchFineDetails(disposables, act.applicationContext, fineId, params)

            val builder = com.orhanobut.dialogplus.DialogPlus.newDialog(act)
            builder.setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.content_layout_fine_enquiry_detail))
            builder.setContentBackgroundResource(android.R.color.transparent)
            // Replaces the previous dialog reference, which detailsDialog also returns to the
            // binders.
            loadingDialog = builder.create()
            val wheel = loadingDialog!!.findViewById(R.id.progressWheelFineInformation) as ProgressWheel
            progressWheel = wheel
            wheel.show(true)
            val initDialog = FineEnquiryLabelsAction(this)
            val btnPay = loadingDialog!!.findViewById(R.id.btnPay) as AppCompatTextView
            // Only an explicit false hides Pay, so a missing value leaves the button visible.
            if (model.payable == false) {
                btnPay.visibility = View.GONE
            }
            btnPay.setOnClickListener(FineCartClickListener(this, model))
            val bindDetail = FineDetailBinder(this)
            val onStatus = VehicleDetailBinder(this)
            val onResult = DriverInfoBinder(this)
            // The labels are set and the list model is bound right away, so the dialog shows known
            // data before fineDetail arrives.
            initDialog()
            bindDetail(model)
            // The owner is the fragment, not the view lifecycle, so these observers stay until the
            // next showFineDetail removes them or the fragment is destroyed.
            viewModel.fineDetail.observe(this, Observer(bindDetail))
            viewModel.vehicleInfo.observe(this, Observer(onStatus))
            viewModel.driverInfo.observe(this, Observer(onResult))
            loadingDialog!!.show()
        } else {
            // When offline, no request is made and no dialog is built.
            MessageDialogs.showConnectionError(act, null)
        }
    }

    /**
     * Sends the FineId and FineNumber of every listed fine in one request; when offline it does
     * nothing and shows no message.
     */
    fun payFines(list: ArrayList<FineModel>) {
        if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
            ProgressDialogs.showProgress(act)
            val params = JSONObject()
            params.put("Lang", LocaleUtils.getLanguageCode())
            params.put("FineSection", "Transport")
            // A signed-out user gives an empty UserID rather than an error.
            val user = UserModel.liveDataUserModel.value as UserModel?
            params.put("UserID", user?.userId ?: "")
            val fineArray = JSONArray()
            // For two fines, Fines becomes [{FineId, FineNumber}, {FineId, FineNumber}] alongside
            // Lang, FineSection and UserID.
            list.forEachIndexed { _, fine ->
                val item = JSONObject()
                item.put("FineId", fine.fineId)
                item.put("FineNumber", fine.fineNumber)
                fineArray.put(item)
            }
            params.put("Fines", fineArray)
            viewModel.submitFine(disposables, act.applicationContext, params)
        }
    }

    fun refreshList() {
        // The shimmer shows and the list hides until new data arrives.
        vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.VISIBLE
        vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
        vi.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList).visibility = View.GONE
        fines.clear()

        val bundle = arguments
        // Missing arguments mean the user's own fines are loaded.
        isApiCall = bundle != null && bundle.getBoolean("API_CALL")
        pageNumber = 1

        // fines was just cleared, so this branch always hides the bottom layout.
        if (fines.size == 0) vi.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
        else vi.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE

        if (isApiCall) loadSearchPage() else fetchUserFines()
    }

    /**
     * Sends a JSON body for the current pageNumber without a connectivity check, unlike
     * loadSearchPage.
     */
    fun fetchUserFines() {
        val params = JSONObject()
        params.put("Lang", LocaleUtils.getLanguageCode())
        val user = UserModel.liveDataUserModel.value as UserModel?
        params.put("UserID", user?.userId ?: "")
        params.put("PageNo", pageNumber)
        params.put("SearchType", "Transport")
        viewModel.fatchMyFines(disposables, act.applicationContext, params)
    }

    fun loadSearchPage() {
        if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
            // Only the first page restarts the shimmer; later pages rely on loadMoreProgress,
            // which may still be null.
            if (pageNumber == 1) vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
            loadMoreProgress?.show(true)
            hashParams["SearchType"] = "Transport"
            // Page 3, for example, is stored as the string "3", and it stays in the shared map
            // between calls.
            hashParams["PageNumber"] = "" + pageNumber
            viewModel.fastFetchFineListing(disposables, act.applicationContext, hashParams)
        } else if (pageNumber == 1) {
            MessageDialogs.showConnectionError(act, null)
        }
    }

    /**
     * Each function only forwards to the given fragment, so one that reads vi throws if called
     * before onCreateView has run.
     */
    companion object {
        @JvmStatic
        fun getActivity(fragment: FineEnquiryFragment2): Activity = fragment.act

        // The same accessors under the names the Java observers call them by.
        @JvmStatic
        @JvmName("access\$getAct\$p")
        fun actOf(fragment: FineEnquiryFragment2): Activity = fragment.act

        @JvmStatic
        @JvmName("access\$getRootView\$p")
        fun rootViewOf(fragment: FineEnquiryFragment2): View = fragment.vi

        @JvmStatic
        @JvmName("access\$hideShimmer")
        fun hideShimmerOf(fragment: FineEnquiryFragment2) = fragment.hideShimmer()

        @JvmStatic
        fun getRootView(fragment: FineEnquiryFragment2): View = fragment.vi

        @JvmStatic
        fun hideShimmer(fragment: FineEnquiryFragment2) = fragment.hideShimmer()

        @JvmStatic
        fun showFineDetails(fragment: FineEnquiryFragment2, fineId: String, model: FineModel) =
            fragment.showFineDetail(fineId, model)

        @JvmStatic
        fun submitSelectedFines(fragment: FineEnquiryFragment2, list: ArrayList<FineModel>) = fragment.payFines(list)

        /**
         * The map is stored as Serializable and read back in onCreateView; apiCall decides in
         * refreshList whether to search or load the user's fines.
         */
        @JvmStatic
        fun newInstance(hashParams: HashMap<String, String>, apiCall: Boolean) =
            FineEnquiryFragment2().apply {
                arguments = Bundle().apply {
                    putSerializable("HashParams", hashParams)
                    putBoolean("API_CALL", apiCall)
                }
            }
    }
}
