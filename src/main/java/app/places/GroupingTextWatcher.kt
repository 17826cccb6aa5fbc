/*
 * Regroups typed characters with spaces on every change, so 12345678901 becomes 123 4567 8901.
 */
package app.places

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class GroupingTextWatcher(
        private val editText: EditText
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null or blank text is left as it is.
        if (s?.trim()?.isEmpty() != false) return

        var raw = s.toString().replace(" ", "")
        // Detached before setText so the rewrite does not re-enter this watcher; a fresh watcher
        // is attached again at the end.
        editText.removeTextChangedListener(this)

        // Re-inserts the group separators at fixed positions
        if (raw.length > 3) raw = "${raw.slice(0..2)} ${raw.slice(3..raw.lastIndex)}"
        if (raw.length > 8) raw = "${raw.slice(0..7)} ${raw.slice(8..raw.lastIndex)}"
        if (raw.length > 16) raw = "${raw.slice(0..15)} ${raw.slice(16..raw.lastIndex)}"

        editText.setText(raw)
        editText.setSelection(raw.length)
        InputBindings.addGroupingFormatter(editText)
    }
}
