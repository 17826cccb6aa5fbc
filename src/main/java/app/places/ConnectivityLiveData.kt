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

    fun isNetworkConnected(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Connecting counts as connected; no active network gives false.
        return networkInfo?.isConnectedOrConnecting == true
    }
}
