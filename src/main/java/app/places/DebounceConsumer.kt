/*
 * Receives debounced text-change events for one input, hides its error view once the trimmed text
 * passes the check chosen by type, and then hands the trimmed text to the optional callback.
 */
package app.places

import android.view.View
import android.widget.TextView
import app.ui.util.UiHelper

class DebounceConsumer(
        private val errorView: TextView,
        private val type: Int,
        private val onValidInput: ((String) -> Unit)?
) : io.reactivex.functions.Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent> {
    override fun accept(t: com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) {
        val event = t as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
        val str = event.text().toString().trim()

        // Hides the error view once the input passes the check for the given type
        when (type) {
            1 -> if (InputBindings.validator.isValidEmail(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            2 -> if (InputBindings.validator.isValidPassword(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            3 -> if (InputBindings.validator.isValidMobile(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            4 -> if (str.isNotEmpty()) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            5 -> if (InputBindings.validator.isValidName(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
        }

        // The callback runs on every event, whether or not the check passed, and a type outside 1
        // to 5 skips the check but still reaches it.
        onValidInput?.invoke(event.text().toString().trim())
    }
}
