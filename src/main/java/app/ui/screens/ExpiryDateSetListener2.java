/*
 * Date-picker callback for a vehicle expiry date. It shows the date as day/month/year in
 * txtVehicleExpiryDate and stores it as year-month-day in the fragment's selectedText.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Calendar;

public final class ExpiryDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final AddVehicleFragment host;

    public ExpiryDateSetListener2(AddVehicleFragment addVehicleFragment, Calendar calendar) {
        this.host = addVehicleFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months are zero-based, so the index is shifted by one; for example, index 2
        // becomes 3.
        int i4 = i2 + 1;
        // A value up to 9 gives a ratio of at most 1 and goes through UiHelper.charIntString with
        // '0'. From 10 up it is used as is: 3/9≈0.33 takes the first branch, while 12/9≈1.33 gives
        // "12". The same rule applies to the day on the next line.
        String str = ((double) i4) / ((double) 9) <= ((double) 1) ? UiHelper.charIntString('0', i4) : String.valueOf(i4);
        String str2 = ((double) i3) / ((double) 9) <= ((double) 1) ? UiHelper.charIntString('0', i3) : String.valueOf(i3);
        String str3 = str2 + '/' + str + '/' + i;
        AddVehicleFragment addVehicleFragment = this.host;
        addVehicleFragment.selectedText = i + "-" + str + "-" + str2;
        Log.d("SelectedDate", UiHelper.joinStrings(str3, " -> ").append(this.host.selectedText).toString());
        TextView textView = (MyTextViewRegular) AddVehicleFragment.rootViewOf(this.host).findViewById(ResourceIds.txtVehicleExpiryDate);
        p3.y.c.j.c(textView, "vi.txtVehicleExpiryDate");
        textView.setText(str3);
    }
}
