package app.util

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.quasarex.R

/**
 * Toolbar helpers for fragments that take over their host's screen (the completion certificate
 * documents step).
 */
object ToolbarUtils {

    /**
     * Gives the host activity's toolbar the app's primary colour as its background. A context that
     * is not an activity, or an activity without a toolbar, is left as it is.
     */
    @JvmStatic
    fun changeToolbarBackground(context: Context) {
        val activity = context as? Activity ?: return
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
