/*
 * Builds the login screen: it starts loading the stored user, sets every label and hint through
 * LocaleUtils, and then wires the two input fields and four tappable views to RxJava streams.
 * Every subscription is held in one CompositeDisposable. Text validation and the login, register,
 * forgot-password and show-password actions are delegated to consumer objects that receive this
 * activity. Results from LoginViewModel and from UserModel's shared LiveData are delegated the
 * same way, to observer objects. Click streams use throttleFirst, so only the first tap in each 1
 * to 1.5 second window acts.
 */
package com.quasarex.view

import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyCheckboxRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.places.AppSession
import app.places.InputValidator
import app.places.LocaleUtils
import app.ui.IgnoringBooleanObserver
import app.ui.IgnoringStringObserver
import app.ui.LiveApiDismissObserver
import app.ui.LoginErrorConsumer
import app.ui.LoginObserver
import app.ui.LoginPasswordConsumer
import app.viewmodel.LoginViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import unnamed.ErrorLogger
import unnamed.LoginActionConsumer
import unnamed.LoginFieldObserver

class LoginActivity : MyBaseActivity() {

    /**
     * Public and starts as false; nothing in this class reads or changes it after construction.
     */
    var rememberMeChecked: Boolean = false
    lateinit var loginViewModel: LoginViewModel
    @JvmField
    var userModel: UserModel? = null
    var inputText: String = ""

    companion object {
        /**
         * Overwritten from the IS_FINISH intent extra on every onCreate, defaulting to false;
         * because it lives in the companion, one value is shared by all instances and outlives any
         * single activity.
         */
        var finishOnLaunch: Boolean = false

        /** Set after a login that returned to an open dashboard, which then rebuilds itself. */
        var shouldRefreshDashboard: Boolean = false

        fun fillRememberedCredentials(activity: LoginActivity, userModel: UserModel?) {
            userModel?.also { model ->

                Log.d("UserModelLastState", model.toString())
                if (model.userRememberMe) {

                    model.userEmail!!.let { email ->
                        if (email.trim().length > 0) {
                            activity.findViewById<MyEditTextRegular>(ResourceIds.etUserName)
                                .setText(email.trim())
                            activity.findViewById<MyEditTextRegular>(ResourceIds.etUserName).setSelection(email.trim().length)
                        }
                    }

                    model.userPassword!!.let { password ->
                        if (password.trim().length > 0) {
                            activity.findViewById<MyEditTextRegular>(ResourceIds.etPassword)
                                .setText(password.trim())
                            activity.findViewById<MyEditTextRegular>(ResourceIds.etPassword).setSelection(password.trim().length)
                        }
                    }

                    activity.findViewById<MyCheckboxRegular>(ResourceIds.chkRememberMe)
                        .setChecked(true)
                }
            }
        }
    }


    @JvmField
    val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Disposed before super.onDestroy so that no pending debounced text or click event reaches
        // the consumers after teardown; a disposed CompositeDisposable also disposes anything
        // added to it later.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Clears the shared AppSession before the default back handling finishes the screen.
        AppSession.instance.reset()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Starts loading the locally stored user, whose result is published through
        // UserModel.liveDataUserModel rather than returned.
        UserModel.getLocalUserModel(applicationContext)

        //Read cached user data
        Handler().postDelayed({
            // Runs 200 ms after onCreate on the main looper and copies whatever value the LiveData
            // holds at that moment; userModel stays null if nothing has been published by then.
            userModel = UserModel.liveDataUserModel.value
        }, 200)

        // ViewModelProviders returns the same LoginViewModel instance across configuration changes
        // of this activity.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        val requestOptions = RequestOptions()
        // Shows the logo without Glide's default fade-in.
        requestOptions.dontAnimate()

        Glide.with(applicationContext).setDefaultRequestOptions(requestOptions)
            .load(R.drawable.splash_title_logo).into(findViewById<ImageView>(ResourceIds.imgLogo))


        finishOnLaunch = intent.getBooleanExtra("IS_FINISH", false)

