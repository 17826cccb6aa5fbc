/*
 * Responds to connectivity changes on the terms screen. On true it starts the shimmer, shows the
 * progress wheel and posts HideProgressWheelRunnable to run 1200 ms later. It then starts
 * whichever fetch the screen's comingFrom value needs. A false or null value does nothing.
 */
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

class TermsConnectivityObserver(private val activity: TermsActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val isConnected = o as Boolean?
        Log.d("InternetConnectivity", isConnected.toString() + "")
        if (isConnected != null) {
            if (isConnected) {
                val shimmerLayout: ShimmerFrameLayout =
                    activity.findViewById(ResourceIds.shimmerLayout)
                shimmerLayout.startShimmer()
                val progressWheel: ProgressWheel = activity.findViewById(ResourceIds.progressWheel)
                progressWheel.setVisibility(View.VISIBLE)
                Handler().postDelayed(HideProgressWheelRunnable(activity), 1200)
                // For comingFrom 1 with no terms cached, a non-blank access token fetches the
                // terms directly. A blank token requests a guest token instead.
                if (SessionStore.termsLiveData.value == null && activity.comingFrom == 1 &&
                    UiHelper.trimmedStringLength(SessionStore.accessToken) > 0
                ) {
                    activity.dashViewModel.fastFetchAboutUsOrTerms(
                        activity.disposables,
                        activity.getApplicationContext(),
                        AboutUsFragment.getTagTerms()
                    )
                } else if (SessionStore.termsLiveData.value == null && activity.comingFrom == 1) {
                    if (UiHelper.trimmedStringLength(SessionStore.accessToken) == 0) activity.splashViewModel
                        .fetchGuestToken(activity.disposables, activity.getApplicationContext())
                }
                // For comingFrom 2 the service text is fetched only while it is still null, so a
                // reconnect after it has loaded starts no new request.
                if (activity.dashViewModel.serviceText.value == null && activity.comingFrom == 2) {
                    activity.dashViewModel.fastFetchSayerCard(
                        activity.getApplicationContext(),
                        activity.disposables
                    )
                }
            }
        }
    }
}
