/*
 * Clears the forgot-password error label while the user types. Each text change is trimmed and,
 * once it is non-empty and matches Android's email address pattern, txtError is emptied and
 * hidden. Text that is not a valid email leaves the label exactly as it was; this consumer never
 * shows an error itself.
 */
package app.ui

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import app.ResourceIds
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.quasarex.view.ForgotPassActivity
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer
import java.util.regex.Pattern

class EmailErrorClearer(val activity: ForgotPassActivity) : Consumer<Any> {
    override fun accept(textChangeEvent: Any?) {

        // The cast requires every emitted item to be a TextViewTextChangeEvent; any other type
        // throws ClassCastException.
        val emailAddress = (textChangeEvent as TextViewTextChangeEvent).text().toString()
        val emailStr = emailAddress.trim()
        var PASSWORD_PATTERN: Pattern
        val USER_NAME_PATTERN: Pattern
        val MOBILE_PATTERN: Pattern
        val EMID_PATTERN: Pattern
        USER_NAME_PATTERN = Pattern.compile("^[a-zA-Z ]*$")
        PASSWORD_PATTERN = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$")
        MOBILE_PATTERN = Pattern.compile("^[0-9]{7}$")
        EMID_PATTERN = Pattern.compile("^[1-9][0-9]{5}$")
        if (!TextUtils.isEmpty(emailStr) && Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
            txtError.text = ""
            txtError.visibility = View.GONE
        }
    }

}
