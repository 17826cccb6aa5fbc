/*
 * Selection callback for a list dialog: it closes the dialog and shows the chosen item's text in
 * the target TextView.
 */
package app.ui;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogItemSelectedLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Dialog dialog;
    public final TextView textView;
    public final List items;

    public DialogItemSelectedLambda(Dialog dialog, TextView textView, List list) {
        super(1);
        this.dialog = dialog;
        this.textView = textView;
        this.items = list;
    }

    @Override
    public Unit invoke(Integer p1) {
        int intValue = p1.intValue();
        invoke(intValue);
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        this.dialog.dismiss();
        // position must index items and that element must be a CharSequence, or get or the cast
        // throws.
        this.textView.setText((CharSequence) this.items.get(position));
    }
}
