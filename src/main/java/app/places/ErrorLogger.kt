package app.places

import app.ui.util.UiHelper

/**
 * Errors are only logged; nothing is rethrown or shown to the user.
 */
object ErrorLogger : f4.a.h.b<Throwable> {
    override fun a(t: Throwable) {
        UiHelper.logDebugThrowable("", t, "RxErr_")
    }
}
