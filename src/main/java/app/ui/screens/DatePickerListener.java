/*
 * Date-set callback for a DatePickerDialog that writes the picked date into a
 * PermitLicenseViewInfoFragment in two forms. A day/month/year string is shown in the
 * txtPermitDate text view, and a year-month-day string is stored in the fragment's pendingValue
 * field. Both forms reuse the same padded month and day text, and the pair is logged under the tag
 * SelectedDate before the view is updated.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Calendar;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final PermitLicenseViewInfoFragment fragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        String monthText;
        String dayText;
        // DatePicker months are zero-based, so 1 is added. For example, month 8 gives 9, and 9 /
        // 9.0 = 1.0 takes the padding branch; day 10 gives 1.11 and stays "10".
        int monthNumber = month + 1;
        // values up to 9 get a leading zero
        if (monthNumber / 9.0d <= 1.0d) {
            monthText = UiHelper.charIntString('0', monthNumber);
        } else {
            monthText = String.valueOf(monthNumber);
        }
        if (dayOfMonth / 9.0d <= 1.0d) {
            dayText = UiHelper.charIntString('0', dayOfMonth);
        } else {
            dayText = String.valueOf(dayOfMonth);
        }
        // This is the day-first display form; pendingValue below is built from the same pieces in
        // year-first order.
        final String displayDate = dayText + "/" + monthText + "/" + year;
        PermitLicenseViewInfoFragment permitLicenseViewInfoFragment = this.fragment;
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        sb.append(monthText);
        sb.append("-");
        sb.append(dayText);
        // pendingValue is set before the log line because that line reads it back from the
        // fragment.
        permitLicenseViewInfoFragment.pendingValue = sb.toString();
        StringBuilder joinStrings = UiHelper.joinStrings(displayDate, " -> ");
        joinStrings.append((Object) this.fragment.pendingValue);
        Log.d("SelectedDate", joinStrings.toString());
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(this.fragment).findViewById(ResourceIds.txtPermitDate);
        myTextViewRegular.setText(displayDate);
        MyTextViewRegular errorView = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(this.fragment).findViewById(ResourceIds.txtError);
        d4.v.w.l1(errorView);
    }

    public DatePickerListener(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment, Calendar calendar) {
        this.fragment = permitLicenseViewInfoFragment;
    }
}
