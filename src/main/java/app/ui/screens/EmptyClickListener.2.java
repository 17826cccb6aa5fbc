package app.ui.screens;

import android.view.View;

// Click listener that does nothing.
public final class EmptyClickListener implements View.OnClickListener {
    /**
     * One shared stateless instance. Registering it makes a view consume clicks.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
