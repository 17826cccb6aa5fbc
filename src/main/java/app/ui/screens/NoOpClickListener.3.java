package app.ui.screens;

import android.view.View;

/**
 * A single stateless instance. Attaching it only makes a view clickable without doing anything on
 * click.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final static NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {}
}
