/*
 * Lists journey-planner results as single-line stop rows in a RecyclerView, reusing the
 * mobile-code row layout and its text view. Each bind writes the result's trimmed stop name,
 * attaches a JourneyPlannerResultClickListener created with this adapter and the result object
 * itself, and hides the divider under the last row. The listener gets the result rather than an
 * index, which matches onClickItem taking a JourneyPlannerResult.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class JourneyStopAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Read by position on bind; getItemCount is its size, so the last-row check below depends on
     * it.
     */
    public ArrayList<JourneyPlannerResult> results;
    public Function1<? super JourneyPlannerResult, Unit> onClickItem;

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        JourneyStopAdapter.JourneyStopHolder holder = (JourneyStopAdapter.JourneyStopHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View vi = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(vi, "holder.itemView");
        Object item = this.results.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "arrayModel[pos]");
        JourneyPlannerResult result = (JourneyPlannerResult) item;
        MyTextViewRegular stopNameView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode);
        Intrinsics.checkExpressionValueIsNotNull(stopNameView, "vi.txtMobileCode");
        String stopName = result.getStopName();
        // A null stop name shows as empty text.
        stopNameView.setText(stopName != null ? StringsKt.trim(stopName).toString() : "");
        ((MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode)).setOnClickListener((View.OnClickListener) (new JourneyPlannerResultClickListener(this, result)));
        View bottomLine = vi.findViewById(ResourceIds.viewBottomLine);
        Intrinsics.checkExpressionValueIsNotNull(bottomLine, "vi.viewBottomLine");
        byte temp;
        // 8 is View.GONE and 0 is View.VISIBLE, so with 4 results only position 3 loses its
        // divider. This is decided at bind time, so after items are added the former last row
        // keeps its divider hidden until it is bound again.
        if (position == (this.getItemCount() - 1)) {
            temp = 8;
        } else {
            temp = 0;
        }

        bottomLine.setVisibility(temp);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new JourneyStopAdapter.JourneyStopHolder(UiHelper.inflateView(this.activity, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)…mobile_code,parent,false)"));
    }

    public JourneyStopAdapter(@NotNull Activity act, @NotNull ArrayList<JourneyPlannerResult> arrayModel, @NotNull Function1<? super JourneyPlannerResult, Unit> onClickItem) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(onClickItem, "onClickItem");
        this.activity = act;
        this.results = arrayModel;
        this.onClickItem = onClickItem;
    }

    public static final class JourneyStopHolder extends RecyclerView.ViewHolder {
        public JourneyStopHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
