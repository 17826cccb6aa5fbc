/*
 * Binds a list of fines into data-bound rows that show the fine, a pay check box and a load-more
 * progress wheel. Each bind pushes the model into the generated binding, wires the detail and
 * check-box taps to onClickItem, and styles the row by whether the fine is payable. When the last
 * row is bound, onLastItemReached gets its position and that row's progress wheel, so the caller
 * can show the wheel while it loads more. Row holders set their localized field titles when they
 * are created, not on each bind.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import app.ResourceIds;
import app.databinding.FineEnquiryRowBinding;
import app.places.LocaleUtils;
import com.quasarex.R;
import com.quasarex.model.FineModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FineAdapter extends RecyclerView.Adapter<FineAdapter.FineViewHolder> {
    public ArrayList<FineModel> items;
    public Activity activity;
    /**
     * The first argument is the row position; the second is the check box state, or null when the
     * detail area was tapped.
     */
    public Function2<? super Integer, ? super Boolean, Unit> onClickItem;
    /**
     * Receives the last row's position and that row's own progress wheel.
     */
    public Function2<? super Integer, ? super ProgressWheel, Unit> onLastItemReached;

    public FineAdapter(Activity act,
                       ArrayList<FineModel> arrayFineModel,
                       Function2<? super Integer, ? super Boolean, Unit> onClickItem,
                       Function2<? super Integer, ? super ProgressWheel, Unit> onLastItemReached){
        super();
        this.activity = act;
        this.items = arrayFineModel;
        this.onClickItem = onClickItem;
        this.onLastItemReached = onLastItemReached;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FineViewHolder holder, int position) {
        Object item = items.get(position);
        final FineModel model = (FineModel) item;
        // Captured once per bind; both click listeners below report this value, not the position
        // at tap time.
        final int pos = holder.getAdapterPosition();
        FineEnquiryRowBinding rowBinding = holder.binding;
        rowBinding.setFine(model);
        holder.binding.detailsLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Null marks a detail tap, letting the callback tell it apart from a check-box
                // tap.
                onClickItem.invoke(pos, null);
            }
        }));
        holder.binding.checkBox.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // isChecked() is read after the click has already toggled the box, so it gives the
                // new state.
                onClickItem.invoke(pos, holder.binding.checkBox.isChecked());
            }
        }));
        // Set on every bind because holders are recycled; without it a reused box would keep the
        // previous fine's state.
        if (model.isCheckSelect()) {
            CheckBox chkPay = holder.binding.checkBox;
            chkPay.setChecked(true);
        } else {
            CheckBox chkPay = holder.binding.checkBox;
            chkPay.setChecked(false);
        }

        ProgressWheel progressLoadMore = holder.binding.mProgressWheel;
        // Hidden on every bind (8 is View.GONE) and before the last-row callback below, so that
        // callback can show it again.
        progressLoadMore.setVisibility(8);
        // areEqual treats a null payable flag like false, so such fines get the non-payable
        // styling.
        if (Intrinsics.areEqual(model.getPayable(), Boolean.TRUE)) {
            // Payable fines get the primary colour, hide the details title and show the action and
            // pay layouts (0 is View.VISIBLE).
            holder.binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            TextView paybleText = holder.binding.detailsTitle;
            paybleText.setVisibility(8);
            LinearLayout paymentCheckBoxView = holder.binding.actionLayout;
            paymentCheckBoxView.setVisibility(0);
            LinearLayout paymentCheckBoxLayout = holder.binding.payLayout;
            paymentCheckBoxLayout.setVisibility(0);
        } else {
            // Non-payable fines reverse each of these settings, which a recycled payable row would
            // otherwise keep.
            holder.binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.cardBackColor));
            TextView paybleText = holder.binding.detailsTitle;
            paybleText.setVisibility(0);
            LinearLayout paymentCheckBoxView = holder.binding.actionLayout;
            paymentCheckBoxView.setVisibility(8);
            LinearLayout paymentCheckBoxLayout = holder.binding.payLayout;
            paymentCheckBoxLayout.setVisibility(8);
        }

        // Example: with 20 fines, binding position 19 fires the callback, and it fires again each
        // time that last row is rebound.
        if (pos == getItemCount() - 1) {
            onLastItemReached.invoke(pos, holder.binding.mProgressWheel);
        }

        // Applies the binding at once, so the row is laid out with this fine's data rather than on
        // a later frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public FineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FineEnquiryRowBinding binding = FineEnquiryRowBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new FineViewHolder(binding);
    }

    public final class FineViewHolder extends RecyclerView.ViewHolder {
        public final FineEnquiryRowBinding binding;
        /** The adapter this row belongs to (its item click callback is PaymentCheckListener's target). */
        public final FineAdapter adapter = FineAdapter.this;

        public FineViewHolder(FineEnquiryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // These titles are the same for every row, so they are resolved here for the device
            // locale through the application context instead of in each bind.
            View vi = this.itemView;
            // If any lookup, cast or string call throws, the titles after it are not set here and
            // the holder is still created.
            try {
                TextView titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtFineNumberTitle);
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Context appContext = activity.getApplicationContext();
                titleView.setText((CharSequence)
                        localeUtils.getStringForDeviceLocale(appContext, R.string.fine_enquiry_fine_number));
                titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtFineAmountTitle);
                localeUtils = LocaleUtils.INSTANCE;
                appContext = activity.getApplicationContext();
                titleView.setText((CharSequence)
                        localeUtils.getStringForDeviceLocale(appContext, R.string.fine_enquiry_fine_amount));
                titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtFineEnquiryDateTitle);
                localeUtils = LocaleUtils.INSTANCE;
                appContext = activity.getApplicationContext();
                titleView.setText((CharSequence)
                        localeUtils.getStringForDeviceLocale(appContext, R.string.fine_enquiry_date));
                titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtFineEnquiryTimeTitle);
                localeUtils = LocaleUtils.INSTANCE;
                appContext = activity.getApplicationContext();
                titleView.setText((CharSequence)
                        localeUtils.getStringForDeviceLocale(appContext, R.string.fine_enquiry_time));
                titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtFineEnquiryPlaceTitle);
                localeUtils = LocaleUtils.INSTANCE;
                appContext = activity.getApplicationContext();
                titleView.setText((CharSequence)
                        localeUtils.getStringForDeviceLocale(appContext, R.string.fine_enquiry_fine_issued_place));
            } catch (Exception e) {
            }
        }
    }
}
