/*
 * A single shared click listener that gives a view a click handler with no effect.
 */
package app.ui.screens

import android.view.View

object EmptyClickListener : View.OnClickListener {
    // Intentionally does nothing.
    override fun onClick(view: View) {}
}
