/*
 * Animates a map marker's rotation in TaxiBookingActivity by reposting itself through a Handler.
 * Each run blends from startRotation, or 0 when that is null, toward rotationDelta by the
 * interpolated elapsed fraction, then sets the result on the marker. When the fraction reaches 1
 * it clears activity.animationStarted and saves the final rotation in activity.markerRotation.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.TaxiBookingActivity;

public final class MarkerRotationAnimator implements Runnable {
		public final TaxiBookingActivity activity;
		public final long startTime;
		public final LinearInterpolator interpolator;
		public final long duration;
		public final float rotationDelta;
		public final Float startRotation;
		public final Marker marker;
		public final Handler handler;
		
		@Override
		public void run() {
				long elapsed = SystemClock.uptimeMillis() - startTime;
				float factor = interpolator.getInterpolation((float) elapsed / duration);
				// rotationDelta acts as the end value. With start 90, end 180 and factor 0.5, the
				// result is 90 + 45 = 135.
				float rot = (factor * rotationDelta) + (((float) 0) * (1 - factor));
				Float f = startRotation;
				if (f != null) {
						rot = (factor * rotationDelta) + (f * (1 - factor));
				}
				if (marker != null) {
						float bearing = -rot;
						// The ternary differs from rot only when -rot exceeds 180, so a rotation
						// below -180 is halved; for example -200 becomes -100.
						if (((bearing > (float) 180) ? bearing / ((float) 2) : rot) != rot) {
								rot /= 2;
						}
						marker.setRotation(rot);
				}
				// Repost roughly once per frame until the animation completes
				if (factor < 1.0d) {
						handler.postDelayed(this, 16);
				} else {
						activity.animationStarted = false;
						Marker marker = this.marker;
						// Without a marker, the saved rotation is 0.
						activity.markerRotation = marker != null ? marker.getRotation() : 0;
				}
		}
		
		public MarkerRotationAnimator(TaxiBookingActivity taxiBookingActivity, long startTime, LinearInterpolator linearInterpolator, long duration, float rotationDelta, Float startRotation, Marker marker, Handler handler) {
				this.activity = taxiBookingActivity;
				this.startTime = startTime;
				this.interpolator = linearInterpolator;
				this.duration = duration;
				this.rotationDelta = rotationDelta;
				this.startRotation = startRotation;
				this.marker = marker;
				this.handler = handler;
		}
}
