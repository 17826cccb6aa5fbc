/*
 * Logs any Rx stream error as a debug throwable tagged RxErr_.
 */
package app.places

import app.ui.util.UiHelper

object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        UiHelper.logDebugThrowable("", t, "RxErr_")
    }
}
