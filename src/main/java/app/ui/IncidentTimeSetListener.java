/*
 * Validates and records the incident time picked in a TimePickerDialog for a complaint. Each field
 * is padded to two digits, and the time is checked against the incident date with the activity's
 * isFutureDateTime. A future time is rejected with a localized error. Otherwise the time is stored
 * as HH:mm:00 through setIncidentTime and shown as HH:mm in txtIncidentTime.
 */
package app.ui;

import android.content.Context;
import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.TimePicker;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.dialog.MessageDialogs;

import com.quasarex.R;
import com.quasarex.view.ComplaintInputsActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class IncidentTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ComplaintInputsActivity activity;
    
    public IncidentTimeSetListener(ComplaintInputsActivity complaintInputsActivity) {
        this.activity = complaintInputsActivity;
    }
    
    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // Values up to 9 get a leading zero
        String minString;
        // i / 9.0 is at most 1 exactly when i is 9 or less, so 9 becomes "09" and 10 stays "10".
        if (i / 9.0d <= 1.0d) {
            minString = app.ui.util.UiHelper.charIntString('0', i);
        } else {
            minString = String.valueOf(i);
        }
        String SecondString;
        if (i2 / 9.0d <= 1.0d) {
            SecondString = app.ui.util.UiHelper.charIntString('0', i2);
        } else {
            SecondString = String.valueOf(i2);
        }
        String selectedTime = minString + ":" + SecondString;
        ComplaintInputsActivity complaintInputsActivity = this.activity;
        String str = complaintInputsActivity.getIncidentDate();
        // The stored value has ":00" seconds appended, so 9:05 is checked and stored as "09:05:00"
        // but displayed as "09:05".
        if (complaintInputsActivity.isFutureDateTime(str, minString + ":" + SecondString + ":00")) {
            Context applicationContext = this.activity.getApplicationContext();
            p3.y.c.j.c(applicationContext, "applicationContext");
            MessageDialogs.instance.showGeneralError(this.activity, LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_complaint_date_time));
            // A rejected time leaves both the stored incident time and the label unchanged.
            return;
        }
        this.activity.setIncidentTime(minString + ":" + SecondString + ":00");
        StringBuilder append4 = app.ui.util.UiHelper.joinStrings(selectedTime, " -> ");
        append4.append(this.activity.getIncidentTime());
        Log.d("SelectedTime", append4.toString());
        TextView textView = (MyTextViewRegular) this.activity.findViewById(ResourceIds.txtIncidentTime);
        p3.y.c.j.c(textView, "txtIncidentTime");
        textView.setText(selectedTime);
    }
}
