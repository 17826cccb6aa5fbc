/*
 * Clears and hides the error label on each text change when the trimmed text is empty or passes
 * the validator; invalid text that is not empty leaves the label as it was.
 */
package app.ui.screens

import android.view.View
import app.places.InputValidator
import com.quasarex.R
import com.quasarex.view.customViews.MyTextViewRegular

/**
 * Hides the error label when the entered text is empty or passes the validator.
 */
internal class ErrorVisibilityListener<T>(
    private val holder: EnterUserDetailsFragment,
    private val validator: InputValidator
) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        // The event must be a text change or the cast throws, and the trimmed text is used both
        // for the emptiness check and for validation.
        if ((t as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent).text().toString().trim().isNotEmpty()) {
            if (validator.isValid(t.text().toString().trim())) {
                // The label is looked up in holder.vi on every event, so that view must already
                // exist when text changes arrive.
                val txtError = holder.vi.findViewById<MyTextViewRegular>(R.id.txtError)
                txtError.text = ""
                txtError.visibility = View.GONE
            }
        } else {
            val txtError = holder.vi.findViewById<MyTextViewRegular>(R.id.txtError)
            txtError.text = ""
            txtError.visibility = View.GONE
        }
    }
}
