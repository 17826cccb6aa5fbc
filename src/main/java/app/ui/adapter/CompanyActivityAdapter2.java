/*
 * Shows a list of CompanyActivityModel rows as check-box items in the row_noc_option_list layout,
 * with that layout's radio button hidden. Each bind draws the check box from isSelected and shows
 * the trimmed activity name. It also attaches a CompanyActivityItemClickListener2, which reports
 * the row's position and the opposite of its current selection through onMultiSelect. The adapter
 * never changes a model itself, so the drawn check state only changes after the callback's owner
 * updates isSelected and the row is bound again.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.CompanyActivityModel;
import com.quasarex.view.customViews.MyRadioButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import p3.y.c.j;

public final class CompanyActivityAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Not final, so the owner can swap in a new list; getItemCount and onBindViewHolder read this
     * field on every call, and RecyclerView only redraws after it is notified.
     */
    public ArrayList<CompanyActivityModel> items;
    public final kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> onMultiSelect;

    public static final class CompanyActivityViewHolder extends RecyclerView.ViewHolder {
        public CompanyActivityViewHolder(View view) {
            super(view);
            j.g(view, "itemView");
        }
    }

    public CompanyActivityAdapter2(Activity activity, ArrayList<CompanyActivityModel> arrayList, kotlin.jvm.functions.Function2<? super Integer, ? super Boolean, kotlin.Unit> pVar) {
        j.g(activity, "act");
        j.g(arrayList, "arrayModel");
        j.g(pVar, "onMultiSelectItem");
        this.activity = activity;
        this.items = arrayList;
        this.onMultiSelect = (kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit>) pVar;
    }

    /**
     * Sets the check drawable, text, visibility and listener on every bind, because a recycled row
     * otherwise keeps what it showed for its previous item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CompanyActivityViewHolder companyActivityViewHolder = (CompanyActivityViewHolder) viewHolder;
        j.g(companyActivityViewHolder, "holder");
        final View view = companyActivityViewHolder.itemView;
        j.c(view, "holder.itemView");
        Object obj = this.items.get(i);
        j.c(obj, "arrayModel[pos]");
        final CompanyActivityModel companyActivityModel = (CompanyActivityModel) obj;
        ((MyRadioButtonRegular) view.findViewById(ResourceIds.chkNocOption)).setVisibility(8);
        View view2 = view.findViewById(ResourceIds.viewCheckBox);
        j.c(view2, "vi.viewCheckBox");
        // The drawable comes purely from the model: true gives blue_check_box_checked and false
        // gives blue_check_box_unchecked.
        view2.setBackgroundResource(companyActivityModel.isSelected() ? R.drawable.blue_check_box_checked : R.drawable.blue_check_box_unchecked);
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) view.findViewById(ResourceIds.txtChkItem);
        j.c(myTextViewRegular, "vi.txtChkItem");
        String activityName = companyActivityModel.getActivityName();
        // A null name sets null text, which clears a recycled row; otherwise surrounding
        // whitespace is dropped, e.g. "  Trading " shows "Trading".
        myTextViewRegular.setText(activityName != null ? kotlin.text.StringsKt.trim(activityName).toString() : null);
        ((LinearLayout) view.findViewById(ResourceIds.linCheckBox)).setVisibility(0);
        ((LinearLayout) view.findViewById(ResourceIds.linCheckBox)).setOnClickListener(new CompanyActivityItemClickListener2(this, view, i, companyActivityModel));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.g(viewGroup, "parent");
        return new CompanyActivityViewHolder(UiHelper.inflateView(this.activity, R.layout.row_noc_option_list, viewGroup, false, "LayoutInflater.from(act)\u2026tion_list, parent, false)"));
    }
}
