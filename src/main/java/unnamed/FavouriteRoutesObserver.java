/*
 * Applies server responses to a TripFavouriteFragment's favourite-route list, with the branch
 * picked by the type code. Type 0 handles a fetched list: it stops the pull-to-refresh spinner,
 * parses the JSON with Gson, replaces favouriteRoutes, and then either hides the empty-state title
 * and starts a current-place lookup, or shows that title when the list is empty or the JSON is
 * null. Type 1 handles a deletion result: it removes the row at selectedPosition, refreshes the
 * adapter, shows the empty title if nothing remains and closes the shared progress dialog. Other
 * type codes throw a NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.quasarex.model.MyFavouriteRoutesModel;
import com.quasarex.view.customViews.MyTextViewBold;

import java.util.Collection;

import org.json.JSONObject;

import app.ResourceIds;
import app.places.PlacesApi;
import app.dialog.ProgressDialogs;
import app.ui.screens.PlaceSelectionHandler2;
import app.ui.screens.TripFavouriteFragment;

public final class FavouriteRoutesObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public FavouriteRoutesObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Reused as a flag: 1 means the list has entries, and it is reset to 0 when the list is
        // null or empty.
        int i = 1;
        int i3 = this.type;
        if (i3 != 0) {
            if (i3 != 1) {
                throw null;
            }
            JSONObject jSONObject = (JSONObject) obj;
            Log.e(((TripFavouriteFragment) this.target).tag, "keepObserving: " + jSONObject);
            Log.e(((TripFavouriteFragment) this.target).tag, "lastSelectedPos: " + ((TripFavouriteFragment) this.target).selectedPosition);
            TripFavouriteFragment tripFavouriteFragment = (TripFavouriteFragment) this.target;
            // -10 means no route is selected
            if (tripFavouriteFragment.selectedPosition != -10) {
                // List.remove with an int removes by index, so selectedPosition must lie in
                // 0..size-1 or an IndexOutOfBoundsException follows; the JSON payload is only
                // logged, never read to pick the row.
                tripFavouriteFragment.favouriteRoutes.remove(tripFavouriteFragment.selectedPosition);
                TripFavouriteFragment.getAdapter((TripFavouriteFragment) this.target).notifyDataSetChanged();
                Collection collection = ((TripFavouriteFragment) this.target).favouriteRoutes;
                if (collection == null || collection.isEmpty()) {
                    i = 0;
                }
                if (i == 0) {
                    RecyclerView.Adapter gVar = ((TripFavouriteFragment) this.target).adapter;
                    if (gVar != null) {
                        if (gVar == null) {
                            p3.y.c.j.m("adapter");
                            throw null;
                        }
                        gVar.notifyDataSetChanged();
                    }
                    View view = ((TripFavouriteFragment) this.target).rootView;
                    if (view != null) {
                        // With the last route gone, the empty-state title is made visible.
                        MyTextViewBold textView = (MyTextViewBold) view.findViewById(ResourceIds.txtEmptyTitle);
                        if (textView != null) {
                            androidx.core.view.ViewKt.setVisible(textView, true);
                        }
                    }
                }
            }
            // The progress dialog is closed whether or not a row was removed. If dismiss throws,
            // the exception is dropped and progressDialog is still cleared.
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
            return;
        }
        JSONObject jSONObject = (JSONObject) obj;
        View view2 = ((TripFavouriteFragment) this.target).rootView;
        if (view2 != null) {
            // The spinner is stopped before the null check, so it ends even when the response is
            // null.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view2.findViewById(ResourceIds.refreshView);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        if (jSONObject != null) {
            // Gson maps the whole object to MyFavouriteRoutesModel; the list is then cleared and
            // refilled from getResult(), so entries from an earlier response never mix with the
            // new ones.
            MyFavouriteRoutesModel myFavouriteRoutesModel = (MyFavouriteRoutesModel) new Gson().fromJson(jSONObject.toString(), MyFavouriteRoutesModel.class);
            ((TripFavouriteFragment) this.target).favouriteRoutes.clear();
            ((TripFavouriteFragment) this.target).favouriteRoutes.addAll(myFavouriteRoutesModel.getResult());
            Collection collection2 = ((TripFavouriteFragment) this.target).favouriteRoutes;
            if (collection2 == null || collection2.isEmpty()) {
                i = 0;
            }
            // With routes present, the empty title is hidden and the flow continues into a
            // current-place lookup.
            if (i != 0) {
                View view3 = ((TripFavouriteFragment) this.target).rootView;
                if (view3 != null) {
                    MyTextViewBold textView2 = (MyTextViewBold) view3.findViewById(ResourceIds.txtEmptyTitle);
                    if (textView2 != null) {
                        androidx.core.view.ViewKt.setVisible(textView2, false);
                    }
                }
                TripFavouriteFragment tripFavouriteFragment2 = (TripFavouriteFragment) this.target;
                if (tripFavouriteFragment2 == null) {
                    throw null;
                }
                PlacesApi placesHelper = PlacesApi.INSTANCE;
                androidx.appcompat.app.AppCompatActivity act = tripFavouriteFragment2.mActivity;
                if (act == null) {
                    p3.y.c.j.m("act");
                    throw null;
                }
                // PlaceSelectionHandler2 receives the lookup outcome together with this fragment;
                // mActivity must already be set, or the branch throws before the lookup starts.
                placesHelper.findCurrentPlace(act, new PlaceSelectionHandler2(tripFavouriteFragment2));
                return;
            }
            View view4 = ((TripFavouriteFragment) this.target).rootView;
            if (view4 != null) {
                MyTextViewBold textView3 = (MyTextViewBold) view4.findViewById(ResourceIds.txtEmptyTitle);
                if (textView3 != null) {
                    androidx.core.view.ViewKt.setVisible(textView3, true);
                    return;
                }
                return;
            }
            return;
        }
        // A null response is handled like an empty list: the title is shown, and favouriteRoutes
        // keeps its previous contents because it is never cleared on this path.
        View view5 = ((TripFavouriteFragment) this.target).rootView;
        if (view5 != null) {
            MyTextViewBold textView4 = (MyTextViewBold) view5.findViewById(ResourceIds.txtEmptyTitle);
            if (textView4 != null) {
                androidx.core.view.ViewKt.setVisible(textView4, true);
            }
        }
    }
}
