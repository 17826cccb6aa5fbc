/*
 * Key listener that never consumes a key, so input goes ahead unchanged.
 */
package app.places

import android.view.KeyEvent
import android.view.View

object NoOpKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = false
}
