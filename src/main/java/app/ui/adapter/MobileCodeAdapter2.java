/*
 * Lists plain strings as tappable single-line rows in a RecyclerView, using the mobile-code row
 * layout. Each bind sets the string as the row text, attaches a CompanyActivityItemClickListener
 * created with this adapter and the row position, and hides the bottom divider on the last row
 * only. onClickItem takes an index, so it refers to positions in items.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MobileCodeAdapter2 extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Read by position on each bind; its size is the row count and decides which row is last.
     */
    public ArrayList<String> items;
    public Function1<? super Integer, Unit> onClickItem;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        MobileCodeHolder holder = (MobileCodeHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View vi = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(vi, "holder.itemView");
        Object item = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "arrayModel[pos]");
        String code = (String) item;
        MyTextViewRegular codeView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode);
        Intrinsics.checkExpressionValueIsNotNull(codeView, "vi.txtMobileCode");
        // The string is shown exactly as stored, with no trimming.
        codeView.setText((CharSequence) code);
        ((MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode)).setOnClickListener((View.OnClickListener) (new CompanyActivityItemClickListener(this, position)));
        View bottomLine = vi.findViewById(ResourceIds.viewBottomLine);
        Intrinsics.checkExpressionValueIsNotNull(bottomLine, "vi.viewBottomLine");
        // With 5 codes, position 4 equals getItemCount() - 1, so its divider gets 8 (View.GONE)
        // and every other row gets 0 (View.VISIBLE).
        boolean isLastItem = position == (this.getItemCount() - 1);
        bottomLine.setVisibility(isLastItem ? 8 : 0);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Every row is built from the same row_mobile_code layout, whatever the view type.
        return new MobileCodeHolder(UiHelper.inflateView(this.activity, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)…mobile_code,parent,false)"));
    }

    public MobileCodeAdapter2(@NotNull Activity act, @NotNull ArrayList<String> arrayModel, @NotNull Function1<? super Integer, Unit> onClickItem) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(onClickItem, "onClickItem");
        this.activity = act;
        this.items = arrayModel;
        this.onClickItem = onClickItem;
    }

    public static final class MobileCodeHolder extends RecyclerView.ViewHolder {
        public MobileCodeHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
