/*
 * Handles a date picked for the trade licence form. It formats the date, stores it on the fragment
 * as the issue or expiry date, and shows it in a text view. After each pick, the stored pair goes
 * to DateUtils.isIssueAfterExpiry. When that returns true, an error dialog appears and only the
 * date just picked is cleared.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.places.DateUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Calendar;

public final class ExpiryDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final OtherEmiratesTradeLicenseFragment fragment;
    /**
     * 1 selects the issue date and 2 the expiry date; with any other value the text view is still
     * set and checked, but no fragment field changes.
     */
    public final int dateType;
    public final TextView dateView;

    public ExpiryDatePickerListener(OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment, int type, TextView textView, Calendar calendar) {
        this.fragment = otherEmiratesTradeLicenseFragment;
        this.dateType = type;
        this.dateView = textView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        String monthText;
        // DatePicker months are zero-based, so March arrives as 2 and becomes 3.
        int monthNumber = month + 1;
        // Values of 9 or less give a ratio of at most 1.0 and go through charIntString with '0';
        // 10, 11 and 12 give ratios above 1.0 and are used as they are.
        if (((double) monthNumber) / ((double) 9) <= 1.0d) {
            monthText = UiHelper.charIntString('0', monthNumber);
        } else {
            monthText = String.valueOf(monthNumber);
        }
        String dayText = ((double) dayOfMonth) / ((double) 9) <= 1.0d ? UiHelper.charIntString('0', dayOfMonth) : String.valueOf(dayOfMonth);
        // The view shows day/month/year, while the fragment fields below hold year-month-day.
        String displayDate = dayText + '/' + monthText + '/' + year;
        int type = this.dateType;
        if (type == 1) {
            this.fragment.issueDate = year + "-" + monthText + "-" + dayText;
        } else if (type == 2) {
            this.fragment.expiryDate = year + "-" + monthText + "-" + dayText;
        }
        Log.d("SelectedDate", displayDate + " -> " + year + '-' + monthText + '-' + dayText);
        this.dateView.setText(displayDate);
        if (DateUtils.isIssueAfterExpiry(this.fragment.issueDate, this.fragment.expiryDate)) {
            MessageDialogs messageDialogs = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity activity = OtherEmiratesTradeLicenseFragment.getActivity(this.fragment);
            String string = this.fragment.getString(R.string.err_msg_expiry_date_invalid);
            p3.y.c.j.c(string, "getString(R.string.err_msg_expiry_date_invalid)");
            messageDialogs.showGeneralError(activity, string);
            // Only the field named by dateType is cleared, so the other date stays as it was.
            int invalidType = this.dateType;
            if (invalidType == 1) {
                this.fragment.issueDate = "";
            } else if (invalidType == 2) {
                this.fragment.expiryDate = "";
            }
            this.dateView.setText("");
        }
        // This step runs after every pick, whether or not the date was rejected.
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) OtherEmiratesTradeLicenseFragment.getRootView(this.fragment).findViewById(ResourceIds.txtError);
        p3.y.c.j.c(myTextViewRegular, "vi.txtError");
        d4.v.w.l1(myTextViewRegular);
    }
}
