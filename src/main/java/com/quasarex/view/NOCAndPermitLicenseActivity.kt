/*
 * Shows a category list for one of two flows, NOC or permit license, chosen by the
 * "IsPermitLicense" extra. The title comes from the "Title" extra or a localized default. Both
 * view models are created and their category and error LiveData are observed in either mode. When
 * online, the shimmer placeholder starts and only the chosen model's fetch is handed its scope and
 * Dispatchers.IO; offline, a connection dialog appears instead. The static weak instance and
 * hideShimmer let other code reach this screen to stop the placeholder, and the shared disposables
 * are cleared in onDestroy.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.NocCategoriesObserver
import app.ui.NocCategoriesObserver2
import app.dialog.MessageDialogs
import app.viewmodel.NocViewModel
import app.viewmodel.PermitLicenceViewModel
import java.lang.ref.WeakReference
import unnamed.NocLicenseObserver
import androidx.lifecycle.viewModelScope

class NOCAndPermitLicenseActivity : MyBaseActivity() {
    private lateinit var viewModel: NocViewModel
    private lateinit var permitViewModel: PermitLicenceViewModel
    /**
     * The fetch objects receive this container, so onDestroy can clear all their subscriptions at
     * once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Empty until onCreate fills it, so headerTitle read before then yields an empty string.
     */
    private var title = ""
    /** The screen title, for the helpers that fall back to it when a category has none. */
    val headerTitle: String
        get() = title
    /**
     * True sends the initial fetch through permitViewModel; false, including a missing extra,
     * sends it through viewModel.
     */
    private var isPermitLicense = false

    companion object {
        /**
         * Weak so the companion does not keep a destroyed activity alive; each onCreate overwrites
         * it, so it points at the most recently created screen.
         */
        var instance: WeakReference<NOCAndPermitLicenseActivity>? = null

        @JvmStatic
        fun hideShimmer(activity: NOCAndPermitLicenseActivity) {
            try {
                activity.findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNocCategories).visibility = View.GONE
                activity.findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNocCategories).stopShimmer()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_noc)


        instance = WeakReference(this)

        // getString yields null when the key is absent, and the elvis covers missing extras too,
        // so both fall back to the dash_noc string.
        title = intent?.extras?.getString("Title") ?: LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_noc)
        isPermitLicense = intent?.extras?.getBoolean("IsPermitLicense") ?: false



        ToolbarHelper.setupToolbar(findViewById<Toolbar>(R.id.toolbar), this, title, true)

        // Both models are built whatever the mode, so all four observers below can register; only
        // one of them is given a fetch.
        viewModel = ViewModelProviders.of(this).get(NocViewModel::class.java)
        permitViewModel = ViewModelProviders.of(this).get(PermitLicenceViewModel::class.java)


        findViewById<AnimatedRecyclerView>(R.id.rvNocCategories).apply {
            layoutManager = LinearLayoutManager(applicationContext)
        }

        viewModel.categories.observe(this, NocCategoriesObserver<Any?>(this))
        // The first argument differs between the two error registrations: 0 for viewModel, 1 for
        // permitViewModel.
        viewModel.errorMessage.observe(this, NocLicenseObserver<Any?>(0, this))
        permitViewModel.errorMessage.observe(this, NocLicenseObserver<Any?>(1, this))
        permitViewModel.permitCategories.observe(this, NocCategoriesObserver2(this))

        if (ConnectivityLiveData.isNetworkConnected()) {
            try {
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNocCategories).visibility = View.VISIBLE
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNocCategories).startShimmer()
            } catch (e: Exception) {
            }
            // The chosen model's scope and Dispatchers.IO are passed together with a fetch object
            // holding that same model, the application context and the disposables.
            if (!isPermitLicense) {
                p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, app.viewmodel.NocCategoriesFetch(viewModel, applicationContext, disposables, null), 2, null)
            } else {
                p3.a.a.a.g1.l.w0.i0(permitViewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, app.viewmodel.FastCategoriesCoroutine(permitViewModel, applicationContext, disposables, null), 2, null)
            }
        } else {
            // Offline, no fetch starts, so the lists stay empty.
            MessageDialogs.instance.showConnectionError(this, null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
