/*
 * Shows the driver photo on the booking screen whenever the byte-array LiveData changes. Non-null
 * bytes are decoded by Glide into the rounded driver image, and null loads the profile placeholder
 * drawable instead.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quasarex.R;
import com.quasarex.view.TaxiBookingActivity;

public final class DriverImageObserver<T> implements Observer<byte[]>
{
	public final TaxiBookingActivity activity;

	public DriverImageObserver(TaxiBookingActivity act) {
		activity = act;
	}

	@Override public void onChanged(byte[] photoBytes)
	{
		Log.d("DriverImage", ""+photoBytes);
		if (photoBytes != null)
		{
			RequestManager driverImg = Glide.with(activity.getApplicationContext());

			// The placeholder shows while loading and again if the bytes can't be decoded, and
			// centerCrop fills the rounded view.
			RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R
					.drawable.ic_sidemenu_profile_placeholder).error(R
					.drawable.ic_sidemenu_profile_placeholder);

			// These become defaults of the application-scoped request manager, so later loads
			// through it also pick them up.
			driverImg.setDefaultRequestOptions(requestOptions);

			driverImg.load(photoBytes).into((RoundedImageView) activity.findCachedView(ResourceIds.imgDriver));
		}
		else
			Glide.with(activity.getApplicationContext()).load(R.drawable
					.ic_sidemenu_profile_placeholder).into((RoundedImageView) activity.findCachedView(ResourceIds.imgDriver));
	}
}
