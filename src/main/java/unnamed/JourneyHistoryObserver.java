/*
 * Fills the trip history screen from route history JSON delivered through LiveData, with the kind
 * fixed at construction. Kind 0 closes the shared progress dialog, parses the JSON with Gson and
 * replaces the fragment's routeHistory contents with the result. It then either shows the
 * empty-state title, or builds a fresh adapter over the list, attaches it to the recycler view and
 * starts work for each entry. Kinds 1 and 2 only log the value and close the progress dialog. Each
 * view lookup goes through the fragment's rootView and is skipped when that view or the child is
 * absent.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.quasarex.model.JourneyPlannerRouteHistoryModel;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;
import com.quasarex.view.customViews.MyTextViewBold;

import java.util.ArrayList;

import app.ResourceIds;
import app.places.PlacesApi;
import app.ui.adapter.TripHistoryAdapter;
import app.dialog.ProgressDialogs;
import app.ui.screens.PlaceLocationCallback;
import app.ui.screens.RouteFavouriteAction;
import app.ui.screens.RouteHistoryDrawJob;
import app.ui.screens.RouteHistoryOpener;
import app.ui.screens.TripHistoryFragment;

import androidx.core.view.ViewKt;

import org.json.JSONObject;

public final class JourneyHistoryObserver implements Observer {
    // Selects which of the observer behaviours below this instance runs.
    public final int kind;
    /**
     * The trip history fragment whose rootView, routeHistory, historyAdapter and act fields are
     * read and written; every kind casts to it.
     */
    public final Object target;

    public JourneyHistoryObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            JSONObject jSONObject = (JSONObject) obj;
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                // Resetting the shared reference in the catch keeps a failed dismiss from leaving
                // a stale dialog behind for later callers.
                ProgressDialogs.progressDialog = null;
            }
            if (jSONObject != null) {
                // Gson maps the JSON text onto the model, and its getResult list supplies the
                // entries copied into routeHistory below.
                JourneyPlannerRouteHistoryModel journeyPlannerRouteHistoryModel = new Gson().fromJson(jSONObject.toString(), JourneyPlannerRouteHistoryModel.class);
                View view = ((TripHistoryFragment) this.target).rootView;
                SwipeRefreshLayout swipeRefreshLayout = view != null ? (SwipeRefreshLayout) view.findViewById(ResourceIds.refreshView) : null;
                if (swipeRefreshLayout != null) {
                    // The pull-to-refresh spinner is stopped only when JSON arrived; a null value
                    // leaves it as it is.
                    swipeRefreshLayout.setRefreshing(false);
                }
                ((TripHistoryFragment) this.target).routeHistory.clear();
                ((TripHistoryFragment) this.target).routeHistory.addAll(journeyPlannerRouteHistoryModel.getResult());
                ArrayList arrayList = ((TripHistoryFragment) this.target).routeHistory;
                if (arrayList == null || arrayList.isEmpty()) {
                    // With no entries, any adapter from an earlier update is only told to refresh
                    // rather than rebuilt, and then the empty-state title is shown.
                    if (((TripHistoryFragment) this.target).historyAdapter != null) {
                        ((TripHistoryFragment) this.target).historyAdapter.notifyDataSetChanged();
                    }
                    View view2 = ((TripHistoryFragment) this.target).rootView;
                    MyTextViewBold myTextViewBold = view2 != null ? (MyTextViewBold) view2.findViewById(ResourceIds.txtEmptyTitle) : null;
                    if (myTextViewBold != null) {
                        ViewKt.setVisible(myTextViewBold, true);
                    }
                } else {
                    TripHistoryFragment tripHistoryFragment = (TripHistoryFragment) this.target;
                    androidx.appcompat.app.AppCompatActivity mVar = tripHistoryFragment.act;
                    // In the non-empty case a new adapter is built on every update from the
                    // activity, the list and two callbacks wrapping the fragment, and it replaces
                    // any earlier one in historyAdapter.
                    tripHistoryFragment.historyAdapter = new TripHistoryAdapter(mVar, tripHistoryFragment.routeHistory, new RouteFavouriteAction(tripHistoryFragment), new RouteHistoryOpener(tripHistoryFragment));
                    View view3 = tripHistoryFragment.rootView;
                    RecyclerView recyclerView = view3 != null ? (RecyclerView) view3.findViewById(ResourceIds.favouriteRecyclerview) : null;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(tripHistoryFragment.historyAdapter);
                    }
                    View view4 = tripHistoryFragment.rootView;
                    // The same recycler view is looked up a second time so that any animation set
                    // on it can be cleared.
                    ViewGroup viewGroup = view4 != null ? (RecyclerView) view4.findViewById(ResourceIds.favouriteRecyclerview) : null;
                    if (viewGroup != null) {
                        viewGroup.setAnimation(null);
                    }
                    ArrayList arrayList2 = tripHistoryFragment.routeHistory;
                    int i2 = 0;
                    // size holds the last index, so three entries give size 2 and the loop visits
                    // indices 0, 1 and 2, stopping once i2 equals size; because this branch has a
                    // non-empty list, size is at least 0.
                    int size = arrayList2.size() - 1;
                    if (size >= 0) {
                        while (true) {
                            // Each entry is passed, together with its index i2 and the fragment,
                            // to the RouteHistoryDrawJob started below.
                            JourneyPlannerRouteHistoryResult journeyPlannerRouteHistoryResult = (JourneyPlannerRouteHistoryResult) arrayList2.get(i2);
                            // Starts a background job for each history entry.
                            p3.a.a.a.g1.l.w0.i0(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), null, new RouteHistoryDrawJob(journeyPlannerRouteHistoryResult, i2, null, tripHistoryFragment), 2, null);
                            // PlacesApi is initialised once per entry, each time with a new
                            // callback.
                            PlacesApi placesHelper = PlacesApi.INSTANCE;
                            androidx.appcompat.app.AppCompatActivity mVar2 = tripHistoryFragment.act;
                            placesHelper.findCurrentPlace(mVar2, new PlaceLocationCallback(tripHistoryFragment));
                            // Breaking at the last index before incrementing keeps i2 within the
                            // bounds of the list.
                            if (i2 == size) {
                                break;
                            } else {
                                i2++;
                            }
                        }
                    }
                    View view5 = ((TripHistoryFragment) this.target).rootView;
                    MyTextViewBold myTextViewBold2 = view5 != null ? (MyTextViewBold) view5.findViewById(ResourceIds.txtEmptyTitle) : null;
                    if (myTextViewBold2 != null) {
                        ViewKt.setVisible(myTextViewBold2, false);
                    }
                }
            } else {
                // A null value only hides the empty-state title, leaving the list, the adapter and
                // the refresh spinner untouched.
                View view6 = ((TripHistoryFragment) this.target).rootView;
                MyTextViewBold myTextViewBold3 = view6 != null ? (MyTextViewBold) view6.findViewById(ResourceIds.txtEmptyTitle) : null;
                if (myTextViewBold3 != null) {
                    ViewKt.setVisible(myTextViewBold3, false);
                }
            }
        } else if (i == 1) {
            JSONObject jSONObject2 = (JSONObject) obj;
            // Kinds 1 and 2 behave the same way: the value is logged with a prefix, then the
            // progress dialog is closed and its reference cleared.
            Log.e(((TripHistoryFragment) this.target).logTag, "keepObserving: " + jSONObject2);
            try {
                Dialog dialog2 = ProgressDialogs.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused2) {
                ProgressDialogs.progressDialog = null;
            }
        } else if (i == 2) {
            JSONObject jSONObject3 = (JSONObject) obj;
            Log.e(((TripHistoryFragment) this.target).logTag, "keepObserving: " + jSONObject3);
            try {
                Dialog dialog3 = ProgressDialogs.progressDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused3) {
                ProgressDialogs.progressDialog = null;
            }
        } else {
            // Any kind other than 0, 1 or 2 ends in a NullPointerException, because throw null
            // throws one.
            throw null;
        }
    }
}
