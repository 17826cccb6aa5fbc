/*
 * Runs the app's launch screen: onCreate loads the splash images with Glide, registers observers
 * on the splash view model, the login view model and the shared user LiveData, and asks for a taxi
 * token when the session already has an access token. The companion functions are `@JvmStatic`
 * entry points that take the activity as a parameter. They move the flow on: hide the animation
 * and show the language picker, start the version-check coroutine, log in with stored credentials,
 * continue as guest, or open the dashboard from a notification. Every Rx subscription goes into
 * one CompositeDisposable that onDestroy clears. The companion functions read the view models, so
 * they must run only after onCreate has set them.
 */
package com.quasarex.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.ui.ErrorDialogDismissObserver
import app.ui.LoginDialogDismisser
import app.ui.SplashBgTarget
import app.ui.SplashDismissListener
import app.ui.SplashDismissNavigateListener
import app.ui.splashNextCoroutine
import app.ui.UserLoginObserver
import app.dialog.MessageDialogs
import app.core.ui.dialog.showProgress
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PrefsHelper
import app.places.SessionStore
import app.viewmodel.LoginViewModel
import app.viewmodel.SplashViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasarex.R
import com.quasarex.fcm.MyFirebaseMessagingService
import com.quasarex.model.NotificationModel
import com.quasarex.model.UserModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.launch
import unnamed.SplashLanguageListener
import unnamed.SplashLoginObserver
import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashActivity : MyBaseActivity() {
    /**
     * Set in onCreate; any companion function that touches it before then throws because the
     * property is uninitialized.
     */
    lateinit var viewModel: SplashViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Nothing in this file assigns it, and loginWithStoredCredentials returns without logging in
     * while it is null.
     */
    var userModel: UserModel? = null
    /**
     * Exposed as a plain field; holds the language-button subscriptions and is passed to every
     * view-model request so onDestroy can dispose them together.
     */
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * Only a trimmed, case-insensitive match with "English" counts as English; every other value
     * is treated as Arabic by updateLanguageLabels.
     */
    var selectedLanguage = "English"

    fun hideSplashAnimation() {
        //Hide Splash Screen Animation
        try {
            imgGiantWheel.clearAnimation()
            imgBus.clearAnimation()
            relMainSplash.visibility = View.GONE
            System.gc()
        } catch (e: Exception) {
        }
    }

    /**
     * Label text comes from the device-locale string lookup, and the chosen language gets the blue
     * circle while the other gets grey; for example " english " still selects English.
     */
    fun updateLanguageLabels() {
        txtSelectLang.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_select_lang)
        btnContinue.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_btn_continue)
        if (selectedLanguage.trim().equals("English", ignoreCase = true)) {
            txtLangEnglish.setBackgroundResource(R.drawable.circle_main_blue)
            txtLangArabic.setBackgroundResource(R.drawable.circle_main_dark_grey)
        } else {
            txtLangArabic.setBackgroundResource(R.drawable.circle_main_blue)
            txtLangEnglish.setBackgroundResource(R.drawable.circle_main_dark_grey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProviders.of(this@SplashActivity).get(SplashViewModel::class.java)
        loginViewModel = ViewModelProviders.of(this@SplashActivity).get(LoginViewModel::class.java)
        UserModel.getLocalUserModel(this)
        // With device language "ar" this stores the locale's display name for that language, which
        // is not "English", so Arabic is highlighted; any other device language gives "English".
        selectedLanguage = if (Locale.getDefault().language == "ar") Locale.getDefault().displayLanguage else "English"
        var selectedCountry = Locale.getDefault().displayCountry
        val requestManager = Glide.with(applicationContext)
        // Default options on this request manager turn off Glide's transition, so the logo appears
        // without a fade.
        requestManager.applyDefaultRequestOptions(RequestOptions().dontAnimate())
        requestManager.load(R.drawable.splash_title_logo).into(imgTitle)
        Glide.with(applicationContext).load(R.drawable.splash_bg_compressed).into(SplashBgTarget(this) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
        // The integers 0, 1 and 2 let one observer class tell the guest-token, splash-error and
        // login-error streams apart; all observers are tied to this activity's lifecycle.
        viewModel.guestToken.observe(this@SplashActivity, SplashLoginObserver<String>(0, this@SplashActivity))
        viewModel.taxiToken.observe(this@SplashActivity, ErrorDialogDismissObserver.instance)
        viewModel.error.observe(this@SplashActivity, SplashLoginObserver<String>(1, this@SplashActivity))
        loginViewModel.isApiResponseArrived.observe(this@SplashActivity, LoginDialogDismisser.instance)
        loginViewModel.errorMessage.observe(this@SplashActivity, SplashLoginObserver<String>(2, this@SplashActivity))
        UserModel.liveDataUserModel.observe(this@SplashActivity, UserLoginObserver<UserModel>(this@SplashActivity))

        MyFirebaseMessagingService.fetchFcmToken {}
        // The taxi token is requested only for an existing session, with "AppName" as the single
        // request parameter.
        if(SessionStore.accessToken.isNotEmpty()) {
            val hashMap = hashMapOf<String, String>()
            hashMap["AppName"] = "SRTAMobileApp"
            viewModel.fetchTaxiToken(disposables, applicationContext, hashMap)
        }
    }

    override fun onDestroy() {
        // Clearing before super disposes pending requests, so their results no longer reach a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        //SplashAnim -> Language
        @JvmStatic
        fun showLanguageSelection(activity: SplashActivity) {
            // `run` makes the activity the receiver, so the synthetic view references resolve on
            // it; throttleFirst passes the first tap and drops later ones within 500 ms, or 1200
            // ms for Continue.
            activity.run {
                hideSplashAnimation()
                relSelectLanguage.visibility = View.VISIBLE
                val requestManager = Glide.with(applicationContext)
                requestManager.applyDefaultRequestOptions(RequestOptions().dontAnimate())
                requestManager.load(R.drawable.splash_title_logo).into(imgLogo)
                updateLanguageLabels()
                //Set Event Listeners
                disposables.add(txtLangEnglish.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(SplashLanguageListener<Any?>(0, activity)))
                disposables.add(txtLangArabic.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(SplashLanguageListener<Any?>(1, activity)))
                disposables.add(btnContinue.clicks().throttleFirst(1200, TimeUnit.MILLISECONDS).subscribe(SplashLanguageListener<Any?>(2, activity)))
            }
        }

        @JvmStatic
        fun checkAppVersion(activity: SplashActivity, showProgress: Boolean) {
            // Runs in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            activity.lifecycleScope.launch { splashNextCoroutine(activity, showProgress) }
        }

        @JvmStatic
        fun openDashboardFromNotification(activity: SplashActivity) {
            try {
                // The extra is null when absent and is forwarded unchanged under the same key;
                // finishAffinity then closes this activity and those below it in the task.
                val model = activity.intent?.extras?.getSerializable("NotificationModel") as NotificationModel?
                activity.openActivity<DashboardActivity>("NotificationModel" to model)

                activity.finishAffinity()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun loginWithStoredCredentials(activity: SplashActivity) {
            // Without a network it shows the connection dialog and stops; stored credentials
            // default to empty strings, and the remember-me, password and notification flags come
            // from userModel.
            if (!ConnectivityLiveData.isNetworkConnected()) {
                MessageDialogs.instance.showConnectionError(activity, SplashDismissListener(activity))
                return
            }
            val currentModel = activity.userModel ?: return
            //Login Hashmap
            val params = hashMapOf<String, String>()
            val myPrefs = PrefsHelper.prefs
            params["Username"] = myPrefs.getString("encryption_user_name", "") ?: ""
            val myPrefsPass = PrefsHelper.prefs
            params["Password"] = myPrefsPass.getString("encryption_password", "") ?: ""

            activity.loginViewModel.login(activity.disposables, params, activity.applicationContext, currentModel.userRememberMe,
                    currentModel.userPassword,
                    currentModel.userShowNotifications)
        }

        @JvmStatic
        fun proceedAfterGuestLogin(activity: SplashActivity, isUserExistInStorage: Boolean) {
            Log.d("Hit_GuestUser", "Token")
            val userModel = UserModel("")
            UserModel.storeLocalUserModel(activity.applicationContext, userModel)
            // After this, later changes to the shared user LiveData no longer reach this
            // activity's UserLoginObserver.
            UserModel.liveDataUserModel.removeObservers(activity)

            if (!ConnectivityLiveData.isNetworkConnected()) {
                MessageDialogs.instance.showConnectionError(activity, SplashDismissNavigateListener(activity, isUserExistInStorage))
                return
            }
            // Progress is shown only for a user found in storage; the token arrives through the
            // guestToken observer registered in onCreate.
            if (isUserExistInStorage) {
                activity.showProgress()
            }
            activity.viewModel.fetchGuestToken(activity.disposables, activity.applicationContext)
        }
    }
}
