/*
 * Puts the first taxi code from the observed list into the taxi code field. The one exception is
 * the first load of a screen that has JSON inputs: the field is left alone and the first-load flag
 * is cleared, so the next non-empty list is shown.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import com.quasarex.view.ComplaintInputsActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;

public final class TaxiCodeObserver<T> implements Observer<List<? extends String>>
{
	public final ComplaintInputsActivity activity;

	public TaxiCodeObserver(ComplaintInputsActivity act) {
		activity = act;
	}

	@Override public void onChanged(List<? extends String> codes)
	{
		if (!(codes == null
				|| codes.isEmpty()))
			try
			{
				if (activity.isFirstLoad() == false || activity.hasJsonInputs() == false)
				{
					TextView tvTaxiCode = (MyTextViewRegular) activity.findViewById(ResourceIds.txtTaxiCode);

					tvTaxiCode.setText(codes.get(0));
				}
				else
					activity.setFirstLoad(false);

			} catch (Exception e) {}
	}
}
