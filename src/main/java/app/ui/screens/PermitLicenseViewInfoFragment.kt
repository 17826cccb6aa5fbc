/*
 * Shows one of two screens, picked by the ShowPermissionList argument: a company's list of
 * vehicles, drivers or representatives, or one driver or representative's details with a permit
 * form. newInstance packs the arguments, onCreate and onCreateView choose the layout, and
 * onViewCreated sets up the recycler, observes the view model's LiveData and calls fetchData
 * either at once or once connectivity is back. Observer and handler classes get this fragment and
 * reach back in through the companion's static helpers, which bind lists, hide shimmers and open
 * other screens. Form click subscriptions and the fetch tasks share the disposables container,
 * which is cleared when the view is destroyed.
 */
package app.ui.screens

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ScreenHelper
import app.ui.adapter.DriverPermitAdapter
import app.ui.adapter.MobileCodeAdapter2
import app.ui.adapter.PermitInfoAdapter
import app.ui.adapter.RepresentativeAdapter
import app.ui.adapter.VehicleAdapter
import app.ui.util.UiHelper
import app.viewmodel.FastFetchRequestTypes
import app.viewmodel.FastFetchVehicleInformation
import app.viewmodel.FetchDriverInfoTask
import app.viewmodel.FetchDriverPermissionTask
import app.viewmodel.PermitDurationFetch
import app.viewmodel.PermitLicenseViewInfoViewModel
import app.viewmodel.RepPermissionFetchJob
import app.viewmodel.RepresentativeInfoFetch
import unnamed.PermitFormCallback
import unnamed.PermitResultObserver
import com.facebook.shimmer.ShimmerFrameLayout
import com.jakewharton.rxbinding3.view.clicks
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import com.quasarex.model.DriverInformationModel
import com.quasarex.model.PermitDurationModel
import com.quasarex.model.RepresentativeInformationModel
import com.quasarex.model.RequestTypeModel
import com.quasarex.model.TitleDescriptionModel
import com.quasarex.model.VehicleInformationModel
import com.quasarex.view.PermitLicenseActivity
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PermitLicenseViewInfoFragment : Fragment() {

	//region Declaration
	lateinit var act: AppCompatActivity
	/**
	 * Root view from onCreateView; every findViewById here goes through it, so no helper may run
	 * before onCreateView.
	 */
	lateinit var vi: View
	/**
	 * Assigned in onViewCreated; fetchData, showSelectionDialog and the companion helpers read it,
	 * so calling them earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: PermitLicenseViewInfoViewModel
	/**
	 * Read once in onCreate; it picks the layout and the branch taken in onViewCreated and
	 * fetchData.
	 */
	private var showPermissionList = false
	@JvmField var permitDuration: PermitDurationModel? = null
	private var permitDate = ""
	@JvmField var requestType: RequestTypeModel? = null
	/**
	 * Holds the throttled click subscriptions and is handed to each fetch task; onDestroyView
	 * clears it rather than disposing it, so it can accept new subscriptions when the view is
	 * recreated.
	 */
	val disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Read in onViewCreated, while permissionId is read in onCreate.
	 */
	var companyId = ""
	var mode = 1
	var permissionId = ""
	// The permit day picked for duration id 4, as year-month-day (DatePickerListener).
	@JvmField var pendingValue = ""
	//endregion


	//region Functions
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException if the host activity is not an AppCompatActivity.
		act = context as AppCompatActivity
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no arguments at all this is false, so the list screen is shown.
		showPermissionList = arguments?.getBoolean("ShowPermissionList")?:false
		permissionId = arguments?.getString("PermissionId")?: ""

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		vi = if(showPermissionList) {
			inflater.inflate(R.layout.fragment_permit_license_permission_info, container, false)
		} else {
			inflater.inflate(R.layout.fragment_permit_license_view_info, container, false)
		}

		// Setting a listener also makes the root clickable, so taps stop here; the single shared
		// instance is reused.
		vi.setOnClickListener(NoOpClickListener.instance)
		return vi
	}

	override fun onDestroyView() {
		// Cleared before super so no click subscription outlives its view; onViewCreated adds new
		// ones for the next view.
		disposables.clear()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		companyId = arguments?.getString("CompanyId")?: ""
		// Falls back to 1 only when there is no bundle; a bundle without the Mode key yields 0
		// from getInt, which matches no branch in fetchData.
		mode = arguments?.getInt("Mode")?: 1

		if(!showPermissionList) {
			// Starts hidden; fetchData shows it again only when it actually starts a load.
			hideDriverShimmer()
			vi.findViewById<AnimatedRecyclerView>(R.id.rvDriverInfo).layoutManager = LinearLayoutManager(act.applicationContext)

		} else {
			hidePermissionShimmer()
			// Two columns for the title and description rows that bindInfoList builds.
			vi.findViewById<AnimatedRecyclerView>(R.id.rvInfo).layoutManager = GridLayoutManager(act.applicationContext, 2)

			// The request type row shows only in mode 3, the only mode where fetchData asks for
			// request types.
			if(mode != 3) {
				vi.findViewById<LinearLayout>(R.id.linReqType).visibility = View.GONE

			} else {
				vi.findViewById<LinearLayout>(R.id.linReqType).visibility = View.VISIBLE
			}

			UiHelper.setPlaceholderText(act, vi.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPermitDuration), R.string.permit_duration)
			UiHelper.setPlaceholderText(act, vi.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPermitDate), R.string.permit_day)
			UiHelper.setPlaceholderHint(act, vi.findViewById<MyTextViewRegular>(R.id.txtPlaceholderPermitNo), R.string.permit_no)
			UiHelper.setPlaceholderText(act, vi.findViewById<MyTextViewRegular>(R.id.txtPlaceholderRequestType), R.string.request_type)
		}

		// ViewModelProviders.of(this) scopes the view model to the fragment, so its values survive
		// view recreation, which is why fetchData checks them before loading again.
		viewModel = ViewModelProviders.of(this).get(PermitLicenseViewInfoViewModel::class.java)
		// The same observer class handles message, the submit result (code 1), and errorMessage (code 0).
		viewModel.message.observe(viewLifecycleOwner, PermitResultObserver(1,this))
		// Registered with viewLifecycleOwner, so these stop with the view, and a recreated view
		// gets the latest stored values again.
		viewModel.driverList.observe(viewLifecycleOwner, ListStateObserver(this))
		viewModel.vehicleList.observe(viewLifecycleOwner, PrimaryListObserver(this))
		viewModel.representativeList.observe(viewLifecycleOwner, TertiaryListObserver(this))
		viewModel.permitDurationList.observe(viewLifecycleOwner, PermitDurationLogger.instance)
		viewModel.driverInfo.observe(viewLifecycleOwner, DriverInfoObserver2(this))
		viewModel.representativeInfo.observe(viewLifecycleOwner, RepresentativeObserver(this))
		viewModel.errorMessage.observe(viewLifecycleOwner, PermitResultObserver(0, this))

		// When offline, RefreshOnTrueObserver waits for connectivity instead; loading then goes
		// through loadData.
		if(ConnectivityLiveData.isNetworkConnected()) {
			fetchData()

		} else {
			ConnectivityLiveData.observe(viewLifecycleOwner, RefreshOnTrueObserver(this))
		}

		if(showPermissionList) {
			// throttleFirst passes the first tap and drops any others within 800 ms, so taps at 0
			// and 300 ms give one event; the first argument tells PermitFormCallback which control
			// fired: 0 duration row, 1 request type row, 2 date text, 3 save button.
			disposables.add(vi.findViewById<RelativeLayout>(R.id.relPermitDuration).clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(PermitFormCallback(0, this)))
			disposables.add(vi.findViewById<RelativeLayout>(R.id.relRequestType).clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(PermitFormCallback(1, this)))
			disposables.add(vi.findViewById<MyTextViewRegular>(R.id.txtPermitDate).clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(PermitFormCallback(2, this)))
			disposables.add(vi.findViewById<MyButtonRegular>(R.id.btnSave).clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(PermitFormCallback(3, this)))
		}
	}

	/**
	 * The null check covers a layout without this id; any other failure is swallowed.
	 */
	private fun hideDriverShimmer() {
		try {
			val shimmer = vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
			if (shimmer != null) {
				shimmer.stopShimmer()
				shimmer.visibility = View.GONE
			}
		} catch(_: Exception) { }
	}

	/**
	 * Public, and also reachable as hidePermissionLoading, so observers can end the loading state.
	 */
	fun hidePermissionShimmer() {
		try {
			val shimmer = vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutPermission)
			if (shimmer != null) {
				shimmer.stopShimmer()
				shimmer.visibility = View.GONE
			}
		} catch(_: Exception) { }
	}

	/**
	 * Makes the view visible before starting the animation, the reverse of the hide helpers.
	 */
	private fun showPermissionShimmer() {
		try {
			val shimmer = vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutPermission)
			if (shimmer != null) {
				shimmer.visibility = View.VISIBLE
				shimmer.startShimmer()
			}
		} catch(_: Exception) { }
	}

	/**
	 * Each load is guarded, so calling this again through loadData skips data already present: the
	 * list screen checks the current recycler's adapter, the detail screen checks the view model's
	 * values.
	 */
	private fun fetchData() {
		if(!showPermissionList) {
			val rvDriverInfo = vi.findViewById<AnimatedRecyclerView>(R.id.rvDriverInfo)
			if(rvDriverInfo.adapter == null) {
				try {
					val shimmer = vi.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
					if (shimmer != null) {
						shimmer.visibility = View.VISIBLE
						shimmer.startShimmer()
					}

				} catch(_: Exception) { }

				// Only modes 1 to 3 start a request, and each one passes the view model, a
				// CompanyId map, the application context and the shared disposables to a different
				// task class.
				when(mode) {
					1 -> {
						val params = hashMapOf("CompanyId" to companyId)
						p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.IO, null, FastFetchVehicleInformation(viewModel, params, act.applicationContext, disposables, null), 2, null)
					}

					2 -> {
						val params = hashMapOf("CompanyId" to companyId)
						p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.IO, null, FetchDriverInfoTask(viewModel, params, act.applicationContext, disposables, null), 2, null)
					}

					3 -> {
						val params = hashMapOf("CompanyId" to companyId)
						p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.IO, null, RepresentativeInfoFetch(viewModel, params, act.applicationContext, disposables, null), 2, null)
					}
				}
			}

		} else {
			when(mode) {
				2 -> {
					// Runs only while no driver info is stored; the permission id goes in as
					// DriverID.
					if(viewModel.driverInfo.value == null) {
						showPermissionShimmer()

						val params = hashMapOf("DriverID" to permissionId)
						// The detail-screen requests pass Dispatchers.Default, while the list
						// requests above pass Dispatchers.IO.
						p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.Default, null, FetchDriverPermissionTask(viewModel, params, act.applicationContext, disposables, null), 2, null)
					}
				}

				3 -> {
					// Same pattern as mode 2, keyed RepID, plus a request type fetch.
					if(viewModel.representativeInfo.value == null) {
						showPermissionShimmer()

						val params = hashMapOf("RepID" to permissionId)
						p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.Default, null, RepPermissionFetchJob(viewModel, params, act.applicationContext, disposables, null), 2, null)

						// The request type fetch waits 200 ms on the fragment's lifecycleScope, so
						// it starts after the representative request; if the fragment is destroyed
						// within the delay, the coroutine is cancelled and request types are not
						// asked for.
						lifecycleScope.launch(Dispatchers.Default) {
							delay(200L)

							p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.Default, null, FastFetchRequestTypes(viewModel, act.applicationContext, disposables, null), 2, null)
						}
					}
				}
			}

			// The detail screen asks for permit durations in every mode, but only while the view
			// model holds none.
			if(viewModel.permitDurationList.value == null) {
				p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, Dispatchers.Default, null, PermitDurationFetch(viewModel, act.applicationContext, disposables, null), 2, null)
			}
		}
	}

	/**
	 * The mode parameter shadows the field: 1 lists permit durations, anything else lists request
	 * types.
	 */
	fun showSelectionDialog(view: TextView, message: String, mode: Int) {
		val popup = Dialog(act)
		// requestFeature has to come before setContentView, as Android requires.
		popup.window!!.requestFeature(Window.FEATURE_NO_TITLE)

		popup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		popup.setContentView(R.layout.dialog_selection_list)

		popup.findViewById<MyTextViewBold>(R.id.txtMobileCodeHeader).text = message

		popup.findViewById<RecyclerView>(R.id.rvMobileCodes).layoutManager = LinearLayoutManager(act)

		val list = ArrayList<String>()
		if(mode == 1) {
			viewModel.permitDurationList.value?.forEach {
				// Null names become empty strings rather than being skipped, so each index still
				// matches the view model list that PermitTypeSelectListener receives.
				list.add(it.durationValue?.trim()?: "")
			}

		} else {
			viewModel.requestTypeList.value?.forEach {
				list.add(it.reqTypeName?.trim()?: "")
			}
		}

		// If nothing is loaded yet, for example durations still null, a please-wait message
		// appears instead of an empty dialog.
		if(list.isNotEmpty()) {
			popup.findViewById<RecyclerView>(R.id.rvMobileCodes).adapter = MobileCodeAdapter2(act, list, PermitTypeSelectListener(this, popup, view, list, mode))
			popup.show()

		} else {
			MessageDialogs.showGeneralError(act, LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait))
		}
	}

	/**
	 * Hides the empty layout once rows exist but never shows it; the mode parameter shadows the
	 * field.
	 */
	private fun bindDriverList(list: List<Any>, mode: Int) {
		if(list.isNotEmpty()) {
			ScreenHelper.instance.hideEmptyLayout(act, vi)
		}

		// Unchecked cast; a List that is not an ArrayList throws ClassCastException here.
		val items = list as ArrayList<Any>
		// Each adapter gets the fragment twice, through two handler objects, one per row button;
		// any mode other than 1 to 3 falls back to the vehicle adapter with a different handler
		// pair.
		val adapter = when(mode) {
			1 ->  VehicleAdapter(act, items as ArrayList<VehicleInformationModel>, VehiclePermissionRef(this), VehicleListClickRef(this))

			2 -> {
				DriverPermitAdapter(act, items as ArrayList<DriverInformationModel>, DriverPermissionFunction(this), DriverPermissionClickRef(this))
			}

			3 -> RepresentativeAdapter(act, items as ArrayList<RepresentativeInformationModel>, RepresentativeNewPermissionHandler(this), RepresentativePermissionListHandler(this))
			else -> VehicleAdapter(act, items as ArrayList<VehicleInformationModel>, VehicleNewPermissionRef(this), VehiclePermissionListRef(this))
		}

		// Once set, the adapter is non-null, so later fetchData calls on this view skip the list
		// load.
		vi.findViewById<AnimatedRecyclerView>(R.id.rvDriverInfo).adapter = adapter
	}

	/**
	 * Builds label and value rows, with labels in the device locale and null values shown as empty
	 * strings; mode 2 gives seven rows, mode 3 four, and any other mode none.
	 */
	private fun bindInfoList(data: Any, mode: Int) {
		val list = ArrayList<TitleDescriptionModel>()
		if(mode == 2) {
			val driver = data as DriverInformationModel
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.driver_name), driver.driverName?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.profile_nationality), driver.nationality?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.driver_license_no), driver.driverLicenseNo?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.license_issue_place), driver.licenseIssuedPlace?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.vehicle_permitted_driver), driver.vehiclePermitted?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_mobile_number), driver.mobileNumber?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.sponsor), driver.sponsorName?: ""))

		} else if(mode == 3) {
			val repInfo = data as RepresentativeInformationModel
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.representative_name), repInfo.repName?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.profile_nationality), repInfo.nationality?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.sponsor), repInfo.sponsorName?: ""))
			list.add(TitleDescriptionModel(LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.profession), repInfo.profession?: ""))
		}

		vi.findViewById<AnimatedRecyclerView>(R.id.rvInfo).adapter = PermitInfoAdapter(act, list)

		if(list.isNotEmpty()) {
			// The permit duration section appears only once there are info rows; with none it
			// keeps its layout visibility.
			vi.findViewById<LinearLayout>(R.id.linPermitDuration).visibility = View.VISIBLE
		}
	}

	/**
	 * The open helpers look up the position in the view model's current list; an index out of
	 * range, or a host that is not a PermitLicenseActivity, throws inside the try and is ignored,
	 * and a null list sends an empty id.
	 */
	private fun openDriverDetail(position: Int) {
		try {
			val driver = viewModel.driverList.value?.get(position)
			(act as PermitLicenseActivity).openPermitDetails(mode, driver?.driverId?: "")
		} catch(_: Exception) { }
	}

	private fun openRepDetail(position: Int) {
		try {
			val driver = viewModel.representativeList.value?.get(position)
			(act as PermitLicenseActivity).openPermitDetails(mode, driver?.repId?: "")
		} catch(_: Exception) { }
	}

	/**
	 * Opens the fine enquiry vehicle screen with false, not openPermitDetails like the driver and
	 * representative helpers.
	 */
	private fun openVehicleDetail(position: Int) {
		try {
			val vehicle = viewModel.vehicleList.value?.get(position)
			(act as PermitLicenseActivity).openFineEnquiryVehicleInfo(vehicle?.vehicleId?: "", false)
		} catch(_: Exception) { }
	}

	/**
	 * The kind string passed to showPermissionList is Driver, Rep or Vehicle in these three
	 * helpers.
	 */
	private fun openDriverInfo(position: Int) {
		try {
			val driver = viewModel.driverList.value?.get(position)
			(act as PermitLicenseActivity).showPermissionList("Driver", driver?.driverId?: "")
		} catch(_: Exception) { }
	}

	private fun openRepInfo(position: Int) {
		try {
			val driver = viewModel.representativeList.value?.get(position)
			(act as PermitLicenseActivity).showPermissionList("Rep", driver?.repId?: "")
		} catch(_: Exception) { }
	}

	private fun openVehicleInfo(position: Int) {
		try {
			val vehicle = viewModel.vehicleList.value?.get(position)

			(act as PermitLicenseActivity).showPermissionList("Vehicle", vehicle?.vehicleId?: "")
		} catch(_: Exception) { }
	}
	//endregion


	// Accessors for the observers and click handlers of this screen.
	val rootView: View get() = vi
	fun viewOf(): View = vi
	fun activityOf(): AppCompatActivity = act
	fun viewModelOf(): PermitLicenseViewInfoViewModel = viewModel
	fun hideDriverLoading() = hideDriverShimmer()

	//region Class Level Functions
	companion object Factory {
		// @JvmStatic makes these static methods for Java callers; each forwards to a member, many
		// of them private.
		@JvmStatic fun viewOf(fragment: PermitLicenseViewInfoFragment): View = fragment.vi
		@JvmStatic fun viewModelOf(fragment: PermitLicenseViewInfoFragment): PermitLicenseViewInfoViewModel = fragment.viewModel
		@JvmStatic fun hideDriverLoading(fragment: PermitLicenseViewInfoFragment) = fragment.hideDriverShimmer()
		@JvmStatic fun hidePermissionLoading(fragment: PermitLicenseViewInfoFragment) = fragment.hidePermissionShimmer()
		@JvmStatic fun bindDriverList(fragment: PermitLicenseViewInfoFragment, list: List<Any>, mode: Int) = fragment.bindDriverList(list, mode)
		@JvmStatic fun bindInfoList(fragment: PermitLicenseViewInfoFragment, data: Any, mode: Int) = fragment.bindInfoList(data, mode)
		/** Back online: loads what is not loaded yet. */
		@JvmStatic fun loadData(fragment: PermitLicenseViewInfoFragment) = fragment.fetchData()
		// The list rows' buttons: a new permission, or the permission list, of the row's item.
		@JvmStatic fun openDriverDetail(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openDriverDetail(position)
		// Forwards to openDriverInfo, the driver permission list.
		@JvmStatic fun dispatchDriverPermissionListClicked(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openDriverInfo(position)
		@JvmStatic fun openRepDetail(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openRepDetail(position)
		@JvmStatic fun openRepInfo(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openRepInfo(position)
		// Despite its name, this forwards to openVehicleDetail, the fine enquiry vehicle screen.
		@JvmStatic fun onVehicleNewPermissionClicked(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openVehicleDetail(position)
		// Both this and openVehicleInfo below forward to the same member.
		@JvmStatic fun onVehiclePermissionListClicked(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openVehicleInfo(position)
		@JvmStatic fun openVehicleInfo(fragment: PermitLicenseViewInfoFragment, position: Int) = fragment.openVehicleInfo(position)

		// The bundle keys must match those read in onCreate and onViewCreated; the defaults give
		// the list screen with no permission id.
		fun newInstance(companyId: String, mode: Int, showPermissionList: Boolean = false, permissionId: String = ""): Fragment {
			return PermitLicenseViewInfoFragment().apply {
				arguments = bundleOf(Pair("CompanyId", companyId),
					Pair("Mode", mode),
					Pair("ShowPermissionList", showPermissionList),
					Pair("PermissionId", permissionId)
				)
			}
		}
	}

	// Consumes clicks on the root view so they are not passed to views underneath.
	internal class NoOpClickListener private constructor() : View.OnClickListener {
		override fun onClick(v: View?) {}

		companion object {
			/**
			 * A single shared instance, since the listener holds no state.
			 */
			val instance = NoOpClickListener()
		}
	}
	//endregion
}
