/*
 * Reacts to a choice in the vehicle type dialog by closing the dialog first, then passing the
 * chosen index, the item list and the target TextView to the activity's selectVehicleType.
 */
package app.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.quasarex.view.ComplaintInputsActivity;

import java.util.List;

public final class ComplaintTypeSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
		public final ComplaintInputsActivity activity;
		public final Dialog dialog;
		public final List items;
		public final TextView itemView;
		
		@Override
		public kotlin.Unit invoke(Integer integer) {
				// Unboxing means a null index throws NullPointerException before the dialog is
				// dismissed.
				int indexSelected = integer;
				dialog.dismiss();
				// setType is left at its default, true
				activity.selectVehicleType(items, indexSelected, itemView, true);
				return kotlin.Unit.INSTANCE;
		}
		
		public ComplaintTypeSelectAction(
				ComplaintInputsActivity act, Dialog act2, List list, TextView textView
		) {
				super(1);
				activity = act;
				dialog = act2;
				items = list;
				itemView = textView;
		}
}
