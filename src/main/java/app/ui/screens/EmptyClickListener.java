package app.ui.screens;

import android.view.View;

// Consumes clicks on the root view without doing anything.
public final class EmptyClickListener implements View.OnClickListener {

    /**
     * One shared instance is enough because onClick keeps no state.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
