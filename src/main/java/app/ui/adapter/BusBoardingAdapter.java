/*
 * Shows a list of bus stops as a vertical timeline in a RecyclerView, each row showing a stop name
 * and a bus time. Each holder gets its own inflated layout_bus_boarding_item row. On bind, the
 * adapter hides the top connector line on the first row and the bottom connector line on the last
 * row, so the line runs only between stops. A null stops list is treated as empty by getItemCount.
 * The list field is public and can be replaced, but nothing here calls a notify method, so whoever
 * changes it must do that.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.BusScheduleDetailsResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class BusBoardingAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * May be null; getItemCount then reports zero rows, and onBindViewHolder also checks for null
     * before reading it.
     */
    public ArrayList<BusScheduleDetailsResult> stops;
    public RecyclerView.RecycledViewPool viewPool;

    /**
     * Holds no view references, so each bind finds the row's views with findViewById on itemView.
     */
    public final class BoardingViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder
        final BusBoardingAdapter adapter = BusBoardingAdapter.this;

        public BoardingViewHolder(View view) {
            super(view);
            p3.y.c.j.g(view, "vi");
        }
    }

    public BusBoardingAdapter(Activity activity, ArrayList<BusScheduleDetailsResult> stops) {

        p3.y.c.j.g(activity, "act");


        this.activity = activity;
        this.stops = stops;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        p3.y.c.j.g(parent, "parent");
        // The row is inflated with attach set to false so RecyclerView can attach it itself; each
        // holder owns one row view.
        return new BoardingViewHolder(UiHelper.inflateView(activity, R.layout.layout_bus_boarding_item, parent, false, "LayoutInflater.from(act)…ding_item, parent, false)"));
    }

    @Override
    public int getItemCount() {
        if (stops != null)
            return stops.size();
        else
            return 0;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int i) {
        BoardingViewHolder boardingViewHolder = (BoardingViewHolder) holder;
        p3.y.c.j.g(boardingViewHolder, "holder");
        if (this.viewPool == null) {
            this.viewPool = new RecyclerView.RecycledViewPool();
        }
        // With a null list the model stays null and the row is left untouched, keeping any text
        // from an earlier bind.
        BusScheduleDetailsResult model = this.stops != null ? this.stops.get(i) : null;
        if (model != null) {
            p3.y.c.j.g(boardingViewHolder, "holder");
            p3.y.c.j.g(model, "model");
            // Visibility 4 is INVISIBLE, which keeps the line's space so the first row lines up
            // with the others, and 0 is VISIBLE. Both branches set the value because a recycled
            // holder may still carry the state of a previous row.
            if (boardingViewHolder.getAdapterPosition() == 0) {
                View view = boardingViewHolder.itemView;
                p3.y.c.j.c(view, "holder.itemView");
                View findViewById = view.findViewById(ResourceIds.viewLineTop);
                p3.y.c.j.c(findViewById, "holder.itemView.viewLineTop");
                findViewById.setVisibility(4);
            } else {
                View view2 = boardingViewHolder.itemView;
                p3.y.c.j.c(view2, "holder.itemView");
                View findViewById2 = view2.findViewById(ResourceIds.viewLineTop);
                p3.y.c.j.c(findViewById2, "holder.itemView.viewLineTop");
                findViewById2.setVisibility(0);
            }

            // The last-row check reads the list through the holder's adapter reference, which is
            // this adapter, so it sees the same list as getItemCount. Example: with 5 stops, only
            // position 4 hides its bottom line.
            int adapterPosition = boardingViewHolder.getAdapterPosition();
            ArrayList<BusScheduleDetailsResult> holderStops = boardingViewHolder.adapter.stops;
            Integer stopCount = holderStops != null ? Integer.valueOf(holderStops.size()) : null;
            // If the list is null at this point, the bind ends with an exception, since throw null
            // raises a NullPointerException.
            if (stopCount == null) {
                p3.y.c.j.l();
                throw null;
            }
            if (adapterPosition == stopCount.intValue() - 1) {
                View view3 = boardingViewHolder.itemView;
                p3.y.c.j.c(view3, "holder.itemView");
                View findViewById3 = view3.findViewById(ResourceIds.viewLineBottom);
                p3.y.c.j.c(findViewById3, "holder.itemView.viewLineBottom");
                findViewById3.setVisibility(4);
            } else {
                View view4 = boardingViewHolder.itemView;
                p3.y.c.j.c(view4, "holder.itemView");
                View findViewById4 = view4.findViewById(ResourceIds.viewLineBottom);
                p3.y.c.j.c(findViewById4, "holder.itemView.viewLineBottom");
                findViewById4.setVisibility(0);
            }
            // The stop name and the bus time are shown as the model returns them, with no
            // formatting.
            View view5 = boardingViewHolder.itemView;
            p3.y.c.j.c(view5, "holder.itemView");
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) view5.findViewById(ResourceIds.boardingTitleTxt);
            p3.y.c.j.c(myTextViewRegular, "holder.itemView.boardingTitleTxt");
            myTextViewRegular.setText(model.getStopName());

            View view6 = boardingViewHolder.itemView;
            p3.y.c.j.c(view6, "holder.itemView");
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) view6.findViewById(ResourceIds.txtBusStopTime);
            p3.y.c.j.c(myTextViewRegular2, "holder.itemView.txtBusStopTime");
            myTextViewRegular2.setText(model.getBusTime());
        }
    }
}
