package app.places

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData

/**
 * application must be set before the first observer becomes active, or the lateinit read throws.
 */
object ConnectivityLiveData : LiveData<Boolean>() {
    private var receiver: BroadcastReceiver? = null
    lateinit var application: Application

    override fun onActive() {
        // The null check prevents a second registration if onActive runs again.
        if (receiver == null) {
            val intentFilter = IntentFilter().apply {
                @Suppress("DEPRECATION")
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            receiver = NetworkStateReceiver().also {
                application.registerReceiver(it, intentFilter)
            }
        }
    }

    /**
     * The receiver is registered only while observers are active.
     */
    override fun onInactive() {
        receiver?.let {
            application.unregisterReceiver(it)
            receiver = null
        }
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Connecting counts as connected; no active network gives false.
        return networkInfo?.isConnectedOrConnecting == true
    }

    /**
     * Called by NetworkStateReceiver on every connectivity broadcast; the observers get the new
     * state on the main thread.
     */
    fun setNetworkConnected(connected: Boolean) {
        postValue(connected)
    }

    /**
     * The network helpers under the name some callers use (NetworkUtils), and the session reset
     * that ends a log-out once the new guest token has arrived.
     */
    object NetworkUtils {
        @JvmStatic
        fun isNetworkConnected(): Boolean = ConnectivityLiveData.isNetworkConnected()

        /**
         * Drops what was cached for the signed-out user (the content pages and the dashboard
         * options), so the dashboard that opens next loads everything again as a guest.
         */
        @JvmStatic
        fun clearSession(activity: android.app.Activity) {
            SessionStore.clearLiveData()
            SessionStore.dashboardOptions.clear()
        }
    }
}
