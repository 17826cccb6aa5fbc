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
import app.viewmodel.DashboardActivityViewModel

class ContactUsActivity : MyBaseActivity() {

    lateinit var dashViewModel: DashboardActivityViewModel
    val disposables = io.reactivex.disposables.CompositeDisposable()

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
                dashViewModel.navDrawerLoading.postValue(true)

            } else {
                hideShimmer()
            }
            return@Observer
        })

        // As above, null is treated as loading. Only false hides the shimmer placeholder.
        dashViewModel.navDrawerLoading.observe(this, Observer<Boolean>{isLoading ->
            if (isLoading!=false) {
                TODO("Call api to get contact us options")
            } else {
                hideShimmer()
            }
            return@Observer
        })

        SessionStore.contactUsLiveData.observe(this, ContactUsListObserver(this))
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
        findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).c()
    } catch (ex: Exception){}
}
