/*
 * Lists the stops of one bus trip as a vertical timeline. Each row shows a trimmed time and place,
 * a line joining it to the next row, and a circle marker chosen by the row's place in the list.
 * The first row gets the "from" circle, the last row the "to" circle, and the rest the route
 * circle.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.BusSubStopModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;
import kotlin.text.StringsKt;

public final class BusSubStopAdapter extends RecyclerView.Adapter<BusSubStopAdapter.BusSubStopHolder> {
   public final Activity activity;
   public ArrayList<BusSubStopModel> stops;

   public BusSubStopAdapter(Activity act, ArrayList<BusSubStopModel> arrayModel) {
      super();
      this.activity = act;
      this.stops = arrayModel;
   }

   @Override
   public int getItemCount() {
      return this.stops.size();
   }

   @Override
   public void onBindViewHolder(BusSubStopAdapter.BusSubStopHolder holder, int position) {
      View itemView = holder.itemView;
      BusSubStopModel model = this.stops.get(position);
      TextView stopTime = (MyTextViewRegular)itemView.findViewById(ResourceIds.txtBusStopTime);
      String text = model.getBusTime();
      // Starts as 0 (View.VISIBLE) and switches to 8 (View.GONE) only for the last row.
      byte separatorVisibility = 0;
      // A null time or place skips trimming and is handed to setText unchanged.
      if (text != null) {
         text = StringsKt.trim(text).toString();
      }

      stopTime.setText(text);
      TextView stopPlace = (MyTextViewRegular)itemView.findViewById(ResourceIds.txtBusStopPlace);
      text = model.getBusStopPlace();
      if (text != null) {
         text = StringsKt.trim(text).toString();
      }

      stopPlace.setText(text);
      View separator = itemView.findViewById(ResourceIds.viewVerticalLineSeparator);
      // The line joins a row to the one below it, so only rows with a next row keep it; with 3
      // stops, rows 0 and 1 show it and row 2 hides it.
      boolean hasNextStop = position < this.getItemCount() - 1;
      if (!hasNextStop) {
         separatorVisibility = 8;
      }

      separator.setVisibility(separatorVisibility);
      ImageView routeCircle = (ImageView)itemView.findViewById(ResourceIds.imgRouteCircle);
      int circleDrawable;
      // Position 0 is tested first, so a one-stop list shows the "from" circle, not "to". With 3
      // stops the markers are from, route, to.
      if (position == 0) {
         circleDrawable = R.drawable.circle_bus_schedule_from;
      } else if (position == this.getItemCount() - 1) {
         circleDrawable = R.drawable.circle_bus_schedule_to;
      } else {
         circleDrawable = R.drawable.circle_bus_schedule_route;
      }

      p3.a.a.a.g1.l.w0.t0(routeCircle, circleDrawable);
   }

   @Override
   public BusSubStopAdapter.BusSubStopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = UiHelper.inflateView(this.activity, R.layout.row_bus_shedule_sub_bus_stop, parent, false, "LayoutInflater.from(act)\u2026_bus_stop, parent, false)");
      return new BusSubStopAdapter.BusSubStopHolder(view);
   }

   public final class BusSubStopHolder extends RecyclerView.ViewHolder {
      public BusSubStopHolder(View itemView) {
         super(itemView);
      }
   }
}
