/*
 * Displays complaint entries in a RecyclerView, one row each, with a trimmed title, a remotely
 * loaded image and a divider. onCreateViewHolder inflates the row layout from the activity.
 * onBindViewHolder fills it from the list entry at the given index and attaches a
 * TaxiTypeClickListener that hands that index back through onItemClick. The adapter keeps a
 * reference to the caller's list rather than a copy, so changes to that list must be followed by
 * the usual RecyclerView notify calls.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.quasarex.R;
import com.quasarex.model.ComplaintModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ComplaintViewHolder> {
    public Activity activity;
    public ArrayList<ComplaintModel> complaintModels;
    /**
     * Receives the index of the tapped row, as fixed when that row was bound; invoked by
     * TaxiTypeClickListener.
     */
    public Function1<? super Integer, Unit> onItemClick;

    public static final class ComplaintViewHolder extends RecyclerView.ViewHolder {
        public ComplaintViewHolder(View view) {
            super(view);
        }
    }

    public ComplaintAdapter(Activity activity, ArrayList<ComplaintModel> arrayList, Function1<? super Integer, Unit> onClickItem) {
        this.activity = activity;
        this.complaintModels = arrayList;
        this.onItemClick = onClickItem;
    }

    @Override
    public int getItemCount() {
        return this.complaintModels.size();
    }

    @Override
    public void onBindViewHolder(ComplaintViewHolder holder, int i) {
        View view = holder.itemView;
        ComplaintModel complaintModel = this.complaintModels.get(i);
        TextView textView = (MyTextViewRegular) view.findViewById(R.id.txtTaxiType);
        String complaintTitle = complaintModel.getComplaintTitle();
        // A null title leaves the text empty; otherwise surrounding whitespace is stripped, so "
        // Noise " shows as "Noise".
        textView.setText(complaintTitle != null ? StringsKt.trim(complaintTitle).toString() : null);
        RequestManager requestManager = Glide.with(view);
        // The same vehicle-type drawable serves both as the placeholder while loading and as the
        // fallback when loading fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_select_vehicle_type);
        requestOptions = requestOptions.error(R.drawable.ic_select_vehicle_type);
        requestManager.applyDefaultRequestOptions(requestOptions);
        // The image address is a fixed base joined with the model's relative image path, and Glide
        // loads the result into the row's image view.
        requestManager.load("https://mobileapp.roads.example/" + complaintModel.getComplaintImageUrl()).into((ImageView) view.findViewById(R.id.imgTaxiType));
        View bottomLine = view.findViewById(R.id.viewBottomLine);
        // The divider is GONE (8) on the last row and VISIBLE (0) elsewhere; with 3 complaints,
        // only index 2 hides it.
        bottomLine.setVisibility(i == getItemCount() + -1 ? 8 : 0);
        ((LinearLayout) view.findViewById(R.id.linTaxiType)).setOnClickListener(new TaxiTypeClickListener(this, i));
    }

    @Override
    public ComplaintViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return new ComplaintViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_taxi_type, viewGroup, false));
    }
}
