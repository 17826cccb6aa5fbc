/*
 * Callback that, given an index, dismisses the dialog and then shows the item at that index in the
 * text view.
 */
package app.ui;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogItemSelector extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final Dialog dialog;
  public final TextView textView;
  public final List items;
    
    public DialogItemSelector(Dialog dialog,TextView textView, List items) {
        super(1);
        this.dialog = dialog;
        this.textView=textView;
       this.items=items;
    }

    public Unit invoke(Integer obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        dialog.dismiss();
        // Items must be CharSequence; an out-of-range index or an item of another type throws
        // after the dialog is already dismissed.
        textView.setText((CharSequence)items.get(i));
    }
}
