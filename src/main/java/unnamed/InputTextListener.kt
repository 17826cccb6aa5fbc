/*
 * Reacts to text-change events from a PlaceSearchFragment's search field. For either mode, it
 * first tells ScreenHelper about the input, passing the fragment's activity and view. When the
 * fragment's searchFocused flag is false, it then sends the trimmed text to a SearchTextHandler.
 * Mode 0 passes true with the text and mode 1 passes false. Any other mode throws
 * NullPointerException.
 */
package unnamed

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import app.ui.screens.PlaceSearchFragment
import app.ui.screens.SearchTextHandler
import app.places.ScreenHelper
import io.reactivex.functions.Consumer

class InputTextListener<T>(
    val mode: Int,
    val owner: Any,
    val sink: Any
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (mode) {

            0 -> {
                val event = t as TextViewTextChangeEvent
                ScreenHelper.onTextInput(
                    PlaceSearchFragment.activityOf(owner as PlaceSearchFragment),
                    PlaceSearchFragment.viewOf(owner as PlaceSearchFragment)
                )
                // While searchFocused is true, the text is dropped after the ScreenHelper call.
                if (!(owner as PlaceSearchFragment).searchFocused) {
                    val input = event.text().toString().trim()
                    (sink as SearchTextHandler).handleSearchInput(input, true)
                }
            }

            1 -> {
                val event = t as TextViewTextChangeEvent
                ScreenHelper.onTextInput(
                    PlaceSearchFragment.activityOf(owner as PlaceSearchFragment),
                    PlaceSearchFragment.viewOf(owner as PlaceSearchFragment)
                )
                if (!(owner as PlaceSearchFragment).searchFocused) {
                    val input = event.text().toString().trim()
                    (sink as SearchTextHandler).handleSearchInput(input, false)
                }
            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
