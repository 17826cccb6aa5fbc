package com.quasarex.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import app.api.ApiClient
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.InputBindings
import app.places.LocaleUtils
import app.places.PinInputView
import app.places.ToolbarHelper
import app.ui.PasswordChangeObserver
import app.viewmodel.GeneralErrorObserver
import app.viewmodel.PasswordChangeMapper
import app.viewmodel.UserProfileViewModel
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.ChangePassFieldObserver
import unnamed.ChangePassFocusListener
import unnamed.ChangePassHandler
import unnamed.ChangePassObserver
import java.util.concurrent.TimeUnit

/**
 * Change password (from Settings, or forced after a login whose user must update the password)
 * and reset password (after Forgot password, with the four-digit code sent by e-mail).
 * Extras: IsResetPass, Email.
 *
 * Each password is encrypted by the server when its field loses focus; the encrypted current
 * password is kept in oldPassword and the encrypted new password in newPassword, and the submit
 * button sends those two.
 */
class ChangePassActivity : MyBaseActivity() {

    @JvmField
    var userModel: UserModel? = null

    /** The four OTP boxes; used in reset mode only. */
    lateinit var myPinView: PinInputView

    val disposables = CompositeDisposable()
    lateinit var userProfileViewModel: UserProfileViewModel

    /** True when opened from Forgot password: the OTP replaces the current password. */
    var isResetPass = false
    var email = ""

    /** 1 while the new password field is edited, 2 while the confirmation is edited. */
    @JvmField
    var activeField = 0

    @JvmField
    var currentPassword = ""

    @JvmField
    var newPassword = ""

    @JvmField
    var confirmPassword = ""

    @JvmField
    var oldPassword = ""

    /** Which field the running encryption belongs to: 1 current, 2 new. */
    @JvmField
    var requestCode = 0

    /** Visibility of the current, new and confirmation password texts. */
    @JvmField
    var hasPendingChange = false

    @JvmField
    var isSubmitting = false

    @JvmField
    var isDirty = false

    /** The typed texts that oldPassword and newPassword were encrypted from. */
    private var oldPasswordSource = ""
    private var newPasswordSource = ""
    private var pendingText = ""

    /** Set when submit had to wait for an encryption; the submit then runs on its result. */
    private var submitPending = false

    /** The typed text of the new password and its confirmation, read by ChangePassFieldObserver<Any?>(1). */
    val newPasswordText = MutableLiveData<String>()

    /** The typed current password, read by ChangePassFieldObserver<Any?>(2). */
    val currentPasswordText = MutableLiveData<String>()

    fun findCachedView(id: Int): View? = findViewById(id)

    fun isValidPassword(password: String): Boolean = InputBindings.validator.isValidPassword(password)

