/*
 * Shows a single-choice list of bus schedule reminders, each row a text label and a check-box
 * image. The adapter keeps the chosen row in selectedPosition. A tap updates it, rebinds every row
 * so only that row shows the checked drawable, and then passes the reminder's id to onItemClick.
 * The last row hides its divider.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.BusScheduleRemindersResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BusReminderAdapter extends RecyclerView.Adapter<BusReminderAdapter.ReminderViewHolder> {
    public ArrayList<BusScheduleRemindersResult> items;
    public Activity activity;
    public Function1<? super Integer, Unit> onItemClick;
    public int selectedPosition;

    /**
     * Holds only the row view; each bind looks up its child views again by id.
     */
    public final class ReminderViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, read by BusReminderClickListener
        final BusReminderAdapter adapter = BusReminderAdapter.this;
        public ReminderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BusReminderAdapter(Activity activity,
                              ArrayList<BusScheduleRemindersResult> items,
                              Function1<? super Integer, Unit> onItemClick) {
        super();
        this.activity = activity;
        this.items = items;
        this.onItemClick = onItemClick;
        // -10 matches no adapter position: nothing is selected
        this.selectedPosition = -10;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        View vi = holder.itemView;
        int pos = position;
        Object item = items.get(pos);
        final BusScheduleRemindersResult model = (BusScheduleRemindersResult) item;
        TextView titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.reminderTitleTxt);
        titleView.setText((CharSequence) model.getReminderText());
        // The stored index is compared with the holder's current adapter position, so with the
        // initial -10 every row binds unchecked.
        if (holder.getAdapterPosition() == selectedPosition) {
            ((ImageView) vi.findViewById(ResourceIds.reminderChk)).setImageResource(R.drawable.blue_check_box_checked);
        } else {
            ((ImageView) vi.findViewById(ResourceIds.reminderChk)).setImageResource(R.drawable.blue_check_box_unchecked);
        }
        vi.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Read at tap time rather than captured at bind, so the stored index matches where
                // the row sits when it is tapped.
                selectedPosition = holder.getAdapterPosition();
                // A full rebind is needed because the previously checked row must switch back to
                // the unchecked image, and its holder is not tracked.
                notifyDataSetChanged();
                // The caller receives the reminder id, not the row index.
                onItemClick.invoke(model.getReminderId());
            }
        }));
        // Example: with three reminders, only the row at position 2 hides its divider; 8 is
        // View.GONE.
        if (items.size() - 1 == holder.getAdapterPosition()) {
            View divider = vi.findViewById(ResourceIds.dividerItem);
            divider.setVisibility(8);
        } else {
            // Made visible again on every other row, because a recycled holder may last have been
            // bound as the final row.
            vi.findViewById(ResourceIds.dividerItem).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderViewHolder(UiHelper.inflateView(activity, R.layout.dialog_remider_item, parent, false,
                "LayoutInflater.from(act)\u2026ider_item, parent, false)"));
    }
}
