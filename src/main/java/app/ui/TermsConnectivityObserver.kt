package app.ui

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.ResourceIds
import app.places.SessionStore
import app.ui.screens.AboutUsFragment
import app.ui.util.UiHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.view.TermsActivity

/**
 * Reacts to connectivity changes on the terms screen. A null or false value does nothing.
 */
class TermsConnectivityObserver(private val activity: TermsActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val isConnected = o as Boolean?
        Log.d("InternetConnectivity", isConnected.toString() + "")
        if (isConnected != null) {
            if (isConnected) {
                val shimmerLayout: ShimmerFrameLayout =
                    activity.findViewById(ResourceIds.shimmerLayout)
                shimmerLayout.b()
                val progressWheel: ProgressWheel = activity.findViewById(ResourceIds.progressWheel)
                progressWheel.setVisibility(View.VISIBLE)
                // The progress wheel is shown now, and HideProgressWheelRunnable is posted to run
                // 1200 ms later on this thread's looper.
                Handler().postDelayed(HideProgressWheelRunnable(activity), 1200)
                // When comingFrom is 1, terms are requested only if none are cached yet, and
                // directly only when an access token exists.
                if (SessionStore.getTermsLiveData().getValue() == null && activity.getComingFrom() == 1 &&
                    UiHelper.trimmedStringLength(SessionStore.getAccessToken()) > 0
                ) {
                    activity.getDashViewModel().loadAboutUsOrTerms(
                        activity.getDisposables(),
                        activity.getApplicationContext(),
                        AboutUsFragment.getTagTerms()
                    )
                } else if (SessionStore.getTermsLiveData().getValue() == null && activity.getComingFrom() == 1) {
                    // Without an access token, a guest token is fetched instead of the terms.
                    if (UiHelper.trimmedStringLength(SessionStore.getAccessToken()) == 0) activity.getSplashViewModel()
                        .fetchGuestToken(activity.getDisposables(), activity.getApplicationContext())
                }
                // When comingFrom is 2, service text is fetched instead, and only if none is
                // present yet.
                if (activity.getDashViewModel().getServiceText().getValue() == null && activity.getComingFrom() == 2) {
                    activity.getDashViewModel().SayerCardFetch(
                        activity.getApplicationContext(),
                        activity.getDisposables()
                    )
                }
            }
        }
    }
}
