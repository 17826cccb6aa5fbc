/*
 * Binds bus trips from a list of MainStopModel into row_bus_schedule rows, filling arrival,
 * departure, duration, route number and a fare prefixed with AED. One adapter-wide duration string
 * decides for every row whether the walking-path part is hidden or shown with that text. When the
 * device uses an Arabic locale, the English unit words in that text are replaced with Arabic
 * words. Clicks go through BusStopClickListener, which gets the holder and the row's model and
 * reaches the adapter through the holder's adapter field.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.R;
import com.quasarex.model.MainStopModel;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import unnamed.BusStopClickListener;

public final class BusScheduleAdapter2 extends RecyclerView.Adapter<BusScheduleAdapter2.BusScheduleHolder> {
   public final Activity activity;
   public kotlin.jvm.functions.Function1<? super MainStopModel, kotlin.Unit> onClick;
   public final ArrayList<MainStopModel> schedules;
   public final String source;
   public final String dest;
   /**
    * Starts as an empty string and is public. Every row reads this same value, so a change shows
    * only on rows bound after it.
    */
   public String duration;

   public BusScheduleAdapter2(Activity act, kotlin.jvm.functions.Function1<? super MainStopModel, kotlin.Unit> onClick, ArrayList<MainStopModel> arrayOfBusSchedule, String source, String dest) {
      this.activity = act;
      this.onClick = onClick;
      this.schedules = arrayOfBusSchedule;
      this.source = source;
      this.dest = dest;
      this.duration = "";
   }

   @Override
   public int getItemCount() {
      return this.schedules.size();
   }

   @Override
   public void onBindViewHolder(BusScheduleAdapter2.BusScheduleHolder holder, int position) {
      MainStopModel model = this.schedules.get(position);
      // The first argument selects which click action the listener runs.
      holder.v.setOnClickListener(new BusStopClickListener(0, holder, model));
      TextView arrivalTime = (MyTextViewBold)holder.v.findViewById(ResourceIds.txtArrivalTime);
      arrivalTime.setText(model.getArrivalTime());
      TextView departTime = (MyTextViewBold)holder.v.findViewById(ResourceIds.txtDepartTime);
      departTime.setText(model.getDepatureTime());
      TextView durationTime = (MyTextViewRegular)holder.v.findViewById(ResourceIds.durationTxt);
      durationTime.setText(model.getDurationTime());
      MyTextViewRegular farePrice = (MyTextViewRegular)holder.v.findViewById(ResourceIds.txtFarePrice);
      // The fare text is the UiHelper builder made with the "AED " prefix, with the normal ticket
      // fare appended after it.
      farePrice.setText(UiHelper.appendedBuilder(farePrice, "v.txtFarePrice", "AED ").append(model.getTicketFare_Normal()).toString());
      TextView routeNo = (MyTextViewRegular)holder.v.findViewById(ResourceIds.routeNoTxt);
      routeNo.setText(model.getRouteNumber());
      View directTxt = (MyTextViewRegular)holder.v.findViewById(ResourceIds.directTxt);
      // These views are reset on every bind so a recycled row never keeps the state set for an
      // earlier trip; the branch below then adjusts the walking part.
      directTxt.setVisibility(0);
      View shimmerDuration = (ShimmerFrameLayout)holder.v.findViewById(ResourceIds.shimmerLayoutDuration);
      shimmerDuration.setVisibility(8);
      View durationView = (MyTextViewRegular)holder.v.findViewById(ResourceIds.durationTxt);
      durationView.setVisibility(0);
      View walkPath = (LinearLayout)holder.v.findViewById(ResourceIds.walkPathViewSingle);
      walkPath.setVisibility(0);
      // The branches depend only on this.duration, checked against "" and then "0", so all rows
      // share one walking state. The first branch hides the duration-and-steps text, its shimmer
      // and the walk icon. The second hides the walk path and icon. The last shows them with the
      // text.
      if (p3.y.c.j.b(this.duration, "")) {
         View durationAndSteps = (MyTextViewRegular)holder.v.findViewById(ResourceIds.durationAndSteps);
         durationAndSteps.setVisibility(8);
         View shimmer = (ShimmerFrameLayout)holder.v.findViewById(ResourceIds.shimmerLayout);
         shimmer.setVisibility(8);
         View walkIcon = (ImageView)holder.v.findViewById(ResourceIds.walkIcon);
         walkIcon.setVisibility(8);
         ((ShimmerFrameLayout)holder.v.findViewById(ResourceIds.shimmerLayout)).startShimmer();
      } else if (p3.y.c.j.b(this.duration, "0")) {
         // In this branch durationAndSteps and the shimmer keep whatever visibility the layout or
         // an earlier bind of this row left.
         View walkPathView = (LinearLayout)holder.v.findViewById(ResourceIds.walkPathViewSingle);
         walkPathView.setVisibility(8);
         View walkIcon = (ImageView)holder.v.findViewById(ResourceIds.walkIcon);
         walkIcon.setVisibility(8);
      } else {
         View durationAndSteps = (MyTextViewRegular)holder.v.findViewById(ResourceIds.durationAndSteps);
         durationAndSteps.setVisibility(0);
         View walkPathView = (LinearLayout)holder.v.findViewById(ResourceIds.walkPathViewSingle);
         walkPathView.setVisibility(0);
         View walkIcon = (ImageView)holder.v.findViewById(ResourceIds.walkIcon);
         walkIcon.setVisibility(0);
         ((ShimmerFrameLayout)holder.v.findViewById(ResourceIds.shimmerLayout)).stopShimmer();
         View shimmer = (ShimmerFrameLayout)holder.v.findViewById(ResourceIds.shimmerLayout);
         shimmer.setVisibility(8);
         String durationText;
         // Replacements ignore case and run longer word first. Because "hour" is inside "hours",
         // replacing "hour" first would leave a stray s: "2 hours" would get the "hour" word plus
         // an s instead of the "hours" word. The same holds for mins/min and days/day.
         if (LocaleUtils.isArabicLocale()) {
            durationText = this.duration;
            durationText = kotlin.text.StringsKt.replace(durationText, "hours", "ساعات", true);
            durationText = kotlin.text.StringsKt.replace(durationText, "hour", "ساعه", true);
            durationText = kotlin.text.StringsKt.replace(durationText, "mins", "دقائق", true);
            durationText = kotlin.text.StringsKt.replace(durationText, "min", "دقيقة", true);
            durationText = kotlin.text.StringsKt.replace(durationText, "days", "أيام", true);
            durationText = kotlin.text.StringsKt.replace(durationText, "day", "يوم", true);
         } else {
            durationText = this.duration;
         }

         // Logged at error level under the tag BusSchedTripAdapter on each bind that reaches this
         // branch.
         StringBuilder logMessage = new StringBuilder();
         logMessage.append("bind: duration==> ");
         logMessage.append(durationText);
         Log.e("BusSchedTripAdapter", logMessage.toString());
         TextView durationAndStepsText = (MyTextViewRegular)holder.v.findViewById(ResourceIds.durationAndSteps);
         durationAndStepsText.setText(durationText);
      }

      // The walk label is filled from the device-locale string and then hidden, together with
      // trakLay, so both end up GONE after every bind.
      TextView firstWalkText = (MyTextViewRegular)holder.v.findViewById(ResourceIds.firstWalkTxt);
      firstWalkText.setText(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.walk));
      View firstWalkView = (MyTextViewRegular)holder.v.findViewById(ResourceIds.firstWalkTxt);
      firstWalkView.setVisibility(8);
      View trackLayout = (LinearLayout)holder.v.findViewById(ResourceIds.trakLay);
      trackLayout.setVisibility(8);
      ((LinearLayout)holder.v.findViewById(ResourceIds.trakLay)).setOnClickListener(new BusStopClickListener(1, holder, model));
   }

   @Override
   public BusScheduleAdapter2.BusScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = UiHelper.inflateView(this.activity, R.layout.row_bus_schedule, parent, false, "LayoutInflater.from(act)\u2026_schedule, parent, false)");
      return new BusScheduleAdapter2.BusScheduleHolder(view);
   }

   /**
    * An inner class, so each holder is tied to the adapter instance that created it; v is the same
    * view as itemView, kept in a final field for the bind code.
    */
   public final class BusScheduleHolder extends RecyclerView.ViewHolder {
      // the adapter that created this holder, read by BusStopClickListener
      public final BusScheduleAdapter2 adapter = BusScheduleAdapter2.this;
      public final View v;

      public BusScheduleHolder(View v) {
         super(v);
         this.v = v;
      }
   }
}
