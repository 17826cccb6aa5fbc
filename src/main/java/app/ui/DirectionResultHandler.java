/*
 * Turns a directions response into a walking label such as "12 mins/1057 steps" for a trip bus
 * schedule. onSuccess reads only the first route's first leg and stores the label in
 * schedule.fromAddressExtra, using "0" when there is no minute value below 30. It then copies the
 * label into whichever schedule adapter the screen holds and refreshes that adapter. Errors thrown
 * while parsing are caught and logged instead of being passed on. onFailure only dismisses the
 * shared progress dialog and logs the failure.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import app.ui.adapter.BusScheduleAdapter2;
import app.ui.adapter.BusScheduleTripAdapter;
import app.dialog.ProgressDialogs;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.quasarex.view.TripBusSchedule;

import java.util.ArrayList;
import java.util.List;

public final class DirectionResultHandler implements app.directions.DirectionCallback {
    public final TripBusSchedule schedule;
    
    public DirectionResultHandler(TripBusSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void onSuccess(Direction direction, String rawBody) {
        Object result;
        p3.y.c.j.g(direction, "direction");
        p3.y.c.j.g(rawBody, "rawBody");
        // The whole response, raw body included, is logged at error level on every call.
        Log.e(schedule.tag, "debug direction: " + direction + " rawBody: " + rawBody);
        try {
            // Without an OK status and at least one route, only "debug no data" is logged, and
            // neither fromAddressExtra nor the adapters change.
            if (direction.isOK() && direction.isOK() && direction.getRouteList() != null && direction.getRouteList().size() > 0) {
                Route route = direction.getRouteList().get(0);
                p3.y.c.j.c(route, "route");
                // An empty leg list throws here, and the catch below logs it.
                Leg letList = route.getLegList().get(0);
                p3.y.c.j.c(letList, "letList");
                Info info = letList.getDuration();
                p3.y.c.j.c(info, "letList.duration");
                String duration = info.getText();
                Info distance = letList.getDistance();
                p3.y.c.j.c(duration, "duration");
                // Only durations that mention minutes and no hours are parsed, so "1 hour 5 mins"
                // falls through to the "0" label.
                if ((kotlin.text.StringsKt.contains(duration, "min", false) || kotlin.text.StringsKt.contains(duration, "mins", false)) && (!kotlin.text.StringsKt.contains(duration, "hours", false) && !kotlin.text.StringsKt.contains(duration, "hour", false))) {
                    String withHour = kotlin.text.StringsKt.replace(duration, "hour", "hour,", false);
                    String withHours = kotlin.text.StringsKt.replace(withHour, "hours", "hours,", false);
                    String withDays = kotlin.text.StringsKt.replace(withHours, "days", "days,", false);
                    String withMin = kotlin.text.StringsKt.replace(withDays, "min", "min,", false);
                    // The comma inserted after "min" splits "mins" into "min,s", which this step
                    // repairs. For "12 mins" the string becomes "12 mins,", and the split gives
                    // "12 mins" and an empty part.
                    String withMins = kotlin.text.StringsKt.replace(withMin, "min,s", "mins,", false);
                    List parts = kotlin.text.StringsKt.split(withMins, new String[]{","}, false, 0);
                    ArrayList minParts = new ArrayList();
                    String minNumber;
                    for (Object element : parts) {
                        String part = (String) element;
                        boolean hasMins = kotlin.text.StringsKt.contains(part, "mins", false);
                        // Both checks come down to containing "min", since any part with "mins"
                        // also has "min".
                        if (hasMins || kotlin.text.StringsKt.contains(part, "min", false)) {
                            minParts.add(element);
                        }
                    }
                    if (minParts.isEmpty()) {
                        schedule.fromAddressExtra = "0";
                    }
                    String firstMinPart = (String) minParts.get(0);
                    StringBuilder sb = new StringBuilder();
                    // Keeps only the digit characters of the first minute part, so "12 mins"
                    // yields "12".
                    for (int i = 0; i < firstMinPart.length(); i++) {
                        char element = firstMinPart.charAt(i);
                        if (Character.isDigit(element)) {
                            sb.append(element);
                        }
                    }
                    String digits = sb.toString();
                    p3.y.c.j.e(digits, "filterTo(StringBuilder(), predicate).toString()");
                    minNumber = digits;
                    Log.e(schedule.tag, "onDirectionSuccess: minNumber=> " + minNumber);
                    // A part with no digits gives an empty string, so parseInt throws
                    // NumberFormatException. The outer catch logs it, and fromAddressExtra keeps
                    // its earlier value.
                    Integer minutes = Integer.parseInt(minNumber);
                    // Steps are added only under 30 minutes, and 30 or more sets the label to "0".
                    if (minutes < 30) {
                        p3.y.c.j.c(distance, "distance");
                        String meters = distance.getValue();
                        Log.e(schedule.tag, "onDirectionSuccess: meters=> " + meters);
                        p3.y.c.j.c(meters, "meters");
                        // Walking steps are estimated from the distance: 1.322 per metre, 1322 per kilometre
                        double d, d2;
                        if (Double.parseDouble(meters) >= 1000.0d) {
                            String value = distance.getValue();
                            p3.y.c.j.c(value, "distance.value");
                            // The distance in kilometres: 1500 m gives 1.5 km and so 1983 steps,
                            // while 800 m gives 800 × 1.322 = 1057.6 steps.
                            double distanceInKm = Integer.parseInt(value) / 1000.0d;
                            d = distanceInKm;
                            Log.e(schedule.tag, "onDirectionSuccess: distanceInKm=> " + distanceInKm);
                            d2 = 1322;
                        } else {
                            d = Double.parseDouble(meters);
                            d2 = 1.322d;
                        }
                        Double steps = d * d2;
                        Log.e(schedule.tag, "onDirectionSuccess: steps=> " + steps);
                        // The label starts from the first split part, not the chosen minute part,
                        // and intValue truncates the steps. So 800 m after "12 mins" gives "12
                        // mins/1057 steps", while zero metres leaves just "12 mins".
                        String str = (String) parts.get(0);
                        str += steps > 0 ? "/" + steps.intValue() + " steps" : "";
                        schedule.fromAddressExtra = str;
                    } else {
                        schedule.fromAddressExtra = "0";
                    }
                } else {
                    schedule.fromAddressExtra = "0";
                }
                // The regular schedule adapter takes priority, and the Pt adapter is used only
                // when it is null. If that one is null too, the throw is caught and logged below.
                if (schedule.busScheduleAdapter != null) {
                    BusScheduleAdapter2 busScheduleAdapter = schedule.busScheduleAdapter;
                    if (busScheduleAdapter == null) {
                        p3.y.c.j.m("busScheduleAdapter");
                        throw null;
                    }
                    String durationAndSteps = schedule.fromAddressExtra;
                    busScheduleAdapter.duration = durationAndSteps;
                    Log.e("BusScheduleTrips", "durationAndSteps: " + durationAndSteps);
                    busScheduleAdapter.notifyDataSetChanged();
                } else {
                    BusScheduleTripAdapter busScheduleAdapterPt = schedule.busScheduleAdapterPt;
                    if (busScheduleAdapterPt == null) {
                        p3.y.c.j.m("busScheduleAdapterPt");
                        throw null;
                    }
                    String durationAndSteps = schedule.fromAddressExtra;
                    busScheduleAdapterPt.duration = durationAndSteps;
                    Log.e("BusScheduleTripsPt", "durationAndSteps: " + durationAndSteps);
                    busScheduleAdapterPt.notifyDataSetChanged();
                }
                result = kotlin.Unit.INSTANCE;
            } else {
                result = Log.e(schedule.tag, "debug no data");
            }
        } catch (Throwable th) {
            // Any Throwable from the try is caught here, and the check that follows logs it twice
            // under the schedule tag.
            result = d4.v.w.V(th);
        }
        Throwable exce = p3.k.a(result);
        if (exce != null) {
            app.ui.util.UiHelper.logErrorMessage(exce, app.ui.util.UiHelper.newBuilder("onDirectionSuccess: "), schedule.tag);
            app.ui.util.UiHelper.logErrorMessage(exce, app.ui.util.UiHelper.newBuilder("debug exce==> "), schedule.tag);
        }
    }
    
    @Override
    public void onFailure(Throwable t) {
        // Dismisses the shared progress dialog and clears the static reference, ignoring any
        // exception from that, then logs the throwable under DirectionFailure.
        p3.y.c.j.g(t, "t");
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = (Dialog) null;
        } catch (Exception unused) {
        }
        app.ui.util.UiHelper.logDebugThrowable("", t, "DirectionFailure");
    }
    
}
