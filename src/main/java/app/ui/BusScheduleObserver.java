/*
 * Handles each bus schedule response for the trip planner screen. When route steps exist, each
 * response is stored for the activity's current position. Unless that position is the last step,
 * the position is advanced and the next request is issued, so requests run one after another until
 * the last response builds the view pager. With no route steps, a single route item is built from
 * the selected stop model. Any throwable raised while handling is caught and logged.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.quasarex.model.BusRoutesNewModelItem;
import com.quasarex.model.BusScheduleDetailsModel;
import com.quasarex.model.BusScheduleDetailsResult;
import com.quasarex.model.MainStopModel;
import com.quasarex.view.TripBusSchedule;
import com.quasarex.view.TripPlannerBusScheduleActivity;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BusScheduleObserver<T> implements Observer {
    public final TripPlannerBusScheduleActivity activity;

    @Override
    public void onChanged(Object o) {
        JSONObject response = (JSONObject) o;
        Object outcome;
        try {

            // A null response only closes the progress dialog; no pager is built.
            if (response != null) {

                Log.e(activity.logTag, "keepObserving: response=> " + response);

                Gson gson = new Gson();

                String jsonString = response.toString();
                BusScheduleDetailsModel detailsModel = gson.fromJson(jsonString, BusScheduleDetailsModel.class);

                Collection routeSteps = TripBusSchedule.Companion.getRouteSteps();
                if (routeSteps != null && !routeSteps.isEmpty()) {

                    Log.e(activity.logTag, "keepObserving: loopDuration=> " + activity.position);

                    // Only a step with a route time id gets the response result stored in the
                    // route item at the same index. The chain still advances for steps without
                    // one.
                    if (TripBusSchedule.Companion.getRouteSteps().get(activity.position).getRouteTimeId() != null) {
                        TripPlannerBusScheduleActivity.Companion.getRouteItems().get(activity.position).setResult(detailsModel.getResult());
                    }

                    // Example: with three steps, the responses at positions 0 and 1 each trigger
                    // the next request, and the response at position 2 closes the dialog and
                    // builds the pager.
                    if (activity.position == activity.routeSteps.size() - 1) {
                        try {
                            Dialog dialog = ProgressDialogs.progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            ProgressDialogs.progressDialog = null;
                        } catch (Exception e) {
                            ProgressDialogs.progressDialog = null;
                        }

                        TripPlannerBusScheduleActivity.Companion.setupViewPager(activity);
                    } else {
                        // request the next step's schedule
                        int position = activity.position;
                        // This bound is checked against the companion's step list, while the
                        // last-step test above uses the activity's own routeSteps list.
                        if (position < TripBusSchedule.Companion.getRouteSteps().size()) {
                            activity.position++;
                            activity.callApiBusScheduleDetails();
                        }
                    }
                } else {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        ProgressDialogs.progressDialog = null;
                    } catch (Exception e) {
                        ProgressDialogs.progressDialog = null;
                    }

                    ArrayList<BusRoutesNewModelItem> routeItems = TripPlannerBusScheduleActivity.Companion.getRouteItems();
                    MainStopModel selectedModel = activity.selectedModel;
                    // selectedModel is a late-initialised property. Reading it unset throws, and
                    // the outer catch turns that into a logged error.
                    if (selectedModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                        throw null;
                    }
                    String routeId = selectedModel.getRouteId();
                    MainStopModel selectedModelAgain = activity.selectedModel;
                    if (selectedModelAgain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                        throw null;
                    }
                    String routeTimeId = selectedModelAgain.getRouteTimeId();
                    ArrayList<BusScheduleDetailsResult> results = detailsModel.getResult();
                    // The route id and time id come from the selected model and the result list
                    // comes from the response. The empty strings and false fill the remaining
                    // constructor fields.
                    routeItems.add(new BusRoutesNewModelItem(routeId, routeTimeId,
                            "", "", results, "", false, ""));

                    TripPlannerBusScheduleActivity.Companion.setupViewPager(activity);
                }
            } else {
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    ProgressDialogs.progressDialog = null;
                } catch (Exception e) {
                    ProgressDialogs.progressDialog = null;
                }
            }

            // outcome holds Unit on success, or the value built from the caught throwable.
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = d4.v.w.V(e);
        }

        // A non-null error is logged under the activity's log tag, with "keepObserving: " as the
        // message prefix.
        Throwable error = p3.k.a(outcome);
        if (error != null) {
            String logTag = activity.logTag;
            UiHelper.logErrorMessage(error, UiHelper.newBuilder("keepObserving: "), logTag);
        }
    }


    public BusScheduleObserver(TripPlannerBusScheduleActivity activity) {
        this.activity = activity;
    }
}
