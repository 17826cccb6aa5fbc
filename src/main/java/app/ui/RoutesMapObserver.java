/*
 * Handles the route map response for a trip. It closes the shared progress dialog, then parses the
 * JSON with Gson into a RoutesMapModel and has the activity draw its going and return routes.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.quasarex.model.RoutesMapModel;
import com.quasarex.view.TripRouteDetailActivity;

import app.dialog.ProgressDialogs;

import org.json.JSONObject;

public final class RoutesMapObserver<T> implements Observer<JSONObject> {
    public final TripRouteDetailActivity activity;

    public RoutesMapObserver(TripRouteDetailActivity tripRouteDetailActivity) {
        this.activity = tripRouteDetailActivity;
    }

    @Override
    public final void onChanged(JSONObject it) {
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The static dialog field is cleared in both paths, even if dismiss throws, so later
            // code never sees an old dialog.
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        if (it != null) {
            Log.e(this.activity.tag, "keepObserving: " + it);
            RoutesMapModel model = (RoutesMapModel) new Gson().fromJson(it.toString(), RoutesMapModel.class);
            // Routes are appended, not replaced, so a second emission adds to the lists already
            // held.
            this.activity.goingRoutes.addAll(model.getResult().getGoingRoutes());
            this.activity.returnRoutes.addAll(model.getResult().getReturnRoutes());
            this.activity.drawRoutesOnMap(true);
        }
    }
}
