/*
 * Handles JSON responses that JourneyPlannerFragment observes from its journey-planner requests,
 * and every branch first closes the shared progress dialog. Kinds 0 and 1 parse a status-checked
 * response into JourneyPlannerAddressModel, replace the fragment's source or destination address
 * list, drop any drawn route and show the addresses as map markers. Kind 2 handles the add-history
 * reply: on success it gathers stops, texts, times and coordinates from the fragment and opens the
 * trip bus schedule, otherwise it shows the server's StatusMessage. JSON read errors not caught
 * inside a branch leave onChanged unchecked through rethrowUnchecked.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.quasarex.model.JourneyPlannerAddressModel;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.api.ApiClient;
import app.places.ActivityNavigator;
import app.places.AppSession;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.JourneyPlannerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultObserver implements Observer<JSONObject> {
    public final int kind;
    /**
     * Must be a JourneyPlannerFragment; its fields are read and changed directly.
     */
    public final Object owner;

    public ResultObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(JSONObject response) {
        // This outer try exists for the JSONException that kind 2's getString calls can raise,
        // since those calls sit inside no other catch.
        try {
            int i = this.kind;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // A kind outside 0 to 2 throws NullPointerException.
                        throw null;
                    }
                    try {
                        // Reset to null even when dismiss throws, so no stale dialog stays in the
                        // shared field.
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception ignored) {
                        ProgressDialogs.progressDialog = null;
                    }
                    JourneyPlannerFragment journeyPlannerFragment = (JourneyPlannerFragment) this.owner;
                    Log.e(journeyPlannerFragment.tag, "AddHistory keepObserving: " + response);
                    // Only the exact text Success counts; a missing StatusDescription key makes
                    // getString throw JSONException, which goes to the outer catch.
                    if (response.getString("StatusDescription").equals("Success")) {
                        AppCompatTextView appCompatTextView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(journeyPlannerFragment).findViewById(ResourceIds.txtFromValue);
                        // The displayed from and to texts are read from the views at response
                        // time, not from stored fields.
                        String fromText = appCompatTextView.getText().toString();
                        AppCompatTextView appCompatTextView2 = (MyTextViewRegular) JourneyPlannerFragment.getRootView(journeyPlannerFragment).findViewById(ResourceIds.txtToValue);
                        String toText = appCompatTextView2.getText().toString();
                        String stopToID = null;
                        // For the stop ID the pending destination wins over destStop; if both are
                        // null, stopToID stays null and String.valueOf below passes the text
                        // "null".
                        JourneyPlannerResult journeyPlannerResult = journeyPlannerFragment.pendingDestStop;
                        if (journeyPlannerResult != null) {
                            stopToID = journeyPlannerResult.getStopToID();
                        } else {
                            JourneyPlannerResult journeyPlannerResult2 = journeyPlannerFragment.destStop;
                            if (journeyPlannerResult2 != null) {
                                stopToID = journeyPlannerResult2.getStopToID();
                            }
                        }
                        JourneyPlannerResult journeyPlannerResult3 = journeyPlannerFragment.sourceStop;
                        String stopFromID;
                        // A missing source stop or a null stop-from ID both give an empty string.
                        if (journeyPlannerResult3 == null || (stopFromID = journeyPlannerResult3.getStopFromID()) == null) {
                            stopFromID = "";
                        }
                        // The result object passed on uses the opposite priority: destStop first,
                        // and pendingDestStop only when destStop is null.
                        JourneyPlannerResult journeyPlannerResult4 = journeyPlannerFragment.destStop != null
                                ? journeyPlannerFragment.destStop
                                : journeyPlannerFragment.pendingDestStop;
                        // String.valueOf turns null source or destination names into the text
                        // "null" rather than passing null.
                        ActivityNavigator.INSTANCE.openTripBusSchedule(journeyPlannerFragment.getHostActivity(),
                                String.valueOf(journeyPlannerFragment.sourceName),
                                String.valueOf(journeyPlannerFragment.destName),
                                journeyPlannerFragment.dateTime, journeyPlannerFragment.dateText,
                                journeyPlannerFragment.timeText, stopFromID, String.valueOf(stopToID),
                                journeyPlannerFragment.sourceStop, journeyPlannerResult4,
                                journeyPlannerFragment.busTime, fromText, toText,
                                journeyPlannerFragment.sourceLat, journeyPlannerFragment.sourceLng,
                                journeyPlannerFragment.destLat, journeyPlannerFragment.destLng,
                                AppSession.journeyMode);
                    } else {
                        MessageDialogs messageDialogs = MessageDialogs.INSTANCE;
                        // The failure text is whatever the server put in StatusMessage; a missing
                        // key throws JSONException to the outer catch.
                        String string = response.getString("StatusMessage");
                        messageDialogs.showGeneralError(journeyPlannerFragment.getHostActivity(), string);
                    }
                    return;
                }
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                } catch (Exception ignored) {
                    ProgressDialogs.progressDialog = null;
                }
                // Kind 1 fills the destination list; kind 0 below mirrors it for the source list.
                JourneyPlannerFragment journeyPlannerFragment = (JourneyPlannerFragment) this.owner;
                try {
                    Log.e(journeyPlannerFragment.tag, "" + response);
                    // A null response is logged and ignored, with the progress dialog already
                    // closed.
                    if (response == null) {
                        return;
                    }
                    String tag = journeyPlannerFragment.tag;
                    // A null fragment tag is replaced by an empty string before the status check,
                    // and responses that fail the check change nothing.
                    if (!ApiClient.INSTANCE.isStatusCode(tag == null ? "" : tag, response)) {
                        return;
                    }
                    JourneyPlannerAddressModel model = new Gson().fromJson(response.toString(), JourneyPlannerAddressModel.class);
                    // Clearing before addAll makes the list replace earlier results instead of
                    // appending to them.
                    journeyPlannerFragment.destinationAddresses.clear();
                    // A drawn route is removed together with its points, so the map never shows a
                    // route for addresses that were just replaced.
                    if (!journeyPlannerFragment.routePoints.isEmpty()) {
                        GoogleMap map = journeyPlannerFragment.googleMap;
                        if (map != null) {
                            map.clear();
                        }
                        journeyPlannerFragment.routePoints.clear();
                        Polyline polyline = journeyPlannerFragment.routePolyline;
                        if (polyline != null) {
                            polyline.remove();
                        }
                    }
                    journeyPlannerFragment.destinationAddresses.addAll(model.getResult());
                    // The map is cleared again whenever it exists, so earlier markers are removed
                    // even when no route was drawn.
                    if (journeyPlannerFragment.googleMap != null) {
                        GoogleMap map = journeyPlannerFragment.googleMap;
                        if (map != null) {
                            map.clear();
                        }
                    }
                    // Markers are drawn from the parsed result list itself, while kind 0 passes
                    // the fragment's source list.
                    JourneyPlannerFragment.showAddressMarkers(journeyPlannerFragment, model.getResult());
                    return;
                } catch (Exception e) {
                    Log.e(((JourneyPlannerFragment) this.owner).tag, "" + e);
                    return;
                }
            }
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception ignored) {
                ProgressDialogs.progressDialog = null;
            }
            // Kind 0 follows the same flow as kind 1, but for the source addresses.
            JourneyPlannerFragment journeyPlannerFragment = (JourneyPlannerFragment) this.owner;
            try {
                Log.e(journeyPlannerFragment.tag, "" + response);
                if (response == null) {
                    return;
                }
                String tag = journeyPlannerFragment.tag;
                if (!ApiClient.INSTANCE.isStatusCode(tag == null ? "" : tag, response)) {
                    return;
                }
                JourneyPlannerAddressModel model = new Gson().fromJson(response.toString(), JourneyPlannerAddressModel.class);
                journeyPlannerFragment.sourceAddresses.clear();
                if (!journeyPlannerFragment.routePoints.isEmpty()) {
                    GoogleMap map = journeyPlannerFragment.googleMap;
                    if (map != null) {
                        map.clear();
                    }
                    journeyPlannerFragment.routePoints.clear();
                    Polyline polyline = journeyPlannerFragment.routePolyline;
                    if (polyline != null) {
                        polyline.remove();
                    }
                }
                journeyPlannerFragment.sourceAddresses.addAll(model.getResult());
                // Unlike kind 1, this branch clears the map only when a route existed before the
                // markers are drawn.
                JourneyPlannerFragment.showAddressMarkers(journeyPlannerFragment, journeyPlannerFragment.sourceAddresses);
            } catch (Exception e) {
                Log.e(((JourneyPlannerFragment) this.owner).tag, "" + e);
            }
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception unchanged, as onChanged declares none
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The unchecked cast lets the original exception object propagate with its own type; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (E) thrown;
    }
}
