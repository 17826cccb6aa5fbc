/*
 * Shows a list of BusScheduleFromToModel entries, one row_mobile_code row per entry, with each
 * row's trimmed from/to text made clickable. The adapter holds the activity, the list and an index
 * callback. getItemCount reads the list size on every call, and onBindViewHolder fills a recycled
 * row by its index.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.BusScheduleFromToModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class BusFromToAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public Activity activity;
   public ArrayList<BusScheduleFromToModel> items;
   /**
    * Receives a row index. IndexClickListener is given the adapter itself, so it can reach this
    * field through it.
    */
   public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickItem;

   public BusFromToAdapter(Activity act, ArrayList<BusScheduleFromToModel> arrayModel, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickItem) {
      super();
      this.activity = act;
      this.items = arrayModel;
      this.onClickItem = onClickItem;
   }

   @Override
   public int getItemCount() {
      // The list is read live, so after it changes the RecyclerView has to be notified before it
      // asks for rows again.
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      View itemView = holder.itemView;
      BusScheduleFromToModel model = this.items.get(position);
      TextView pointText = (MyTextViewRegular)itemView.findViewById(ResourceIds.txtMobileCode);
      String fromToPoint = model.getFromToPoint();
      // Leading and trailing whitespace is trimmed; a null text skips trimming and goes to setText
      // as it is.
      if (fromToPoint != null) {
         fromToPoint = kotlin.text.StringsKt.trim(fromToPoint).toString();
      }

      pointText.setText(fromToPoint);
      ((MyTextViewRegular)itemView.findViewById(ResourceIds.txtMobileCode)).setOnClickListener(new IndexClickListener(this, position));
      View bottomLine = itemView.findViewById(ResourceIds.viewBottomLine);
      byte bottomLineVisibility;
      // The divider is hidden (8, View.GONE) only on the last row and shown (0, View.VISIBLE) on
      // every other row; with 4 items, row 3 hides it and rows 0 to 2 show it. Both branches are
      // needed because a recycled row that was last before would otherwise keep GONE.
      if (position == this.getItemCount() - 1) {
         bottomLineVisibility = 8;
      } else {
         bottomLineVisibility = 0;
      }

      bottomLine.setVisibility(bottomLineVisibility);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = UiHelper.inflateView(this.activity, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)\u2026mobile_code,parent,false)");
      return new BusFromToAdapter.BusFromToHolder(view);
   }

   /**
    * Holds nothing beyond the row view; binding looks up child views through itemView each time.
    */
   public static final class BusFromToHolder extends RecyclerView.ViewHolder {
      public BusFromToHolder(View itemView) {
         super(itemView);
      }
   }
}
