/*
 * Passes a note row click to the notes adapter's onClickItem callback, using the position given at
 * bind time.
 */
package app.ui.adapter;

import android.view.View;

public final class NoteClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int position;

    public NoteClickListener(NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onClickItem.invoke(position);
    }
}
