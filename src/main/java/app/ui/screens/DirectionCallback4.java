/*
 * Handles the result of a directions request made for one favourite route row. On success it may
 * dismiss the shared progress dialog, then takes the duration text of the first leg of the first
 * route. It puts that text into the caller's durationRef holder and into the favourite at
 * position, then refreshes that row. On failure it always dismisses the dialog and logs the error.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;

import p3.y.c.j;
import kotlin.jvm.internal.Ref;

public final class DirectionCallback4 implements com.akexorcist.googledirection.DirectionCallback {
    /**
     * Only the success path honours this flag; onDirectionFailure dismisses the dialog either way.
     */
    public final boolean dismissDialog;
    /**
     * Holder supplied by the caller, so the duration text written here is seen by anything else
     * holding the same ObjectRef.
     */
    public final Ref.ObjectRef durationRef;
    public final TripFavouriteFragment owner;
    public final int position;

    public DirectionCallback4(TripFavouriteFragment owner, boolean dismiss, Ref.ObjectRef durationRef, int position) {
        this.owner = owner;
        this.dismissDialog = dismiss;
        this.durationRef = durationRef;
        this.position = position;
    }

    @Override
    public void onDirectionSuccess(Direction direction, String str) {
        j.g(direction, "direction");
        j.g(str, "rawBody");
        if (this.dismissDialog) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The static field is cleared whether or not dismiss throws, so a later call does
                // not try to dismiss the same dialog again.
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
        }
        // Nothing is updated when the response is not OK or has no routes; if the flag was set,
        // the dialog was already dismissed above.
        if (direction.isOK() && direction.isOK() && direction.getRouteList() != null && direction.getRouteList().size() > 0) {
            Route route = direction.getRouteList().get(0);
            Ref.ObjectRef xVar = this.durationRef;
            j.c(route, "route");
            Object obj = route.getLegList().get(0);
            j.c(obj, "route.legList[0]");
            Info duration = ((Leg) obj).getDuration();
            j.c(duration, "route.legList[0].duration");
            String text = duration.getText();
            j.c(text, "route.legList[0].duration.text");
            xVar.element = text;
            Object obj2 = route.getLegList().get(0);
            j.c(obj2, "route.legList[0]");
            Info distance = ((Leg) obj2).getDistance();
            Log.d("TimeToWalk", (String) this.durationRef.element);
            j.c(distance, "distance");
            Log.d("distance", distance.getValue());
            // Guards against the favourites list having shrunk while the request ran. For example,
            // with position 3 and only two favourites, the result is dropped.
            if (this.position < this.owner.favouriteRoutes.size()) {
                this.owner.favouriteRoutes.get(this.position).setDurationVehicle((String) this.durationRef.element);
                if (this.owner.rootView != null) {
                    RecyclerView recyclerView = (RecyclerView) this.owner.rootView.findViewById(ResourceIds.favouriteRecyclerview);
                    if (recyclerView != null) {
                        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
                        if (recycledViewPool != null) {
                            // Clearing the pool discards cached row views before notifyItemChanged
                            // redraws the row at position.
                            recycledViewPool.clear();
                        }
                    }
                }
                TripFavouriteFragment.getAdapter(this.owner).notifyItemChanged(this.position);
            }
        }
    }

    @Override
    public void onDirectionFailure(Throwable th) {
        j.g(th, "t");
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        UiHelper.logDebugThrowable("", th, "DirectionFailure");
    }
}
