package common.extensions

import android.widget.TextView
import androidx.annotation.StringRes

/** Shows a form error: the localized message, trimmed, in this error text, made visible. */
fun TextView.showErrorText(@StringRes resId: Int) = d4.v.w.U2(this, resId)

/** The request params as a plain map for `JSONObject(map)`: a copy of the entries in their order. */
fun <K, V> Map<K, V>.toParamMap(): Map<K, V> = LinkedHashMap(this)
