/*
 * Receives the place name resolved for the taxi booking source and passes it on as the picked
 * source address. A blank name shows a localized error message, but the flow still continues. A
 * CustomAddressModel is built from the name and the activity's sourceLatLng and handed to
 * onSourceAndDestinationPicked.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import app.places.LocaleUtils;
import app.dialog.MessageDialogs;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.R;
import com.quasarex.model.CustomAddressModel;
import com.quasarex.view.TaxiBookingActivity;

public final class PlaceNameCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
		public final TaxiBookingActivity activity;
		
		@Override
		public kotlin.Unit invoke(String obj) {
				String placeName = (String) obj;
				app.ui.util.UiHelper.logDebugPair("", placeName, "PlaceNameReceived");
				if (placeName != null) {
						// Only a non-null name that is empty after trimming triggers the error; a
						// null name skips it.
						if (kotlin.text.StringsKt.trim(placeName).toString().length() == 0) {
								Activity activity = this.activity;
								Context applicationContext = activity.getApplicationContext();
								p3.y.c.j.c(applicationContext, "applicationContext");
								MessageDialogs.instance.showGeneralError(activity, LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_taxi_booking_not_available_msg));
						}
				}
				LatLng sourceLatLng = activity.sourceLatLng;
				LatLng sourceLatLng1 = activity.sourceLatLng;
				// The last argument is the default-argument mask
				TaxiBookingActivity.onSourceAndDestinationPicked(activity, new CustomAddressModel(null, kotlin.text.StringsKt.replace(app.ui.util.UiHelper.concatPair("", placeName), "null", "", false), sourceLatLng != null ? Double.valueOf(sourceLatLng.latitude) : null, sourceLatLng1 != null ? Double.valueOf(sourceLatLng1.longitude) : null), null, false, true, false, 20);
				return kotlin.Unit.INSTANCE;
		}
		
		public PlaceNameCallback(TaxiBookingActivity taxiBookingActivity) {
				super(1);
				activity = taxiBookingActivity;
		}
}
