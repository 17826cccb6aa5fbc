/*
 * Shows the trip routes for the current language and journey mode. The list can be refreshed by
 * swiping, and favourites can be added or deleted. onAttach stores the activity, and onViewCreated
 * creates the fragment-scoped JourneyPlannerVM. It also subscribes observers to its route and
 * favourite LiveData and then calls loadTrips. loadTrips sends the request through the view model,
 * and results come back only through those observers. The shared compositeDisposable holds the
 * request subscriptions and is cleared when the view is destroyed.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ResourceIds
import app.dialog.ProgressDialogs
import app.places.AppSession
import app.places.LocaleUtils
import app.ui.adapter.TripRoutesAdapter
import app.viewmodel.JourneyPlannerVM
import unnamed.MessageObserver2
import unnamed.TripRoutesObserver
import com.quasarex.R
import com.quasarex.model.TripRoutesResult
import java.util.Locale

class TripRouteFragment : Fragment() {

    @JvmField var adapter: TripRoutesAdapter? = null

    @JvmField var rootView: View? = null

    lateinit var journeyPlannerVM: JourneyPlannerVM

    lateinit var act: AppCompatActivity

    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    lateinit var routes: ArrayList<TripRoutesResult>

    /** The routes under the name the row actions use. */
    val arrayofRoutes: ArrayList<TripRoutesResult> get() = routes

    fun getHostActivity(): AppCompatActivity = act

    companion object {
        /** loadTrips with its default (no progress) when bit 1 of mask is set, for the Java refresh handler. */
        @JvmStatic fun loadTrips(fragment: TripRouteFragment, isShowProgress: Boolean, mask: Int) =
            fragment.loadTrips(if ((mask and 1) != 0) false else isShowProgress)
    }

    @JvmField val tag: String = "TripRouteFragment"

    init {
        // Assigned at construction, so routes is never read uninitialised despite being lateinit.
        routes= ArrayList()
    }

    /**
     * Requires act and journeyPlannerVM, so it must not run before onAttach and onViewCreated;
     * otherwise a lateinit access throws.
     */
    fun loadTrips(isShowProgress: Boolean = false) {
        if (isShowProgress)
            ProgressDialogs.showProgress(act)
        var map = HashMap<String, String>()
        // Lower-casing with Locale.ENGLISH avoids locale-specific case rules, such as the Turkish
        // dotless i, changing the code sent.
        map["Lang"] = LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH)

        map["Mode"] = AppSession.journeyMode.toString()

        journeyPlannerVM.getTripRoutes(act, map, "TripRoutes", compositeDisposable)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        act = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_routes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        journeyPlannerVM = ViewModelProvider(this).get(JourneyPlannerVM::class.java)
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and registered again for a new view.
        journeyPlannerVM.routesResponse.observe(viewLifecycleOwner, TripRoutesObserver(0, this))
        journeyPlannerVM.routesError.observe(viewLifecycleOwner, LoadFailedObserver(this))
        journeyPlannerVM.addFavouriteResponse.observe(viewLifecycleOwner, TripRoutesObserver(1, this))
        journeyPlannerVM.addFavouriteError.observe(viewLifecycleOwner, MessageObserver2(0, this))
        journeyPlannerVM.deleteFavouriteResponse.observe(viewLifecycleOwner, TripRoutesObserver(2, this))
        journeyPlannerVM.deleteFavouriteError.observe(
            viewLifecycleOwner,
            MessageObserver2(1, this)
        )

        // Progress is shown once here, and loadTrips is then called with its default of false so
        // it does not show progress a second time.
        ProgressDialogs.showProgress(act)
        rootView?.findViewById<SwipeRefreshLayout>(ResourceIds.refreshView)?.setOnRefreshListener(SwipeRefreshHandler(this))

        loadTrips()

    }

    override fun onDestroyView() {
        // clear() disposes pending request subscriptions but leaves the composite reusable for a
        // recreated view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
