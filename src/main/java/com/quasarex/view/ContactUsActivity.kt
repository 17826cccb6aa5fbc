package com.quasarex.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.SessionStore
import app.places.ToolbarHelper
import app.ui.ContactUsListObserver
import app.viewmodel.DashboardActivityViewModel
import unnamed.ContactUsObserver

class ContactUsActivity : MyBaseActivity() {

    lateinit var dashViewModel: DashboardActivityViewModel
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /** The list's observers look the screen's views up through this. */
    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {
        /** For the Java observers: the top-level hideShimmer extension below. */
        @JvmStatic
        fun hideShimmer(activity: ContactUsActivity) = activity.hideShimmer()

        /** For the Java click handler: the top-level openDirections extension below. */
        @JvmStatic
        fun openDirections(activity: ContactUsActivity, mapsActivity: Activity, contactAddress: String) =
            activity.openDirections(mapsActivity, contactAddress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, LocaleUtils.getStringForDeviceLocale(applicationContext,
            R.string.contact_us), true)
        dashViewModel = ViewModelProviders.of(this).get(DashboardActivityViewModel::class.java)

        findViewById<AnimatedRecyclerView>(R.id.rvContactUs)
            .layoutManager = LinearLayoutManager(this)

        // A null value counts as connected, because only an explicit false takes the offline
        // branch.
        ConnectivityLiveData.observe(this, Observer<Boolean> { isConnected ->
            if (isConnected != false) {
                // Going online only raises the loading flag. The observer below reacts to that
                // flag.
                // ContactUsFetch (the compiled app's fetch, started by ContactUsObserver kind 0 when
                // no list is held yet) lowers navDrawerLoading before its request and raises it again
                // when the reply or an error arrives.
                ContactUsObserver<Any?>(0, this).onChanged(true)

            } else {
                hideShimmer()
            }
            return@Observer
        })

        // As above, null takes the first branch. Only false shows the shimmer placeholder.
        dashViewModel.navDrawerLoading.observe(this, Observer<Boolean>{isLoading ->
            if (isLoading!=false) {
                // The reply (or an error) arrived: the list observer shows the contacts.
                hideShimmer()
            } else {
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.VISIBLE
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
            }
            return@Observer
        })

        SessionStore.contactUsLiveData.observe(this, ContactUsListObserver<Any?>(this))
    }

    override fun onDestroy() {
        // Subscriptions are released before the base class tears down the activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

/**
 * The destination is added as a query parameter, so the builder encodes spaces and symbols in the
 * address.
 */
fun ContactUsActivity.openDirections(mapsActivity : Activity, contactAddress: String){
    try {
        val gmmIntentUri = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", contactAddress).build()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapsActivity.startActivity(mapIntent)
    } catch (exc_get_dir: Exception) {
        Log.d("Exc_get_dir", "$exc_get_dir")
        val toast = Toast.makeText(mapsActivity, "No app found for this action", Toast.LENGTH_SHORT)
        toast.show()
    }
}

fun ContactUsActivity.hideShimmer(){
    // Failures while hiding the shimmer are silently dropped, so this is safe to call repeatedly.
    try {
        findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).stopShimmer()
    } catch (ex: Exception){}
}
