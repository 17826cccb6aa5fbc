/*
 * Clears the taxi booking activity's cameraSuppressed flag when run, and the catch swallows any
 * exception so run never throws.
 */
package app.ui;

import com.quasarex.view.TaxiBookingActivity;

public final class ResetFlagRunnable implements Runnable {

    public final TaxiBookingActivity activity;

    public ResetFlagRunnable(TaxiBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.cameraSuppressed = false;
        } catch (Exception unused) {

        }
    }
}
