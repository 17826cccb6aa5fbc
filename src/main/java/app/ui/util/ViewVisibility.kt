package app.ui.util

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows the view (VISIBLE) when visible is true and hides it (GONE) otherwise, as core-ktx's
 * isVisible setter does; the fine lists use it for their progress wheels.
 */
fun View.show(visible: Boolean) {
    isVisible = visible
}
