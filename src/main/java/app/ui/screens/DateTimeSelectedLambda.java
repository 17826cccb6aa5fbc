/*
 * Kotlin callback run when a date and time are picked in JourneyPlannerFragment. It stores the raw
 * date and time strings on the fragment and parses the date as dd/MM/yyyy. It then writes the
 * ordinal-formatted date, " / " and the time into txtTripDateTime. The boxed invoke unboxes the
 * integer, forwards to the typed overload and rethrows its ParseException unchecked.
 */
package app.ui.screens;

import android.widget.TextView;

import app.ResourceIds;
import app.dialog.MessageDialogs;

import com.quasarex.view.customViews.MyTextViewRegular;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateTimeSelectedLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<String, String, Integer, kotlin.Unit> {
    public final JourneyPlannerFragment fragment;

    public DateTimeSelectedLambda(JourneyPlannerFragment tripHomeFragment) {
        super(3);
        this.fragment = tripHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public kotlin.Unit invoke(String str, String str2, Integer num) {
        try {
            // A null Integer throws here when it is unboxed.
            invoke(str, str2, num.intValue());
        } catch (ParseException e) {
            throw rethrowUnchecked(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(String str, String str2, int i) throws ParseException {
        p3.y.c.j.g(str, "date");
        p3.y.c.j.g(str2, "time");
        this.fragment.dateText = str;
        this.fragment.timeText = str2;
        // A fresh Locale.ENGLISH format is stored on every call. A date not in dd/MM/yyyy form
        // makes parse throw ParseException before the text view is touched, but dateText and
        // timeText have already been updated by then.
        this.fragment.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        MessageDialogs messageDialogs = MessageDialogs.instance;
        SimpleDateFormat simpleDateFormat = this.fragment.dateFormat;
        if (simpleDateFormat != null) {
            String formatDateWithOrdinal = messageDialogs.formatDateWithOrdinal(simpleDateFormat.parse(str));
            TextView textView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.txtTripDateTime);
            p3.y.c.j.c(textView, "rootView.txtTripDateTime");
            textView.setText(formatDateWithOrdinal + " / " + str2);
        } else {
            p3.y.c.j.m("selectedDate");
            throw null;
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
