/*
 * Handles a choice from a list dialog by closing the dialog and writing the chosen item into a
 * text view.
 */
package app.ui;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemSelectedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final Dialog dialog;

    public final TextView textView;

    public final List items;

    public ListItemSelectedHandler(Dialog dialog, TextView textView, List items) {
        super(1);
        this.dialog = dialog;
        this.textView = textView;
        this.items = items;
    }

    @Override
    public Unit invoke(Integer integer) {
        int position = integer.intValue();
        // The dialog closes first, so a position past the list's end throws after it is gone; the
        // item cast also requires the list to hold CharSequence values.
        dialog.dismiss();
        textView.setText((CharSequence) items.get(position));
        return Unit.INSTANCE;
    }

}
