/*
 * Date picker listener for the add-driver screen that formats the picked date in two ways:
 * day/month/year for the given text view, and year-month-day stored in one of six owner fields
 * chosen by dateType. It then runs two pair checks through DateUtils.isIssueAfterExpiry, one on
 * fields 4 and 5 and one on fields 1 and 2. A failed check shows an error dialog and blanks the
 * value just picked. Last, it fetches the txtError view and passes it to d4.v.w.l1.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Calendar;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.places.DateUtils;
import app.ui.util.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    public ExpiryDateSetListener3(AddDriverFragment addDriverFragment, TextView textView, int i, Calendar calendar) {
        this.owner = addDriverFragment;
        this.dateView = textView;
        this.dateType = i;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        String charIntString;
        String charIntString2;
        // DatePicker months are zero-based, so one is added; picking March gives i2 = 2 and i4 =
        // 3.
        int i4 = i2 + 1;
        // Dividing by 9 and comparing with 1 selects values up to 9. i4 = 3 gives 0.33 and goes
        // through UiHelper.charIntString with '0'. i4 = 9 gives exactly 1.0 and does too. i4 = 12
        // gives 1.33 and becomes "12" directly.
        if (((double) i4) / 9.0d <= 1.0d) {
            charIntString = UiHelper.charIntString('0', i4);
        } else {
            charIntString = String.valueOf(i4);
        }
        if (((double) i3) / 9.0d <= 1.0d) {
            charIntString2 = UiHelper.charIntString('0', i3);
        } else {
            charIntString2 = String.valueOf(i3);
        }
        // The text view shows day, month and year, in that order, with slashes.
        String str = charIntString2 + "/" + charIntString + "/" + i;
        Log.d("SelectedDate", str);
        this.dateView.setText(str);
        // The stored form reverses the order to year-month-day with dashes. This is the form the
        // pair checks below receive.
        String str2 = i + "-" + charIntString + "-" + charIntString2;
        // Only dateType 1 to 6 store anything; any other value leaves every owner field untouched
        // but the date is still shown.
        switch (this.dateType) {
            case 1:
                this.owner.driverName = str2;
                break;
            case 2:
                this.owner.driverNameArabic = str2;
                break;
            case 3:
                this.owner.licenseNo = str2;
                break;
            case 4:
                this.owner.licenseIssuePlace = str2;
                break;
            case 5:
                this.owner.sponsor = str2;
                break;
            case 6:
                this.owner.companyStaffId = str2;
                break;
        }
        // Fields 4 and 5 are checked as a pair, and only the field of the current dateType is
        // blanked. When dateType is neither 4 nor 5, no field is blanked, but the view is still
        // emptied.
        if (DateUtils.isIssueAfterExpiry(this.owner.licenseIssuePlace, this.owner.sponsor)) {
            MessageDialogs messageDialogs = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity activityOrThrow = AddDriverFragment.getActivityOrThrow(this.owner);
            String string = this.owner.getString(R.string.err_msg_expiry_date_invalid);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.err_msg_expiry_date_invalid)");
            messageDialogs.showGeneralError(activityOrThrow, string);
            int i5 = this.dateType;
            if (i5 != 4) {
                if (i5 == 5) {
                    this.owner.sponsor = "";
                }
            } else {
                this.owner.licenseIssuePlace = "";
            }
            this.dateView.setText("");
        }
        // Same rule for fields 1 and 2. The two checks run independently, so one pick can raise
        // two error dialogs when both pairs fail.
        if (DateUtils.isIssueAfterExpiry(this.owner.driverName, this.owner.driverNameArabic)) {
            MessageDialogs messageDialogs2 = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity activityOrThrow2 = AddDriverFragment.getActivityOrThrow(this.owner);
            String string2 = this.owner.getString(R.string.err_msg_expiry_date_invalid);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.err_msg_expiry_date_invalid)");
            messageDialogs2.showGeneralError(activityOrThrow2, string2);
            int i6 = this.dateType;
            if (i6 != 1) {
                if (i6 == 2) {
                    this.owner.driverNameArabic = "";
                }
            } else {
                this.owner.driverName = "";
            }
            this.dateView.setText("");
        }
        // Runs after both checks whether or not either fired. It fails if the root view or its
        // txtError child is missing.
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) AddDriverFragment.getRootViewOrThrow(this.owner).findViewById(ResourceIds.txtError);
        Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "vi.txtError");
        d4.v.w.l1(myTextViewRegular);
    }

    public final int dateType;
    public final AddDriverFragment owner;
    public final TextView dateView;
}
