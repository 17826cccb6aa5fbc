/*
 * Opens a date picker limited to the span from now to about six days ahead. Once a date is chosen,
 * it writes that date into the shared selectedDate and dayOfWeek refs and shows it in the current
 * message dialog. The picker's choice arrives through DateSetListener as a day/month/year string.
 * DateSelectedHandler parses that string with dateFormat, formats it with an ordinal via
 * MessageDialogs, and pushes it into the dateTxt and dayOfWeekTxt views. Both views are looked up
 * on MessageDialogs.currentDialog, so the dialog holding them must still be current when the date
 * is set.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.quasarex.view.customViews.MyTextViewRegular;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DatePickerClickListener implements View.OnClickListener {
    public final Activity activity;

    public final Ref.ObjectRef selectedDate;

    public final SimpleDateFormat dateFormat;

    public final Ref.ObjectRef dayOfWeek;

    /**
     * Callback that receives the day/month/year string built by DateSetListener; dateFormat must
     * be able to parse it, or the ParseException escapes through rethrow.
     */
    private final class DateSelectedHandler extends Lambda<Unit> implements Function1<String, Unit> {
        @Override
        public Unit invoke(String str) {
            try {
                Intrinsics.checkParameterIsNotNull(str, "it");
                DatePickerClickListener datePickerClickListener = DatePickerClickListener.this;
                // Stored before parsing, so the ref keeps the new string even if parsing then
                // throws.
                datePickerClickListener.selectedDate.element = str;
                MyTextViewRegular myTextViewRegular = null;
                String formatDateWithOrdinal = MessageDialogs.instance.formatDateWithOrdinal(datePickerClickListener.dateFormat.parse(str));
                Dialog dialog2 = MessageDialogs.currentDialog;
                if (dialog2 != null) {
                    myTextViewRegular = (MyTextViewRegular) dialog2.findViewById(ResourceIds.dateTxt);
                }
                if (myTextViewRegular != null) {
                    myTextViewRegular.setText(formatDateWithOrdinal);
                }
                DatePickerClickListener datePickerClickListener2 = DatePickerClickListener.this;
                // The weekday name comes from re-parsing the stored string and formatting it with
                // pattern EEEE in the device's default locale, so the text is localized.
                datePickerClickListener2.dayOfWeek.element = new SimpleDateFormat("EEEE", Locale.getDefault()).format(datePickerClickListener2.dateFormat.parse((String) datePickerClickListener2.selectedDate.element));
                UiHelper.logErrorBuilder(UiHelper.newBuilder("showDateDialog dayOfWeek: "), (String) DatePickerClickListener.this.dayOfWeek.element, "DialogMsg");
                Dialog dialog3 = MessageDialogs.currentDialog;
                MyTextViewRegular myTextViewRegular2 = dialog3 != null ? (MyTextViewRegular) dialog3.findViewById(ResourceIds.dayOfWeekTxt) : null;
                if (myTextViewRegular2 != null) {
                    myTextViewRegular2.setText((String) DatePickerClickListener.this.dayOfWeek.element);
                }
                return Unit.INSTANCE;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public DateSelectedHandler() {
            super(1);
        }

        /**
         * Throws the checked exception unchanged without declaring it, because Function1.invoke
         * cannot declare checked exceptions.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable e) throws  T {
            throw (T)e;
        }
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        DateSelectedHandler dateSelectedHandler = new DateSelectedHandler();
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener)new DateSetListener(dateSelectedHandler), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
        Calendar calendar2 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar2, "Calendar.getInstance()");
        // The lower bound is the current moment, so past days cannot be picked.
        datePicker.setMinDate(calendar2.getTimeInMillis());
        DatePicker datePicker2 = datePickerDialog.getDatePicker();
        Intrinsics.checkExpressionValueIsNotNull(datePicker2, "datePickerDialog.datePicker");
        // 518400000 ms is 6 × 86400000, so the upper bound is six days from now minus one second.
        datePicker2.setMaxDate(System.currentTimeMillis() - 1000 + 518400000);
        datePickerDialog.show();
    }

    public DatePickerClickListener(Activity activity, Ref.ObjectRef selectedDate, SimpleDateFormat dateFormat, Ref.ObjectRef dayOfWeek) {
        this.activity    = activity;
        this.selectedDate = selectedDate;
        this.dateFormat   = dateFormat;
        this.dayOfWeek    = dayOfWeek;
    }
}
