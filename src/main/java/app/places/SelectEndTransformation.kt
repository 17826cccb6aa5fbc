/*
 * Shows text untransformed, so a password field becomes readable, and puts the caret at the end
 * whenever the field gains or loses focus; a view that is not an EditText, or null text, is caught
 * and logged.
 */
package app.places

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import app.ui.util.UiHelper

class SelectEndTransformation : TransformationMethod {

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        try {
            val editText = view as EditText
            editText.setSelection(sourceText!!.length)
        } catch (e: Exception) {
            UiHelper.logDebugException("",e,"ExcTransformation")
        }

    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        return source
    }
}
