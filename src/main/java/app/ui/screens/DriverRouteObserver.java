/*
 * Handles the JSON response of a stop lookup for the journey planner. It first closes the shared
 * progress dialog, then parses a response accepted by isStatusCode into journeyList with Gson,
 * wipes the map, route points and polyline, and redraws markers. The next step depends on three
 * things: whether landmarkResult is set, AppSession.journeyMode, and whether the fragment is
 * choosing the source or the destination. In mode 1 the first result becomes the source or
 * destination pick and the map is redrawn; otherwise only views or buttons are refreshed. All
 * state lives in the fragment's fields, which this observer reads and writes directly.
 */
package app.ui.screens;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.quasarex.model.JourneyPlannerAddressModel;
import com.quasarex.model.JourneyPlannerLandmarksResult;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import org.json.JSONObject;

import app.ResourceIds;
import app.api.ApiClient;
import app.places.AppSession;
import app.dialog.ProgressDialogs;

public final class DriverRouteObserver implements androidx.lifecycle.Observer {
    public final JourneyPlannerFragment fragment;

    public DriverRouteObserver(JourneyPlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        JSONObject it = (JSONObject) o;
        try {
            // The dialog is closed before the null and status checks, so it goes away even for an
            // empty or rejected response; the field is cleared on both paths so a failing dismiss
            // leaves no stale reference.
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        try {
            // The raw response is logged before the null check, so a null value is logged as well.
            Log.e(this.fragment.tag, "ByLatLngResponse=> " + it);
            if (it == null) {
                return;
            }
            ApiClient apiClient = ApiClient.INSTANCE;
            String tag = this.fragment.tag;
            // A null fragment tag is passed as an empty string; a response that isStatusCode
            // rejects leaves journeyList, the map and all picks unchanged.
            if (apiClient.isStatusCode(tag == null ? "" : tag, it)) {
                JourneyPlannerAddressModel journeyPlannerAddressModel = new Gson().fromJson(it.toString(), JourneyPlannerAddressModel.class);
                // clear then addAll replaces the contents of the list the fragment already holds;
                // a Gson failure or null result throws before or during this step and is caught
                // below.
                this.fragment.journeyList.clear();
                this.fragment.journeyList.addAll(journeyPlannerAddressModel.getResult());
                // All map overlays, stored route points and the route polyline are removed before
                // showMarkersOnMap draws the new list, so markers from an earlier response do not
                // remain.
                GoogleMap googleMap = this.fragment.googleMap;
                if (googleMap != null) {
                    googleMap.clear();
                }
                this.fragment.routePoints.clear();
                Polyline polyline = this.fragment.routePolyline;
                if (polyline != null) {
                    polyline.remove();
                }
                JourneyPlannerFragment.showMarkersOnMap(this.fragment, this.fragment.journeyList);
                // With a landmark set, this branch may also fetch stops again around the
                // landmark's coordinates; without one, the else-if branches further down run.
                if (this.fragment.landmarkResult != null) {
                    // When journeyMode is 1 the first result is taken as the pick. An empty result
                    // list makes get(0) throw; the outer catch logs it and skips the rest of the
                    // update.
                    if (AppSession.journeyMode == 1) {
                        Object obj = this.fragment.journeyList.get(0);
                        p3.y.c.j.c(obj, "arrayOfFromAddress[0]");
                        JourneyPlannerResult selectedPlace = (JourneyPlannerResult) obj;
                        // In source mode a pick whose from-stop id is null or empty takes its
                        // to-stop id; for example, from "" and to "S1" ends with both set to "S1".
                        if (this.fragment.isSourceMode) {
                            if (selectedPlace.getStopFromID() == null || p3.y.c.j.b(selectedPlace.getStopFromID(), "")) {
                                selectedPlace.setStopFromID(selectedPlace.getStopToID());
                            }
                            this.fragment.sourceStop = selectedPlace;
                            Log.e(this.fragment.tag, "showMarkersOnMap non landmark: 1 selectedFrom=> " + this.fragment.sourceStop);
                            // Redraws the map for the new sourceStop paired with the current
                            // lastResult.
                            JourneyPlannerFragment.updateLocationOnMap$default(this.fragment, this.fragment.sourceStop, this.fragment.lastResult, false, true, false, false, false, false, 212);
                            // When useCurrentSource is set, a progress dialog is shown and stops
                            // are fetched around the landmark. A missing landmark, latitude or
                            // longitude becomes 0.0. A non-numeric string makes parseDouble throw,
                            // which the outer catch logs.
                            if (JourneyPlannerFragment.useCurrentSource) {
                                ProgressDialogs.showProgress(this.fragment.getHostActivity());
                                JourneyPlannerFragment journeyPlannerFragment = this.fragment;
                                JourneyPlannerLandmarksResult journeyPlannerLandmarksResult = this.fragment.landmarkResult;
                                String latitude = journeyPlannerLandmarksResult != null ? journeyPlannerLandmarksResult.getLatitude() : null;
                                double d = 0.0d;
                                double parseDouble = latitude != null ? Double.parseDouble(latitude) : 0.0d;
                                JourneyPlannerLandmarksResult journeyPlannerLandmarksResult2 = this.fragment.landmarkResult;
                                String longitude = journeyPlannerLandmarksResult2 != null ? journeyPlannerLandmarksResult2.getLongitude() : null;
                                if (longitude != null) {
                                    d = Double.parseDouble(longitude);
                                }
                                journeyPlannerFragment.fetchBusStopsByLatLng(parseDouble, d);
                            }
                            // After 100 ms a ResetFlagRunnable holding this observer is posted to
                            // the main looper; this branch passes 0 and the non-landmark source
                            // branch below passes 1.
                            new Handler(Looper.getMainLooper()).postDelayed(new unnamed.ResetFlagRunnable(0, this), 100);
                        } else {
                            // For the destination, an empty to-stop id takes the from-stop id and
                            // the from id is kept, unlike the non-landmark branch below, which
                            // clears it.
                            if (selectedPlace.getStopToID() == null || p3.y.c.j.b(selectedPlace.getStopToID(), "")) {
                                selectedPlace.setStopToID(selectedPlace.getStopFromID());
                            }
                            TextView textView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.txtFromValue);
                            p3.y.c.j.c(textView, "rootView.txtFromValue");
                            // The from field is refilled with currentSourceName, and the pick is
                            // stored only in lastResult; destStop is not set on this path.
                            textView.setText(this.fragment.currentSourceName);
                            this.fragment.lastResult = selectedPlace;
                            Log.e(this.fragment.tag, "showMarkersOnMap non landmark: selectedto> " + selectedPlace.getStopName());
                            JourneyPlannerFragment.updateLocationOnMap$default(this.fragment, this.fragment.sourceStop, this.fragment.lastResult, false, false, false, false, false, false, 148);
                        }
                    } else {
                        // Outside journeyMode 1 the landmark path only refreshes the from and to
                        // views from the fragment's current fields.
                        JourneyPlannerFragment.updateFromToViews(this.fragment);
                    }
                } else if (AppSession.journeyMode == 1) {
                    Object obj2 = this.fragment.journeyList.get(0);
                    p3.y.c.j.c(obj2, "arrayOfFromAddress[0]");
                    JourneyPlannerResult selectedPlace2 = (JourneyPlannerResult) obj2;
                    if (this.fragment.isSourceMode) {
                        if (selectedPlace2.getStopFromID() == null || p3.y.c.j.b(selectedPlace2.getStopFromID(), "")) {
                            selectedPlace2.setStopFromID(selectedPlace2.getStopToID());
                        }
                        this.fragment.sourceStop = selectedPlace2;
                        this.fragment.sourceName = selectedPlace2.getStopName();
                        // sourceLatLng is static on JourneyPlannerFragment, so it is shared by
                        // every instance, not held by this fragment.
                        JourneyPlannerFragment.sourceLatLng = new LatLng(selectedPlace2.getLatitude(), selectedPlace2.getLongitude());
                        Log.e(this.fragment.tag, "showMarkersOnMap: 1 selectedFrom=> " + this.fragment.sourceStop);
                        new Handler(Looper.getMainLooper()).postDelayed(new unnamed.ResetFlagRunnable(1, this), 100);
                    } else {
                        // An empty to-stop id takes the from-stop id and the from id is then
                        // cleared, so a pick with from "S1" and no to id ends with to "S1" and
                        // from null.
                        if (selectedPlace2.getStopToID() == null || p3.y.c.j.b(selectedPlace2.getStopToID(), "")) {
                            selectedPlace2.setStopToID(selectedPlace2.getStopFromID());
                            selectedPlace2.setStopFromID(null);
                        }
                        this.fragment.destStop = selectedPlace2;
                        // The pick is stored as destStop, pendingDestStop and lastResult.
                        this.fragment.pendingDestStop = selectedPlace2;
                        this.fragment.lastResult = selectedPlace2;
                        this.fragment.destName = selectedPlace2.getStopName();
                        this.fragment.destinationPickedLatLng = new LatLng(selectedPlace2.getLatitude(), selectedPlace2.getLongitude());
                        Log.e(this.fragment.tag, "showMarkersOnMap:2 selectedTo=> " + this.fragment.pendingDestStop);
                        Log.e(this.fragment.tag, "showMarkersOnMap: 3 destinationPickedModel=> " + this.fragment.lastResult);
                        // Visibility 0 is View.VISIBLE; confirm and reset are both shown once a
                        // destination is picked.
                        MyButtonRegular myButtonRegular5 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnConfirmYourTrip);
                        p3.y.c.j.c(myButtonRegular5, "rootView.btnConfirmYourTrip");
                        myButtonRegular5.setVisibility(0);
                        MyButtonRegular myButtonRegular6 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnResetYourTrip);
                        p3.y.c.j.c(myButtonRegular6, "rootView.btnResetYourTrip");
                        myButtonRegular6.setVisibility(0);
                        JourneyPlannerFragment.updateLocationOnMap$default(this.fragment, this.fragment.sourceStop, this.fragment.lastResult, false, false, false, false, false, false, 20);
                    }
                } else if (!this.fragment.isSourceMode) {
                    MyButtonRegular myButtonRegular3 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnConfirmYourTrip);
                    p3.y.c.j.c(myButtonRegular3, "rootView.btnConfirmYourTrip");
                    myButtonRegular3.setVisibility(0);
                    MyButtonRegular myButtonRegular4 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnResetYourTrip);
                    p3.y.c.j.c(myButtonRegular4, "rootView.btnResetYourTrip");
                    myButtonRegular4.setVisibility(0);
                }
            }
        } catch (Exception e) {
            // Failures from parsing, an empty result list or a missing view are logged by message
            // only; fields already changed before the failure keep their new values.
            Log.e(this.fragment.tag, new StringBuilder().append("").append(e.getLocalizedMessage()).toString());
        }
    }
}
