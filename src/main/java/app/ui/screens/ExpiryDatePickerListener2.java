/*
 * Handles a date chosen in the Sharjah registration date picker. It formats the date two ways,
 * stores the API form in one of four date fields on the fragment chosen by selectionType, and
 * shows the display form in the given text view. It then checks the passport and emirates
 * issue/expiry pairs in turn. For a pair whose issue date is after its expiry date, it shows an
 * error dialog and clears the field just set if that field belongs to the pair.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import app.places.DateUtils;
import app.dialog.MessageDialogs;
import com.quasarex.R;
import app.ui.util.UiHelper;

import java.util.Calendar;

public final class ExpiryDatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final SharjahRegistrationFragment activity;
    /**
     * 1 is passport issue, 2 passport expiry, 3 emirates issue and 4 emirates expiry. Any other
     * value stores nothing but still sets the text.
     */
    public final int selectionType;
    public final TextView txtPassportIssueDate;

    public ExpiryDatePickerListener2(SharjahRegistrationFragment sharjahRegistrationFragment, int datePickerSelectionType, TextView txtPassportIssueDate, Calendar calendar) {
        this.activity = sharjahRegistrationFragment;
        this.selectionType = datePickerSelectionType;
        this.txtPassportIssueDate = txtPassportIssueDate;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months run from 0 to 11, so 1 is added before formatting.
        int monthNumber = month + 1;
        // Single-digit values get a leading zero
        String monthText;
        // Dividing by 9.0 makes the test true for values up to 9: 9 gives 1.0 and is padded to 09,
        // while 10 gives about 1.11 and stays 10.
        if (((double) monthNumber) / 9.0 <= 1.0d) {
            monthText = UiHelper.charIntString('0', monthNumber);
        } else {
            monthText = String.valueOf(monthNumber);
        }
        String dayText;
        if (((double) day) / 9.0 <= 1.0d) {
            dayText = UiHelper.charIntString('0', day);
        } else {
            dayText = String.valueOf(day);
        }
        // For year Y, month index 2 and day 7, the display text is 07/03/Y and the stored API text
        // is Y-03-07.
        String displayDate = dayText + '/' + monthText + '/' + year;
        Log.d("SelectedDate", displayDate);
        String apiDate = year + "-" + monthText + "-" + dayText;
        switch (this.selectionType) {
            case 1:
                this.activity.passportIssueDate = apiDate;
                break;
            case 2:
                this.activity.passportExpiryDate = apiDate;
                break;
            case 3:
                this.activity.emiratesIssueDate = apiDate;
                break;
            case 4:
                this.activity.emiratesExpiryDate = apiDate;
                break;
        }
        this.txtPassportIssueDate.setText(displayDate);
        // The check runs on the stored fields after the new value is written, so it compares the
        // new date against whichever partner date was picked earlier.
        if (DateUtils.isIssueAfterExpiry(this.activity.passportIssueDate, this.activity.passportExpiryDate)) {
            MessageDialogs instance = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity hostActivity = SharjahRegistrationFragment.getHostActivity(this.activity);
            String string = this.activity.getString(R.string.err_msg_expiry_date_invalid);
            p3.y.c.j.c(string, "getString(R.string.err_msg_expiry_date_invalid)");
            instance.showGeneralError(hostActivity, string);
            // Only a passport selection (1 or 2) is rolled back here. The emirates fields are left
            // alone.
            switch (this.selectionType) {
                case 1:
                    this.activity.passportIssueDate = "";
                    break;
                case 2:
                    this.activity.passportExpiryDate = "";
                    break;
            }
            this.txtPassportIssueDate.setText("");
        }
        if (DateUtils.isIssueAfterExpiry(this.activity.emiratesIssueDate, this.activity.emiratesExpiryDate)) {
            MessageDialogs instance = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity hostActivity = SharjahRegistrationFragment.getHostActivity(this.activity);
            String string = this.activity.getString(R.string.err_msg_expiry_date_invalid);
            p3.y.c.j.c(string, "getString(R.string.err_msg_expiry_date_invalid)");
            instance.showGeneralError(hostActivity, string);
            switch (this.selectionType) {
                case 3:
                    this.activity.emiratesIssueDate = "";
                    break;
                case 4:
                    this.activity.emiratesExpiryDate = "";
                    break;
            }
            this.txtPassportIssueDate.setText("");
        }
    }
}
