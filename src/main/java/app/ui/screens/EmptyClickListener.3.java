package app.ui.screens;

import android.view.View;

/**
 * Shared listener that does nothing. Setting it still makes the view consume clicks.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
