/*
 * Runs a password-reset screen with two panels: the first takes an e-mail address and shows on
 * start, and the second is hidden on start and blocks the back key while it is visible. onCreate
 * localizes every label and pre-fills the address for remembered users. It then subscribes the
 * e-mail field and the three buttons through RxJava into disposables and registers LiveData
 * observers on the view model. callApiForgotPassword, reached through the companion, sends the
 * address under the key "Username" through the view model. The view model must be set in onCreate
 * before any handler or observer calls back, and onDestroy clears disposables.
 */
package com.quasarex.view

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.DialogDismissObserver
import app.ui.EmailErrorClearer
import app.ui.EmailErrorLogger
import app.ui.NoOpStringObserver
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.viewmodel.UserProfileViewModel

import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular

import d4.v.w

import io.reactivex.android.schedulers.AndroidSchedulers

import unnamed.ForgotPassHandler
import unnamed.ForgotPassObserver

import java.util.HashMap
import java.util.concurrent.TimeUnit

class ForgotPassActivity : MyBaseActivity() {
    /**
     * Exposed as a plain field; it holds every Rx subscription made in onCreate, is handed to the
     * view model with each request, and is cleared in onDestroy.
     */
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Assigned in onCreate before any subscription or observer is set up; calling
     * callApiForgotPassword before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserProfileViewModel

    /** The click handlers and observers look the screen's views up through this. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Without a network connection it only shows the connection-error dialog and sends nothing;
     * otherwise it shows a progress dialog first and passes a one-entry map, e.g.
     * {Username=<entered e-mail>}, with the application context and the activity's disposables.
     */
    fun callApiForgotPassword(strEmail: String) {
        if (ConnectivityLiveData.isNetworkConnected()) {
            ProgressDialogs.showProgress(this)
            val hashParams = HashMap<String, String>()
            hashParams["Username"] = strEmail
            viewModel.callApiForgotPassword(hashParams, applicationContext, disposables)
        } else {
            MessageDialogs.instance.showConnectionError(this, null)
        }
    }

