/*
 * Lists the user's requests as expandable data-bound rows, each with a nested status list, a
 * rating area and a load-more spinner. Each holder's expansion listener writes expanded flags into
 * the shared requestModels list so that at most one row is flagged. onBindViewHolder reads that
 * flag back when a row is recycled. The adapter calls onLayoutExpandCollapse when a row expands
 * and onLastItemReached when the last row binds, which lets the caller react at the end of the
 * list using the supplied spinner.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MyRequestRowBinding;
import app.places.LocaleUtils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.model.MyRequestModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AdapterItemClickListener;
import unnamed.ClickRunnable;

public final class MyRequestAdapter extends RecyclerView.Adapter<MyRequestAdapter.MyRequestViewHolder> {
    public final Activity activity;
    public ArrayList<MyRequestModel> requestModels;
    public Function1<? super Integer, Unit> onRateClick;
    /**
     * Called with the expanded row's position and the whole model list, after every expanded flag
     * in that list has been updated.
     */
    public Function2<? super Integer, ? super ArrayList<MyRequestModel>, Unit> onLayoutExpandCollapse;
    public Function1<? super Integer, Unit> onViewDetailClick;
    /**
     * Called with the last row's position and that row's load-more spinner, which onBindViewHolder
     * has just set to GONE.
     */
    public Function2<? super Integer, ? super ProgressWheel, Unit> onLastItemReached;
    public RecyclerView.RecycledViewPool viewPool;

    public final class MyRequestViewHolder extends RecyclerView.ViewHolder {
        public final MyRequestRowBinding binding;

        public MyRequestViewHolder(MyRequestRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            RecyclerView recyclerView = binding.rvMyRequestStatus;
            // Each holder gives its nested status list its own vertical layout manager, created
            // once per holder rather than on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(MyRequestAdapter.this.activity.getApplicationContext()));
            this.binding.expansionLayout.addListener(new ExpansionLayout.Listener() {
                @Override
                public final void onExpansionChanged(ExpansionLayout layout, boolean expanded) {
                    // getAdapterPosition returns -1 while the holder has no bound position; such
                    // events are ignored instead of indexing the list with -1.
                    if (MyRequestViewHolder.this.getAdapterPosition() >= 0) {
                        int size = MyRequestAdapter.this.requestModels.size();
                        // Only this row keeps the new state; every other row is collapsed.
                        for (int index = 0; index < size; index++) {
                            MyRequestAdapter.this.requestModels.get(index).setExpanded(index == MyRequestViewHolder.this.getAdapterPosition() ? expanded : false);
                        }
                        // Only an expansion is reported; a collapse just clears the flag. With
                        // three rows and row 1 expanding, the flags become false, true, false
                        // before the callback runs.
                        if (expanded) {
                            MyRequestViewHolder viewHolder = MyRequestViewHolder.this;
                            viewHolder.getOuterAdapter().onLayoutExpandCollapse.invoke(Integer.valueOf(viewHolder.getAdapterPosition()), MyRequestAdapter.this.requestModels);
                        }
                    }
                }
            });
        }

        public final MyRequestAdapter getOuterAdapter() {
            return MyRequestAdapter.this;
        }
    }

    public MyRequestAdapter(Activity activity, ArrayList<MyRequestModel> arrayList, Function1<? super Integer, Unit> onRateClick, Function2<? super Integer, ? super ArrayList<MyRequestModel>, Unit> onLayoutExpandCollapse, Function1<? super Integer, Unit> onViewDetailClick, Function2<? super Integer, ? super ProgressWheel, Unit> onLastItemReached) {
        this.activity = activity;
        this.requestModels = arrayList;
        this.onRateClick = onRateClick;
        this.onLayoutExpandCollapse = onLayoutExpandCollapse;
        this.onViewDetailClick = onViewDetailClick;
        this.onLastItemReached = onLastItemReached;
    }

    @Override
    public int getItemCount() {
        return this.requestModels.size();
    }

    @Override
    public void onBindViewHolder(MyRequestViewHolder myRequestViewHolder, int i) {
        // The view pool is created lazily on the first bind and then kept for the adapter's
        // lifetime.
        if (this.viewPool == null) {
            this.viewPool = new RecyclerView.RecycledViewPool();
        }
        if (i >= 0) {
            MyRequestModel myRequestModel = this.requestModels.get(i);
            // Built from this holder and model, and run right after the model is set on the row
            // binding.
            RequestStatusBinder statusBinder = new RequestStatusBinder(myRequestViewHolder, myRequestModel);
            myRequestViewHolder.binding.setRequestModel(myRequestModel);
            statusBinder.invoke();
            MyTextViewRegular myTextViewRegular = myRequestViewHolder.binding.txtServiceId;
            Context serviceIdContext = myRequestViewHolder.getOuterAdapter().activity.getApplicationContext();
            myTextViewRegular.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(serviceIdContext, R.string.service_id));
            TextView textView = myRequestViewHolder.binding.txtRateIt;
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context applicationContext = myRequestViewHolder.getOuterAdapter().activity.getApplicationContext();
            textView.setText(localeUtils.getStringForDeviceLocale(applicationContext, R.string.rate_it));
            // isRated is a nullable Boolean, so both null and false lead to the rate-it area
            // instead of the stars.
            if (!Boolean.TRUE.equals(myRequestModel.isRated())) {
                com.willy.ratingbar.BaseRatingBar ratingBar = myRequestViewHolder.binding.ratingBar;
                ratingBar.setVisibility(8);
                View view = myRequestViewHolder.binding.linRateIt;
                view.setVisibility(0);
                myRequestViewHolder.binding.linRateIt.setOnClickListener(new AdapterItemClickListener(1, myRequestViewHolder));
            } else {
                com.willy.ratingbar.BaseRatingBar ratingBar2 = myRequestViewHolder.binding.ratingBar;
                ratingBar2.setVisibility(0);
                View view2 = myRequestViewHolder.binding.linRateIt;
                view2.setVisibility(8);
                try {
                    String rating = myRequestModel.getRating();
                    // A missing rating shows zero stars; "4.5" parses to 4.5f.
                    float f = 0.0f;
                    if (rating != null) {
                        f = Float.parseFloat(rating);
                    }
                    com.willy.ratingbar.BaseRatingBar ratingBar3 = myRequestViewHolder.binding.ratingBar;
                    ratingBar3.setRating(f);
                } catch (Exception e) {
                    com.willy.ratingbar.BaseRatingBar ratingBar4 = myRequestViewHolder.binding.ratingBar;
                    ratingBar4.setVisibility(8);
                }
            }
            // The expanded flag kept by the expansion listener decides which runnable is posted;
            // post queues it on the view's message queue, so it runs after this bind returns
            // rather than during it.
            if (myRequestModel.isExpanded()) {
                myRequestViewHolder.binding.expansionLayout.post(new ClickRunnable(0, myRequestViewHolder));
            } else {
                myRequestViewHolder.binding.expansionLayout.post(new ClickRunnable(1, myRequestViewHolder));
            }
            myRequestViewHolder.binding.txtViewDetails.setOnClickListener(new AdapterItemClickListener(0, myRequestViewHolder));
            ProgressWheel progressWheel = myRequestViewHolder.binding.progressLoadMore;
            // The spinner is set to GONE on every bind so a recycled row does not keep showing it;
            // only the last-row callback receives it.
            progressWheel.setVisibility(8);
            // Compares the holder's adapter position with the list size; with 20 requests, binding
            // position 19 triggers onLastItemReached.
            if (myRequestViewHolder.getAdapterPosition() == myRequestViewHolder.getOuterAdapter().getItemCount() - 1) {
                Function2<? super Integer, ? super ProgressWheel, Unit> lastItemCallback = myRequestViewHolder.getOuterAdapter().onLastItemReached;
                Integer valueOf = Integer.valueOf(myRequestViewHolder.getAdapterPosition());
                ProgressWheel progressWheel2 = myRequestViewHolder.binding.progressLoadMore;
                lastItemCallback.invoke(valueOf, progressWheel2);
            }
            // Applies the pending data-binding changes now, so the row holds its new values before
            // it is measured, rather than waiting for the next frame.
            myRequestViewHolder.binding.executePendingBindings();
        }
    }

    @Override
    public MyRequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated detached from the parent; RecyclerView attaches the row.
        MyRequestRowBinding inflate = MyRequestRowBinding.inflate(LayoutInflater.from(this.activity), viewGroup, false);
        return new MyRequestViewHolder(inflate);
    }
}
