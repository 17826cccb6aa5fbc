/*
 * Two-argument callback that takes a position and an AlternativeRoute, splits the route's bus time
 * into a date string and a time string, and opens the trip bus schedule screen for the route's
 * stops. The boxed invoke unwraps the position and delegates to the primitive one. Parse or format
 * failures are logged rather than thrown, so navigation still happens, with empty strings where
 * formatting failed.
 */
package app.ui;

import android.util.Log;

import app.places.ActivityNavigator;
import app.places.AppSession;
import app.ui.util.UiHelper;
import com.quasarex.model.AlternativeRoute;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlternativeRouteBinder extends Lambda<kotlin.Unit> implements Function2<Integer, AlternativeRoute, Unit> {
    public final TripBusScheduleObserver owner;

    public AlternativeRouteBinder(TripBusScheduleObserver owner) {
        super(2);
        this.owner = owner;
    }

    public kotlin.Unit invoke(Integer obj, AlternativeRoute obj2) {
        invoke(((Number) obj).intValue(), (AlternativeRoute) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, AlternativeRoute alternativeRoute) {
        String str1;
        String str2 = "";
        Intrinsics.checkParameterIsNotNull(alternativeRoute, "it");
        Object exc;
      try {
          // The pattern needs two fraction-of-second digits and a numeric zone offset; text that
          // does not match throws and lands in the outer catch.
          Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZ").parse(alternativeRoute.getBusTime());
          Log.e("AlternateJourneyAdapter", "setContent: cf=> " + parse);
          str1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(parse);
          Intrinsics.checkExpressionValueIsNotNull(str1, "SimpleDateFormat(\"dd/MM/\u2026ocale.ENGLISH).format(cf)");
          // once the date is known, a later failure keeps it
          try {
              // hh together with aa gives a 12-hour clock with an AM/PM marker, so 14:05:00
              // becomes 02:05:00 PM.
              str2 = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH).format(parse);
              Intrinsics.checkExpressionValueIsNotNull(str2, "SimpleDateFormat(\"HH:mm:\u2026ocale.ENGLISH).format(cf)");
              Log.e(this.owner.tripBusSchedule.tag, "keepObserving: date=> " + str1);
              exc = Log.e(this.owner.tripBusSchedule.tag, "keepObserving: time=> " + str2);
          } catch (Throwable e) {
              exc = d4.v.w.V(e);
          }
        }catch (Throwable e){
          exc=d4.v.w.V(e);
          str1="";
        }
        // exc holds either the last Log.e result or the value built from the caught Throwable; an
        // error is logged only when the value derived from it here is non-null.
        Throwable exc2 = p3.k.a(exc);
        if (exc2 != null ) {
            UiHelper.logErrorMessage(exc2, UiHelper.newBuilder("setContent: exc=> "), "AlternateJourneyAdapter");
        }


        // The formatted date fills both date parameters and the stop IDs are turned into text; an
        // empty date or time still reaches the screen.
        ActivityNavigator.instance.openTripBusSchedule(this.owner.tripBusSchedule, alternativeRoute.getStopFromName(), alternativeRoute.getStopToName(), str1, str1, str2, String.valueOf(alternativeRoute.getStopFromID()) + "", String.valueOf(alternativeRoute.getStopToID()) + "", this.owner.tripBusSchedule.sourcePicked, null, this.owner.tripBusSchedule.dateTimeForApi, alternativeRoute.getStopFromName(), alternativeRoute.getStopToName(), "", "", "", "", AppSession.journeyMode);

    }
}
