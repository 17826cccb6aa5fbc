package app.ui.screens;

import android.view.View;

/**
 * Shared click listener that does nothing. Setting it still makes a view take the tap.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
