package app.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.quasarex.view.ComplaintInputsActivity;

import java.util.List;

/**
 * Picker callback: it receives the chosen index, dismisses the dialog first, then applies the
 * choice to itemView through selectVehicleType.
 */
public final class ComplaintTypeSelectAction extends p3.y.c.k implements p3.y.b.l<Integer, p3.r> {
		public final ComplaintInputsActivity activity;
		public final Dialog dialog;
		public final List items;
		public final TextView itemView;
		
		@Override
		public p3.r invoke(Integer integer) {
				int indexSelected = integer;
				dialog.dismiss();
				// The last argument is the default-argument mask
				ComplaintInputsActivity.selectVehicleType(activity, items, indexSelected, itemView, false, 8);
				return p3.r.a;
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