    /**
     * While linForgotPass2 is visible the back key is swallowed and only logged; with that panel
     * GONE, as onCreate leaves it, the default back handling closes the screen.
     */
    override fun onBackPressed() {
        val currentVisible = findViewById<LinearLayout>(R.id.linForgotPass2)
        if (currentVisible.visibility != View.VISIBLE) {
            super.onBackPressed()
        }else{
            Log.d("NoBack", "No Back")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pass)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val strToolbarTitle = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.login_forgot_password)
        ToolbarHelper.setupToolbar(
            toolbar,
            this,
            strToolbarTitle,
            true
        )
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)
        val linForgotPass1 = findViewById<LinearLayout>(R.id.linForgotPass1)
        // Start state: the entry panel shows and the second panel is GONE, which is what lets
        // onBackPressed work at first.
        linForgotPass1.visibility = View.VISIBLE
        val linForgotPass2 = findViewById<LinearLayout>(R.id.linForgotPass2)
        linForgotPass2.visibility = View.GONE

        val txtPlaceholderEmail = findViewById<MyTextViewRegular>(R.id.txtPlaceholderEmail)
        val txtPlaceholderEmailPlain = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.forgot_pass_email_id)
        val txtPlaceholderEmailWithStar = "$txtPlaceholderEmailPlain <font color=\"#ff0000\">*</font>"
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the one-argument form;
        // either way the label ends in a red asterisk.
        val txtPlaceholderEmailSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Html.fromHtml(txtPlaceholderEmailWithStar, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(txtPlaceholderEmailWithStar)
        }
        txtPlaceholderEmail.text = txtPlaceholderEmailSpanned
        val txtForgotPassHeading = findViewById<MyTextViewRegular>(R.id.txtForgotPassHeading)
        txtForgotPassHeading.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.login_forgot_password)
        val txtForgotPassSubHeading = findViewById<MyTextViewRegular>(R.id.txtForgotPassSubHeading)
        txtForgotPassSubHeading.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.forgot_pass_sub_heading)
        val btnCancel = findViewById<MyButtonRegular>(R.id.btnCancel)
        btnCancel.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.cancel)
        val btnSubmit = findViewById<MyButtonRegular>(R.id.btnSubmit)
        btnSubmit.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.forgot_pass_submit)
        val txtForgotPassHeadingEmailSent = findViewById<MyTextViewRegular>(R.id.txtForgotPassHeadingEmailSent)
        txtForgotPassHeadingEmailSent.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.forgot_pass_check_email)
        val txtForgotPassSubHeadingEmailSent = findViewById<MyTextViewRegular>(R.id.txtForgotPassSubHeadingEmailSent)
        txtForgotPassSubHeadingEmailSent.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.forgot_pass_email_sent_msg)
        val emailID = findViewById<MyEditTextRegular>(R.id.etEmail)
        emailID.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.forgot_pass_enter_email_id)
        val imgForgotPassword = findViewById<ImageView>(R.id.imgForgotPass)
        // Glide ties both image loads to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this)
            .load(R.drawable.img_forgot_password)
            .into(imgForgotPassword)
        val imgForgotPasswordEmailSent = findViewById<ImageView>(R.id.imgForgotPassEmailSent)
        com.bumptech.glide.Glide.with(this)
            .load(R.drawable.img_forgot_password_otp_sent)
            .into(imgForgotPasswordEmailSent)
        val btnOk = findViewById<MyButtonRegular>(R.id.btnOk)
        btnOk.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.ok)

        // Pre-fills the address only when a user model exists, remember-me is set and the stored
        // e-mail is not blank after trimming; otherwise the field keeps its hint.
        val model = UserModel.liveDataUserModel.value

        if (model != null) {
            if (model.userRememberMe) {
                val strEmail = model.userEmail
                if (strEmail.trim().isNotEmpty()) {
                    findViewById<MyEditTextRegular>(R.id.etEmail).setText(model.userEmail)
                    val arrayEditText = arrayOf<EditText>(findViewById<MyEditTextRegular>(R.id.etEmail))
                    // Place the cursor after the trimmed text
                    for (editText in arrayEditText) {
                        val strText = editText.text.toString().trim()
                        if (strText.isNotEmpty()) {
                            editText.setSelection(strText.length)
                        }
                    }
                }
            }
        }
        // Drops the first three emissions of the field's stream, then passes one only after 500 ms
        // with no newer one: edits at 0, 200 and 400 ms yield a single emission near 900 ms.
        // debounce emits on RxJava's computation scheduler, so observeOn moves EmailErrorClearer
        // back to the main thread. Errors are logged before they reach the subscriber.
        disposables.add(
            w.f3(findViewById<MyEditTextRegular>(R.id.etEmail))
                .skip(3L)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(EmailErrorLogger.INSTANCE)
                .subscribe(EmailErrorClearer(this))
        )

        // Each button gets a ForgotPassHandler told apart by its integer (0 for cancel, 1 for
        // submit, 2 for ok). throttleFirst lets one emission through and drops the rest for 800
        // ms: clicks at 0, 300 and 900 ms pass at 0 and 900.
        disposables.add(
            w.y(findViewById<MyButtonRegular>(R.id.btnCancel))
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(ForgotPassHandler<Any?>(0, this))
        )

        disposables.add(
            w.y(findViewById<MyButtonRegular>(R.id.btnSubmit))
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(ForgotPassHandler<Any?>(1, this))
        )

        disposables.add(
            w.y(findViewById<MyButtonRegular>(R.id.btnOk))
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(ForgotPassHandler<Any?>(2, this))
        )

        // With this activity as lifecycle owner, values arrive only while it is started, and the
        // observers are removed when it is destroyed; the integers 0 to 2 select each
        // ForgotPassObserver's role.
        viewModel.userProfileError.observe(this, ForgotPassObserver<Any?>(0, this))
        viewModel.passwordMessage.observe(this, ForgotPassObserver<Any?>(1, this))
        viewModel.passwordEncryptionFlag.observe(this, DialogDismissObserver.instance)
        viewModel.encryptedPassword.observe(this, ForgotPassObserver<Any?>(2, this))
        viewModel.passwordEncryptionError.observe(this, NoOpStringObserver.INSTANCE)
    }

    /**
     * The toolbar's home arrow goes through onBackPressed, so it is blocked on the second panel
     * too; the super result is returned either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * clear disposes every subscription but leaves the composite usable, and it runs before super
     * so no stream outlives the activity's views.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /** The encrypted e-mail's observer sends the reset-code request through this. */
        @JvmStatic
        fun sendForgotPasswordRequest(activity: ForgotPassActivity, strEmail: String) =
            activity.callApiForgotPassword(strEmail)
    }



}
