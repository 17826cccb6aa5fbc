/*
 * Pushes each non-null request model into the detail activity, then redraws its views; a null
 * value leaves the current model and views unchanged.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.quasarex.model.MyRequestModel;
import com.quasarex.view.MyRequestDetailActivity;

public final class MyRequestObserver<T> implements Observer<MyRequestModel>
{
	public final MyRequestDetailActivity activity;

	public MyRequestObserver(MyRequestDetailActivity act) {
		activity = act;
	}

	@Override public void onChanged(MyRequestModel myRequestModel)
	{
		if (myRequestModel != null)
		{
			activity.requestModel = myRequestModel;

			activity.populateViews();
		}
	}
}
