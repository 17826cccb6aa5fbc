/*
 * On click, opens taxi booking from the trip bus schedule, passing the schedule's sourcePicked and
 * destPicked values. The title is the localized taxi booking string, resolved with the schedule as
 * context.
 */
package app.ui;

import android.view.View;

import app.places.ActivityNavigator;
import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.view.TripBusSchedule;

public final class TaxiBookingClickListener implements View.OnClickListener {
    public final TripBusSchedule schedule;
    
    public TaxiBookingClickListener(TripBusSchedule tripBusSchedule) {
        this.schedule = tripBusSchedule;
    }

    @Override
    public final void onClick(View view) {
        // The last argument is the default-argument mask
        ActivityNavigator.openTaxiBooking(ActivityNavigator.instance, schedule, LocaleUtils.INSTANCE.getStringForDeviceLocale(schedule, R.string.dash_taxi_booking), null, schedule.sourcePicked, schedule.destPicked, 4);
    }
}
