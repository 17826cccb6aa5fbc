/*
 * Logs each non-null vehicle position as "latitude,longitude" and passes it to the booking
 * activity's fetchDirections; null updates are ignored.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.view.TaxiBookingActivity;

public final class VehicleLocationObserver<T> implements Observer<LatLng>
{
	public final TaxiBookingActivity activity;

	public VehicleLocationObserver(TaxiBookingActivity act) {
		activity = act;
	}

	@Override public void onChanged(LatLng latLng)
	{
		if (latLng != null)
		{
			Log.d("VehicleLatLng", new StringBuilder().append(latLng.latitude).append(",").append(latLng.longitude)
					.toString());

			TaxiBookingActivity.fetchDirections(activity, latLng);
		}
	}
}
