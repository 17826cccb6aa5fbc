/*
 * Shows a paged list of tollgate fines, opens one fine's details in a dialog and submits chosen
 * fines for payment. Requests go from this fragment to FineEnquiryViewModel, and its LiveData
 * results reach observer and listener objects that are each given the fragment itself. resetLayout
 * is the single restart point: it clears the list, returns to page 1 and picks one of two request
 * formats from the API_CALL argument. onAttach must run before onCreateView, and rootView must
 * exist before resetLayout, loadFinesPage or showFineDetails touch views.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.LocaleUtils
import app.places.ConnectivityLiveData
import app.places.ScreenHelper
import app.ui.adapter.FineAdapter
import app.viewmodel.FineEnquiryViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.FineModel
import com.quasarex.model.UserModel
import com.quasarex.view.FinePaymentActivity
import com.quasarex.view.customViews.MyButtonRegular
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DialogDismissConsumer as KotlinDialogDismiss
import androidx.core.view.isVisible

class TollgateFinesFragment : Fragment() {

    /**
     * Set in onCreateView; methods that read it before then throw, which hideShimmer absorbs with
     * its catch.
     */
    lateinit var rootView: View
    private lateinit var activity: Activity
    /**
     * Holds the fine-details dialog built by showFineDetails, so onResume can dismiss it.
     */
    var progressDialog: com.orhanobut.dialogplus.DialogPlus? = null
    @JvmField
    var infoProgressWheel: ProgressWheel? = null
    @JvmField
    var pageProgressWheel: ProgressWheel? = null

    lateinit var viewModel: FineEnquiryViewModel
    /**
     * Request parameters from the HashParams argument; loadFinesPage writes SearchType and
     * PageNumber into this same map before each call.
     */
    var hashParams = HashMap<String, String>()
    @JvmField
    var detailsHolder: FineAdapter? = null
    /**
     * Holds the Rx subscriptions of every view model call; clear() disposes them but leaves the
     * container usable, so a view created again can add new ones.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Next page to request, restarted at 1 by resetLayout; loadFinesPage only starts the shimmer
     * and reports offline errors when this is 1.
     */
    @JvmField
    var pageNumber = 1
    @JvmField
    var apiCall = false
    @JvmField
    val fines = ArrayList<FineModel>()

    companion object {
        @JvmStatic
        fun newInstance(hashParams: HashMap<String, String>, isApiCall: Boolean): TollgateFinesFragment {
            val fragment = TollgateFinesFragment()
            // Both values travel in the arguments bundle, so they are still there when the system
            // creates the fragment again; onCreateView and resetLayout read them back.
            val args = bundleOf("HashParams" to hashParams,
                "API_CALL" to isApiCall)
            fragment.arguments = args
            return fragment
        }

        // Accessors for the Java helpers (observers, click listeners) that reach into this fragment.
        @JvmStatic
        fun fetchActivity(fragment: TollgateFinesFragment): Activity = fragment.activity

        @JvmStatic
        fun fetchView(fragment: TollgateFinesFragment): View = fragment.rootView

        @JvmStatic
        fun hideShimmer(fragment: TollgateFinesFragment) = fragment.hideShimmer()

        @JvmStatic
        fun showFineDetail(fragment: TollgateFinesFragment, fineId: String, fine: FineModel) =
            fragment.showFineDetails(fineId, fine)

        @JvmStatic
        fun sendSelectedFines(fragment: TollgateFinesFragment, selectedFines: ArrayList<FineModel>) =
            fragment.payFines(selectedFines)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation but
        // not the fragment.
        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_transport_fines, container, false)
        // A click listener makes the root clickable, so taps on empty areas are consumed here and
        // do not reach views underneath.
        rootView.setOnClickListener(NoOpClickListener.instance)
        viewModel.listLoading.observe(viewLifecycleOwner, KotlinDialogDismiss<Any?>(0, this))
        viewModel.tollgateFineList.observe(viewLifecycleOwner, FineListObserver<Any?>(this))
        viewModel.detailsLoading.observe(viewLifecycleOwner, KotlinDialogDismiss<Any?>(1, this))
        viewModel.errorMessage.observe(viewLifecycleOwner, MessageObserver<Any?>(this))
        // Bound to the view's lifecycle, so a view created again (reloadTabs) replaces the old
        // observer instead of adding one more.
        viewModel.paymentReference.observe(viewLifecycleOwner, PaymentReferenceObserver<Any?>(this))

        // Missing arguments give an empty map rather than null, so later writes into hashParams
        // cannot fail.
        hashParams = arguments?.getSerializable("HashParams") as HashMap<String, String>? ?: HashMap()
        // A missing PageNumber parses "1"; text that is not a number, such as "abc", also falls
        // back to 1.
        pageNumber = try {
            Integer.parseInt(hashParams["PageNumber"] ?: "1")
        } catch (ignored: Exception) {
            1
        }

        val layoutManager = LinearLayoutManager(activity)
        rootView.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList).layoutManager = layoutManager

        ScreenHelper.instance.hideEmptyLayout(activity, rootView)

        rootView.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList).addOnScrollListener(
            EndlessScrollListener(
                this,
                layoutManager,
                layoutManager
            )
        )


        rootView.findViewById<MyButtonRegular>(R.id.btnContune).setOnClickListener(
            LoginRequiredClickListener(this))



        resetLayout()
        return rootView
    }

    override fun onDestroyView() {
        // Ends pending requests whose results would otherwise arrive after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        disposables.clear()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().runOnUiThread {
            // On return from the payment screen with a payment started, the details dialog is
            // closed and the list reloads from page 1 to show the new state.
            if (FinePaymentActivity.paymentStarted) {
                progressDialog?.dismiss()
                resetLayout()
            }
        }
    }

    fun resetLayout() {
        // The shimmer stands in for the list until hideShimmer is called.
        rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.VISIBLE
        rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
        rootView.findViewById<AnimatedRecyclerView>(R.id.rvFineEnquiryList).visibility = View.GONE
        fines.clear()
        apiCall = arguments?.getBoolean("API_CALL") ?: false
        pageNumber = 1
        // With fines just cleared, size is 0 here, so the bottom payment bar starts hidden.
        if (fines.size == 0) {
            rootView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
        } else {
            rootView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE
        }
        // API_CALL true sends the map-based listing request; false sends a JSON request keyed by
        // the logged-in user.
        if (apiCall) {
            loadFinesPage()
        } else {
            requestFinePage()
        }
    }

    fun loadFinesPage() {
        // When offline, only the first page shows a connection error; a later page request simply
        // does nothing.
        if (ConnectivityLiveData.isNetworkConnected()) {
            if (pageNumber == 1) {
                rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
            }
            // The page wheel is shown for every page, including page 1, alongside the shimmer.
            pageProgressWheel?.let { it.isVisible = true }
            hashParams["SearchType"] = "Tollgate"
            hashParams["PageNumber"] = "$pageNumber"
            viewModel.fastFetchFineListing(disposables, activity.applicationContext, hashParams)
        } else if (pageNumber == 1) {
            MessageDialogs.instance.showConnectionError(activity, null)
        }
    }

    fun requestFinePage() {
        val request = JSONObject()
        request.put("Lang", LocaleUtils.getLanguageCode())
        // With no logged-in user the request carries an empty UserID.
        val userId = UserModel.liveDataUserModel.value?.userId ?: ""
        request.put("UserID", userId)
        request.put("PageNo", pageNumber)
        request.put("SearchType", "Tollgate")
        viewModel.fatchMyFines(disposables, activity.applicationContext, request)
    }

    fun hideShimmer() {
        // Swallows any failure, including rootView not yet being set, so callers need no
        // view-state checks.
        try {
            rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)?.stopShimmer()
            rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)?.visibility = View.GONE

        } catch (ex: Exception) {

        }
    }

    fun showFineDetails(fineId: String, fine: FineModel) {
        if (ConnectivityLiveData.isNetworkConnected()) {
            // Observers from a previous opening are removed first, so each LiveData feeds only
            // this dialog and old dialogs are not updated again.
            viewModel.fineDetail.removeObservers(this)
            viewModel.vehicleInfo.removeObservers(this)
            viewModel.driverInfo.removeObservers(this)
            val params = HashMap<String, String>()
            params["FineId"] = fineId
            params["Lang"] = LocaleUtils.getLanguageCode()
            params["FineSection"] = "Tollgate"
            // The details request starts before the dialog is built; its results are only applied
            // once the observers below are added.
            viewModel.fastFetchFineDetails(disposables, activity.applicationContext, fineId, params)

            // Details dialog with a transparent background
            val dialogBuilder = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
            dialogBuilder.setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.content_layout_fine_enquiry_detail))
            dialogBuilder.setContentBackgroundResource(android.R.color.transparent)
            progressDialog = dialogBuilder.create()
            val infoWheel = progressDialog!!.findViewById(R.id.progressWheelFineInformation) as ProgressWheel
            infoProgressWheel = infoWheel
            infoWheel.isVisible = true

            val startDetailsLoading = FineEnquiryLabelsBinder(this)
            val payButton: TextView = progressDialog!!.findViewById(R.id.btnPay) as AppCompatTextView
            // Only an explicit false hides Pay; a null payable leaves the button visible.
            if (fine.payable == false) {
                payButton.visibility = View.GONE
            }
            payButton.setOnClickListener(PayFineClickListener(this, fine))
            val bindFineDetails = FineDetailsBinder(this)
            val onDetailsLoading = VehicleInfoBinder(this)
            val onDetailsError = DriverInfoBinder2(this)
            startDetailsLoading()
            // Fills the dialog at once from the list item, so it shows content before the server
            // details arrive.
            bindFineDetails(fine)
            // Observed with the fragment rather than the view lifecycle, so these outlive a view
            // recreation until removed on the next opening.
            viewModel.fineDetail.observe(this, Observer(bindFineDetails))
            viewModel.vehicleInfo.observe(this, Observer(onDetailsLoading))
            viewModel.driverInfo.observe(this, Observer(onDetailsError))
            progressDialog!!.show()
        } else {
            MessageDialogs.instance.showConnectionError(activity, null)
        }
    }

    /**
     * When offline nothing happens and no message is shown, unlike the other requests.
     */
    fun payFines(selectedFines: ArrayList<FineModel>) {
        if (ConnectivityLiveData.isNetworkConnected()) {
            // Shows a progress indicator before submitting, so the user sees the request is
            // running.
            ProgressDialogs.showProgress(activity)
            val request = JSONObject()
            request.put("Lang", LocaleUtils.getLanguageCode())
            request.put("FineSection", "Tollgate")
            val userId = UserModel.liveDataUserModel.value?.userId ?: ""
            request.put("UserID", userId)
            val finesArray = JSONArray()
            // Each fine contributes only its id and number; an empty selection sends an empty
            // Fines array.
            selectedFines.forEachIndexed { _, fine ->
                val fineObject = JSONObject()
                fineObject.put("FineId", fine.fineId)
                fineObject.put("FineNumber", fine.fineNumber)
                finesArray.put(fineObject)
            }
            request.put("Fines", finesArray)
            viewModel.submitFine(disposables, activity.applicationContext, request)
        }
    }

    /**
     * Does nothing on click; one shared instance serves every fragment because it holds no state.
     */
    class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {}

        companion object {
            @JvmField
            val instance = NoOpClickListener()
        }
    }
}
