/*
 * Lists company activity permits as single-line text rows in a RecyclerView and reports taps by
 * position. Each bind sets the permit name, attaches a CompanyActivityClickListener holding the
 * bound index, and hides the divider under the last row. The callback receives only the row index,
 * not the model, so the caller looks the item up itself. The index is fixed at bind time, so the
 * rows must be rebound after the list changes or taps report stale positions.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.SharjahCompanyActivityModels;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class CompanyActivityAdapter extends RecyclerView.Adapter {

    public static final class CompanyActivityViewHolder extends RecyclerView.ViewHolder {
        public CompanyActivityViewHolder(View view) {
            super(view);

            p3.y.c.j.g(view, "itemView");
        }
    }

    /**
     * Invoked by CompanyActivityClickListener with the row index captured when the row was bound.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickItem;
    public Activity activity;
    public ArrayList<SharjahCompanyActivityModels> items;

    public CompanyActivityAdapter(Activity activity, ArrayList<SharjahCompanyActivityModels> items, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickItem) {
        UiHelper.requireArgs(activity, "act", items, "arrayModel", onClickItem, "onClickItem");
        this.activity = activity;
        this.items = items;
        this.onClickItem = onClickItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        p3.y.c.j.g(parent, "parent");
        // Uses the row_mobile_code layout, so the permit name goes into the view with id
        // txtMobileCode.
        return new CompanyActivityViewHolder(UiHelper.inflateView(activity, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)…mobile_code,parent,false)"));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = (CompanyActivityViewHolder) viewHolder;
        p3.y.c.j.g(holder, "holder");
        View vi = holder.itemView;
        p3.y.c.j.c(vi, "holder.itemView");
        // getPermitName is called on the element directly, so the list must not hold null entries.
        String permitName = this.items.get(i).getPermitName();
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode);
        p3.y.c.j.c(myTextViewRegular, "vi.txtMobileCode");
        myTextViewRegular.setText(permitName);
        ((MyTextViewRegular) vi.findViewById(ResourceIds.txtMobileCode)).setOnClickListener(new CompanyActivityClickListener(this, i));
        View findViewById = vi.findViewById(ResourceIds.viewBottomLine);
        p3.y.c.j.c(findViewById, "vi.viewBottomLine");
        // 8 is GONE, which removes the divider and its space, and 0 is VISIBLE. With 3 items, only
        // row 2 loses its line.
        findViewById.setVisibility(i == getItemCount() - 1 ? 8 : 0);
    }
}
