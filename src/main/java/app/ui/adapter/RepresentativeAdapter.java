/*
 * Binds representative records into data-bound rows with two actions, a new-permission button and
 * a permission-list button. Taps report the holder's adapter position, read at click time, to
 * onNewPermissionClick or onPermissionListClick. A tap on the row's root layout goes to the
 * permission-list callback as well. Each holder sets its two field titles once, when it is
 * created.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.databinding.RepresentativeInformationBaseBinding;
import com.quasarex.R;
import com.quasarex.model.RepresentativeInformationModel;
import com.quasarex.view.customViews.MyButtonRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepresentativeAdapter extends RecyclerView.Adapter<RepresentativeAdapter.RepresentativeViewHolder> {
    public ArrayList<RepresentativeInformationModel> items;
    public Activity activity;
    public Function1<? super Integer, Unit> onNewPermissionClick;
    public Function1<? super Integer, Unit> onPermissionListClick;

    public RepresentativeAdapter(Activity act,
                                 ArrayList<RepresentativeInformationModel> arrayModel,
                                 Function1<? super Integer, Unit> onNewPermissionClicked,
                                 Function1<? super Integer, Unit> onPermissionListClicked) {
        super();
        this.activity = act;
        this.items = arrayModel;
        this.onNewPermissionClick = onNewPermissionClicked;
        this.onPermissionListClick = onPermissionListClicked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RepresentativeViewHolder holder, int position) {
        Object item = items.get(position);
        final RepresentativeInformationModel model = (RepresentativeInformationModel) item;
        // The model goes into the generated binding, whose layout expressions fill the row's
        // fields; this also replaces a recycled holder's old record.
        holder.binding.setRepresentativeInformation(model);
        ((MyButtonRegular)
                holder.binding.getRoot().findViewById(ResourceIds.btnNewPermission)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // getAdapterPosition() is read at tap time, so it follows insertions and removals,
                // and it is RecyclerView.NO_POSITION (-1) if the row was removed before the tap.
                onNewPermissionClick.invoke(holder.getAdapterPosition());
            }
        }));
        ((MyButtonRegular)
                holder.binding.getRoot().findViewById(ResourceIds.btnPermissionList)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                onPermissionListClick.invoke(holder.getAdapterPosition());
            }
        }));
        // The whole row acts like the list button: both call the same callback with the same
        // position.
        holder.binding.rootLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                onPermissionListClick.invoke(holder.getAdapterPosition());
            }
        }));
        // Applies the binding at once, so the row is measured with this record's data rather than
        // on a later frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public RepresentativeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RepresentativeInformationBaseBinding binding = RepresentativeInformationBaseBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new RepresentativeViewHolder(binding);
    }

    /**
     * RecyclerView Item Holder
     */
    public final class RepresentativeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind can set the model and reach the row's views and buttons.
         */
        public final RepresentativeInformationBaseBinding binding;

        /** The adapter this row belongs to (its click callbacks). */
        public final RepresentativeAdapter getAdapter() {
            return RepresentativeAdapter.this;
        }

        public RepresentativeViewHolder(RepresentativeInformationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each call gets the activity, a title view and a string id. If the first call throws,
            // the second is skipped, the exception is dropped and the holder is still built.
            try {
                d4.v.w.Q2(activity, binding.repNameTitle, R.string.representative_name);
                d4.v.w.Q2(activity, binding.nationalityTitle, R.string.profile_nationality);
            } catch (Exception e) {
            }
        }
    }
}
