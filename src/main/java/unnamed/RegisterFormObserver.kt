/*
 * Reacts to LiveData values on the registration screen. The selector chosen at construction
 * decides the action. Selector 0 shows server messages, and selector 1 opens OTP entry. Selector 3
 * stores the observed string in lastMobileNumber and posts the typed password for encryption.
 * Selector 2 builds and posts the registration form, with lastMobileNumber sent as EmailID, so
 * selector 3 must have run first for that field to hold a value. Requests run on an IO thread
 * through a response handler and then an observer. Any other selector throws NullPointerException.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Observer
import com.quasarex.R
import app.api.ApiClient
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ActivityNavigator
import app.places.ConnectivityLiveData as NetworkUtils
import com.quasarex.view.RegisterActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import com.quasarex.viewmodel.EncryptObserver
import com.quasarex.viewmodel.EncryptResponseHandler
import com.quasarex.viewmodel.RegisterObserver
import com.quasarex.viewmodel.RegisterResponseHandler
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class RegisterFormObserver<T>(
    val selector: Int,
    val activity: Any
) : Observer<T> {

    override fun onChanged(resp: T) {
        when (selector) {

            0 -> {
                val result = resp as String?
                Log.d("LiveMsg", "" + result)
                // Every value is logged, but only a non-null value that is not blank after
                // trimming opens the error dialog. Null and "" are skipped, which lets the message
                // be reset without showing a dialog.
                if (result != null && result.trim().isNotEmpty()) {
                    MessageDialogs.instance.showGeneralError(
                        activity as RegisterActivity, result
                    )
                }

            }

            1 -> {
                val pwd = resp as String?
                if (pwd != null) {
                    // The full number is the country-code label joined to the typed number. For
                    // example, "+44" and "7700" give "+447700".
                    val mobileNumber =
                        ((activity as RegisterActivity).findCachedView(R.id.txtMobileCountryCode) as MyTextViewRegular).text.toString().trim() +
                            ((activity as RegisterActivity).findCachedView(R.id.etMobileNumber) as MyEditTextRegular).text.toString().trim()
                    // Unnamed arguments keep the navigator's defaults
                    ActivityNavigator.`openEnterOtp$default`(ActivityNavigator.instance,
                        activity as RegisterActivity, mobileNumber, false, pwd,
                        null, 2, 0, 0, false,
                        ((activity as RegisterActivity).findCachedView(R.id.etPassword) as MyEditTextRegular).text.toString().trim(), 16 or 64 or 128 or 256
                    )
                    // Clears encryptedResponse after navigation. A null value reaching this branch
                    // does nothing, because of the check above.
                    RegisterActivity.regViewModelOf(activity as RegisterActivity).encryptedResponse.postValue(null)
                }

            }

            2 -> {

                // This is a non-null cast, so a null value throws here. The observed value is sent
                // as the Password field, not the text typed in etPassword.
                val pwd = resp as String

                val usName = ((activity as RegisterActivity).findCachedView(R.id.etName) as MyEditTextRegular).text.toString().trim()
                val email = ((activity as RegisterActivity).findCachedView(R.id.etEmail) as MyEditTextRegular).text.toString().trim()
                val mobileNUm = ((activity as RegisterActivity).findCachedView(R.id.etMobileNumber) as MyEditTextRegular).text.toString().trim()
                val telNum = ((activity as RegisterActivity).findCachedView(R.id.etTelNumber) as MyEditTextRegular).text.toString().trim()
                val password = ((activity as RegisterActivity).findCachedView(R.id.etPassword) as MyEditTextRegular).text.toString().trim()
                val address = ((activity as RegisterActivity).findCachedView(R.id.etAddress) as MyEditTextRegular).text.toString().trim()
                val emailtext = (activity as RegisterActivity).lastMobileNumber
                if (NetworkUtils.isNetworkConnected()) {
                    ProgressDialogs.showProgress(activity as RegisterActivity)
                    val dictionary = HashMap<String, String?>()
                    dictionary["Name"] = usName
                    dictionary["EmailID"] = emailtext
                    dictionary["Password"] = pwd
                    // MobileNo and PhoneNo each join their country-code label to the typed number.
                    // An empty label leaves just the number.
                    dictionary["MobileNo"] =
                        ((activity as RegisterActivity).findCachedView(R.id.txtMobileCountryCode) as MyTextViewRegular).text.toString().trim() + mobileNUm
                    dictionary["PhoneNo"] =
                        ((activity as RegisterActivity).findCachedView(R.id.txtTelCountryCode) as MyTextViewRegular).text.toString().trim() + telNum
                    dictionary["CountryID"] = (activity as RegisterActivity).selectedCountryId
                    dictionary["Address"] = address
                    val regViewModel = (activity as RegisterActivity).regViewModel
                    val disposables = (activity as RegisterActivity).disposables
                    val context = (activity as RegisterActivity).applicationContext
                    // The status and message are reset before the request, so earlier results are
                    // cleared before the new response is handled.
                    regViewModel.registerStatus.postValue(false)
                    regViewModel.registerMessage.postValue("")
                    // The fourth argument of postRequest keeps its default
                    ApiClient.INSTANCE.makeCallPost(
                        "https://mobileapp.example/Live/V2/Register", "Register", dictionary,
                        false, context
                    )
                        .doOnNext(RegisterResponseHandler(regViewModel, "Register", context))
                        .subscribeOn(Schedulers.io())
                        .subscribe(RegisterObserver(regViewModel, "Register", disposables, context))
                } else {
                    MessageDialogs.instance.showConnectionError(activity as RegisterActivity, null)
                }

            }

            3 -> {
                // This is a non-null cast, so a null value throws. The value is kept in
                // lastMobileNumber for selector 2 to send as EmailID.
                val pass = resp as String
                (activity as RegisterActivity).lastMobileNumber = pass
                val pwd = ((activity as RegisterActivity).findCachedView(R.id.etPassword) as MyEditTextRegular).text.toString().trim()

                if (NetworkUtils.isNetworkConnected()) {
                    val dictionary = HashMap<String, String?>()
                    // The typed password, after trimming, is the only field sent for encryption.
                    // Unlike selector 2, no progress dialog is shown.
                    dictionary["Text"] = pwd
                    val regViewModel = (activity as RegisterActivity).regViewModel
                    val disposables = (activity as RegisterActivity).disposables
                    val context = (activity as RegisterActivity).applicationContext
                    regViewModel.encryptStatus.postValue(false)
                    regViewModel.encryptMessage.postValue("")
                    // The fourth argument of postRequest keeps its default
                    ApiClient.INSTANCE.makeCallPost(
                        "https://mobileapp.example/Live/V1/Encrypt", "PasswordEncryption", dictionary,
                        false, context
                    )
                        .doOnNext(EncryptResponseHandler(regViewModel, "PasswordEncryption", context))
                        .subscribeOn(Schedulers.io())
                        .subscribe(EncryptObserver(regViewModel, "PasswordEncryption", disposables, context))
                } else {
                    MessageDialogs.instance.showConnectionError(activity as RegisterActivity, null)
                }
            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
