/*
 * Displays a list of status entries, one row each, with an action date, an action status and a
 * vertical separator. Each bind trims both strings and leaves null values as empty text. It hides
 * the separator on the final row. The adapter keeps a reference to the caller's list and has no
 * click handling.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.MyRequestActionStatusModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class RequestStatusAdapter extends RecyclerView.Adapter<RequestStatusAdapter.RequestStatusViewHolder> {
    public final Activity activity;
    public ArrayList<MyRequestActionStatusModel> statusModels;

    public final class RequestStatusViewHolder extends RecyclerView.ViewHolder {
        public RequestStatusViewHolder(View view) {
            super(view);
        }
    }

    public RequestStatusAdapter(Activity activity, ArrayList<MyRequestActionStatusModel> arrayList) {
        this.activity = activity;
        this.statusModels = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.statusModels.size();
    }

    @Override
    public void onBindViewHolder(RequestStatusViewHolder holder, int i) {
        View view = holder.itemView;
        MyRequestActionStatusModel myRequestActionStatusModel = this.statusModels.get(i);
        TextView textView = (MyTextViewRegular) view.findViewById(R.id.txtActionDate);
        String actionDate = myRequestActionStatusModel.getActionDate();
        String str = null;
        // Trimming strips surrounding whitespace, so " Approved " shows as "Approved"; a null date
        // passes through and clears the text.
        textView.setText(actionDate != null ? StringsKt.trim(actionDate).toString() : null);
        TextView textView2 = (MyTextViewRegular) view.findViewById(R.id.txtActionStatus);
        String actionStatus = myRequestActionStatusModel.getActionStatus();
        if (actionStatus != null) {
            str = StringsKt.trim(actionStatus).toString();
        }
        textView2.setText(str);
        // With 4 statuses, index 3 hides the separator; the >= test also covers any index at or
        // past the end.
        View separator = view.findViewById(R.id.viewVerticalLineSeparator);
        // The last row has no separator below it.
        separator.setVisibility(i >= getItemCount() - 1 ? 8 : 0);
    }

    @Override
    public RequestStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return new RequestStatusViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_my_request_status_adapter, viewGroup, false));
    }
}
