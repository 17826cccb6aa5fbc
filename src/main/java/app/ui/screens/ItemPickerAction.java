/*
 * Selection callback for a list dialog: given the index of the picked entry, it closes the dialog
 * and shows that entry from items in the target TextView.
 */
package app.ui.screens;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemPickerAction extends Lambda implements Function1 {
  public final Dialog dialog;
  public final TextView textView;
  public final List items;

  @Override
  public Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    this.dialog.dismiss();
    // Entries are cast to CharSequence; an index outside items throws, but only after the dialog
    // has already been dismissed.
    this.textView.setText((CharSequence) this.items.get(intValue));
    return Unit.INSTANCE;
  }

  public ItemPickerAction(Dialog dialog2, TextView textView2, List list) {
    super(1);
    this.dialog = dialog2;
    this.textView = textView2;
    this.items = list;
  }
}
