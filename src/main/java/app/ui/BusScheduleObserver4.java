/*
 * Fills the bus schedule header when a schedule model arrives, then hands the model to
 * BusStopsLogTask on a background thread. A null model changes nothing, so the shimmer stays
 * visible.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.quasarex.R;
import com.quasarex.model.BusScheduleModel;
import com.quasarex.view.BusScheduleActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.places.LocaleUtils;
import kotlin.text.StringsKt;

public final class BusScheduleObserver4<T> implements Observer<BusScheduleModel> {
    public final BusScheduleActivity activity;

    public BusScheduleObserver4(BusScheduleActivity busScheduleActivity) {
        this.activity = busScheduleActivity;
    }

    @Override
    public final void onChanged(BusScheduleModel model) {
        if (model != null) {
            BusScheduleActivity.hideShimmer(this.activity);
            MyTextViewRegular textView = (MyTextViewRegular) this.activity.findCachedView(ResourceIds.txtLineNo);
            StringBuilder sb = new StringBuilder();
            Context applicationContext = this.activity.getApplicationContext();
            // The line text is the localized label, a space, then the trimmed line number; for
            // example, label "Line No" with " 42 " gives "Line No 42". A null number leaves the
            // label with a trailing space.
            sb.append(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_line_no));
            sb.append(" ");
            String lineNumber = model.getLineNumber();
            sb.append(lineNumber != null ? StringsKt.trim(lineNumber).toString() : "");
            textView.setText(sb.toString());
            MyTextViewRegular textView2 = (MyTextViewRegular) this.activity.findCachedView(ResourceIds.txtTicketFare);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("AED ");
            String ticketFare = model.getTicketFare();
            sb2.append(ticketFare != null ? StringsKt.trim(ticketFare).toString() : "");
            // A null fare blanks the view rather than showing a bare "AED "; otherwise a fare of "
            // 5.00" becomes "AED 5.00".
            textView2.setText(ticketFare != null ? sb2.toString() : "");
            // Prepare the stop list off the main thread
            org.jetbrains.anko.AsyncKt.doAsync(this.activity, null, new BusStopsLogTask(this, model));
        }
    }
}
