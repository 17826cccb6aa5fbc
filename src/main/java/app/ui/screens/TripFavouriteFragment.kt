/*
 * Shows the user's favourite journey routes. onAttach stores the host activity first.
 * onViewCreated then gets the view model, sets the empty-state text and the swipe-refresh
 * listener, observes fetch and delete results and errors, and starts the first load behind a
 * progress dialog. fetchFavourites builds the Mode, Lang and UserID parameters and passes them to
 * the view model with this fragment's CompositeDisposable and tag. Results reach the screen only
 * through the observers.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ResourceIds
import io.reactivex.disposables.CompositeDisposable as ApiRequest
import app.dialog.ProgressDialogs
import app.places.AppSession
import app.places.LocaleUtils
import app.ui.adapter.FavouriteRoutesAdapter
import app.viewmodel.FavRoutesFetch
import app.viewmodel.JourneyPlannerVM
import unnamed.FavouriteRoutesObserver
import com.google.android.gms.maps.model.LatLng
import com.quasarex.R
import com.quasarex.model.MyFavouriteRoutesResult
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyTextViewBold
import kotlinx.coroutines.launch
import java.util.Locale

class TripFavouriteFragment : Fragment() {
    @JvmField var viewCache: HashMap<Int, View>? = null
    @JvmField val compositeDisposable = ApiRequest()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so mActivity is set before onViewCreated and fetchFavourites
        // use it. A host that is not an AppCompatActivity throws ClassCastException here.
        mActivity = context as AppCompatActivity
    }

    @JvmField val tag = "TripFavouriteFragment"
    /**
     * Starts at -10, which is never a valid list position.
     */
    @JvmField var selectedPosition = -10
    @JvmField var rootView: View? = null
    @JvmField var location: LatLng? = null
    lateinit var  mActivity: AppCompatActivity
    lateinit var journeyPlanner: JourneyPlannerVM
    /**
     * Not assigned in this class; getAdapter throws UninitializedPropertyAccessException if it
     * reads this before it is set.
     */
    lateinit var adapter: FavouriteRoutesAdapter
    @JvmField val favouriteRoutes = arrayListOf<MyFavouriteRoutesResult>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favourite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view
        // while the fragment lives.
        journeyPlanner = ViewModelProviders.of(this).get(JourneyPlannerVM::class.java)
        val emptyTitle = rootView?.findViewById<MyTextViewBold>(ResourceIds.txtEmptyTitle)
        emptyTitle?.text = LocaleUtils.getStringForDeviceLocale(mActivity, R.string.no_data_available)
        rootView?.findViewById<SwipeRefreshLayout>(ResourceIds.refreshView)?.setOnRefreshListener(SwipeRefreshListener(this))

        // The same observer type handles the fetch (0) and delete (1) responses, and the first
        // argument tells them apart. All four observers are bound to this fragment's view lifecycle.
        journeyPlanner.favRoutesResponse.observe(viewLifecycleOwner, FavouriteRoutesObserver(0,this))
        journeyPlanner.favRoutesError.observe(viewLifecycleOwner, ListResetObserver(this))
        journeyPlanner.deleteFavouriteResponse.observe(viewLifecycleOwner, FavouriteRoutesObserver(1, this))
        journeyPlanner.deleteFavouriteError.observe(viewLifecycleOwner, DialogMessageObserver(this))
        this.makeAPICalls()
    }
    /**
     * The first load always shows the progress dialog here, which is why fetchFavourites defaults
     * to not showing it again.
     */
    private fun makeAPICalls() {
        ProgressDialogs.showProgress(mActivity)
        this.fetchFavourites()
    }

    /**
     * Pass true to show the progress dialog from this call, for loads that makeAPICalls did not
     * start.
     */
    fun fetchFavourites(showProgress: Boolean = false) {
        if (showProgress) {
            ProgressDialogs.showProgress(mActivity)
        }
        val params = hashMapOf<String, String>()
        val mode = AppSession.journeyMode
        // Mode is the journey mode's string form. Lang is trimmed and lower-cased with the English
        // locale, so " EN" becomes "en" whatever the device's case rules are.
        params["Mode"] = "$mode"
        params["Lang"] = LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH)

        // An empty user id is sent as "0"
        val userId = if (UserModel.liveDataUserModel.value?.userId == "") "0"
                     else UserModel.liveDataUserModel.value?.userId ?: ""
        // A missing user model or a null user id sends an empty UserID rather than "0".
        params["UserID"] = userId

        journeyPlanner.getFavRoutes(params, mActivity, compositeDisposable, tag)
    }

    fun getHostActivity(): AppCompatActivity = mActivity

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view, so they are dropped here.
        viewCache?.clear()
    }

    companion object {
        @JvmStatic
        fun getAdapter(tripFavouriteFragment: TripFavouriteFragment): FavouriteRoutesAdapter {
            return tripFavouriteFragment.adapter
        }
    }
}