    /**
     * Shows the password rule under the fields while the text breaks it; extra is shown instead
     * when it is not blank.
     */
    fun validatePassword(password: String, extra: String) {
        val txtError = findViewById<MyTextViewRegular>(R.id.txtError)
        if (extra.trim().isNotEmpty()) {
            txtError.text = extra
            txtError.visibility = View.VISIBLE
        } else if (password.isNotEmpty() && !isValidPassword(password)) {
            txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_login_password)
            txtError.visibility = View.VISIBLE
        } else {
            txtError.text = ""
            txtError.visibility = View.GONE
        }
    }

    /**
     * Checks the form and sends the change. old and new are the encrypted passwords; the typed
     * texts are checked here.
     */
    fun submitChange(old: String, new: String) {
        val typedCurrent = findViewById<MyEditTextRegular>(R.id.etCurPass).text.toString().trim()
        val typedNew = findViewById<MyEditTextRegular>(R.id.etNewPass).text.toString().trim()
        val typedConfirm = findViewById<MyEditTextRegular>(R.id.etConfNewPass).text.toString().trim()
        if (isResetPass) {
            if (myPinView.getPin().length < 4) {
                validatePassword("", LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.verification_code_title_otp_email))
                return
            }
        } else if (typedCurrent.isEmpty()) {
            validatePassword("", LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_login_password_empty))
            return
        }
        if (!isValidPassword(typedNew) || typedNew != typedConfirm) {
            validatePassword("", LocaleUtils.getStringForDeviceLocale(applicationContext, if (isValidPassword(typedNew)) R.string.err_password_confirm_mismatch else R.string.err_login_password))
            return
        }
        // The encryption of a field runs when it loses focus; a submit before that, or after the
        // text changed again, encrypts first and submits on the result.
        if (!isResetPass && (old.isEmpty() || oldPasswordSource != typedCurrent)) {
            submitPending = true
            requestCode = 1
            encryptText(this, typedCurrent)
            return
        }
        if (new.isEmpty() || newPasswordSource != typedNew) {
            submitPending = true
            requestCode = 2
            encryptText(this, typedNew)
            return
        }
        validatePassword("", "")
        if (!ConnectivityLiveData.isNetworkConnected()) {
            showNoInternet(this)
            return
        }
        val hashParams = HashMap<String, String>()
        val tag: String
        val url: String
        if (isResetPass) {
            tag = "ResetPassword"
            url = "https://api.transit.example/Live/V1/ResetPassword"
            hashParams["Username"] = email
            hashParams["Otp"] = myPinView.getPin()
            hashParams["NewPassword"] = new
        } else {
            tag = "ChangePassword"
            url = "https://api.transit.example/Live/V1/ChangePassword"
            hashParams["UserID"] = userModel?.userId ?: ""
            hashParams["OldPassword"] = old
            hashParams["NewPassword"] = new
        }
        ProgressDialogs.showProgress(this)
        ApiClient.INSTANCE.makeCallPost(url, tag, hashParams, !isResetPass, applicationContext)
            .map(PasswordChangeMapper<JSONObject, Any>(userProfileViewModel, tag, applicationContext))
            .observeOn(Schedulers.io())
            .subscribe(GeneralErrorObserver(userProfileViewModel, tag, disposables, applicationContext))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pass)
        isResetPass = intent?.extras?.getBoolean("IsResetPass") ?: false
        email = intent?.extras?.getString("Email") ?: ""
        userModel = UserModel.liveDataUserModel.value
        userProfileViewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)

        ToolbarHelper.setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            this,
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.settings_change_pass),
            true
        )
        findViewById<MyEditTextRegular>(R.id.etCurPass).hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.login_password)
        findViewById<MyEditTextRegular>(R.id.etNewPass).hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_password)
        findViewById<MyEditTextRegular>(R.id.etConfNewPass).hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_password)
        findViewById<MyButtonRegular>(R.id.btnCancel).text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.cancel)
        findViewById<MyButtonRegular>(R.id.btnSubmit).text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.change_pass_update)

        myPinView = PinInputView(this)
        if (isResetPass) {
            // The e-mailed code takes the place of the current password.
            myPinView.setup()
            findViewById<RelativeLayout>(R.id.relCurPass).visibility = View.GONE
        } else {
            findViewById<View>(R.id.linParentPinView).visibility = View.GONE
        }

        findViewById<MyEditTextRegular>(R.id.etCurPass).onFocusChangeListener = ChangePassFocusListener(0, this)
        findViewById<MyEditTextRegular>(R.id.etNewPass).onFocusChangeListener = ChangePassFocusListener(1, this)
        findViewById<MyEditTextRegular>(R.id.etCurPass).addTextChangedListener(PasswordTextWatcher(0))
        findViewById<MyEditTextRegular>(R.id.etNewPass).addTextChangedListener(PasswordTextWatcher(1))
        findViewById<MyEditTextRegular>(R.id.etConfNewPass).addTextChangedListener(PasswordTextWatcher(2))

        disposables.add(w.y(findViewById(R.id.btnCancel)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ChangePassHandler<Any?>(0, this)))
        disposables.add(w.y(findViewById(R.id.btnSubmit)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ChangePassHandler<Any?>(1, this)))
        disposables.add(w.y(findViewById(R.id.imgCurPass)).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ChangePassHandler<Any?>(2, this)))
        disposables.add(w.y(findViewById(R.id.imgNewPass)).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ChangePassHandler<Any?>(3, this)))
        disposables.add(w.y(findViewById(R.id.imgConfNewPass)).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ChangePassHandler<Any?>(4, this)))

        newPasswordText.observe(this, ChangePassFieldObserver<String>(1, this))
        currentPasswordText.observe(this, ChangePassFieldObserver<String>(2, this))
        userProfileViewModel.encryptedPassword.observe(this, androidx.lifecycle.Observer<String> { encrypted ->
            ProgressDialogs.dismissProgress()
            if (encrypted != null && encrypted.trim().isNotEmpty()) {
                if (requestCode == 1) {
                    oldPassword = encrypted
                    oldPasswordSource = pendingText
                } else if (requestCode == 2) {
                    newPassword = encrypted
                    newPasswordSource = pendingText
                }
                if (submitPending) {
                    submitPending = false
                    submitChange(oldPassword, newPassword)
                }
            }
        })
        userProfileViewModel.passwordEncryptionError.observe(this, ChangePassFieldObserver<String>(0, this))
        userProfileViewModel.userProfileError.observe(this, ChangePassFieldObserver<String>(0, this))
        userProfileViewModel.passwordCheckLoaded.observe(this, ChangePassObserver<Boolean>(1, this))
        userProfileViewModel.passwordEncryptionFlag.observe(this, ChangePassObserver<Boolean>(0, this))
        userProfileViewModel.userProfileMessage.observe(this, PasswordChangeObserver<String>(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** Hands each typed text to the live data its field belongs to. */
    private inner class PasswordTextWatcher(private val field: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString()?.trim() ?: ""
            if (field == 0) {
                currentPasswordText.value = text
            } else {
                activeField = field
                newPasswordText.value = text
            }
        }
    }

    companion object {
        private fun showNoInternet(activity: ChangePassActivity) {
            MessageDialogs.instance.showConnectionError(activity, View.OnClickListener { MessageDialogs.instance.dismissDialog() })
        }

        /** Asks the server to encrypt text; requestCode tells the result's field. */
        @JvmStatic
        fun encryptText(activity: ChangePassActivity, text: String) {
            if (!ConnectivityLiveData.isNetworkConnected()) {
                activity.submitPending = false
                showNoInternet(activity)
                return
            }
            activity.pendingText = text
            ProgressDialogs.showProgress(activity)
            activity.userProfileViewModel.encryptPassword(activity.disposables, hashMapOf("Text" to text), activity.applicationContext)
        }
    }
}
