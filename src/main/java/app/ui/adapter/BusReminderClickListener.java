/*
 * Handles a tap on a bus reminder row. It records the row as the adapter's selected one, passes
 * the reminder's id to the adapter's onItemClick callback, and then redraws every row so the
 * selection shows.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.BusScheduleRemindersResult;

public final class BusReminderClickListener implements View.OnClickListener {
    public final BusReminderAdapter.ReminderViewHolder viewHolder;
    public final BusScheduleRemindersResult reminder;

    public BusReminderClickListener(BusReminderAdapter.ReminderViewHolder reminderViewHolder, BusScheduleRemindersResult busScheduleRemindersResult) {
        this.viewHolder = reminderViewHolder;
        this.reminder = busScheduleRemindersResult;
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition gives the holder's position at tap time. It can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        this.viewHolder.adapter.selectedPosition = this.viewHolder.getAdapterPosition();
        this.viewHolder.adapter.onItemClick.invoke(this.reminder.getReminderId());
        // selectedPosition is set before this full refresh, so every row that rebinds reads the
        // new selection.
        this.viewHolder.adapter.notifyDataSetChanged();
    }
}
