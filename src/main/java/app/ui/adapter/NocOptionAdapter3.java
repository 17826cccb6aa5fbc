/*
 * Lists NOC options by title as tappable rows in a RecyclerView, on the mobile-code row layout.
 * Each bind writes the option's trimmed title, attaches a NocSubOptionItemClickListener created
 * with this adapter and the row position, and hides the divider under the last row. The adapter
 * only reads its models and keeps no selection state of its own.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.NocOptionModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class NocOptionAdapter3 extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Row models read by position on each bind; the list's size sets the row count and which row
     * is last.
     */
    public ArrayList<NocOptionModel> items;
    public Function1<? super Integer, Unit> onClickItem;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        NocOptionAdapter3.NocOptionHolder holder = (NocOptionAdapter3.NocOptionHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View vi = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(vi, "holder.itemView");
        Object item = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "arrayModel[pos]");
        NocOptionModel model = (NocOptionModel) item;
        MyTextViewRegular titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "vi.txtMobileCode");
        String title = model.getTitle();
        // Whitespace at both ends is trimmed; a null title leaves the row without text.
        titleView.setText(title != null ? StringsKt.trim(title).toString() : null);
        ((MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode)).setOnClickListener((View.OnClickListener) (new NocSubOptionItemClickListener(this, position)));
        View bottomLine = vi.findViewById(ResourceIds.viewBottomLine);
        Intrinsics.checkExpressionValueIsNotNull(bottomLine, "vi.viewBottomLine");
        byte temp;
        // 8 and 0 are View.GONE and View.VISIBLE: with 2 options, position 1 hides its divider and
        // position 0 shows it.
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
        // Every row uses row_mobile_code regardless of view type, so any holder can show any
        // position.
        return new NocOptionAdapter3.NocOptionHolder(UiHelper.inflateView(this.activity, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)…mobile_code,parent,false)"));
    }

    public NocOptionAdapter3(@NotNull Activity act, @NotNull ArrayList<NocOptionModel> arrayModel, @NotNull Function1<? super Integer, Unit> onClickItem) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(onClickItem, "onClickItem");
        this.activity = act;
        this.items = arrayModel;
        this.onClickItem = onClickItem;
    }

    public static final class NocOptionHolder extends RecyclerView.ViewHolder {
        public NocOptionHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
