/*
 * Drives a four-field PIN entry: typing into a field moves focus forward, the delete key in an
 * empty field moves it back, and filling the last field hides the keyboard. Each change in any
 * field reassembles the PIN and passes it to the listener once it reaches four characters. The
 * fields are looked up at construction, so the layout must already be inflated, and setup() has to
 * be called before input to attach the watchers and key listeners.
 */
package app.places

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.quasarex.R

class PinInputView(
        private val act: Activity,
        private val listener: OnPinCompleteListener? = null,
        private val rootView: View? = null
) {

    // Views are looked up in rootView when given, otherwise in the activity
    val etOtp1: AppCompatEditText = if (rootView == null) act.findViewById(R.id.etOtp1) else rootView.findViewById(R.id.etOtp1)
    val etOtp2: AppCompatEditText = if (rootView == null) act.findViewById(R.id.etOtp2) else rootView.findViewById(R.id.etOtp2)
    val etOtp3: AppCompatEditText = if (rootView == null) act.findViewById(R.id.etOtp3) else rootView.findViewById(R.id.etOtp3)
    val etOtp4: AppCompatEditText = if (rootView == null) act.findViewById(R.id.etOtp4) else rootView.findViewById(R.id.etOtp4)
    private val pinLayout: LinearLayout = if (rootView == null) act.findViewById(R.id.linParentPinView) else rootView.findViewById(R.id.linParentPinView)

    interface OnPinCompleteListener {
        fun onPinComplete(pin: String)
    }

    /**
     * Joins the trimmed contents of the four fields in order; empty fields add nothing, so with
     * one character per field the result reaches four only when every field holds one.
     */
    fun getPin(): String {
        return etOtp1.text.toString().trim() +
                etOtp2.text.toString().trim() +
                etOtp3.text.toString().trim() +
                etOtp4.text.toString().trim()

    }

    fun setup() {
        // Forces left-to-right order of the fields and their digits, so the PIN reads the same
        // under right-to-left locales.
        pinLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR

        etOtp1.textDirection = View.TEXT_DIRECTION_LTR
        etOtp2.textDirection = View.TEXT_DIRECTION_LTR
        etOtp3.textDirection = View.TEXT_DIRECTION_LTR
        etOtp4.textDirection = View.TEXT_DIRECTION_LTR

        etOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This also fires on deletion, but the field is then empty, so focus only moves
                // forward after input.
                moveFocusIfNotEmpty(this@PinInputView, etOtp1, etOtp2)
            }

            override fun afterTextChanged(s: Editable?) {
                checkComplete(this@PinInputView)
            }
        })

        etOtp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                moveFocusIfNotEmpty(this@PinInputView, etOtp2, etOtp3)
            }

            override fun afterTextChanged(s: Editable?) {
                checkComplete(this@PinInputView)
            }
        })

        etOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                moveFocusIfNotEmpty(this@PinInputView, etOtp3, etOtp4)
            }

            override fun afterTextChanged(s: Editable?) {
                checkComplete(this@PinInputView)
            }
        })

        etOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The last field has no next field, so a non-empty value closes the soft keyboard
            // instead.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isNotEmpty()) {
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etOtp4.windowToken, 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                checkComplete(this@PinInputView)
            }
        })

        // The first field has nowhere to go back to; for the others the index picks the pair, e.g.
        // index 0 on etOtp2 moves focus to etOtp1 when etOtp2 is empty.
        etOtp1.setOnKeyListener(NoOpKeyListener)
        etOtp2.setOnKeyListener(BackspaceKeyListener(0, this))
        etOtp3.setOnKeyListener(BackspaceKeyListener(1, this))
        etOtp4.setOnKeyListener(BackspaceKeyListener(2, this))

        etOtp1.requestFocus()
    }

    companion object {
        private fun checkComplete(pinView: PinInputView) {
            // Runs after every change in any field, so while the total stays at four characters
            // each further edit notifies the listener again.
            if (pinView.getPin().trim().length == 4) {
                pinView.listener?.onPinComplete(pinView.getPin())
            }
        }

        fun moveFocusIfNotEmpty(pinView: PinInputView, from: EditText, to: EditText) {
            if (from.text.toString().trim().isNotEmpty()) {
                to.requestFocus()
            }
        }

        /**
         * BackspaceKeyListener applies no action check, so this runs on both the key-down and the
         * key-up of the delete key.
         */
        fun moveFocusIfEmpty(pinView: PinInputView, from: EditText, to: EditText) {
            if (from.text.toString().trim().isEmpty()) {
                to.requestFocus()
            }
        }
    }
}
