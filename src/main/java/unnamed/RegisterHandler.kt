/*
 * Dispatches clicks on the registration screen, with kind choosing the action: 0 flips the
 * activity's hasPendingRequest flag and passes it to PasswordFieldUtils to switch the password
 * field's visibility, 1 checks the form fields in a fixed order and, when online, hands the e-mail
 * to the activity's regViewModel.register, and 2 to 4 open the activity's country dialog for the
 * mobile code, the telephone code or the nationality. The target must be a RegisterActivity, since
 * accept casts it before any branch runs. A failed check writes its localized message into the
 * txtError view through errorTextHandler and stops the remaining checks.
 */
package unnamed

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.dialog.MessageDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PasswordFieldUtils
import com.quasarex.R
import com.quasarex.view.RegisterActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.regex.Pattern

// Handles the register screen's actions; kind selects which one.
class RegisterHandler<T>(val kind: Int, val target: Any) : io.reactivex.functions.Consumer<Any?>
{
    override fun accept(view: Any?)
    {
        // The cast throws ClassCastException for any target that is not a RegisterActivity,
        // whatever the kind.
        val activity = target as RegisterActivity
        when (kind)
        {
            // Toggles the password field's visibility
            0 ->
            {
                // The flag is flipped before use, so each click passes the opposite state to
                // togglePasswordVisibility, and the activity field keeps that state between
                // clicks.
                activity.hasPendingRequest = !activity.hasPendingRequest
                val imgPass = activity.findViewById<ImageView>(R.id.imgPass)
                val etPassword = activity.findViewById<MyEditTextRegular>(R.id.etPassword)
                PasswordFieldUtils.togglePasswordVisibility(imgPass, etPassword, activity.hasPendingRequest)
            }
            // Validates the form and starts the e-mail encryption request
            1 ->
            {
                // Every value is trimmed, so a field holding only spaces counts as empty in the
                // checks below.
                val fullName = activity.findViewById<MyEditTextRegular>(R.id.etName).text.toString().trim()
                val emailValue = activity.findViewById<MyEditTextRegular>(R.id.etEmail).text.toString().trim()
                val mobileNumber = activity.findViewById<MyEditTextRegular>(R.id.etMobileNumber).text.toString().trim()
                val telephoneNumber = activity.findViewById<MyEditTextRegular>(R.id.etTelNumber).text.toString().trim()
                val passwordValue = activity.findViewById<MyEditTextRegular>(R.id.etPassword).text.toString().trim()
                val addressValue = activity.findViewById<MyEditTextRegular>(R.id.etAddress).text.toString().trim()

                val namePattern = Pattern.compile("^[a-zA-Z ]*$")
                // Needs at least eight characters with an uppercase letter, a lowercase letter, a
                // digit and one of #?!@$%^&*-. For example, Abcdef1! passes, and abcdef1! fails
                // because it has no uppercase letter.
                val passwordPattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$")
                // Only a full match of exactly seven digits passes: 5551234 matches, while
                // 555-1234 and 55512345 do not.
                val mobilePattern = Pattern.compile("^[0-9]{7}$")
                val poBoxPattern = Pattern.compile("^[1-9][0-9]{5}$")

                // The checks run as name, mobile code, mobile number, telephone, e-mail, password,
                // nationality, terms. Each failure returns at once, so only the first failing
                // message is shown.
                if (fullName.isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_register_name_empty))
                    return
                }
                val mobileCountryCodeText = activity.findViewById<MyTextViewRegular>(R.id.txtMobileCountryCode)
                // The mobile code is read from the same text view that kind 2 passes to
                // showCountryDialog, so the check looks at that view's current text.
                if (mobileCountryCodeText.text.toString().trim().isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_register_select_mobile_code))
                    return
                }
                if (mobileNumber.isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_register_mobile_number_empty))
                    return
                }
                if (!mobilePattern.matcher(mobileNumber).matches())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_register_mobile_number))
                    return
                }
                // The telephone number is optional. Both of its checks apply only when it is
                // non-empty, and then it needs a telephone code and must match the same
                // seven-digit pattern as the mobile number.
                if (telephoneNumber.isNotEmpty() && activity.findViewById<MyTextViewRegular>(R.id.txtTelCountryCode).text.toString().trim().isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_register_select_tel_code))
                    return
                }
                if (telephoneNumber.isNotEmpty() && !mobilePattern.matcher(telephoneNumber).matches())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_register_telephone_number))
                    return
                }
                if (emailValue.isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_login_email_empty))
                    return
                }
                if (TextUtils.isEmpty(emailValue) || !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_login_email))
                    return
                }
                if (passwordValue.isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_login_password_empty))
                    return
                }
                // The pattern sees the trimmed value, so spaces typed at either end of the
                // password are dropped before matching.
                if (!passwordPattern.matcher(passwordValue).matches())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_login_password))
                    return
                }
                // Nationality is checked through the activity's selectedCountryId field, not
                // through the txtNationality view that kind 4 hands to the dialog.
                if (activity.selectedCountryId.trim().isEmpty())
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_profile_nationality))
                    return
                }
                val termsCheckBox = activity.findViewById<CheckBox>(R.id.chkTerms)
                if (!termsCheckBox.isChecked)
                {
                    errorTextHandler(activity.findViewById<MyTextViewRegular>(R.id.txtError), LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.reg_accept_terms))
                    return
                }
                // When there is no network, no request is made and the connection error dialog is
                // shown instead.
                if (ConnectivityLiveData.isNetworkConnected())
                {
                    val encryptionRequest = HashMap<String, String>()
                    // The request map holds only the e-mail, under the key Text. The other checked
                    // values are not placed in it.
                    encryptionRequest.put("Text", emailValue)
                    activity.regViewModel.register(encryptionRequest, activity.disposables, activity.applicationContext)
                }
                else
                {
                    MessageDialogs.instance.showConnectionError(activity, null)
                }
            }
            2 ->
            {
                val countryCodeHeaderText = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.select_mobile_code_header)
                activity.showCountryDialog(activity.findViewById<MyTextViewRegular>(R.id.txtMobileCountryCode), countryCodeHeaderText, false)
            }
            3 ->
            {
                val telCountryCodeHeaderText = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.select_tel_code_header)
                activity.showCountryDialog(activity.findViewById<MyTextViewRegular>(R.id.txtTelCountryCode), telCountryCodeHeaderText, false)
            }
            4 ->
            {
                val nationalityHeaderText = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.select_nationality)
                // The last argument is true only for the nationality picker and false for both
                // code pickers.
                activity.showCountryDialog(activity.findViewById<MyTextViewRegular>(R.id.txtNationality), nationalityHeaderText, true)
            }
            else -> throw NullPointerException()
        }
    }

    // Shows the trimmed message in the given error text view
    private fun errorTextHandler(txt: TextView, strMsg: String)
    {
        // This method only makes the view visible and never hides it again.
        txt.visibility = View.VISIBLE
        txt.text = strMsg.trim()
    }
}
