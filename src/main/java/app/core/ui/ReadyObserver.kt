package app.core.ui

import androidx.lifecycle.Observer
import app.places.ConnectivityLiveData
import com.quasarex.view.DashboardActivity

/**
 * Registered by the dashboard when it starts without a connection. The first time the connection
 * is back it stops watching and loads the drawer and dashboard data, as a connected start would.
 */
class ReadyObserver(private val activity: DashboardActivity) : Observer<Boolean> {
    override fun onChanged(isConnected: Boolean?) {
        // Null or false emissions are ignored.
        if (isConnected == true) {
            ConnectivityLiveData.removeObservers(activity)
            DashboardActivity.retryNavDrawer(activity)
        }
    }
}
