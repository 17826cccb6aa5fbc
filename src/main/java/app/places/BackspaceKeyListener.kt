/*
 * Handles the delete key in the second, third and fourth PIN fields: when that field is empty,
 * focus moves back one field. Returning false lets the deletion itself go ahead normally.
 */
package app.places

import android.view.KeyEvent
import android.view.View

class BackspaceKeyListener(
        private val index: Int,
        private val pinView: PinInputView
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            when (index) {
                0 -> PinInputView.moveFocusIfEmpty(pinView, pinView.etOtp2, pinView.etOtp1)
                1 -> PinInputView.moveFocusIfEmpty(pinView, pinView.etOtp3, pinView.etOtp2)
                2 -> PinInputView.moveFocusIfEmpty(pinView, pinView.etOtp4, pinView.etOtp3)
            }
        }
        return false
    }
}
