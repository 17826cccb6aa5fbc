/*
 * Shows the landmarks screen: once its view exists it gets a view model, observes landmark
 * responses with a LandmarkObserver for the view's lifetime, shows a progress dialog and requests
 * landmarks for the current language. The activity captured in onAttach serves both the dialog and
 * the request. Request subscriptions go into one fragment-wide CompositeDisposable, which
 * onDestroyView clears.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.ProgressDialogs
import app.places.LocaleUtils
import app.ui.adapter.LandmarksAdapter
import app.viewmodel.JourneyPlannerVM
import com.quasarex.R
import com.quasarex.model.JourneyPlannerLandmarksResult
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import androidx.lifecycle.ViewModelProviders

class TripLandmarkFragment : Fragment() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField var rootView: View? = null
    @JvmField val tag = "TripLandMarkFragment"
    lateinit var act: androidx.appcompat.app.AppCompatActivity
    @JvmField var landmarks: ArrayList<JourneyPlannerLandmarksResult> = arrayListOf()
    @JvmField var viewModelHolder: LandmarksAdapter? = null
    lateinit var journeyPlannerVM: JourneyPlannerVM

    /**
     * onAttach runs before onViewCreated, so act is set by the time it is used there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must be a androidx.appcompat.app.AppCompatActivity. Any other host throws ClassCastException here.
        act = context as androidx.appcompat.app.AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root: View = inflater.inflate(R.layout.fragment_land_mark, container, false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view

        // The view model is scoped to the fragment, not its view, so it outlives a recreated view;
        // each onViewCreated adds a new observer tied to the new view's lifecycle, and the old one
        // is removed with the old view.
        journeyPlannerVM = ViewModelProviders.of(this).get(JourneyPlannerVM::class.java)
        journeyPlannerVM.landmarkResponse.observe(
            viewLifecycleOwner,
            LandmarkObserver(this@TripLandmarkFragment)
        )

        // Nothing in this fragment hides this progress dialog.
        ProgressDialogs.showProgress(act)

        val reqBody = HashMap<String, String>()
        val langCode = (LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH))
        reqBody["Lang"] = langCode

        // The request reuses the fragment-wide disposables, so every view creation adds another
        // request to it; onDestroyView clears them.
        journeyPlannerVM.getSharjahLandmarks(reqBody, act, disposables)

    }


    override fun onDestroyView() {
        // clear() disposes pending requests but keeps the container usable, so a later
        // onViewCreated can add to it again, whereas after dispose() anything added would be
        // disposed at once.
        disposables.clear()
        super.onDestroyView()
    }
}
