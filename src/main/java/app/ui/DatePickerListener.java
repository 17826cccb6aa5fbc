/*
 * Handles the incident date picked in the complaint form. The date is formatted two ways and
 * rejected with an error dialog if the activity judges it, together with the current incident
 * time, to lie in the future. Otherwise it is stored on the activity and shown in the date field.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import app.dialog.MessageDialogs;
import app.places.LocaleUtils;
import app.ResourceIds;
import com.quasarex.R;
import com.quasarex.view.ComplaintInputsActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener
{
	public final ComplaintInputsActivity activity;

	public DatePickerListener(ComplaintInputsActivity act) {
		activity = act;
	}

	@Override public final void onDateSet(DatePicker view, int year, int month, int day)
	{
		// DatePicker months are zero-based, so month 2 becomes m = 3.
		int m = month + 1;

		// zero-pad single-digit month and day
		String mStr = m / 9.0 <= 1.0
				? "0" + m
				: String.valueOf(m);

		String dStr = day / 9.0 <= 1.0
				? "0" + day
				: String.valueOf(day);

		// The shown text is day/month/year, while the value checked and stored is year-month-day;
		// dStr "05" and mStr "03" give "05/03/" plus the year here, and the year plus "-03-05"
		// below.
		String displayDate = dStr + "/" + mStr + "/" + year;

		if (activity.isFutureDateTime(year + "-" + mStr + "-" + dStr, activity.getIncidentTime()))
		{
			MessageDialogs LD = MessageDialogs.instance;
			LocaleUtils LU = LocaleUtils.INSTANCE;
			Context applicationContext = activity.getApplicationContext();

			LD.showGeneralError(activity, LU.getStringForDeviceLocale(applicationContext, R.string.err_complaint_date_time));
		}
		else
		{
			StringBuilder sb = new StringBuilder().append(displayDate).append(" -> ");

			// incidentDate is assigned right before it is logged.
			activity.setIncidentDate(year + "-" + mStr + "-" + dStr);
			Log.d("SelectedDate", sb.append(activity.getIncidentDate()).toString());

			MyTextViewRegular txtDate = (MyTextViewRegular) activity.findViewById(ResourceIds.txtDate);

			txtDate.setText(displayDate);
		}
	}
}
