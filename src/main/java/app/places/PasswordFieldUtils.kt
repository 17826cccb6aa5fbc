/*
 * Helpers for password fields: stripping spaces, switching between shown and hidden text with a
 * matching icon, and placing the caret at the end.
 */
package app.places

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.quasarex.R

object PasswordFieldUtils {

    fun trimSpaces(etPass: EditText) {
        val password = etPass.text.toString()
        // Only a leading or trailing space triggers the rewrite, but then every space is removed,
        // inner ones included.
        if (password.startsWith(" ") || password.endsWith(" ")) {
            etPass.setText(etPass.text.toString().replace(" ", ""))
            moveCursorToEnd(etPass)
        }
    }

    fun togglePasswordVisibility(imgPass: ImageView, etPass: EditText, isVisible: Boolean) {
        if (isVisible) {
            imgPass.setImageResource(R.drawable.ic_registration_pass_active)
            // SelectEndTransformation returns the text unchanged, so the password shows as plain
            // text.
            etPass.transformationMethod = SelectEndTransformation()
        } else {
            imgPass.setImageResource(R.drawable.ic_registration_pass_normal)
            etPass.transformationMethod = PasswordTransformationMethod()
        }

        if (etPass.text.toString().isNotEmpty()) {
            moveCursorToEnd(etPass)
        }
    }

    fun moveCursorToEnd(vararg arrayEditText: EditText) {
        for (editText in arrayEditText) {
            // The caret goes to the trimmed length, so any trailing spaces stay after it.
            val text = editText.text.toString().trim()
            if (text.isNotEmpty()) {
                editText.setSelection(text.length)
            }
        }
    }
}
