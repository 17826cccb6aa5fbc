package app.ui

import android.view.View
import app.ResourceIds
import app.places.InputValidator
import com.quasarex.view.LoginActivity
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer

/**
 * Watches the login e-mail/mobile field. The error label is cleared as soon as the field holds a
 * valid e-mail address or a mobile number (digits only, at least seven); it is never set here,
 * the login button does that.
 */
class LoginErrorConsumer(private val activity: LoginActivity, private val validator: InputValidator) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        val input = text.toString().trim()
        val isMobile = input.length >= 7 && input.all { it.isDigit() }
        if (validator.isValidEmail(input) || isMobile) {
            val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
            txtError.text = ""
            txtError.visibility = View.GONE
        }
    }
}
