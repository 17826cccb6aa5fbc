package app.places

import android.view.View
import android.widget.TextView
import app.ui.util.UiHelper

class DebounceConsumer(
        private val errorView: TextView,
        private val type: Int,
        private val onValidInput: ((String) -> Unit)?
) : io.reactivex.functions.Consumer<n.i.a.d.b> {
    override fun a(t: n.i.a.d.b) {
        // Events of any other subtype fail this cast.
        val event = t as n.i.a.d.a
        val str = event.b.toString().trim()

        // Hides the error view once the input passes the check for the given type
        when (type) {
            1 -> if (InputBindings.validator.a(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            2 -> if (InputBindings.validator.d(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            3 -> if (InputBindings.validator.b(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            // Type 4 only requires non-blank input.
            4 -> if (str.isNotEmpty()) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
            5 -> if (InputBindings.validator.c(str)) UiHelper.setTextAndVisibility(errorView, "txt", "", View.GONE)
        }

        // onValidInput receives every trimmed text, whether or not the check passed.
        onValidInput?.invoke(event.b.toString().trim())
    }
}
