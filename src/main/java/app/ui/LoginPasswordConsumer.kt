package app.ui

import android.view.View
import app.ResourceIds
import com.quasarex.view.LoginActivity
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer

/**
 * Watches the login password field. Any non-blank password clears the error label; the login
 * button only checks that a password was given.
 */
class LoginPasswordConsumer(private val activity: LoginActivity) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        if (text.toString().trim().isNotEmpty()) {
            val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
            txtError.text = ""
            txtError.visibility = View.GONE
        }
    }
}
