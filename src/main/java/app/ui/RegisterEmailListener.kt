/*
 * Watches the registration email field. It resets the error label with empty text and View.GONE
 * when the text is blank, or when its trimmed form passes the injected validator.
 */
package app.ui

import android.view.View
import app.ResourceIds
import app.places.InputValidator
import app.ui.util.UiHelper
import com.quasarex.view.RegisterActivity
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer

class RegisterEmailListener(
    private val activity: RegisterActivity,
    private val emailValidator: InputValidator
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val cs = o as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent?
        dispatch(cs!!.text().toString())
    }

    private fun dispatch(commit: String) {
        if (UiHelper.trimmedStringLength(commit) == 0) {
            val txtError: MyTextViewRegular?
            txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
            UiHelper.copyTextAndVisibility(txtError, "txtError", txtError, "txt", "", View.GONE)
            return
        }
        // Non-blank text that the validator rejects does nothing here, so whatever the label
        // showed before stays as it is.
        if (emailValidator.isValid(commit.trim())) {
            val txtError: MyTextViewRegular?
            txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
            UiHelper.copyTextAndVisibility(txtError, "txtError", txtError, "txt", "", View.GONE)
        }
    }
}
