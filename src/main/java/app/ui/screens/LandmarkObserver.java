/*
 * Turns each landmarks JSON response into the list shown on a trip landmark screen. A non-null
 * response replaces the host's landmarks with the parsed results and dismisses the shared progress
 * dialog. It then builds a new LandmarksAdapter over that same list, attaches it to the recycler
 * and asks PlacesApi for the current place with a PlaceLandmarkAction. A null response is only
 * logged.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.places.PlacesApi;
import app.ui.adapter.LandmarksAdapter;
import com.google.gson.Gson;
import com.quasarex.model.JourneyPlannerLandmarksModel;
import com.quasarex.model.JourneyPlannerLandmarksResult;

import java.util.ArrayList;

import org.json.JSONObject;

import p3.y.c.j;

public final class LandmarkObserver
        implements Observer<JSONObject> {
    public final TripLandmarkFragment host;

    public LandmarkObserver(TripLandmarkFragment tripLandmarkFragment) {
        this.host = tripLandmarkFragment;
    }

    @Override
    public final void onChanged(JSONObject jsonObject) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("keepObserving: response=> ");
        stringBuilder.append(jsonObject);
        String string = stringBuilder.toString();
        String tag = this.host.tag;
        Log.e(tag, string);
        if (jsonObject != null) {
            // Cleared before parsing, so if Gson throws, the host is left with an empty list
            // rather than stale items.
            this.host.landmarks.clear();
            Gson gson = new Gson();
            Class<JourneyPlannerLandmarksModel> cls = JourneyPlannerLandmarksModel.class;
            JourneyPlannerLandmarksModel journeyPlannerModel = gson.fromJson(jsonObject.toString(), cls);
            // Results are copied into the host's existing ArrayList, whose reference the new
            // adapter below shares.
            this.host.landmarks.addAll(journeyPlannerModel.getResult());
            View rootView = this.host.rootView;
            TripLandmarkFragment tripLandmarkFragment = this.host;
            if (tripLandmarkFragment == null) {
                throw null;
            }
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The static field is cleared even if dismiss throws, so the same dialog is not
                // dismissed twice.
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
            androidx.appcompat.app.AppCompatActivity hostActivity = tripLandmarkFragment.act;
            if (hostActivity == null) {
                j.m("act");
                throw null;
            }
            ArrayList<JourneyPlannerLandmarksResult> landmarks2 = tripLandmarkFragment.landmarks;
            LandmarksResultHandler resultHandler = new LandmarksResultHandler(tripLandmarkFragment);
            // A new adapter is made on every response and stored on the host, even when rootView
            // is null and the adapter cannot be attached.
            tripLandmarkFragment.viewModelHolder = new LandmarksAdapter(hostActivity, landmarks2, resultHandler);
            if (rootView != null) {
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.landMarkRecyclerview);
                if (recyclerView != null) {
                    LandmarksAdapter mAdapter2 = tripLandmarkFragment.viewModelHolder;
                    if (mAdapter2 == null) {
                        j.m("adapter");
                        throw null;
                    }
                    recyclerView.setAdapter(mAdapter2);
                }
            }
            RecyclerView recyclerView;
            if (rootView != null) {
                recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.landMarkRecyclerview);
                if (recyclerView != null) {
                    // View.setAnimation(null) clears a view Animation on the recycler itself; it
                    // does not change the recycler's item animator.
                    recyclerView.setAnimation(null);
                }
            }
            PlacesApi placesHelper = PlacesApi.INSTANCE;
            androidx.appcompat.app.AppCompatActivity placeActivity = tripLandmarkFragment.act;
            if (placeActivity == null) {
                j.m("act");
                throw null;
            }
            // Started last, after the list is shown; the action receives the host fragment.
            placesHelper.findCurrentPlace(placeActivity, new PlaceLandmarkAction(tripLandmarkFragment));
        }
    }
}
