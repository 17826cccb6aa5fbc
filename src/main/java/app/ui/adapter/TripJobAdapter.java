/*
 * Lists trip jobs with data binding. Each row gets its JobModel set on the binding, a
 * completed-trip tick image loaded with Glide, and a fare line built from the AED prefix and the
 * job's fare. The holder sets its localized paid label once, when it is created, so rebinding does
 * not repeat that work. Taps on a row's linItem go to a CategoryClickListener built from the
 * holder.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.model.JobModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.databinding.MyTripRowBinding;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

public final class TripJobAdapter extends RecyclerView.Adapter {
    /**
     * Takes a row index; it is public so code outside the adapter can invoke it.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickTrip;
    public final Activity activity;
    public ArrayList<JobModel> jobs;

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        public final MyTripRowBinding binding;
        // the adapter that created this holder, read by CategoryClickListener
        final TripJobAdapter adapter = TripJobAdapter.this;

        public JobViewHolder(MyTripRowBinding binding) {
            super(binding.getRoot());
            p3.y.c.j.g(binding, "binding");
            this.binding = binding;
            MyTextViewRegular txtPaidTitle = this.binding.txtPaidTitle;
            p3.y.c.j.c(txtPaidTitle, "binding.txtPaidTitle");
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            // Runs once per holder, at creation, because the paid label does not depend on which
            // job the row shows.
            UiHelper.setLocalizedText(activity, "act.applicationContext", localeUtils, R.string.paid_colon, txtPaidTitle);
        }
    }

    public TripJobAdapter(Activity activity, ArrayList<JobModel> jobs, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickTrip, kotlin.jvm.functions.Function2<? super Integer, ? super ProgressWheel, kotlin.Unit> onLastItemReached) {
        this.activity = activity;
        this.jobs = jobs;
        this.onClickTrip = onClickTrip;
        p3.y.c.j.g(activity, "act");
        p3.y.c.j.g(jobs, "arrayModel");
        p3.y.c.j.g(onClickTrip, "onClickTrip");
        p3.y.c.j.g(onLastItemReached, "onLastItemReached");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        p3.y.c.j.g(viewGroup, "parent");
        MyTripRowBinding binding = MyTripRowBinding.inflate(LayoutInflater.from(activity), viewGroup, false);
        p3.y.c.j.c(binding, "RowMyTripBinding.inflate…from(act), parent, false)");
        return new JobViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.jobs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        JobViewHolder jobViewHolder = (JobViewHolder) viewHolder;
        p3.y.c.j.g(jobViewHolder, "holder");
        // For a negative position, nothing is bound and the row keeps its previous content.
        if (i >= 0) {
            // binds the job at this row's position
            JobModel model = this.jobs.get(i);
            p3.y.c.j.c(model, "arrayModel[0]");
            JobModel jobModel = model;
            p3.y.c.j.g(jobModel, "model");
            Log.d("Model", "" + jobModel);
            JobModel jobModel2 = jobModel;
            // Setting the model lets the layout's own bindings fill their fields.
            // executePendingBindings at the end applies them at once rather than on the next
            // frame, so a recycled row does not briefly show the previous job.
            jobViewHolder.binding.setJobModel(jobModel2);
            jobViewHolder.binding.linItem.setOnClickListener(new CategoryClickListener(jobViewHolder));
            // Glide.with(activity) ties the load to the activity's lifecycle, and every row loads
            // the same drawable.
            com.bumptech.glide.Glide.with(this.activity).load(R.drawable.ic_taxi_trip_completed).into(jobViewHolder.binding.imgTick);
            MyTextViewRegular myTextViewRegular = jobViewHolder.binding.txtTripFare;
            // The fare is appended to the builder returned by appendedBuilder, which is given the
            // AED prefix; the fare value is appended as is, with no formatting.
            StringBuilder appendedBuilder = UiHelper.appendedBuilder(myTextViewRegular, "binding.txtTripFare", "AED ");
            appendedBuilder.append(jobModel.getJobFare());
            myTextViewRegular.setText(appendedBuilder.toString());
            jobViewHolder.binding.executePendingBindings();
        }
    }
}
