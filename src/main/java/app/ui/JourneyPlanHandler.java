/*
 * Callback that takes the chosen MainStopModel and opens the trip planner bus schedule through
 * ActivityNavigator. The call is built from the addresses, date, coordinates and picked stops held
 * on TripBusSchedule. The two branches differ mainly in the destination: when a destination is
 * picked, its latitude and longitude become a LatLng, and otherwise null is passed. After a call
 * returns normally, the shared TripBusSchedule.routeSteps list is cleared. Any throwable inside
 * the try is caught and logged, and invoke always returns Unit.INSTANCE, so callers never see a
 * failure.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.model.MainStopModel;
import com.quasarex.view.TripBusSchedule;
import app.places.ActivityNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class JourneyPlanHandler extends Lambda<kotlin.Unit> implements Function1<MainStopModel, Unit> {
    public final TripBusSchedule schedule;

    public JourneyPlanHandler(TripBusSchedule tripBusSchedule) {
        super(1);
        this.schedule = tripBusSchedule;
    }

    @Override
    public Unit invoke(MainStopModel mainStopModel) {
        Object result;
        Double destLatitude;
        Double destLongitude;
        j.g(mainStopModel, "it");
        try {
            // destPicked chooses the branch. sourceLatLng is required in both branches, and when
            // it is null the branch ends by throwing, which the catch below turns into a log line.
            if (this.schedule.destPicked != null) {
                ActivityNavigator activityNavigator = ActivityNavigator.instance;
                TripBusSchedule tripBusSchedule = this.schedule;
                String fromAddress = tripBusSchedule.fromAddressArg;
                String fromTo = tripBusSchedule.fromToArg;
                String date = tripBusSchedule.dateArg;
                String fromAddressExtra = tripBusSchedule.fromAddressExtra;
                LatLng sourceLatLng = tripBusSchedule.sourceLatLng;
                if (sourceLatLng != null) {
                    String fromToAddress = tripBusSchedule.fromToAddress;
                    JourneyPlannerResult sourceResult = tripBusSchedule.sourcePicked;
                    String stopName;
                    // A missing source result or stop name becomes an empty string rather than
                    // null.
                    if (sourceResult == null || (stopName = sourceResult.getStopName()) == null) {
                        stopName = "";
                    }
                    LatLng previousLatLng = tripBusSchedule.previousLatLng;
                    JourneyPlannerResult destResult = tripBusSchedule.destPicked;
                    if (destResult != null) {
                        destLatitude = destResult.getLatitude();
                    } else {
                        destLatitude = null;
                    }
                    // For example, a picked destination with latitude 25.2 and longitude 55.3
                    // yields LatLng(25.2, 55.3). If either value is null, the branch throws
                    // instead of navigating.
                    if (destLatitude != null) {
                        double latitude = destLatitude.doubleValue();
                        JourneyPlannerResult destForLongitude = this.schedule.destPicked;
                        if (destForLongitude != null) {
                            destLongitude = destForLongitude.getLongitude();
                        } else {
                            destLongitude = null;
                        }
                        if (destLongitude != null) {
                            LatLng destLatLng = new LatLng(latitude, destLongitude.doubleValue());
                            ArrayList arrayList = new ArrayList();
                            JourneyPlannerResult sourceForStopId = this.schedule.sourcePicked;
                            String stopFromID;
                            // stopFromID falls back to an empty string when no source is picked or
                            // the source has no id.
                            if (sourceForStopId == null || (stopFromID = sourceForStopId.getStopFromID()) == null) {
                                stopFromID = "";
                            }
                            String stopToID;
                            // stopToID is empty only when no destination is picked; a picked
                            // destination passes its getStopToID value as it is, null included.
                            if (this.schedule.destPicked != null) {
                                JourneyPlannerResult destForStopId = this.schedule.destPicked;
                                stopToID = destForStopId != null ? destForStopId.getStopToID() : null;
                            } else {
                                stopToID = "";
                            }
                            // Both calls use the same argument order. The destination LatLng sits
                            // in the slot that the other branch fills with null, and the trailing
                            // 2048 is passed unchanged in both.
                            ActivityNavigator.openTripPlannerBusSchedule$default(activityNavigator, tripBusSchedule, fromAddress, fromTo, date, mainStopModel, fromAddressExtra, sourceLatLng, fromToAddress, stopName, previousLatLng, destLatLng, null, arrayList, stopFromID, stopToID, mainStopModel.getVehicleId(), mainStopModel.getIsVehicleTrackEnable(), 2048);
                        } else {
                            j.l();
                            throw null;
                        }
                    } else {
                        j.l();
                        throw null;
                    }
                } else {
                    j.l();
                    throw null;
                }
            } else {
                // With no picked destination, navigation goes ahead with only the source side
                // filled in: the destination slot is null and stopToID falls back to an empty
                // string.
                ActivityNavigator activityNavigator = ActivityNavigator.instance;
                TripBusSchedule tripBusSchedule = this.schedule;
                String fromAddress = tripBusSchedule.fromAddressArg;
                String fromTo = tripBusSchedule.fromToArg;
                String date = tripBusSchedule.dateArg;
                String fromAddressExtra = tripBusSchedule.fromAddressExtra;
                LatLng sourceLatLng = tripBusSchedule.sourceLatLng;
                if (sourceLatLng != null) {
                    String fromToAddress = tripBusSchedule.fromToAddress;
                    JourneyPlannerResult sourceResult = tripBusSchedule.sourcePicked;
                    String stopName;
                    if (sourceResult == null || (stopName = sourceResult.getStopName()) == null) {
                        stopName = "";
                    }
                    LatLng previousLatLng = tripBusSchedule.previousLatLng;
                    ArrayList arrayList = new ArrayList();
                    JourneyPlannerResult sourceForStopId = this.schedule.sourcePicked;
                    String stopFromID;
                    if (sourceForStopId == null || (stopFromID = sourceForStopId.getStopFromID()) == null) {
                        stopFromID = "";
                    }
                    String stopToID;
                    if (this.schedule.destPicked != null) {
                        JourneyPlannerResult destForStopId = this.schedule.destPicked;
                        stopToID = destForStopId != null ? destForStopId.getStopToID() : null;
                    } else {
                        stopToID = "";
                    }
                    ActivityNavigator.openTripPlannerBusSchedule$default(activityNavigator, tripBusSchedule, fromAddress, fromTo, date, mainStopModel, fromAddressExtra, sourceLatLng, fromToAddress, stopName, previousLatLng, null, null, arrayList, stopFromID, stopToID, mainStopModel.getVehicleId(), mainStopModel.getIsVehicleTrackEnable(), 2048);
                } else {
                    j.l();
                    throw null;
                }
            }
            // This line is reached only when navigation returned normally, so any throw above
            // leaves routeSteps untouched.
            TripBusSchedule.routeSteps.clear();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Catching Throwable means every failure in the try, including the throws from the
            // null branches, is handled here instead of reaching the caller.
            result = d4.v.w.V(th);
        }
        // A non-null value from p3.k.a is logged under the schedule's tag; it never changes the
        // returned value.
        Throwable error = p3.k.a(result);
        if (error != null) {
            Log.e(this.schedule.tag, "setAdapter: exce=> " + error);
        }
        return Unit.INSTANCE;
    }
}
