/*
 * Handles the result of a taxi booking cancellation. On true it dismisses the shared progress
 * dialog, shows a localized success message and resets the booking; false and null are ignored.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.LocaleUtils;
import com.quasarex.R;
import com.quasarex.view.TaxiBookingActivity;

public final class TaxiCancelObserver<T> implements Observer<Boolean>
{
	public final TaxiBookingActivity activity;

	public TaxiCancelObserver(TaxiBookingActivity act) {
		activity = act;
	}

	@Override public void onChanged(Boolean isSuccess)
	{
		if (isSuccess != null)
		{
			if (isSuccess)
			{
				try
				{
					Dialog progressDialog;
					if ((progressDialog = ProgressDialogs.progressDialog) != null)
						progressDialog.dismiss();

					// The static reference is cleared both here and in the catch, so a dismiss
					// that throws still leaves no stale dialog behind.
					ProgressDialogs.progressDialog = null;

				} catch (Exception e) {
					ProgressDialogs.progressDialog = null;
				}

				MessageDialogs LD = MessageDialogs.instance;
				TaxiBookingActivity act = activity;

				LocaleUtils LU = LocaleUtils.INSTANCE;
				Context applicationContext;
				LD.showSuccess(act, LU.getStringForDeviceLocale(applicationContext = activity.getApplicationContext(),
						R.string.taxi_booking_msg_cancel_success), null);

				// The first argument is true only when no source location is set.
				activity.resetBooking(activity.sourceLatLng == null, false);
			}
		}
	}
}
