/*
 * Clears and hides the registration error text as soon as the compound button it is attached to
 * becomes checked; unchecking leaves the message as it is.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.ResourceIds;
import com.quasarex.view.RegisterActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class ErrorVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
	public final RegisterActivity activity;

	public ErrorVisibilityListener(RegisterActivity act) {
		activity = act;
	}

	@Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			// clear and hide the error message
			MyTextViewRegular txt = (MyTextViewRegular) activity.findViewById(ResourceIds.txtError);
			txt.setText("");
			txt.setVisibility(View.GONE);
		}
	}
}
