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
import common.LoadingObserver
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lists transport fines, either the user's own or results for search parameters, with paging, a
 * detail dialog and payment.
 */
class FineEnquiryFragment2 : Fragment() {

    lateinit var act: Activity
    lateinit var viewModel: FineEnquiryViewModel
    var disposables = io.reactivex.disposables.CompositeDisposable()

    lateinit var hashParams: HashMap<String, String>
    var isApiCall = false
    lateinit var vi: View

    var adapter: FineAdapter? = null
    var pageNumber = 1
    var fines = ArrayList<FineModel>()

    var progressWheel: ProgressWheel? = null
    var loadingDialog: n.o.a.a? = null
    var loadMoreProgress: ProgressWheel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as Activity
        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        vi = inflater.inflate(R.layout.fragment_transport_fines, container, false)
        // An empty listener consumes clicks so they do not reach views behind this layout.
        vi.setOnClickListener { }

        // Wire LiveData observers
        viewModel.listLoading.observe(viewLifecycleOwner, LoadingObserver(0, this))
        viewModel.fineList.observe(viewLifecycleOwner, FineListObserver(this))
        viewModel.detailsLoading.observe(viewLifecycleOwner, LoadingObserver(1, this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        // This observer is bound to the fragment's lifecycle, not the view's, so it stays active
        // while the view is torn down.
        viewModel.paymentReference.observe(this, PaymentReferenceObserver(this))

        val bundle = arguments
        // Missing arguments give an empty map, so later writes to hashParams always have a target.
        hashParams = bundle?.getSerializable("HashParams") as HashMap<String, String>? ?: HashMap()
        // A non-numeric PageNumber falls back to 1. refreshList resets it to 1 in any case.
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
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        disposables.clear()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on resume only once FinePaymentActivity.paymentStarted is set.
        requireActivity().runOnUiThread {
            if (FinePaymentActivity.paymentStarted) {
                if (loadingDialog != null) loadingDialog!!.b()
                refreshList()
            }
        }
    }

    fun hideShimmer() {
        // Any exception is swallowed, including an uninitialized vi when this runs before
        // onCreateView.
        try {
            vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).b()
            vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    // Loads the details of one fine and shows them in a dialog.
    fun showFineDetail(fineId: String, model: FineModel) {
        if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
            // Observers from an earlier detail dialog are dropped so they do not pile up on the
            // same LiveData.
            viewModel.fineDetail.removeObservers(this)
            viewModel.fineDetailStatus.removeObservers(this)
            viewModel.fineDetailResult.removeObservers(this)
            val params = HashMap<String, String>()
            params["FineId"] = fineId
            params["Lang"] = LocaleUtils.getLanguageCode()
            params["FineSection"] = "Transport"
            viewModel.fetchFineDetail(disposables, act.applicationContext, fineId, params)

            val builder = n.o.a.e(act)
            builder.f = n.o.a.s(R.layout.content_layout_fine_enquiry_detail)
            builder.j = android.R.color.transparent
            loadingDialog = builder.a()
            val wheel = loadingDialog!!.c(R.id.progressWheelFineInformation) as ProgressWheel
            progressWheel = wheel
            wheel.show(true)
            val initDialog = FineDetailDialogInit(this)
            val btnPay = loadingDialog!!.c(R.id.btnPay) as AppCompatTextView
            // Only an explicit false hides the button. A null payable leaves it visible.
            if (model.payable == false) {
                btnPay.visibility = View.GONE
            }
            btnPay.setOnClickListener(PayFineClickListener(this, model))
            val bindDetail = FineDetailBinder(this)
            val onStatus = FineDetailStatusHandler(this)
            val onResult = FineDetailResultHandler(this)
            // The dialog is filled from the list model at once, then filled again whenever
            // fineDetail emits.
            initDialog()
            bindDetail(model)
            viewModel.fineDetail.observe(this, Observer(bindDetail))
            viewModel.fineDetailStatus.observe(this, Observer(onStatus))
            viewModel.fineDetailResult.observe(this, Observer(onResult))
            loadingDialog!!.d()
        } else {
            MessageDialogs.showConnectionError(act, null)
        }
    }

    fun payFines(list: ArrayList<FineModel>) {
        // Without a connection this does nothing and shows no message.
        if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
            ProgressDialogs.showProgress(act)
            val params = JSONObject()
            params.put("Lang", LocaleUtils.getLanguageCode())
            params.put("FineSection", "Transport")
            val user = UserModel.getLiveDataUserModel().value as UserModel?
            params.put("UserID", user?.userId ?: "")
            val fineArray = JSONArray()
            // Each fine becomes one {FineId, FineNumber} object, so two selected fines give a
            // two-element Fines array.
            list.forEachIndexed { _, fine ->
                val item = JSONObject()
                item.put("FineId", fine.fineId)
                item.put("FineNumber", fine.fineNumber)
                fineArray.put(item)
            }
            params.put("Fines", fineArray)
            viewModel.makePayment(disposables, act.applicationContext, params)
        }
    }

    fun refreshList() {
        vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.VISIBLE
        vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).b()
        vi.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList).visibility = View.GONE
        fines.clear()

        val bundle = arguments
        // API_CALL true loads search results from hashParams. False or missing arguments load the
        // user's own fines.
        isApiCall = bundle != null && bundle.getBoolean("API_CALL")
        // Every refresh restarts paging from page 1.
        pageNumber = 1

        // fines was cleared above, so the bottom layout is hidden at this point.
        if (fines.size == 0) vi.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
        else vi.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE

        if (isApiCall) loadSearchPage() else fetchUserFines()
    }

    fun fetchUserFines() {
        val params = JSONObject()
        params.put("Lang", LocaleUtils.getLanguageCode())
        val user = UserModel.getLiveDataUserModel().value as UserModel?
        params.put("UserID", user?.userId ?: "")
        // This request uses the key PageNo, while the search listing uses PageNumber.
        params.put("PageNo", pageNumber)
        params.put("SearchType", "Transport")
        viewModel.fetchMyFines(disposables, act.applicationContext, params)
    }

    fun loadSearchPage() {
        if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
            if (pageNumber == 1) vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).b()
            loadMoreProgress?.show(true)
            // This overwrites entries in the shared hashParams. The page goes as a string, so page
            // 3 sends "3".
            hashParams["SearchType"] = "Transport"
            hashParams["PageNumber"] = "" + pageNumber
            viewModel.fetchFineListing(disposables, act.applicationContext, hashParams)
        } else if (pageNumber == 1) {
            MessageDialogs.showConnectionError(act, null)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(hashParams: HashMap<String, String>, apiCall: Boolean) =
            FineEnquiryFragment2().apply {
                // The parameters and flag go into arguments so they survive fragment recreation.
                arguments = Bundle().apply {
                    putSerializable("HashParams", hashParams)
                    putBoolean("API_CALL", apiCall)
                }
            }
    }
}
