/*
 * Callback for a resolved Place. It closes the shared progress dialog and stores the place's
 * LatLng as the fragment's current location. When that location is non-null, it builds a
 * RouteDrawCoroutine for each routeHistory entry and hands it over with GlobalScope and the IO
 * dispatcher. A null place changes nothing, and Unit is always returned.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;

import com.google.android.libraries.places.api.model.Place;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;

import java.util.List;

import app.dialog.ProgressDialogs;

public final class PlaceLocationCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Place, kotlin.Unit> {
    public final TripHistoryFragment fragment;

    /** The same fragment, under the name RouteDrawCoroutine reads it by. */
    public final TripHistoryFragment screen;

    public PlaceLocationCallback(TripHistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
        this.screen = fragment;
    }

    @Override
    public kotlin.Unit invoke(Place p1) {
        Place fPlace = (Place) p1;
        if (fPlace != null) {
            try {
                Dialog progressDialog = ProgressDialogs.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The static dialog field is cleared on both paths so a failing dismiss leaves no
                // stale reference.
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
            this.fragment.currentLocation = fPlace.getLatLng();
            TripHistoryFragment tripHistoryFragment = this.fragment;
            // Place.getLatLng can return null; then currentLocation is null and no routes are
            // handled.
            if (tripHistoryFragment.currentLocation != null) {
                Log.e(tripHistoryFragment.logTag, "fetchCurrentLocation: cLatLngMain=> " + this.fragment.currentLocation);
                List routeHistory = this.fragment.routeHistory;
                // length is the last index; an empty list gives -1 and skips the loop, and 3
                // entries give indices 0, 1 and 2.
                int length = routeHistory.size() - 1;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        JourneyPlannerRouteHistoryResult routeHistoryItem = (JourneyPlannerRouteHistoryResult) routeHistory.get(i);
                        // Each RouteDrawCoroutine gets its entry, that entry's index and this
                        // callback, through which it reaches the fragment.
                        p3.a.a.a.g1.l.w0.i0(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), null, new RouteDrawCoroutine(routeHistoryItem, i, null, this), 2, null);
                        if (i != length) {
                            i++;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
