/*
 * Receives the directions result for one landmark in a trip list and writes its walking time into
 * that landmark's row. Both outcomes first close the shared static progress dialog. On success,
 * the first leg of the first route supplies the duration text. That text is stored in the shared
 * ObjectRef and then on landmarks[position], and only that row of the fragment's adapter is
 * redrawn. On failure the throwable is only logged.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;

public final class DirectionCallback3 implements app.directions.DirectionCallback {
    /**
     * Shared holder for the duration text, so the code that created this callback can read the
     * value once it arrives.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $durationHolder;
    /**
     * Index into both the fragment's landmarks list and its adapter. It must still be valid when
     * the response arrives.
     */
    public final int $position;
    public final TripLandmarkFragment owner;

    public DirectionCallback3(TripLandmarkFragment tripLandmarkFragment, kotlin.jvm.internal.Ref.ObjectRef xVar, int i) {
        this.owner = tripLandmarkFragment;
        this.$durationHolder = xVar;
        this.$position = i;
    }

    @Override
    public void onSuccess(Direction direction, String str) {
        p3.y.c.j.g(direction, "direction");
        p3.y.c.j.g(str, "rawBody");
        // Dismissing is best effort. Even if dismiss throws, the static reference is still
        // cleared.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // Nothing is updated when the response is not OK or has no routes, so the row keeps its
        // previous duration.
        if (direction.isOK() && direction.isOK() && direction.getRouteList() != null && direction.getRouteList().size() > 0) {
            Route route = (Route) direction.getRouteList().get(0);
            p3.y.c.j.c(route, "route");
            Leg leg = (Leg) route.getLegList().get(0);
            p3.y.c.j.c(leg, "route.legList[0]");
            Info duration = leg.getDuration();
            p3.y.c.j.c(duration, "route.legList[0].duration");
            String text = duration.getText();
            Leg leg2 = (Leg) route.getLegList().get(0);
            p3.y.c.j.c(leg2, "route.legList[0]");
            Info distance = leg2.getDistance();
            p3.y.c.j.c(distance, "route.legList[0].distance");
            String text2 = distance.getText();
            // The distance is read and logged only; just the duration is stored.
            Log.d("TimeToWalk", text);
            Log.d("distance", text2);
            kotlin.jvm.internal.Ref.ObjectRef xVar = this.$durationHolder;
            p3.y.c.j.c(text, "timeToWalk");
            xVar.element = text;
            this.owner.landmarks.get(this.$position).setDuration((String) this.$durationHolder.element);
            // The adapter field must be set before the response arrives. If it is null, the call
            // throws instead of redrawing.
            RecyclerView.Adapter adapter = this.owner.viewModelHolder;
            if (adapter != null) {
                adapter.notifyItemChanged(this.$position);
            } else {
                p3.y.c.j.m("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        p3.y.c.j.g(th, "t");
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
