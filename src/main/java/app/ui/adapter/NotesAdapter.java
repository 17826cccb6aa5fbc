/*
 * Shows pickup notes, one trimmed text row per note. A tap on the note text calls onClickItem with
 * that row's position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.NoteModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Adapter to show Pickup Note
public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    public final Activity activity;
    /**
     * Kept by reference, so the item count and bound text follow whatever the list holds at bind
     * time.
     */
    public ArrayList<NoteModel> notes;
    /**
     * Receives the index of the tapped note.
     */
    public Function1<? super Integer, Unit> onClickItem;

    public NotesAdapter(Activity activity, ArrayList<NoteModel> arrayModel, Function1<? super Integer, Unit> onClickItem) {
        this.activity = activity;
        this.notes = arrayModel;
        this.onClickItem = onClickItem;

        UiHelper.requireArgs(activity, "act", notes, "arrayModel", onClickItem, "onClickItem");
    }


    @Override
    public int getItemCount() {
        return notes.size();
    }
    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {

        // The position is passed along so the click listener can report it without asking the
        // holder later.
        holder.bind(notes.get(position), position);
    }

    // create a new view for each data item
    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {

        // Each new holder wraps a freshly inflated pickup-note row.
        return new NoteViewHolder(
                UiHelper.inflateView(activity, R.layout.row_pickup_notes, parent, false,
                        "LayoutInflater.from(act)…kup_notes, parent, false)"));
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {

        public NoteViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(NoteModel model, int position) {
            View vi = itemView;

            TextView txtNote = (MyTextViewRegular) vi.findViewById(ResourceIds.txtNote);
            // Note text is trimmed before it is shown. A null note is shown as null text.
            txtNote.setText(model.getNoteText() != null ? StringsKt.trim((CharSequence) model.getNoteText()).toString() : null);

            ((MyTextViewRegular) vi.findViewById(ResourceIds.txtNote)).setOnClickListener(new NoteClickListener(NotesAdapter.this, position));
        }
    }

}
