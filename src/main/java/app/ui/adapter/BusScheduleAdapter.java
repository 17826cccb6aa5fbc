/*
 * Shows one row per leg of a bus trip, where a leg whose result list is null or empty is a walking
 * leg and any other leg is a bus leg. Each bind sets the leg's icon, instruction text and boarding
 * time, and the text and time depend on the row's adapter position. Each row also holds a nested
 * list of the leg's schedule results, driven by a new BusBoardingAdapter on every bind and shown
 * only when the model's visible flag is set. Row clicks go to a RouteExpandClickListener that gets
 * the holder and the bound model.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.BusRoutesNewModelItem;
import com.quasarex.model.BusScheduleDetailsResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BusScheduleAdapter extends RecyclerView.Adapter<BusScheduleAdapter.BusScheduleViewHolder> {

    public final Activity activity;
    /**
     * Kept by reference, so changes made to this list by the caller show on the next bind or
     * notify.
     */
    public ArrayList<BusRoutesNewModelItem> routes;
    /**
     * Used only for the instruction on row 0. An empty string makes that row fall back to the
     * model's walk description.
     */
    public final String sourceStopName;
    /**
     * Shown as the boarding time on row 0 only. Later rows take the time from their own first
     * result.
     */
    public final String departureTime;
    public RecyclerView.RecycledViewPool viewPool;

    public BusScheduleAdapter(Activity act, ArrayList<BusRoutesNewModelItem> arrayModel, String sourceStopName, String depatureTime) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(sourceStopName, "sourceStopName");
        Intrinsics.checkParameterIsNotNull(depatureTime, "depatureTime");

        this.activity = act;
        this.routes = arrayModel;
        this.sourceStopName = sourceStopName;
        this.departureTime = depatureTime;
    }

    @Override
    public int getItemCount() {
        // One row per route item.
        return routes.size();
    }

    @Override
    public void onBindViewHolder(BusScheduleViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // The pool is created on the first bind and kept for later binds.
        if (viewPool == null) {
            viewPool = new RecyclerView.RecycledViewPool();
        }

        // All view work for the row happens in bind, using the item at this position.
        holder.bind(routes.get(position));
    }

    // create a new view for each data item
    @Override
    public BusScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each new holder wraps a freshly inflated expandable row layout.
        return new BusScheduleViewHolder(
                UiHelper.inflateView(activity, R.layout.bus_schedule_expand_main_item, parent, false,
                        "LayoutInflater.from(act)…main_item, parent, false)"));
    }


    /**
     * Binds one leg. It keeps a reference to the enclosing adapter so the expand listener can
     * reach the adapter's state.
     */
    public final class BusScheduleViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, read by RouteExpandClickListener
        final BusScheduleAdapter adapter = BusScheduleAdapter.this;

        public BusScheduleViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(BusRoutesNewModelItem model) {
            Intrinsics.checkParameterIsNotNull(model, "model");


            // The click listener is replaced on every bind so it always refers to the model now
            // shown, not one from an earlier use of this recycled row.
            View vi = itemView;
            ((LinearLayout) vi.findViewById(ResourceIds.expandRelItem)).setOnClickListener(new RouteExpandClickListener(this, model));

            // Both phrases are looked up for the device locale and joined with the route number
            // and stop below.
            String boardTheBus = LocaleUtils.INSTANCE.getStringForDeviceLocale(activity, R.string.board_the);
            String atStopBus = LocaleUtils.INSTANCE.getStringForDeviceLocale(activity, R.string.bus_at);

            // Walking leg: the arrow is hidden, the text becomes the localized "walk" word with
            // the walk description in brackets on a second line, and the walking icon is set. The
            // early return skips the boarding time and the nested list, so those views are left as
            // they were.
            if (model.getResult() == null || model.getResult().isEmpty()) {

                ImageView imgArrowDrop = (ImageView) vi.findViewById(ResourceIds.imgArrowDrop);
                Intrinsics.checkExpressionValueIsNotNull(imgArrowDrop, "holder.itemView.imgArrowDrop");
                imgArrowDrop.setVisibility(View.GONE);

                MyTextViewRegular myTextViewRegular = (MyTextViewRegular) vi.findViewById(ResourceIds.busDestNameTxt);
                myTextViewRegular.setText(UiHelper.
                                emptyBuilder(myTextViewRegular, "holder.itemView.busDestNameTxt").
                                append(LocaleUtils.INSTANCE.getStringForDeviceLocale(activity, R.string.walk)).
                                append("\n(").append(model.getWalkDescription()).append(')').
                                toString()
                );
                ImageView imgBusBoarding = (ImageView) vi.findViewById(ResourceIds.busBoardingImg);
                imgBusBoarding.setImageResource(R.drawable.ic_walking);
                return;
            } else {
                // Bus leg, so the icon is reset to the bus image. A recycled row may still show
                // the walking icon.
                ImageView imgBusBoarding = (ImageView) vi.findViewById(ResourceIds.busBoardingImg);
                imgBusBoarding.setImageResource(R.drawable.ic_bus_new);
            }

            ImageView imgArrowDrop = (ImageView) vi.findViewById(ResourceIds.imgArrowDrop);
            Intrinsics.checkExpressionValueIsNotNull(imgArrowDrop, "holder.itemView.imgArrowDrop");
            // Made visible again because a walking leg bound earlier to this row hides it.
            imgArrowDrop.setVisibility(View.VISIBLE);
            String text = "";
            // Row 0 reads as board-the phrase, route number, at phrase, then stop. For example,
            // route 42 with sourceStopName "" ends with the model's walk description instead of a
            // stop name.
            if (getAdapterPosition() == 0) {
                TextView textView = (MyTextViewRegular) vi.findViewById(ResourceIds.busDestNameTxt);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.busDestNameTxt");
                textView.setText(boardTheBus + ' ' + model.getRouteNumber() + ' ' + atStopBus + ' ' + (!Intrinsics.areEqual(sourceStopName, "") ? sourceStopName : model.getWalkDescription()));

            } else if (getAdapterPosition() == 1) {
                // Row 1 shows only the board-the phrase and the route number, with no stop.
                TextView textView = (MyTextViewRegular) vi.findViewById(ResourceIds.busDestNameTxt);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.busDestNameTxt");
                textView.setText(boardTheBus + " " + model.getRouteNumber());
            } else {
                // Rows from 2 on end with the stop name of the first schedule result. The result
                // list is known to be non-empty here because the walking branch returned earlier.
                TextView textView = (MyTextViewRegular) vi.findViewById(ResourceIds.busDestNameTxt);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.busDestNameTxt");
                ArrayList<BusScheduleDetailsResult> busScheduleDetailResults = model.
                        getResult();
                if (busScheduleDetailResults == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                textView.setText(boardTheBus + ' ' + model.getRouteNumber() + ' ' + busScheduleDetailResults.get(0).getStopName());
            }


            TextView textView = (MyTextViewRegular) vi.findViewById(ResourceIds.boardingTimeTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.boardingTimeTxt");
            String busDepartureTime = "";

            // Row 0 uses the departure time given to the adapter. Other rows use the bus time of
            // their first result, or null if that entry is null.
            if (getAdapterPosition() == 0) {
                text = departureTime;
                busDepartureTime = text;
            } else if (!(model.getResult() == null || model.getResult().isEmpty())) {
                ArrayList<BusScheduleDetailsResult> busBoardingDetailResults = model.getResult();
                if (busBoardingDetailResults != null) {
                    BusScheduleDetailsResult busScheduleDetailsResult = busBoardingDetailResults.get(0);
                    if (busScheduleDetailsResult != null) {
                        busDepartureTime = busScheduleDetailsResult.getBusTime();
                    } else {
                        busDepartureTime = null;
                    }
                } else {
                    busDepartureTime = null;
                }

            }
            // Copying the value back into text means row 0's value also comes through
            // busDepartureTime.
            text = busDepartureTime;
            textView.setText(text);
            RecyclerView recyclerView = (RecyclerView) vi.findViewById(ResourceIds.boardingRecyclerChild);
            // The nested list shows only when the model's visible flag is set. The flag is read
            // again on every bind.
            recyclerView.setVisibility(model.isVisible() ? View.VISIBLE : View.GONE);

            // A new layout manager and a new BusBoardingAdapter are made on every bind over the
            // model's current results.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ArrayList<BusScheduleDetailsResult> busScheduleDetailResults = model.
                    getResult();
            recyclerView.setAdapter(new BusBoardingAdapter(activity, busScheduleDetailResults));

        }
    }
}