        // Masks the password and turns off keyboard suggestions for it.
        findViewById<MyEditTextRegular>(ResourceIds.etPassword).transformationMethod =
            PasswordTransformationMethod()
        findViewById<MyEditTextRegular>(ResourceIds.etPassword).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // With ANY_RTL, a field is laid out right to left only if its text holds a right-to-left
        // character, so a Latin email still reads left to right.
        if (LocaleUtils.isArabicLocale()) {
            findViewById<MyEditTextRegular>(ResourceIds.etUserName).textDirection =
                View.TEXT_DIRECTION_ANY_RTL
            findViewById<MyEditTextRegular>(ResourceIds.etPassword).textDirection =
                View.TEXT_DIRECTION_ANY_RTL
        }

        // Each visible text is set in code from the device-locale string instead of being left to
        // the layout's resources.
        findViewById<MyTextViewRegular>(ResourceIds.txtHeaderLogin).text =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login
            )
        findViewById<MyEditTextRegular>(ResourceIds.etUserName).hint =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login_email_mobile
            )
        findViewById<MyEditTextRegular>(ResourceIds.etPassword).hint =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login_password
            )
        findViewById<MyCheckboxRegular>(ResourceIds.chkRememberMe).text =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login_remember_me
            )
        findViewById<MyButtonRegular>(ResourceIds.btnLogin).text =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login
            )
        findViewById<MyTextViewRegular>(ResourceIds.txtForgotPass).text =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login_forgot_password
            )
        findViewById<MyTextViewRegular>(ResourceIds.txtDntHavAccount).text =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login_dnt_have_account
            )
        findViewById<MyTextViewRegular>(ResourceIds.txtRegister).text =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext, R.string.login_register_here
            )


        //On Email/Mobile text change
        var inputValidator = InputValidator()
        // skip(3) drops the value textChanges emits on subscribe and the next two changes, such as
        // ones made by setText. debounce(500) then passes only the text left after 500 ms without
        // typing, so quickly typing "abc" gives one event. debounce delivers on a background
        // scheduler, so observeOn brings results back to the main thread before the consumer
        // touches views.
        disposables.add(findViewById<MyEditTextRegular>(ResourceIds.etUserName).textChanges()
            .skip(3).debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorLogger.nameLogger)
            .subscribe(LoginErrorConsumer(this, inputValidator)))


        //On Password text change
        disposables.add(findViewById<MyEditTextRegular>(ResourceIds.etPassword).textChanges()
            .skip(1).debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorLogger.passLogger).subscribe(LoginPasswordConsumer((this))))


        //Login button click
        disposables.add(findViewById<MyButtonRegular>(ResourceIds.btnLogin).clicks()
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe(LoginActionConsumer<Any?>(0, this)))

        //Register here button click
        disposables.add(findViewById<MyTextViewRegular>(ResourceIds.txtRegister).clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(LoginActionConsumer<Any?>(1, this)))

        //Forgot Password button click
        disposables.add(findViewById<MyTextViewRegular>(ResourceIds.txtForgotPass).clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(LoginActionConsumer<Any?>(2, this)))

        //Show Password button click
        disposables.add(findViewById<ImageView>(ResourceIds.imgPassword).clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(LoginActionConsumer<Any?>(3, this)))

        // Observers bound to this lifecycle receive values only while the screen is started and
        // are removed on destroy; the integer given to each LoginFieldObserver selects which
        // LiveData it is handling.
        loginViewModel.isApiResponseArrived.observe(this, LiveApiDismissObserver.instance)

        loginViewModel.errorMessage.observe(this, LoginFieldObserver<String>(0, this))

        loginViewModel.isEncryptionApiResponseArrived.observe(this, IgnoringBooleanObserver.INSTANCE)

        loginViewModel.encryptionErrorMessage.observe(this, IgnoringStringObserver.INSTANCE)

        loginViewModel.encryptionMessage.observe(this, LoginFieldObserver<String>(1, this))

        loginViewModel.outputText.observe(this, LoginFieldObserver<String>(2, this))

        // LoginObserver gets the current user at once if one is already published; the second
        // getLocalUserModel call below publishes again now that this observer is attached.
        UserModel.liveDataUserModel.observe(this, LoginObserver(this))

        //Checking user model
        UserModel.getLocalUserModel(applicationContext)
    }


}
