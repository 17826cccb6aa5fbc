/*
 * Reacts to a Boolean LiveData by loading vehicle types on the complaint screen only when the
 * value is true; null and false are ignored.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.quasarex.view.ComplaintInputsActivity;

public final class ComplaintDialogObserver<T> implements Observer<Boolean>
{
	public final ComplaintInputsActivity activity;

	public ComplaintDialogObserver(ComplaintInputsActivity act) {
		activity = act;
	}

	@Override public void onChanged(Boolean isOn)
	{
		if (isOn != null)
			if (isOn) {
				Log.d("IsON", "" + isOn);
				activity.loadVehicleTypes();
			}
	}
}
