/*
 * Fills the plate code field from the observed plate list, using only the first entry: its name is
 * displayed and its code is stored as the activity's last query. A null or empty list changes
 * nothing.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import com.quasarex.model.PlateModel;
import com.quasarex.view.FineEnquiryActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;

public final class PlateObserver<T> implements Observer<List<? extends PlateModel>>
{
	public final FineEnquiryActivity activity;

	public PlateObserver(FineEnquiryActivity act) {
		activity = act;
	}

	@Override public void onChanged(List<? extends PlateModel> plateList)
	{
		if (!(plateList == null
				|| plateList.isEmpty()))
		{
			TextView txtPlateCode = (MyTextViewRegular) activity.findViewById(ResourceIds.txtPlateCode);

			txtPlateCode.setText(plateList.get(0).getPlateName());

			activity.setLastQuery(plateList.get(0).getPlateCode());
		}
	}
}
