/*
 * Shows a list of stop rows, each with trimmed departure and arrival times and an expandable panel
 * holding a nested list of sub-stops. Each holder sets up the nested list and an expansion
 * listener once, when it is created. When the panel opens or closes, the listener rotates the
 * drop-down arrow, stores the state on the stop model and reports the position and state through
 * onExpand. Binding reads that stored state back, so a recycled row reopens or collapses to match
 * its model.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.R;
import com.quasarex.model.BusMainStopModel;
import com.quasarex.model.BusSubStopModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BusStopAdapter extends RecyclerView.Adapter<BusStopAdapter.BusStopViewHolder> {

    public final Activity activity;
    public ArrayList<BusMainStopModel> stops;
    /**
     * Called with the adapter position and the new expanded state each time a row's panel changes.
     */
    public Function2<? super Integer, ? super Boolean, Unit> onExpand;
    /**
     * Made on the first bind and given to every row's nested sub-stop list, so the rows share
     * recycled inner views.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public BusStopAdapter(Activity actName, ArrayList<BusMainStopModel> arrayModel, Function2<? super Integer, ? super Boolean, Unit> onExpand) {
        Intrinsics.checkParameterIsNotNull(actName, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(onExpand, "onExpand");

        this.activity = actName;
        this.stops = arrayModel;
        this.onExpand = onExpand;
    }


    @Override
    public int getItemCount() {
        return stops.size();
    }

    @Override
    public void onBindViewHolder(final BusStopViewHolder holder, int pos) {

        if (viewPool == null) {
            viewPool = new RecyclerView.RecycledViewPool();
        }
        // Binding works from the stop at this position.
        holder.bind(stops.get(pos));

    }


    @Override
    public BusStopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder wraps a newly inflated expandable row.
        return new BusStopViewHolder(
                UiHelper.inflateView(activity, R.layout.row_bus_schedule_expandable, parent, false,
                        "LayoutInflater.from(act)…xpandable, parent, false)"));
    }

    public final class BusStopViewHolder extends RecyclerView.ViewHolder {

        /**
         * Layout manager, fixed size and the expansion listener are set here once per holder, so
         * binding does not add listeners again.
         */
        public BusStopViewHolder(final View itemView) {
            super(itemView);

            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ResourceIds.rvBusSubStops);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) itemView.findViewById(ResourceIds.rvBusSubStops)).setHasFixedSize(true);
            ((ExpansionLayout) itemView.findViewById(ResourceIds.expansionLayout)).addListener(new ExpansionLayout.Listener() {
                @Override
                public final void onExpansionChanged(ExpansionLayout layout, boolean expanded) {

                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
                    // not bound to a position, and stops.get(-1) then throws. The catch swallows
                    // that and any other failure, so the callback is skipped in that case.
                    try {
                        ImageView imgDropDown = (ImageView) itemView.findViewById(ResourceIds.imgBusScheduleDropDown);
                        Intrinsics.checkExpressionValueIsNotNull(imgDropDown, "vi.imgBusScheduleDropDown");
                        // The arrow points up, turned 180 degrees, while expanded and back to 0
                        // when collapsed.
                        imgDropDown.setRotation(expanded ? 180.0f : 0.0f);
                        // The state is saved on the model first, so a later bind of this stop
                        // restores it.
                        stops.get(getAdapterPosition()).setExpanded(expanded);
                        onExpand.invoke(getAdapterPosition(), expanded);

                    } catch (Exception exception) {

                    }
                }
            });
        }

        /**
         * Fills the row from one stop model and matches the panel to the model's expanded flag.
         */
        public final void bind(BusMainStopModel model) {
            View vi = itemView;

            TextView textView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtDepartureTime);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtDepartureTime");
            // Times are trimmed of surrounding whitespace. A null time is passed on as null text.
            textView.setText(model.getDepartureTime() != null ? StringsKt.trim((CharSequence) model.getDepartureTime()).toString() : null);
            textView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtArrivalTime);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtArrivalTime");
            textView.setText(model.getArrivalTime() != null ? StringsKt.trim((CharSequence) model.getArrivalTime()).toString() : null);
            ((RecyclerView) vi.findViewById(ResourceIds.rvBusSubStops)).setRecycledViewPool(viewPool);

            // With sub-stops, a new BusSubStopAdapter is set. Without them the adapter is cleared,
            // so a recycled row does not keep showing another stop's sub-stops.
            if (model.getArrayBusSubStopModel() != null) {
                RecyclerView recyclerView = (RecyclerView) vi.findViewById(ResourceIds.rvBusSubStops);
                Activity activityp = activity;
                List<BusSubStopModel> arrayBusSubStopModel = model.getArrayBusSubStopModel();
                if (arrayBusSubStopModel == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                recyclerView.setAdapter(new BusSubStopAdapter(activityp, (ArrayList) arrayBusSubStopModel));
            } else {
                RecyclerView recyclerView = (RecyclerView) vi.findViewById(ResourceIds.rvBusSubStops);
                recyclerView.setAdapter(null);
            }

            // Expanded stops are opened through a runnable posted to the panel, so it runs later
            // on the UI thread. Others are collapsed at once, with false passed to collapse.
            if (model.isExpanded()) {

                ((ExpansionLayout) vi.findViewById(ResourceIds.expansionLayout)).post(new ExpandPanelRunnable(vi));
            } else {
                ((ExpansionLayout) vi.findViewById(ResourceIds.expansionLayout)).collapse(false);
            }
        }
    }
}
