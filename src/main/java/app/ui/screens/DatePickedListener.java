/*
 * Date picker callback that formats the chosen date in two ways: as day/month/year for the
 * TextView given at construction, and as year-month-day for one of PermitAddCompanyFragment's date
 * fields. The field is picked by the dateType given at construction: 1 for permitDay, 2 for
 * contractStartDate, 3 for contractExpiryDate.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ResourceIds;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
  public final int $dateType;
  public final TextView $dateView;
  public final PermitAddCompanyFragment owner;

  @Override
  public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
    // DatePicker months are zero-based, so March arrives as 2 and becomes 3. Values whose quotient
    // by 9 is not above 1, that is 9 and below, go through UiHelper.charIntString with a '0'
    // character, while 10 and above use String.valueOf.
    int i4 = i2 + 1;
    String valueOf = ((double) (i4 / 9.0d)) > 1.0d ? String.valueOf(i4) : app.ui.util.UiHelper.charIntString('0', i4);
    String valueOf2 = ((double) (i3 / 9.0d)) > 1.0d ? String.valueOf(i3) : app.ui.util.UiHelper.charIntString('0', i3);
    String str = valueOf2 + "/" + valueOf + "/" + i;
    Log.d("SelectedDate", str);
    String str2 = i + "-" + valueOf + "-" + valueOf2;
    // A dateType other than 1, 2 or 3 still sets the TextView text but stores no date on the
    // fragment.
    int i5 = this.$dateType;
    if (i5 == 1) {
      this.owner.permitDay = str2;
    } else if (i5 != 2) {
      if (i5 == 3) {
        this.owner.contractExpiryDate = str2;
      }
    } else {
      this.owner.contractStartDate = str2;
    }
    this.$dateView.setText(str);
    MyTextViewRegular myTextViewRegular = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(this.owner).findViewById(ResourceIds.txtError);
    d4.v.w.l1(myTextViewRegular);
  }

  public DatePickedListener(PermitAddCompanyFragment permitAddCompanyFragment, int i, TextView textView, Calendar calendar) {
    this.owner = permitAddCompanyFragment;
    this.$dateType = i;
    this.$dateView = textView;
  }
}
