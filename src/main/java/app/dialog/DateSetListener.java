/*
 * Converts a DatePicker selection into a day/month/year string and hands it to the wrapped
 * one-argument callback.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.util.UiHelper;

import kotlin.jvm.functions.Function1;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 callback;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. Values up to 9 (9/9 = 1.0) go through
        // charIntString with '0', while 10/9 ≈ 1.11 takes the plain String.valueOf branch.
        int position    = month + 1;
        String monthStr;
        if (position / 9D <= 1.0) {
            monthStr = UiHelper.charIntString('0', position);
        } else {
            monthStr = String.valueOf(position);
        }
        String str2;
        if (dayOfMonth / 9D <= 1.0) {
            str2 = UiHelper.charIntString('0', dayOfMonth);
        } else {
            str2 = String.valueOf(dayOfMonth);
        }
        // The order is day, month, year, separated by '/'.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str2);
        stringBuilder.append("/");
        stringBuilder.append(monthStr);
        stringBuilder.append("/");
        stringBuilder.append(year);
        this.callback.invoke(stringBuilder.toString());
    }

    public DateSetListener(Function1 callback) {
        this.callback = callback;
    }
}
