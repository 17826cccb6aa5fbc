/*
 * Lists the steps of a route. Each row shows the step's route number and either a walk view or a
 * bus view, with arrows after every step except the last. All rows are built from one layout and
 * filled in onBindViewHolder from the routeSteps list, which is held by reference.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.RouteStep;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class RouteStepAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<RouteStep> routeSteps;
    public RecyclerView.RecycledViewPool recycledViewPool;

    public RouteStepAdapter(Activity act, ArrayList<RouteStep> arrayList) {
        activity = act;
        routeSteps = arrayList;
    }

    @Override
    public int getItemCount() {
        return routeSteps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouteStepAdapter.RouteViewHolder routeHolder = (RouteStepAdapter.RouteViewHolder) holder;
        // The pool is created on the first bind only, and that same object then stays for the
        // adapter's lifetime.
        if (recycledViewPool == null) {
            recycledViewPool = new RecyclerView.RecycledViewPool();
        }
        Object item = routeSteps.get(position);
        RouteStep step = (RouteStep) item;
        View itemView = routeHolder.itemView;
        MyTextViewRegular routeNoText = (MyTextViewRegular) itemView.findViewById(ResourceIds.routeNoTxt);
        routeNoText.setText(step.getRouteNumber());

        LinearLayout walkView = (LinearLayout) itemView.findViewById(ResourceIds.walkView);
        // The same check of the route number against "Walk" drives both the walk and bus views
        // with opposite values (0 VISIBLE, 8 GONE). As a result, exactly one of the two views is
        // visible for each step.
        walkView.setVisibility(p3.y.c.j.b(step.getRouteNumber(), "Walk") ? 0 : 8);

        Log.e("MultiBusRouteAdapter", (new StringBuilder()).append("setContent: RouteNumber=> ").append(step.getRouteNumber()).toString());
        LinearLayout busView = (LinearLayout) itemView.findViewById(ResourceIds.busView);
        busView.setVisibility(p3.y.c.j.b(step.getRouteNumber(), "Walk") ? 8 : 0);

        // Both arrows are hidden only on the final row. With 3 steps lastPosition is 2, so rows 0
        // and 1 show both arrows and row 2 shows none. The holder's adapter position is compared
        // here instead of the position argument; if it is -1 (no position) it never matches, and
        // the arrows show.
        int lastPosition = routeSteps.size() - 1;
        int adapterPosition = routeHolder.getAdapterPosition();
        if (adapterPosition == lastPosition) {
            ImageView busArrow = (ImageView) itemView.findViewById(ResourceIds.imageArrowBus);
            busArrow.setVisibility(8);
            ImageView walkArrow = (ImageView) itemView.findViewById(ResourceIds.imgArrowWalk);
            walkArrow.setVisibility(8);
        } else {
            ImageView busArrow = (ImageView) itemView.findViewById(ResourceIds.imageArrowBus);
            busArrow.setVisibility(0);
            ImageView walkArrow = (ImageView) itemView.findViewById(ResourceIds.imgArrowWalk);
            walkArrow.setVisibility(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share route_recycler_item and the bare RouteViewHolder, which matches the cast
        // in onBindViewHolder.
        return new RouteStepAdapter.RouteViewHolder(UiHelper.inflateView(activity, R.layout.route_recycler_item, parent, false, "LayoutInflater.from(act)\u2026cler_item, parent, false)"));
    }

    public final class RouteViewHolder extends RecyclerView.ViewHolder {
        public RouteViewHolder(View vi) {
            super(vi);
        }
    }
}
