/*
 * Reacts to JSON results for a TripRouteFragment held in target. Type 0 closes the progress dialog
 * and stops the pull-to-refresh spinner. It then parses the routes with Gson into the fragment's
 * routes list and either shows the empty-state title or builds a TripRoutesAdapter over that list
 * and attaches it to the routes RecyclerView. Types 1 and 2 only log the value and close the
 * dialog. Each view lookup goes through rootView and is skipped when that view or the found child
 * is null.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.ui.adapter.TripRoutesAdapter;
import app.dialog.ProgressDialogs;
import app.ui.screens.TripRouteFragment;

import com.google.gson.Gson;
import com.quasarex.model.TripRoutesModel;
import com.quasarex.model.TripRoutesResult;
import com.quasarex.view.customViews.MyTextViewBold;

import androidx.core.view.ViewKt;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public final class TripRoutesObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public TripRoutesObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                } catch (Exception unused) {
                    ProgressDialogs.progressDialog = null;
                }
                // The spinner is stopped before the result is checked, so it also stops for a null
                // result.
                View view2 = ((TripRouteFragment) this.target).rootView;
                if (view2 != null) {
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view2.findViewById(ResourceIds.refreshView);
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
                // A null value skips parsing, leaves routes and any attached adapter as they were,
                // and hides the empty-state title.
                if (jSONObject != null) {
                    // Routes are replaced in place rather than reassigned, because the adapter
                    // below receives this same list object. A null result list adds nothing, so
                    // the empty-state title shows.
                    TripRoutesModel journeyPlannerTripRoutesModel = new Gson().fromJson(jSONObject.toString(), TripRoutesModel.class);
                    ((TripRouteFragment) this.target).routes.clear();
                    if (journeyPlannerTripRoutesModel.getResult() != null) {
                        ((TripRouteFragment) this.target).routes.addAll(journeyPlannerTripRoutesModel.getResult());
                    }
                    Collection<TripRoutesResult> routes = ((TripRouteFragment) this.target).routes;
                    // After the refill, an empty list shows the title and skips building an
                    // adapter.
                    if (routes == null || routes.isEmpty()) {
                        View view3 = ((TripRouteFragment) this.target).rootView;
                        if (view3 != null) {
                            MyTextViewBold emptyTitle = (MyTextViewBold) view3.findViewById(ResourceIds.txtEmptyTitle);
                            if (emptyTitle != null) {
                                ViewKt.setVisible(emptyTitle, true);
                            }
                        }
                    } else {
                        TripRouteFragment fragment = (TripRouteFragment) this.target;
                        androidx.appcompat.app.AppCompatActivity act = fragment.act;
                        // Without the fragment's activity the branch ends in throw null, a
                        // NullPointerException, before any adapter is built.
                        if (act == null) {
                            p3.y.c.j.m("act");
                            throw null;
                        }
                        // Two handlers of types 0 and 1 are bound to the same fragment and passed
                        // in that order as the adapter's two callbacks.
                        RouteItemClickHandler firstCallback = new RouteItemClickHandler(0, fragment);
                        RouteItemClickHandler secondCallback = new RouteItemClickHandler(1, fragment);
                        ArrayList<TripRoutesResult> routeList = fragment.routes;
                        // A new adapter is built on every non-empty result and stored on the
                        // fragment before it is attached.
                        fragment.adapter = new TripRoutesAdapter(act, firstCallback, secondCallback, routeList);
                        View view4 = fragment.rootView;
                        if (view4 != null) {
                            RecyclerView recyclerView = (RecyclerView) view4.findViewById(ResourceIds.routesRecyclerview);
                            if (recyclerView != null) {
                                TripRoutesAdapter adapter = fragment.adapter;
                                if (adapter == null) {
                                    p3.y.c.j.m("adapter");
                                    throw null;
                                }
                                recyclerView.setAdapter(adapter);
                            }
                        }
                        // With routes shown, the empty-state title is hidden.
                        View view5 = ((TripRouteFragment) this.target).rootView;
                        if (view5 != null) {
                            MyTextViewBold emptyTitle = (MyTextViewBold) view5.findViewById(ResourceIds.txtEmptyTitle);
                            if (emptyTitle != null) {
                                ViewKt.setVisible(emptyTitle, false);
                            }
                        }
                    }
                } else {
                    View view6 = ((TripRouteFragment) this.target).rootView;
                    if (view6 != null) {
                        MyTextViewBold emptyTitle = (MyTextViewBold) view6.findViewById(ResourceIds.txtEmptyTitle);
                        if (emptyTitle != null) {
                            ViewKt.setVisible(emptyTitle, false);
                        }
                    }
                }
                return;
            case 1:
                JSONObject jSONObject2 = (JSONObject) obj;
                // Log.e is used for this trace; a null value is logged as "null".
                Log.e(((TripRouteFragment) this.target).tag, "keepObserving: " + jSONObject2);
                try {
                    Dialog dialog3 = ProgressDialogs.progressDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                    return;
                } catch (Exception unused3) {
                    ProgressDialogs.progressDialog = null;
                    return;
                }
            // Type 2 behaves exactly like type 1.
            case 2:
                JSONObject jSONObject3 = (JSONObject) obj;
                Log.e(((TripRouteFragment) this.target).tag, "keepObserving: " + jSONObject3);
                try {
                    Dialog dialog4 = ProgressDialogs.progressDialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                    return;
                } catch (Exception unused4) {
                    ProgressDialogs.progressDialog = null;
                    return;
                }
            default:
                // Only types 0, 1 and 2 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
