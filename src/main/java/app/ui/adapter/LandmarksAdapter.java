/*
 * Shows landmark rows through view binding. Each bind loads the landmark image with Glide and
 * fills the name, phone and duration. The phone and duration icons are hidden when their text
 * equals "". Two LandmarkClickListener instances, created with 0 for the phone view and 1 for the
 * card, pass clicks on to the listener together with the holder and the model.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LandmarkRowBinding;
import app.ui.util.UiHelper;

import com.bumptech.glide.Glide;
import com.quasarex.model.JourneyPlannerLandmarksResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.LandmarkClickListener;

public final class LandmarksAdapter extends RecyclerView.Adapter<LandmarksAdapter.LandmarkViewHolder> {

    public final Activity activity;
    public final ArrayList<JourneyPlannerLandmarksResult> landmarks;
    /**
     * Receives the landmark that was tapped.
     */
    public final Function1<JourneyPlannerLandmarksResult, Unit> onLandmarkClick;

    public LandmarksAdapter(Activity activity, ArrayList<JourneyPlannerLandmarksResult> arrayModel, Function1<? super JourneyPlannerLandmarksResult, Unit> redirectTo) {
        this.activity = activity;
        this.landmarks = arrayModel;
        // Narrows the wildcard function type so it can be stored as a Function1 of the landmark
        // type.
        this.onLandmarkClick = (Function1<JourneyPlannerLandmarksResult, Unit>) redirectTo;

        UiHelper.requireArgs(activity, "act", landmarks, "arrayModel", redirectTo, "redirectTo");
    }

    @Override
    public int getItemCount() {
        return landmarks.size();
    }

    @Override
    public void onBindViewHolder(final LandmarkViewHolder holder, int position) {

        // The landmark at this position is bound with no other per-position state.
        holder.bind(landmarks.get(position));
    }

    // create a new view for each data item
    @Override
    public LandmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the row binding against the parent without attaching it, as RecyclerView
        // requires for item views.
        LandmarkRowBinding binding = LandmarkRowBinding.inflate(LayoutInflater.from(activity), parent, false);

        return new LandmarkViewHolder(binding);
    }

    public final class LandmarkViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives typed access to the row's views without findViewById.
         */
        public final LandmarkRowBinding binding;
        // the adapter that created this holder, read by LandmarkClickListener
        public final LandmarksAdapter adapter = LandmarksAdapter.this;

        public LandmarkViewHolder(LandmarkRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final void bind(JourneyPlannerLandmarksResult model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            Activity activityp = activity;
            // Glide loads the image path into the landmark image and ties the request to the
            // activity's lifecycle.
            Glide.with(activityp).load(model.getImagePath()).into(binding.landMarkImg);
            binding.landmarkNameTxt.setText(model.getLandmarkName());
            binding.phoneTxt.setText(model.getPhone());
            binding.durationTxt.setText(model.getDuration());
            View imgPhone = binding.imgPhone;
            Intrinsics.checkExpressionValueIsNotNull(imgPhone, "binding.imgPhone");
            // Only an exact "" hides the icon. A null phone does not equal "", so its icon stays
            // visible.
            imgPhone.setVisibility(!Intrinsics.areEqual(model.getPhone(), "") ? View.VISIBLE : View.GONE);
            View imgWatch = binding.imgWatch;
            Intrinsics.checkExpressionValueIsNotNull(imgWatch, "binding.imgWatch");
            imgWatch.setVisibility(!Intrinsics.areEqual(model.getDuration(), "") ? View.VISIBLE : View.GONE);

            binding.phoneView.setOnClickListener(new LandmarkClickListener(0, this, model));
            // Phone view and card get separate listeners that differ only in the first argument, 0
            // or 1.
            binding.landMarkCard.setOnClickListener(new LandmarkClickListener(1, this, model));
        }
    }
}
