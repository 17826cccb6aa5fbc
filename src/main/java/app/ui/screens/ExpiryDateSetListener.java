/*
 * Handles a date chosen for one field of PermitRepresentativeFragment. The date is shown in
 * dateView as day/month/year and stored on the fragment as year-month-day, in the field picked by
 * fieldType. Afterwards DateUtils.isIssueAfterExpiry compares the fragment's issue and expiry
 * dates. If it reports true, an error dialog is shown and the just-entered value is cleared from
 * the view and, for types 4 and 5, from the fragment field.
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

import androidx.appcompat.app.AppCompatActivity;
import d4.v.w;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PermitRepresentativeFragment fragment;

    public final TextView dateView;

    public final int fieldType;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int position    = month + 1;
        String monthStr;
        // Months are zero-based, so index 8 gives 9, and 9/9 = 1.0 still takes the charIntString
        // branch; 10/9 ≈ 1.11 uses String.valueOf.
        if (position / 9D <= 1.0) {
            monthStr = UiHelper.charIntString('0', position);
        } else {
            monthStr = String.valueOf(position);
        }
        String dateStr;
        if (dayOfMonth / 9D <= 1.0) {
            dateStr = UiHelper.charIntString('0', dayOfMonth);
        } else {
            dateStr = String.valueOf(dayOfMonth);
        }
        String str = dateStr + "/" + monthStr + "/" + year;
        Log.d("SelectedDate", str);
        this.dateView.setText(str);
        String str2 = "" + year + "-" + monthStr + "-" + dateStr;
        int i = this.fieldType;
        // fieldType 4 sets visaIssueDate, 5 sets visaExpiryDate and 6 sets permitNumber; any other
        // value stores nothing, though the view text still changes.
        if (i != 4) {
            if (i != 5) {
                if (i == 6) {
                    this.fragment.permitNumber = str2;
                }
            } else {
                this.fragment.visaExpiryDate = str2;
            }
        } else {
            this.fragment.visaIssueDate = str2;
        }
        PermitRepresentativeFragment permitRepresentativeFragment = this.fragment;
        // Only types 4 and 5 have their stored field cleared here; the view is cleared for every
        // type.
        if (DateUtils.isIssueAfterExpiry(permitRepresentativeFragment.visaIssueDate, permitRepresentativeFragment.visaExpiryDate)) {
            MessageDialogs messageDialogs = MessageDialogs.instance;
            AppCompatActivity activity = PermitRepresentativeFragment.activityOf(this.fragment);
            String string = this.fragment.getString(R.string.err_msg_expiry_date_invalid);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.err_msg_expiry_date_invalid)");
            messageDialogs.showGeneralError(activity, string);
            int i2 = this.fieldType;
            if (i2 != 4) {
                if (i2 == 5) {
                    this.fragment.visaExpiryDate = "";
                }
            } else {
                this.fragment.visaIssueDate = "";
            }
            this.dateView.setText("");
        }
        // txtError is passed to w.l1 after every selection, whether or not validation failed.
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) PermitRepresentativeFragment.rootViewOf(this.fragment).findViewById(ResourceIds.txtError);
        Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "vi.txtError");
        w.l1(myTextViewRegular);
    }

    public ExpiryDateSetListener(PermitRepresentativeFragment permitRepresentativeFragment, TextView textView, int i, Calendar calendar) {
        this.fragment      = permitRepresentativeFragment;
        this.dateView      = textView;
        this.fieldType     = i;
    }
}
