/*
 * Stateless click listener that ignores every click, shared through INSTANCE.
 */
package app.ui.screens;

import android.view.View;

public final class NoOpClickListener  implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
