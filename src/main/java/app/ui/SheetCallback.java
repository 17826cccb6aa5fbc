/*
 * Animates a map marker's rotation frame by frame. Each run works out the elapsed fraction since
 * startTime, sets the rotation, and reposts itself on the handler every 16 ms until the fraction
 * reaches 1, then shows the marker.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;

public final class SheetCallback implements Runnable {
    public final long startTime;
    public final LinearInterpolator interpolator;
    public final long duration;
    public final float rotationDelta;
    public final Float startRotation;
    public final Marker marker;
   public final Handler handler;

    public SheetCallback(long startTime,LinearInterpolator interpolator, long duration,float rotationDelta,Float startRotation,Marker marker,Handler handler) {
       this.startTime=startTime;
       this.interpolator=interpolator;
       this.duration=duration;
       this.rotationDelta=rotationDelta;
       this.startRotation=startRotation;
       this.marker=marker;
        this.handler=handler;
    }

    public final void run() {
        long uptimeMillis = SystemClock.uptimeMillis() - this.startTime;
        LinearInterpolator linearInterpolator = this.interpolator;
        // startTime must be an uptimeMillis value for the elapsed time to be right; the linear
        // interpolator returns the fraction unchanged.
        float interpolation = linearInterpolator.getInterpolation(((float) uptimeMillis) / this.duration);
        float f = this.rotationDelta * interpolation;
        Float f2 = this.startRotation;
        // Blends from startRotation (0 when null) towards rotationDelta: start 90, delta 30 and
        // fraction 0.5 give 15 + 45 = 60.
        float floatValue = f + ((1 - interpolation) * (f2 !=null?f2:0f));
        Marker marker =this.marker;

        if (marker != null) {

            // Values below -180 are halved, so -200 is set as -100.
            if(-floatValue > 180){
                marker.setRotation(floatValue/2);
            }else{
                marker.setRotation(floatValue);
            }
        }

        if (((double) interpolation) < 1.0d) {
            handler.postDelayed(this, 16);
            return;
        }
        if (marker != null) {
            marker.setVisible(true);
        }
    }
}
