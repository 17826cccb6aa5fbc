/*
 * Adapts a Kotlin no-argument callback to a click listener: each click invokes the stored function
 * and does nothing else.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 callback;

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }
}
