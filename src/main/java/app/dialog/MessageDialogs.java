/*
 * Builds and shows modal message dialogs (general and connection errors, success and rating
 * notices, yes/cancel confirmations and a map stop popup) and offers small time and date
 * formatting helpers. Each show method first calls dismissDialog, then creates a title-less dialog
 * with a transparent window background, stores it in the static currentDialog and fills its views
 * by looking them up through that field before calling show. The listener classes in this package
 * dismiss whatever currentDialog holds when clicked, so one dialog at a time is tracked. Setup
 * exceptions are caught: the two general error variants log them and the other show methods drop
 * them, so a failure leaves nothing new shown instead of reaching the caller.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quasarex.R;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import d4.v.w;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessageDialogs {
    /**
     * Dialog created by the most recent show call; the dismiss listeners and dismissDialog act on
     * it. Each show call overwrites it and dismissDialog does not clear it, so it can still refer
     * to a dialog that is already closed.
     */
    public static Dialog currentDialog;
    /**
     * Shared instance used by the static bridges, by the finishOnOk listener and by getTimeAfter.
     */
    public static final MessageDialogs instance = new MessageDialogs();
    /** The same shared instance, under the name Kotlin gives an object's instance. */
    public static final MessageDialogs INSTANCE = instance;

    /** Static forms for Kotlin callers that name the class, not the instance; the context is the activity. */
    public static void showGeneralError(Context act, String strMsg) {
        // The cast throws ClassCastException when the context is not an Activity, for example an
        // application context, and nothing here catches it.
        instance.showGeneralError((Activity) act, strMsg);
    }

    public static void showConnectionError(Context act, View.OnClickListener onClickListener) {
        // Same Activity cast rule as showGeneralError; a null listener gives the plain OK-dismiss
        // button.
        instance.showConnectionError((Activity) act, onClickListener);
    }

    /** An information message (e.g. "feature in progress") in the success dialog. */
    public static void showMessage(Activity act, String strMsg, View.OnClickListener listener) {
        // Goes through showSuccess, so a null listener gives the default dismiss-on-OK button and
        // the dialog cannot be closed with back.
        instance.showSuccess(act, strMsg, listener);
    }

    /** The default-argument bridge of showConfirmDialog under the name some callers use. */
    public static void showConfirmDialog(MessageDialogs messageDialogs, Activity activity, String strMsg, int iconRes, String strSubMsg, View.OnClickListener yesListener, View.OnClickListener cancelListener, boolean highlightYes, String yesText, String cancelText, int mask) {
        showConfirmDialog$default(messageDialogs, activity, strMsg, iconRes, strSubMsg, yesListener, cancelListener, highlightYes, yesText, cancelText, mask);
    }

    /**
     * Success dialog after a permit is added: the amounts that are not empty, one per line. With
     * finishOnOk, OK closes the dialog and goes back from the screen; otherwise onOk (or a plain
     * dismiss) runs. tag only names the call in the log.
     */
    public static void showAddLicenseSuccess(Activity act, String fee, String vat, String tran, String total, boolean finishOnOk, View.OnClickListener onOk, String tag) {
        // The message starts with the localized success string; each amount that is not blank is
        // then added on its own line.
        StringBuilder msg = new StringBuilder(LocaleUtils.INSTANCE.getStringForDeviceLocale(act.getApplicationContext(), R.string.success));
        String[] labels = {"Fee", "VAT", "Transaction", "Total"};
        String[] values = {fee, vat, tran, total};
        // Labels and values pair by index. Example: fee "10", vat null, tran "  " and total " 12 "
        // give the success text followed by "\nFee: 10\nTotal: 12"; null and blank values are
        // skipped and kept ones are trimmed.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && values[i].trim().length() > 0) {
                msg.append('\n').append(labels[i]).append(": ").append(values[i].trim());
            }
        }
        Log.d("AddLicenseSuccess", tag + ": " + msg);
        View.OnClickListener listener = onOk;
        if (finishOnOk) {
            // With finishOnOk true the caller's onOk is never used; this listener closes the
            // dialog first and then sends a back press to the activity.
            listener = v -> {
                instance.dismissDialog();
                act.onBackPressed();
            };
        }
        // When onOk is null and finishOnOk is false, showSuccess installs its own dismiss listener
        // on OK.
        instance.showSuccess(act, msg.toString(), listener);
    }

    /**
     * Shows the general error layout with the err_alert title, strMsg as body and an OK button
     * that dismisses through GeneralErrorDismissListener. A null act or strMsg fails the
     * Intrinsics checks before the try, so that failure reaches the caller; anything thrown inside
     * the try is only logged.
     */
    public final void showGeneralError(Activity act, String strMsg) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(strMsg, "strMsg");
        try {
            // Closing the previous dialog first means the one about to lose its reference in
            // currentDialog is not left on screen.
            dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window == null) {
                // The null branch throws a NullPointerException, which the catch below logs, so a
                // dialog without a window is never shown.
                Intrinsics.throwNpe();
                throw null;
            }
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView
            // adds content, which is why it comes first.
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Color 0 is fully transparent, so only the layout's own backgrounds are drawn rather
            // than the default dialog frame.
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_general_error);
            // Stored before the view lookups because every following step reads the dialog back
            // from currentDialog.
            currentDialog = dialog;
            TextView textView = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtErrorTitleGeneral);
            if (textView != null) {
                Context applicationContext = act.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                textView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_alert));
            }
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                TextView messageView = (MyTextViewRegular) dialog2.findViewById(ResourceIds.txtErrorMessageGeneral);
                if (messageView != null) {
                    messageView.setText(strMsg);
                }
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                Button button = (MyButtonRegular) dialog3.findViewById(ResourceIds.btnOKGeneral);
                if (button != null) {
                    Context applicationContext = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                    button.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.ok));
                }
            }
            Dialog dialog4 = currentDialog;
            if (dialog4 != null) {
                Button button = (MyButtonRegular) dialog4.findViewById(ResourceIds.btnOKGeneral);
                if (button != null) {
                    // GeneralErrorDismissListener dismisses whatever currentDialog is at click
                    // time, which is this dialog unless a later show call replaced it.
                    button.setOnClickListener(GeneralErrorDismissListener.INSTANCE);
                }
            }
            Dialog dialog5 = currentDialog;
            if (dialog5 != null) {
                dialog5.show();
            }
        } catch (Exception e) {
            // Only the localized message of the exception is logged; the dialog is not shown and
            // the caller gets no signal.
            Log.e("DialogMsg", UiHelper.newBuilder("showGeneralError: ").append(e.getLocalizedMessage()).toString());
        }
    }

    /**
     * Kotlin default-argument bridge: with bit 2 set the given strMsg is ignored. Example: mask 2
     * with strMsg null shows the err_general_msg text; mask 0 with strMsg null fails the parameter
     * check in showGeneralError.
     */
    public static void showGeneralError$default(MessageDialogs messageDialogs, Activity activity, String strMsg, int mask) {
        // Bit 2 of the mask asks for the default message.
        if ((mask & 2) != 0) {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            strMsg = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_general_msg);
        }
        messageDialogs.showGeneralError(activity, strMsg);
    }

    /**
     * Same layout and texts as showGeneralError, but OK only runs onClickOk through
     * CallbackClickListener. Nothing here dismisses the dialog on OK, so the callback has to call
     * dismissDialog if the dialog should close; back still closes it because cancelable is left at
     * its default.
     */
    public final void showErrorWithCallback(Activity act, String strMsg, Function0<Unit> onClickOk) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(strMsg, "strMsg");
        Intrinsics.checkParameterIsNotNull(onClickOk, "onClickOk");
        try {
            dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_general_error);
            currentDialog = dialog;
            TextView textView = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtErrorTitleGeneral);
            if (textView != null) {
                Context applicationContext = act.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                textView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_alert));
            }
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                TextView messageView = (MyTextViewRegular) dialog2.findViewById(ResourceIds.txtErrorMessageGeneral);
                if (messageView != null) {
                    messageView.setText(strMsg);
                }
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                Button button = (MyButtonRegular) dialog3.findViewById(ResourceIds.btnOKGeneral);
                if (button != null) {
                    Context applicationContext = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                    button.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.ok));
                }
            }
            Dialog dialog4 = currentDialog;
            if (dialog4 != null) {
                Button button = (MyButtonRegular) dialog4.findViewById(ResourceIds.btnOKGeneral);
                if (button != null) {
                    button.setOnClickListener(new CallbackClickListener(onClickOk));
                }
            }
            Dialog dialog5 = currentDialog;
            if (dialog5 != null) {
                dialog5.show();
            }
        } catch (Exception e) {
            Log.e("DialogMsg", UiHelper.newBuilder("showGeneralError: ").append(e.getLocalizedMessage()).toString());
        }
    }

    /**
     * Shows the connection error layout with fixed localized err_alert title and err_connection
     * message. With no listener the button reads OK and just dismisses; with a listener it is
     * relabelled retry and runs only that listener, which then decides whether to dismiss.
     * Exceptions inside the try are swallowed without logging.
     */
    public final void showConnectionError(Activity act, View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        try {
            dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_connection_error);
            currentDialog = dialog;
            TextView textView = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtErrorTitle);
            if (textView != null) {
                Context applicationContext = act.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                textView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_alert));
            }
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                TextView textView2 = (MyTextViewRegular) dialog2.findViewById(ResourceIds.txtErrorMessage);
                if (textView2 != null) {
                    Context applicationContext2 = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "act.applicationContext");
                    textView2.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext2, R.string.err_connection));
                }
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                Button button = (MyButtonRegular) dialog3.findViewById(ResourceIds.btnOK);
                if (button != null) {
                    Context applicationContext = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                    button.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.ok));
                }
            }
            if (onClickListener == null) {
                Dialog dialog4 = currentDialog;
                if (dialog4 != null) {
                    Button button = (MyButtonRegular) dialog4.findViewById(ResourceIds.btnOK);
                    if (button != null) {
                        // OkDismissListener closes currentDialog as it stands at click time.
                        button.setOnClickListener(OkDismissListener.INSTANCE);
                    }
                }
            } else {
                Dialog dialog5 = currentDialog;
                if (dialog5 != null) {
                    Button button = (MyButtonRegular) dialog5.findViewById(ResourceIds.btnOK);
                    if (button != null) {
                        Context applicationContext = act.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                        // This overwrites the OK label set just above, so a caller-supplied
                        // listener is always shown under the retry text.
                        button.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.retry));
                    }
                }
                Dialog dialog6 = currentDialog;
                if (dialog6 != null) {
                    Button button = (MyButtonRegular) dialog6.findViewById(ResourceIds.btnOK);
                    if (button != null) {
                        button.setOnClickListener(onClickListener);
                    }
                }
            }
            Dialog dialog7 = currentDialog;
            if (dialog7 != null) {
                dialog7.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts a 24-hour time to a 12-hour string with an AM/PM suffix. Hour 0 becomes 12 AM, 12
     * stays 12 PM, 13 to 23 lose 12 and are PM, 1 to 11 are AM: (0, 30) gives "12 : 30 AM" and
     * (22, 45) gives "10 : 45 PM". Parts below 10 go through UiHelper.charIntString with a '0'
     * character. Inputs are not range-checked.
     */
    public final String formatTime(int hour, int minute) {
        String format;
        Log.e("ShowTime", "showTime: " + hour + ':' + minute);
        // PM is the starting suffix; only the hour 0 branch and the below-12 branch switch it to
        // AM, which is why 12 stays PM.
        String str = "PM";
        if (hour == 0) {
            hour += 12;
            str = "AM";
        } else if (hour != 12) {
            if (hour > 12) {
                hour -= 12;
            } else {
                str = "AM";
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(hour < 10 ? UiHelper.charIntString('0', hour) : Integer.valueOf(hour));
        sb.append(" : ");
        sb.append(minute < 10 ? UiHelper.charIntString('0', minute) : Integer.valueOf(minute));
        sb.append(' ');
        sb.append(str);
        format = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(format, "StringBuilder().append(h…append(format).toString()");
        return format;
    }

    /**
     * Same hour conversion as formatTime, but the suffix is taken from amPm as given and never
     * derived from the hour. Example: (22, 15, "PM") gives "10 : 15 PM", while (12, 10, "AM")
     * gives "12 : 10 AM" because hour 12 is kept and the suffix is not checked.
     */
    public final String formatTimeWithAmPm(int hour, int minute, String amPm) {
        String format;
        Intrinsics.checkParameterIsNotNull(amPm, "amPm");
        Log.e("ShowTime", "showTime: " + hour + ':' + minute);
        if (hour == 0) {
            hour += 12;
        } else if (hour != 12 && hour > 12) {
            hour -= 12;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(hour < 10 ? UiHelper.charIntString('0', hour) : Integer.valueOf(hour));
        sb.append(" : ");
        sb.append(minute < 10 ? UiHelper.charIntString('0', minute) : Integer.valueOf(minute));
        sb.append(' ');
        sb.append(amPm);
        format = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(format, "StringBuilder().append(h…append(format).toString()");
        return format;
    }

    /**
     * Returns the current wall-clock time plus minutes as a formatTime string and, when a
     * TimePicker is given, moves it to that time. Only hour and minute are used, so the result
     * wraps around midnight: at 23:50 with minutes 15 the new time is 00:05, the picker gets hour
     * 0 and minute 5, and formatTime(0, 5) yields an AM string for hour 12. If a step fails, str
     * keeps what it had reached, "" when formatTime had not yet run.
     */
    public final String getTimeAfter(int minutes, TimePicker timePicker) {
        Object result;
        String str = "";
        try {
            Calendar instance = Calendar.getInstance();
            // 11 = HOUR_OF_DAY, 12 = MINUTE
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Parsing only hour and minute gives a Date on the epoch day rather than today, so
            // adding minutes moves only the time of day that matters here.
            Date parse = timeFormat.parse(instance.get(11) + ":" + instance.get(12));
            Calendar instance2 = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance2, "cal");
            instance2.setTime(parse);
            // Field 12 is MINUTE; a negative minutes value moves the time back, again wrapping
            // within the day.
            instance2.add(12, minutes);
            String format = timeFormat.format(instance2.getTime());
            Intrinsics.checkExpressionValueIsNotNull(format, "newTime");
            // Splitting the "HH:mm" output on ":" gives two zero-padded parts, e.g. "00" and "05",
            // which are parsed back to 0 and 5 for formatTime and the picker.
            List parts = StringsKt.split(format, new String[]{":"}, false, 0);
            StringBuilder sb = new StringBuilder();
            sb.append("getTimeAfter: time=> ");
            sb.append(parts);
            Log.e("getTimeAfter", sb.toString());
            str = MessageDialogs.instance.formatTime(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)));
            // setHour and setMinute exist from API 23; older releases use setCurrentHour and
            // setCurrentMinute, which take Integer objects.
            if (Build.VERSION.SDK_INT >= 23) {
                if (timePicker != null) {
                    timePicker.setHour(Integer.parseInt((String) parts.get(0)));
                }
                if (timePicker != null) {
                    timePicker.setMinute(Integer.parseInt((String) parts.get(1)));
                }
            } else {
                if (timePicker != null) {
                    timePicker.setCurrentHour(Integer.valueOf(Integer.parseInt((String) parts.get(0))));
                }
                if (timePicker != null) {
                    timePicker.setCurrentMinute(Integer.valueOf(Integer.parseInt((String) parts.get(1))));
                }
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append("getTimeAfter: finalDateTime=> ");
            sb4.append(str);
            result = Log.e("getTimeAfter", sb4.toString());
        } catch (Throwable t) {
            // The throwable is handed to w.V and that result is checked through p3.k.a below; when
            // a throwable comes back it is logged and str is still returned.
            result = w.V(t);
        }
        Throwable error = p3.k.a(result);
        if (error != null) {
            UiHelper.logErrorMessage(error, UiHelper.newBuilder("getTimeAfter: exce=>  "), "getTimeAfter");
        }
        return str;
    }

    /**
     * Shows the map stop popup with stop number, stop name and route number, plus two actions that
     * pass stopName to startFrom or startTo through SelectionClickListener. Unlike the error and
     * success dialogs it closes on back and on a touch outside. act, stopNo, routeNo and both
     * callbacks are checked before the try so a null among them reaches the caller; stopName may
     * be null. Exceptions inside the try are swallowed.
     */
    public final void showMapLocationDialog(Activity act, String stopName, String stopNo, String routeNo, boolean startFromDisabled, boolean destinationDisabled, Function1<? super String, Unit> startFrom, Function1<? super String, Unit> startTo) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(stopNo, "stopNo");
        Intrinsics.checkParameterIsNotNull(routeNo, "routeNo");
        Intrinsics.checkParameterIsNotNull(startFrom, "startFrom");
        Intrinsics.checkParameterIsNotNull(startTo, "startTo");
        try {
            dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            CharSequence text = null;
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.layout_marker_popup);
            currentDialog = dialog;
            dialog.setCancelable(true);
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(true);
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                TextView stopNoView = (MyTextViewRegular) dialog3.findViewById(ResourceIds.stopNoTxt);
                if (stopNoView != null) {
                    stopNoView.setText(stopNo);
                }
            }
            Dialog dialogStopNo = currentDialog;
            TextView stopNoView;
            CharSequence stopNoText;
            // The stop number is read back from the view rather than taken from stopNo, so the
            // visibility check sees exactly what the TextView holds; a missing dialog or view
            // gives null, which String.valueOf turns into "null".
            if (dialogStopNo != null && (stopNoView = (MyTextViewRegular) dialogStopNo.findViewById(ResourceIds.stopNoTxt)) != null) {
                stopNoText = stopNoView.getText();
            } else {
                stopNoText = null;
            }
            String valueOf = String.valueOf(stopNoText);
            Dialog dialog4 = currentDialog;
            if (dialog4 != null) {
                MyTextViewRegular stopNoLabel = (MyTextViewRegular) dialog4.findViewById(ResourceIds.stopNoTxt);
                if (stopNoLabel != null) {
                    // Hidden when the text is "null" or "Stop No : null", so a label built from a
                    // null number shows no row; any other text, including "", stays visible.
                    androidx.core.view.ViewKt.setVisible(stopNoLabel, !Intrinsics.areEqual(valueOf, "Stop No : null") && !Intrinsics.areEqual(valueOf, "null"));
                }
            }
            Dialog dialog5 = currentDialog;
            if (dialog5 != null) {
                TextView textView = (MyTextViewRegular) dialog5.findViewById(ResourceIds.stopNameTxt);
                if (textView != null) {
                    // The stop name is prefixed with the stop_name string and ": "; string
                    // concatenation prints "null" when stopName is null.
                    textView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(act, R.string.stop_name) + ": " + stopName);
                }
            }
            Dialog dialog6 = currentDialog;
            if (dialog6 != null) {
                TextView routeNoView = (MyTextViewRegular) dialog6.findViewById(ResourceIds.routeNoTxt);
                if (routeNoView != null) {
                    routeNoView.setText(routeNo);
                }
            }
            Dialog dialog7 = currentDialog;
            if (dialog7 != null) {
                TextView routeNoView = (MyTextViewRegular) dialog7.findViewById(ResourceIds.routeNoTxt);
                if (routeNoView != null) {
                    // text stays null when the dialog or view is missing, and the check below
                    // treats that the same as an empty route.
                    text = routeNoView.getText();
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("showMapLocationDialog: ");
            sb.append(text);
            Log.e("showMapLocationDialog", sb.toString());
            Dialog dialog8 = currentDialog;
            String empty = "";
            if (dialog8 != null) {
                TextView routeNoView = (MyTextViewRegular) dialog8.findViewById(ResourceIds.routeNoTxt);
                if (routeNoView != null) {
                    // 8 is View.GONE and 0 View.VISIBLE; an empty, null or "Route No: null" text
                    // removes the row.
                    routeNoView.setVisibility((Intrinsics.areEqual(text, "") || text == null || Intrinsics.areEqual(text, "Route No: null")) ? 8 : 0);
                }
            }
            // The route number is hidden when it already contains the stop name.
            if (text != null && stopName != null && StringsKt.contains(text, stopName, false)) {
                // The match is case-sensitive since ignoreCase is false: route text containing
                // "Main St" hides the row for stopName "Main St" but not for "main st".
                Dialog dialogRoute = currentDialog;
                if (dialogRoute != null) {
                    TextView routeNoView = (MyTextViewRegular) dialogRoute.findViewById(ResourceIds.routeNoTxt);
                    if (routeNoView != null) {
                        routeNoView.setVisibility(8);
                    }
                }
            }
            // Both actions are hidden only when both are disabled; with just one disabled its
            // label stays visible and its listener shows a toast and closes the dialog instead of
            // calling back.
            if (startFromDisabled && destinationDisabled) {
                Dialog dialog9 = currentDialog;
                if (dialog9 != null) {
                    MyTextViewRegular startFromView = (MyTextViewRegular) dialog9.findViewById(ResourceIds.startFromTxt);
                    if (startFromView != null) {
                        androidx.core.view.ViewKt.setVisible(startFromView, false);
                    }
                }
                Dialog dialog10 = currentDialog;
                if (dialog10 != null) {
                    MyTextViewRegular destinationView = (MyTextViewRegular) dialog10.findViewById(ResourceIds.setAsDestinationTxt);
                    if (destinationView != null) {
                        androidx.core.view.ViewKt.setVisible(destinationView, false);
                    }
                }
            }
            Dialog dialog11 = currentDialog;
            if (dialog11 != null) {
                TextView startFromView = (MyTextViewRegular) dialog11.findViewById(ResourceIds.startFromTxt);
                if (startFromView != null) {
                    // Mode 0 routes a click to startFrom and mode 1 to startTo; stopName is the
                    // value sent (or "" when null), and on that path the dialog stays open, so the
                    // callback has to close it if needed.
                    startFromView.setOnClickListener(new SelectionClickListener(0, startFrom, stopName, act, startFromDisabled));
                }
            }
            Dialog dialog12 = currentDialog;
            if (dialog12 != null) {
                TextView destinationView = (MyTextViewRegular) dialog12.findViewById(ResourceIds.setAsDestinationTxt);
                if (destinationView != null) {
                    destinationView.setOnClickListener(new SelectionClickListener(1, startTo, stopName, act, destinationDisabled));
                }
            }
            Dialog dialog13 = currentDialog;
            if (dialog13 != null) {
                dialog13.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the success layout with the success string as title, strMsg as body and an OK button.
     * Back and outside touches cannot cancel it, so OK is the only on-screen way out: with
     * listener null SuccessDismissListener closes it, otherwise the caller's listener must dismiss
     * it itself.
     */
    public final void showSuccess(Activity act, String strMsg, View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(strMsg, "strMsg");
        try {
            dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_success);
            currentDialog = dialog;
            dialog.setCancelable(false);
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                TextView titleView = (MyTextViewRegular) dialog2.findViewById(ResourceIds.txtSuccessTitle);
                if (titleView != null) {
                    Context applicationContext = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                    titleView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.success));
                }
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                TextView textView = (MyTextViewRegular) dialog3.findViewById(ResourceIds.txtSuccessMessage);
                if (textView != null) {
                    // An empty strMsg is replaced with the localized success string, so the body
                    // then repeats the title; a whitespace-only message is kept as is.
                    if (strMsg.length() == 0) {
                        Context applicationContext = act.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                        strMsg = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.success);
                    }
                    textView.setText(strMsg);
                }
            }
            Dialog dialog4 = currentDialog;
            if (dialog4 != null) {
                Button button = (MyButtonRegular) dialog4.findViewById(ResourceIds.btnSuccessOk);
                if (button != null) {
                    Context applicationContext = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                    button.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.ok));
                }
            }
            if (listener == null) {
                Dialog dialog5 = currentDialog;
                if (dialog5 != null) {
                    Button button = (MyButtonRegular) dialog5.findViewById(ResourceIds.btnSuccessOk);
                    if (button != null) {
                        button.setOnClickListener(SuccessDismissListener.INSTANCE);
                    }
                }
            } else {
                Dialog dialog6 = currentDialog;
                if (dialog6 != null) {
                    Button button = (MyButtonRegular) dialog6.findViewById(ResourceIds.btnSuccessOk);
                    if (button != null) {
                        button.setOnClickListener(listener);
                    }
                }
            }
            Dialog dialog7 = currentDialog;
            if (dialog7 != null) {
                dialog7.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the rating success layout, not cancelable, with title and message views hidden, so the
     * OK button carrying strMsg is the only text from this call. act and strMsg are checked before
     * the try; exceptions inside it are swallowed.
     */
    public static void showRatingSuccess$default(MessageDialogs messageDialogs, Activity act, String strMsg, View.OnClickListener listener, int mask) {
        int listenerMask = mask & 4;
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(strMsg, "strMsg");
        try {
            messageDialogs.dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_rating_success);
            currentDialog = dialog;
            dialog.setCancelable(false);
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                Button button = (MyButtonRegular) dialog2.findViewById(ResourceIds.btnSuccessOk);
                if (button != null) {
                    // strMsg becomes the button label here, not a message body.
                    button.setText(strMsg);
                }
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                TextView titleView = (MyTextViewRegular) dialog3.findViewById(ResourceIds.txtSuccessTitle);
                if (titleView != null) {
                    titleView.setVisibility(8);
                }
            }
            Dialog dialog4 = currentDialog;
            if (dialog4 != null) {
                TextView messageView = (MyTextViewRegular) dialog4.findViewById(ResourceIds.txtSuccessMessage);
                if (messageView != null) {
                    messageView.setVisibility(8);
                }
            }
            Dialog dialog5 = currentDialog;
            if (dialog5 != null) {
                Button button = (MyButtonRegular) dialog5.findViewById(ResourceIds.btnSuccessOk);
                if (button != null) {
                    button.setOnClickListener(HideDialogListener.instance);
                }
            }
            Dialog dialog6 = currentDialog;
            if (dialog6 != null) {
                dialog6.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a non-cancelable yes/cancel dialog titled with the err_alert string, carrying strMsg,
     * the drawable iconRes, an optional sub message and two buttons. yesListener is required and
     * is the only action on yes, so it must dismiss the dialog if it should close; a null
     * cancelListener makes cancel just dismiss through SureConfirmDismissListener. Non-null
     * yesText and cancelText replace the localized yes and cancel labels.
     */
    public final void showConfirmDialog(Activity act, String strMsg, int iconRes, String strSubMsg, View.OnClickListener yesListener, View.OnClickListener cancelListener, boolean highlightYes, String yesText, String cancelText) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(strMsg, "strMsg");
        Intrinsics.checkParameterIsNotNull(strSubMsg, "strSubMsg");
        Intrinsics.checkParameterIsNotNull(yesListener, "yesListener");
        try {
            dismissDialog();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window.requestFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            window2.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_sure_confirm);
            currentDialog = dialog;
            dialog.setCancelable(false);
            Dialog dialog2 = currentDialog;
            if (dialog2 != null) {
                TextView titleView = (MyTextViewRegular) dialog2.findViewById(ResourceIds.txtTitleSureConfirm);
                if (titleView != null) {
                    Context applicationContext = act.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                    titleView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.err_alert));
                }
            }
            Dialog dialog3 = currentDialog;
            if (dialog3 != null) {
                TextView messageView = (MyTextViewRegular) dialog3.findViewById(ResourceIds.txtMsgSureConfirm);
                if (messageView != null) {
                    messageView.setText(strMsg);
                }
            }
            Dialog dialog4 = currentDialog;
            if (dialog4 != null) {
                ImageView imageView = (ImageView) dialog4.findViewById(ResourceIds.imgTitleSureConfirm);
                if (imageView != null) {
                    Intrinsics.checkParameterIsNotNull(imageView, "receiver$0");
                    // iconRes must be a drawable resource id; an unknown id makes setImageResource
                    // fail inside the try, and the dialog is then not shown.
                    imageView.setImageResource(iconRes);
                }
            }
            Dialog dialog5 = currentDialog;
            if (dialog5 != null) {
                TextView subMessageView = (MyTextViewRegular) dialog5.findViewById(ResourceIds.txtSubMsgSureConfirm);
                if (subMessageView != null) {
                    // Trimming first means a whitespace-only sub message such as "  " counts as
                    // empty and the row is GONE (8); any visible character shows it (0). The text
                    // is still set afterwards either way.
                    subMessageView.setVisibility(StringsKt.trim(strSubMsg).toString().length() > 0 ? 0 : 8);
                }
            }
            Dialog dialog6 = currentDialog;
            if (dialog6 != null) {
                TextView subMessageView = (MyTextViewRegular) dialog6.findViewById(ResourceIds.txtSubMsgSureConfirm);
                if (subMessageView != null) {
                    subMessageView.setText(strSubMsg);
                }
            }
            Dialog dialog7 = currentDialog;
            if (dialog7 != null) {
                Button button = (MyButtonRegular) dialog7.findViewById(ResourceIds.btnYesSureConfirm);
                if (button != null) {
                    String label;
                    if (yesText != null) {
                        label = yesText;
                    } else {
                        Context applicationContext = act.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                        label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.yes);
                    }
                    button.setText(label);
                }
            }
            Dialog dialog8 = currentDialog;
            if (dialog8 != null) {
                Button button2 = (MyButtonRegular) dialog8.findViewById(ResourceIds.btnCancelSureConfirm);
                if (button2 != null) {
                    String label;
                    if (cancelText != null) {
                        label = cancelText;
                    } else {
                        Context applicationContext = act.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                        label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.cancel);
                    }
                    button2.setText(label);
                }
            }
            // Without highlightYes the yes button keeps the background from the layout.
            if (highlightYes) {
                Dialog dialog9 = currentDialog;
                if (dialog9 != null) {
                    View yesButton = (MyButtonRegular) dialog9.findViewById(ResourceIds.btnYesSureConfirm);
                    if (yesButton != null) {
                        Intrinsics.checkParameterIsNotNull(yesButton, "receiver$0");
                        yesButton.setBackgroundResource(R.drawable.btn_main_red);
                    }
                }
            }
            if (cancelListener == null) {
                Dialog dialog10 = currentDialog;
                if (dialog10 != null) {
                    Button button = (MyButtonRegular) dialog10.findViewById(ResourceIds.btnCancelSureConfirm);
                    if (button != null) {
                        button.setOnClickListener(SureConfirmDismissListener.INSTANCE);
                    }
                }
            } else {
                Dialog dialog11 = currentDialog;
                if (dialog11 != null) {
                    Button button = (MyButtonRegular) dialog11.findViewById(ResourceIds.btnCancelSureConfirm);
                    if (button != null) {
                        button.setOnClickListener(cancelListener);
                    }
                }
            }
            Dialog dialog12 = currentDialog;
            if (dialog12 != null) {
                Button button = (MyButtonRegular) dialog12.findViewById(ResourceIds.btnYesSureConfirm);
                if (button != null) {
                    button.setOnClickListener(yesListener);
                }
            }
            Dialog dialog13 = currentDialog;
            if (dialog13 != null) {
                dialog13.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Example: mask 2 | 8 = 10 with strMsg and strSubMsg null shows "Are you sure?" with no sub
     * message row, since "" trims to empty. No bit covers yesListener, so it is always passed
     * through and must not be null.
     */
    public static void showConfirmDialog$default(MessageDialogs messageDialogs, Activity activity, String strMsg, int iconRes, String strSubMsg, View.OnClickListener yesListener, View.OnClickListener cancelListener, boolean highlightYes, String yesText, String cancelText, int mask) {
        // Each set bit of the mask replaces the matching argument with its default.
        messageDialogs.showConfirmDialog(activity, (mask & 2) != 0 ? "Are you sure?" : strMsg, (mask & 4) != 0 ? R.drawable.ic_error : iconRes, (mask & 8) != 0 ? "" : strSubMsg, yesListener, (mask & 32) != 0 ? null : cancelListener, (mask & 64) != 0 ? false : highlightYes, (mask & 128) != 0 ? null : yesText, (mask & 256) != 0 ? null : cancelText);
    }

    /**
     * Marks one of up to three buttons as selected: the one whose position (1, 2 or 3) equals
     * selected gets the solid grey background and white text, the others the grey outline and dark
     * grey text. Null second or third buttons are skipped, and a selected value outside 1 to 3
     * leaves all of them unselected. Example: selected 2 fills secondButton and outlines the first
     * and third.
     */
    public final void updateButtonSelection(MyButtonRegular fifteenMintTxt, MyButtonRegular secondButton, MyButtonRegular thirdButton, int selected, Activity act) {
        String str = "receiver$0";
        Intrinsics.checkParameterIsNotNull(fifteenMintTxt, "fifteenMintTxt");
        Intrinsics.checkParameterIsNotNull(act, "act");
        // background starts as the outline and is switched to solid only for the third button when
        // selected is 3; the first two pick their drawable inline.
        int background = R.drawable.btn_stroke_grey;
        fifteenMintTxt.setBackgroundResource(selected == 1 ? R.drawable.btn_solid_grey : R.drawable.btn_stroke_grey);
        if (secondButton != null) {
            secondButton.setBackgroundResource(selected == 2 ? R.drawable.btn_solid_grey : R.drawable.btn_stroke_grey);
        }
        if (thirdButton != null) {
            if (selected == 3) {
                background = R.drawable.btn_solid_grey;
            }
            thirdButton.setBackgroundResource(background);
        }
        Activity context = act;
        // Text colors are picked from the same selected test as the backgrounds, so a filled
        // button always gets white text and an outlined one dark grey.
        int c = androidx.core.content.ContextCompat.getColor(context, selected == 1 ? R.color.colorWhite : R.color.colorMainDarkGrey);
        Intrinsics.checkParameterIsNotNull(fifteenMintTxt, str);
        fifteenMintTxt.setTextColor(c);
        if (secondButton != null) {
            int c2 = androidx.core.content.ContextCompat.getColor(context, selected == 2 ? R.color.colorWhite : R.color.colorMainDarkGrey);
            Intrinsics.checkParameterIsNotNull(secondButton, str);
            secondButton.setTextColor(c2);
        }
        if (thirdButton != null) {
            int c3 = androidx.core.content.ContextCompat.getColor(context, selected == 3 ? R.color.colorWhite : R.color.colorMainDarkGrey);
            Intrinsics.checkParameterIsNotNull(thirdButton, str);
            thirdButton.setTextColor(c3);
        }
    }

    /**
     * Dismisses currentDialog only when it exists and is showing, and ignores any exception, so
     * calling it with no dialog yet or with one already closed does nothing. The field keeps its
     * reference afterwards.
     */
    public final void dismissDialog() {
        try {
            if (currentDialog != null) {
                Dialog dialog = currentDialog;
                if (dialog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (dialog.isShowing()) {
                    Dialog dialog2 = currentDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Formats a date as day with an English ordinal suffix, full month name and year, using
     * Locale.ENGLISH so month names do not follow the device language. Examples: day 1 gives
     * "1st", 12 "12th", 22 "22nd", 23 "23rd" and 31 "31st", each followed by month and year.
     */
    public final String formatDateWithOrdinal(Date date) {
        String format;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "cal");
        instance.setTime(date);
        // 5 = DAY_OF_MONTH
        int day = instance.get(5);
        // Days 11 to 18 skip the last-digit test so 11, 12 and 13 read "th" rather than "st", "nd"
        // and "rd"; days 10 and 19 reach it but end in 0 and 9, which also give "th".
        if (day <= 10 || day >= 19) {
            int lastDigit = day % 10;
            if (lastDigit == 1) {
                format = new SimpleDateFormat("d'st' MMMM yyyy", Locale.ENGLISH).format(date);
            } else if (lastDigit != 2) {
                format = lastDigit != 3 ? new SimpleDateFormat("d'th' MMMM yyyy", Locale.ENGLISH).format(date) : new SimpleDateFormat("d'rd' MMMM yyyy", Locale.ENGLISH).format(date);
            } else {
                format = new SimpleDateFormat("d'nd' MMMM yyyy", Locale.ENGLISH).format(date);
            }
        } else {
            format = new SimpleDateFormat("d'th' MMMM yyyy", Locale.ENGLISH).format(date);
        }
        return format;
    }
}
