/*
 * Handles text-change events from the registration password field. It strips spaces from the
 * field, and when the event text is non-blank it resets the error label with empty text and
 * View.GONE.
 */
package app.ui

import android.view.View
import app.ResourceIds
import app.places.PasswordFieldUtils
import app.ui.util.UiHelper
import com.quasarex.view.RegisterActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer

class PasswordChangeListener(private val activity: RegisterActivity) : Consumer<Any?> {
    override fun accept(event: Any?) {
        val etPass: MyEditTextRegular = activity.findViewById<MyEditTextRegular>(ResourceIds.etPassword)
        // Spaces are trimmed from the field before the event text is read. An event whose text is
        // blank leaves the error label untouched.
        PasswordFieldUtils.trimSpaces(etPass)
        val commit = (event as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent?)!!.text().toString()
        if (UiHelper.trimmedStringLength(commit) > 0) {
            val txtError: MyTextViewRegular?
            txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
            UiHelper.copyTextAndVisibility(txtError, "txtError", txtError, "txt", "", View.GONE)
        }
    }
}
