/*
 * Sets up app-wide state when the process starts. The base context is routed through LocaleHelper
 * on attach and again on every configuration change. onCreate then fills shared singletons
 * (preferences, connectivity, maps, device id) before other components use them.
 */
package com.quasarex

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import com.google.android.gms.maps.MapsInitializer
import d4.v.w
import app.locale.LocaleDefaults
import app.locale.LocaleHelper
import app.places.ConnectivityLiveData
import app.places.PrefsHelper

class MyApp : Application() {

    val localeHelper: LocaleDefaults = LocaleDefaults()


    companion object {
        var androidId: String = ""

    }


    /**
     * The base is wrapped before super is called, because an Application's base context can be
     * attached only once.
     */
    override fun attachBaseContext(base: Context) {
        val context = LocaleHelper.onAttach(base)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.onAttach(this)
    }

    override fun onCreate() {
        super.onCreate()

        //Prefs Helper Instance
        val appContext = applicationContext
        // Only the first run assigns prefs, so an instance set earlier is kept.
        if (PrefsHelper.prefs == null)
            PrefsHelper.prefs = appContext.getSharedPreferences("App_Settings", Context.MODE_PRIVATE)

        w.r1(applicationContext)

        ConnectivityLiveData.application =this

        MapsInitializer.initialize(applicationContext)

        // Code that reads androidId before this assignment runs gets the initial value.
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)


    }


}
