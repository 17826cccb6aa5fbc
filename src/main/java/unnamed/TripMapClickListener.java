/*
 * Handles clicks on the journey planner screen, acting on the JourneyPlannerFragment held in
 * target. Kind 0 reacts to the current-location switch, kind 1 resets the trip, kind 2 opens a
 * date and time dialog, and kind 3 checks the from and to fields before sending the journey
 * request. Kinds 0 and 1 clear the shared trip state: place names, last result and map markers.
 * They then reload bus stops, either from the device position or through callBusStopsFrom. The
 * static useCurrentSource flag decides which; kind 0 sets it and kind 1 reads it. Kind 2 wires
 * shared holders into the dialog's listeners, and the OK listener later hands them to a
 * DateTimeSelectedLambda built for the fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.maps.model.Marker;
import com.quasarex.R;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.ResourceIds;
import app.dialog.ConfirmClickListener;
import app.dialog.DatePickerClickListener;
import app.dialog.DismissDialogListener;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.dialog.TimeChangedListener;
import app.ui.screens.DateTimeSelectedLambda;
import app.ui.screens.JourneyPlannerFragment;
import app.places.LocaleUtils;

public final class TripMapClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TripMapClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // str5 is the empty string. It is used to clear names and fields, and kind 3 compares
        // against it to test for emptiness.
        String str5 = "";
        // Log tag for kind 2's dialog setup and for its exception log.
        String str7 = "showDateAndTimePicker";
        String str8 = "DialogMsg";
        MyButtonRegular button = null;
        // 0: current-location switch, 1: reset trip, 2: date/time picker, 3: search journey
        switch (kind) {
            case 0:
                CompoundButton switchButton = (SwitchCompat) JourneyPlannerFragment.getRootView((JourneyPlannerFragment) this.target).findViewById(ResourceIds.switchGoogle);
                p3.y.c.j.c(switchButton, "rootView.switchGoogle");
                // The whole reset runs only while the switch reports isPressed(); otherwise the
                // click is ignored.
                if (switchButton.isPressed()) {
                    ((JourneyPlannerFragment) this.target).sourceName = str5;
                    ((JourneyPlannerFragment) this.target).destName = str5;
                    ((JourneyPlannerFragment) this.target).lastResult = null;
                    // Markers are removed from the map here, but the fields keep their references.
                    // Kind 1, by contrast, also sets them to null.
                    Marker marker = ((JourneyPlannerFragment) this.target).sourceMarker;
                    if (marker != null) {
                        marker.remove();
                    }
                    Marker marker2 = ((JourneyPlannerFragment) this.target).destMarker;
                    if (marker2 != null) {
                        marker2.remove();
                    }
                    JourneyPlannerFragment.resetTrip((JourneyPlannerFragment) this.target, true, true, true, false, false, false, 48);
                    CompoundButton switchButton2 = (SwitchCompat) JourneyPlannerFragment.getRootView((JourneyPlannerFragment) this.target).findViewById(ResourceIds.switchGoogle);
                    p3.y.c.j.c(switchButton2, "rootView.switchGoogle");
                    // useCurrentSource is static, so every fragment instance shares it and kind 1
                    // reads it later. An unchecked switch makes it true, a checked one false.
                    JourneyPlannerFragment.useCurrentSource = !switchButton2.isChecked();
                    if (JourneyPlannerFragment.useCurrentSource) {
                        JourneyPlannerFragment journeyPlannerFragment = (JourneyPlannerFragment) this.target;
                        // Without a known device position, the general error is shown and no fetch
                        // starts, although names and markers have already been cleared at this
                        // point.
                        if (journeyPlannerFragment.currentLatLng == null) {
                            // The error text is resolved with getStringForDeviceLocale against the
                            // host activity.
                            MessageDialogs.instance.showGeneralError(journeyPlannerFragment.getHostActivity(), LocaleUtils.getStringForDeviceLocale(((JourneyPlannerFragment) this.target).getHostActivity(), R.string.err_general_msg));
                            return;
                        }
                        View rootView = journeyPlannerFragment.rootView;
                        if (rootView == null) {
                            p3.y.c.j.m("rootView");
                            throw null;
                        }
                        TextView textView = (MyTextViewRegular) rootView.findViewById(ResourceIds.txtFromValue);
                        p3.y.c.j.c(textView, "rootView.txtFromValue");
                        textView.setText(((JourneyPlannerFragment) this.target).currentSourceName);
                        JourneyPlannerFragment journeyPlannerFragment1 = (JourneyPlannerFragment) this.target;
                        // Stops are fetched around the device's current latitude and longitude.
                        // The progress dialog is shown only after the request has been started.
                        journeyPlannerFragment1.fetchBusStopsByLatLng(JourneyPlannerFragment.getCurrentLatLng(journeyPlannerFragment1).latitude, JourneyPlannerFragment.getCurrentLatLng((JourneyPlannerFragment) this.target).longitude);
                        ProgressDialogs.showProgress(((JourneyPlannerFragment) this.target).getHostActivity());
                        return;
                    }
                    // With the switch checked, the from field is emptied and the stop list is
                    // loaded through callBusStopsFrom instead of by position.
                    TextView textView1 = (MyTextViewRegular) JourneyPlannerFragment.getRootView((JourneyPlannerFragment) this.target).findViewById(ResourceIds.txtFromValue);
                    p3.y.c.j.c(textView1, "rootView.txtFromValue");
                    textView1.setText(str5);
                    JourneyPlannerFragment.callBusStopsFrom((JourneyPlannerFragment) this.target);
                    ProgressDialogs.showProgress(((JourneyPlannerFragment) this.target).getHostActivity());
                }
                return;
            // Full reset: sets isActive, hides the reset and confirm buttons with View.GONE (8),
            // clears names, last result, destination, markers and landmark result, then reloads
            // stops for the current source mode.
            case 1:
                ((JourneyPlannerFragment) this.target).isActive = true;
                View rootView2 = ((JourneyPlannerFragment) this.target).rootView;
                if (rootView2 == null) {
                    p3.y.c.j.m("rootView");
                    throw null;
                }
                View textView2 = (MyButtonRegular) rootView2.findViewById(ResourceIds.btnResetYourTrip);
                p3.y.c.j.c(textView2, "rootView.btnResetYourTrip");
                textView2.setVisibility(8);
                View textView3 = (MyButtonRegular) JourneyPlannerFragment.getRootView((JourneyPlannerFragment) this.target).findViewById(ResourceIds.btnConfirmYourTrip);
                p3.y.c.j.c(textView3, "rootView.btnConfirmYourTrip");
                textView3.setVisibility(8);
                ((JourneyPlannerFragment) this.target).sourceName = str5;
                ((JourneyPlannerFragment) this.target).destName = str5;
                ((JourneyPlannerFragment) this.target).lastResult = null;
                // destinationLatLng is static, so clearing it affects every instance of the
                // fragment.
                JourneyPlannerFragment.destinationLatLng = null;
                p3.y.c.j.g(str5, "<set-?>");
                JourneyPlannerFragment journeyPlannerFragment2 = (JourneyPlannerFragment) this.target;
                Marker sourceMarker2 = journeyPlannerFragment2.sourceMarker;
                if (sourceMarker2 != null) {
                    sourceMarker2.remove();
                }
                Marker marker3 = journeyPlannerFragment2.destMarker;
                if (marker3 != null) {
                    marker3.remove();
                }
                // Unlike kind 0, the marker fields are also set to null here, so later null checks
                // find no markers.
                journeyPlannerFragment2.sourceMarker = null;
                journeyPlannerFragment2.destMarker = null;
                JourneyPlannerFragment journeyPlannerFragment3 = (JourneyPlannerFragment) this.target;
                // landmarkResult is cleared here too, which kind 0 does not do.
                journeyPlannerFragment3.landmarkResult = null;
                JourneyPlannerFragment.resetTrip(journeyPlannerFragment3, false, false, true, false, false, false, 51);
                // This reads the mode last set by kind 0. When the mode is off, the stop list
                // comes from callBusStopsFrom and the from field keeps its text. Here the progress
                // dialog is shown before the request, the reverse of kind 0.
                if (!JourneyPlannerFragment.useCurrentSource) {
                    ProgressDialogs.showProgress(((JourneyPlannerFragment) this.target).getHostActivity());
                    JourneyPlannerFragment.callBusStopsFrom((JourneyPlannerFragment) this.target);
                    return;
                } else if (((JourneyPlannerFragment) this.target).currentLatLng != null) {
                    ProgressDialogs.showProgress(((JourneyPlannerFragment) this.target).getHostActivity());
                    JourneyPlannerFragment journeyPlannerFragment4 = (JourneyPlannerFragment) this.target;
                    journeyPlannerFragment4.fetchBusStopsByLatLng(JourneyPlannerFragment.getCurrentLatLng(journeyPlannerFragment4).latitude, JourneyPlannerFragment.getCurrentLatLng((JourneyPlannerFragment) this.target).longitude);
                    // The from field shows currentSourceName when useCurrentSource holds, and is
                    // emptied otherwise.
                    if (JourneyPlannerFragment.useCurrentSource) {
                        TextView textView4 = (MyTextViewRegular) JourneyPlannerFragment.getRootView((JourneyPlannerFragment) this.target).findViewById(ResourceIds.txtFromValue);
                        p3.y.c.j.c(textView4, "rootView.txtFromValue");
                        textView4.setText(((JourneyPlannerFragment) this.target).currentSourceName);
                        return;
                    }
                    TextView textView4b = (MyTextViewRegular) JourneyPlannerFragment.getRootView((JourneyPlannerFragment) this.target).findViewById(ResourceIds.txtFromValue);
                    p3.y.c.j.c(textView4b, "rootView.txtFromValue");
                    textView4b.setText(str5);
                    return;
                } else {
                    MessageDialogs.instance.showGeneralError(((JourneyPlannerFragment) this.target).getHostActivity(), LocaleUtils.getStringForDeviceLocale(((JourneyPlannerFragment) this.target).getHostActivity(), R.string.err_general_msg));
                    return;
                }
            case 2:
                // Builds a custom date and time dialog for the fragment. The date, time and slot
                // values then live in shared holders that several listeners receive.
                JourneyPlannerFragment planner = (JourneyPlannerFragment) this.target;
                MessageDialogs messageDialogs = MessageDialogs.instance;
                Activity activity = planner.getHostActivity();
                // Without a host activity there is nothing to build the dialog on. The method
                // throws before the try block, so the catch below does not handle this case.
                if (activity == null) {
                    p3.y.c.j.m("act");
                    throw null;
                }
                // The lambda wraps the fragment and is passed only to the OK button's
                // ConfirmClickListener.
                DateTimeSelectedLambda dateTimeSelectedLambda = new DateTimeSelectedLambda(planner);
                p3.y.c.j.g(activity, "act");
                p3.y.c.j.g(dateTimeSelectedLambda, "onClickOk");
                // Every step of the setup runs inside this try, so a parse failure or any throw
                // within it ends in a log line instead of an uncaught exception.
                try {
                    // Ref.ObjectRef and Ref.IntRef are mutable boxes. The listeners created below
                    // receive the same boxes, so a value written through one listener is visible
                    // to the others after this method returns.
                    kotlin.jvm.internal.Ref.ObjectRef xVar3 = new kotlin.jvm.internal.Ref.ObjectRef();
                    String str9 = "";
                    xVar3.element = str9;
                    kotlin.jvm.internal.Ref.ObjectRef xVar4 = new kotlin.jvm.internal.Ref.ObjectRef();
                    xVar4.element = str9;
                    // The date is formatted with the English locale as day/month/year. The same
                    // formatter parses it back for the header and is also handed to the date
                    // listener.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    Calendar instance = Calendar.getInstance();
                    p3.y.c.j.c(instance, "cal");
                    String format = simpleDateFormat.format(instance.getTime());
                    p3.y.c.j.c(format, "currentFormat.format(cal.time)");
                    xVar3.element = format;
                    Log.e(str7, "currentDate: " + (String) xVar3.element);
                    kotlin.jvm.internal.Ref.ObjectRef xVar5 = new kotlin.jvm.internal.Ref.ObjectRef();
                    // The weekday name uses the default locale as it stands at this moment, before
                    // the default is switched to English further down.
                    String format2 = new SimpleDateFormat("EEEE", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                    xVar5.element = format2;
                    Log.e(str8, "showDateAndTimePickerDialog dayOfWeek: " + (String) xVar5.element);
                    // Any dialog MessageDialogs already holds is dismissed first, because the new
                    // one takes over the static currentDialog slot.
                    messageDialogs.dismissDialog();
                    p3.y.c.j.g(activity, "act");
                    Dialog dialog = new Dialog(activity);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // requestFeature(1) is Window.FEATURE_NO_TITLE and must be called before
                        // setContentView. The background is then made transparent with a
                        // ColorDrawable of 0.
                        window.requestFeature(1);
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setContentView(R.layout.dialog_date_time_picker);
                            // Every later lookup goes through the static currentDialog, which
                            // holds this same dialog from here on.
                            MessageDialogs.currentDialog = dialog;
                            TextView textView5 = (MyTextViewRegular) dialog.findViewById(ResourceIds.dateTxt);
                            if (textView5 != null) {
                                // The date text is parsed back into a Date so that
                                // formatDateWithOrdinal can render it for the header.
                                textView5.setText(messageDialogs.formatDateWithOrdinal(simpleDateFormat.parse((String) xVar3.element)));
                            }
                            Dialog dialog2 = MessageDialogs.currentDialog;
                            if (dialog2 != null) {
                                TimePicker timePicker = (TimePicker) dialog2.findViewById(ResourceIds.timePicker);
                                if (timePicker != null) {
                                    // The time picker starts in 12-hour mode.
                                    timePicker.setIs24HourView(Boolean.valueOf(false));
                                }
                            }
                            // Locale.setDefault changes the default for the whole process, not
                            // only this dialog. The configuration is then set to English and
                            // dispatched to the picker.
                            Locale locale = new Locale("en");
                            Locale.setDefault(locale);
                            Context baseContext = activity.getBaseContext();
                            p3.y.c.j.c(baseContext, "act.baseContext");
                            Resources resources = baseContext.getResources();
                            p3.y.c.j.c(resources, "act.baseContext.resources");
                            Configuration configuration = resources.getConfiguration();
                            configuration.setLocale(locale);
                            Dialog dialog3 = MessageDialogs.currentDialog;
                            if (dialog3 != null) {
                                TimePicker timePicker2 = (TimePicker) dialog3.findViewById(ResourceIds.timePicker);
                                if (timePicker2 != null) {
                                    timePicker2.dispatchConfigurationChanged(configuration);
                                }
                            }
                            Dialog dialog4 = MessageDialogs.currentDialog;
                            if (dialog4 != null) {
                                TextView textView6 = (MyTextViewRegular) dialog4.findViewById(ResourceIds.dayOfWeekTxt);
                                if (textView6 != null) {
                                    textView6.setText((String) xVar5.element);
                                }
                            }
                            Dialog dialog5 = MessageDialogs.currentDialog;
                            if (dialog5 != null) {
                                TextView textView7 = (MyTextViewRegular) dialog5.findViewById(ResourceIds.dateTxt);
                                if (textView7 != null) {
                                    // The date listener receives the activity, the shared date
                                    // holder, the formatter and the weekday holder.
                                    textView7.setOnClickListener(new DatePickerClickListener(activity, xVar3, simpleDateFormat, xVar5));
                                }
                            }
                            Dialog dialog6 = MessageDialogs.currentDialog;
                            if (dialog6 != null) {
                                Button button2 = (MyButtonRegular) dialog6.findViewById(ResourceIds.btnCancel);
                                if (button2 != null) {
                                    // Cancel uses the shared DismissDialogListener instance.
                                    button2.setOnClickListener(DismissDialogListener.instance);
                                }
                            }
                            // vVar holds the selected time slot and starts at 1.
                            // updateButtonSelection is called with the same 1, so the highlighted
                            // button matches the starting value.
                            kotlin.jvm.internal.Ref.IntRef vVar = new kotlin.jvm.internal.Ref.IntRef();
                            vVar.element = 1;
                            Dialog dialog7 = MessageDialogs.currentDialog;
                            TimePicker timePicker3 = dialog7 != null ? (TimePicker) dialog7.findViewById(ResourceIds.timePicker) : null;
                            // The time holder starts from getTimeAfter with an offset of 0. The
                            // picker passed in is null if the dialog has no picker view.
                            xVar4.element = messageDialogs.getTimeAfter(0, timePicker3);
                            Dialog dialog8 = MessageDialogs.currentDialog;
                            if (dialog8 != null) {
                                // The fifteen-minute button gates the rest. Without it, no
                                // listeners are attached, the dialog is not shown, and control
                                // falls through to the throw below, which the catch then logs.
                                button = (MyButtonRegular) dialog8.findViewById(ResourceIds.fifteenMinTxt);
                            }
                            if (button != null) {
                                Dialog dialog9 = MessageDialogs.currentDialog;
                                MyButtonRegular button3 = dialog9 != null ? (MyButtonRegular) dialog9.findViewById(ResourceIds.thirtyMinTxt) : null;
                                Dialog dialog10 = MessageDialogs.currentDialog;
                                messageDialogs.updateButtonSelection(button, button3, dialog10 != null ? (MyButtonRegular) dialog10.findViewById(ResourceIds.oneHourTxt) : null, 1, activity);
                                Dialog dialog11 = MessageDialogs.currentDialog;
                                if (dialog11 != null) {
                                    TimePicker timePicker4 = (TimePicker) dialog11.findViewById(ResourceIds.timePicker);
                                    if (timePicker4 != null) {
                                        // The picker's change listener shares the slot and time
                                        // holders with the three slot buttons.
                                        timePicker4.setOnTimeChangedListener(new TimeChangedListener(vVar, xVar4, activity));
                                    }
                                }
                                Dialog dialog12 = MessageDialogs.currentDialog;
                                if (dialog12 != null) {
                                    Button button4 = (MyButtonRegular) dialog12.findViewById(ResourceIds.fifteenMinTxt);
                                    if (button4 != null) {
                                        // Slot kinds 0, 1 and 2 go to the fifteen-minute,
                                        // thirty-minute and one-hour buttons. Each button shares
                                        // the same slot holder, time holder and activity.
                                        button4.setOnClickListener(new TimeSlotClickListener(0, vVar, xVar4, activity));
                                    }
                                }
                                Dialog dialog13 = MessageDialogs.currentDialog;
                                if (dialog13 != null) {
                                    Button button5 = (MyButtonRegular) dialog13.findViewById(ResourceIds.thirtyMinTxt);
                                    if (button5 != null) {
                                        button5.setOnClickListener(new TimeSlotClickListener(1, vVar, xVar4, activity));
                                    }
                                }
                                Dialog dialog14 = MessageDialogs.currentDialog;
                                if (dialog14 != null) {
                                    Button button6 = (MyButtonRegular) dialog14.findViewById(ResourceIds.oneHourTxt);
                                    if (button6 != null) {
                                        button6.setOnClickListener(new TimeSlotClickListener(2, vVar, xVar4, activity));
                                    }
                                }
                                Dialog dialog15 = MessageDialogs.currentDialog;
                                if (dialog15 != null) {
                                    Button button7 = (MyButtonRegular) dialog15.findViewById(ResourceIds.btnOK);
                                    if (button7 != null) {
                                        // OK receives the lambda plus the date, time and slot
                                        // holders, so it reads whatever values the other listeners
                                        // left in them at the moment it is pressed.
                                        button7.setOnClickListener(new ConfirmClickListener(dateTimeSelectedLambda, xVar3, xVar4, vVar));
                                    }
                                }
                                Dialog dialog16 = MessageDialogs.currentDialog;
                                if (dialog16 != null) {
                                    // The dialog is shown only after every listener is attached.
                                    dialog16.show();
                                }
                                return;
                            }
                            p3.y.c.j.l();
                            throw null;
                        }
                        p3.y.c.j.l();
                        throw null;
                    }
                    p3.y.c.j.l();
                    throw null;
                } catch (Exception e) {
                    // At this point the dialog may already be built and stored in currentDialog
                    // without having been shown.
                    Log.e(str7, "Exception: " + e.getLocalizedMessage());
                    return;
                }
            case 3:
                // Journey search. Both place fields must be non-empty, checked from first and then
                // to. Each failure shows its own short toast (length 0 is LENGTH_SHORT) and stops
                // the search.
                JourneyPlannerFragment journeyPlannerFragment5 = (JourneyPlannerFragment) this.target;
                AppCompatTextView fromView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(journeyPlannerFragment5).findViewById(ResourceIds.txtFromValue);
                p3.y.c.j.c(fromView, "rootView.txtFromValue");
                if (p3.y.c.j.b(fromView.getText().toString(), str5)) {
                    Toast makeText = Toast.makeText(journeyPlannerFragment5.getHostActivity(), LocaleUtils.getStringForDeviceLocale(journeyPlannerFragment5.getHostActivity(), R.string.err_msg_select_from_place), 0);
                    makeText.show();
                    p3.y.c.j.c(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
                    return;
                }
                AppCompatTextView toView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(journeyPlannerFragment5).findViewById(ResourceIds.txtToValue);
                p3.y.c.j.c(toView, "rootView.txtToValue");
                if (p3.y.c.j.b(toView.getText().toString(), str5)) {
                    Toast makeText2 = Toast.makeText(journeyPlannerFragment5.getHostActivity(), LocaleUtils.getStringForDeviceLocale(journeyPlannerFragment5.getHostActivity(), R.string.err_msg_select_to_place), 0);
                    makeText2.show();
                    p3.y.c.j.c(makeText2, "Toast\n        .makeText(\u2026         show()\n        }");
                    return;
                } else if (!p3.y.c.j.b(journeyPlannerFragment5.dateText, str5) || !p3.y.c.j.b(journeyPlannerFragment5.timeText, str5)) {
                    // In both paths the progress dialog is shown before submitJourneyRequest.
                    ProgressDialogs.showProgress(journeyPlannerFragment5.getHostActivity());
                    JourneyPlannerFragment.submitJourneyRequest(journeyPlannerFragment5);
                    return;
                } else {
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    Calendar instance2 = Calendar.getInstance();
                    p3.y.c.j.c(instance2, "c");
                    String currentDate = simpleDateFormat2.format(instance2.getTime());
                    p3.y.c.j.c(currentDate, "currentFormat.format(c.time)");
                    // The date uses the same English day/month/year format as the dialog in kind
                    // 2.
                    journeyPlannerFragment5.dateText = currentDate;
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. The time is joined
                    // without padding, so 9:05 becomes "9:5", while 14:30 stays "14:30".
                    int hour = instance2.get(11);
                    int minute = instance2.get(12);
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(hour);
                    stringBuilder3.append(":");
                    stringBuilder3.append(minute);
                    journeyPlannerFragment5.timeText = stringBuilder3.toString();
                    ProgressDialogs.showProgress(journeyPlannerFragment5.getHostActivity());
                    JourneyPlannerFragment.submitJourneyRequest(journeyPlannerFragment5);
                    return;
                }
            default:
                // Kinds outside 0 to 3 throw a NullPointerException, because null is what is
                // thrown.
                throw null;
        }
    }
}
