package app.core.util

import app.places.DateUtils

/**
 * String forms of DateUtils' formatters for Kotlin callers: a "yyyy-MM-dd'T'HH:mm:ss" timestamp
 * as a display date ("dd-MMMM-yyyy") or as a 12-hour time ("hh:mm a"). Unparsable text gives "".
 */
fun String.toDisplayDate(): String = DateUtils.toDisplayDate(this)

fun String.toTimeText(): String = DateUtils.toTimeText(this)
