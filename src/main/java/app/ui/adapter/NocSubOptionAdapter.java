/*
 * Shows NocSubOptionModel rows as check-box items in the row_noc_option_list layout, with the
 * radio button hidden and the check box row indented. Each bind draws the check box from
 * isSelected and shows the trimmed title. Clicks go to a NocSubOptionClickListener built from the
 * row's adapter, view, position and model, while onMultiSelect keeps the caller's callback. The
 * adapter never changes isSelected itself, so a new check state appears only after the model is
 * updated and the row is rebound.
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
import com.quasarex.model.NocSubOptionModel;
import com.quasarex.view.customViews.MyRadioButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import p3.y.c.j;

public final class NocSubOptionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Public and not final, so the owner can replace the list; its size is read on every
     * getItemCount call.
     */
    public ArrayList<NocSubOptionModel> items;
    public final kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> onMultiSelect;

    public static final class NocSubOptionViewHolder extends RecyclerView.ViewHolder {
        public NocSubOptionViewHolder(View view) {
            super(view);
            j.g(view, "itemView");
            View linCheckBox = (LinearLayout) view.findViewById(ResourceIds.linCheckBox);
            j.c(linCheckBox, "itemView.linCheckBox");
            // Done in the constructor because it runs once per inflated row and onBindViewHolder
            // never touches padding, so recycled rows keep the indent: start 100 px, top and
            // bottom 7 px, end left as the layout set it.
            linCheckBox.setPaddingRelative(100, 7, linCheckBox.getPaddingEnd(), 7);
        }
    }

    public NocSubOptionAdapter(Activity activity, ArrayList<NocSubOptionModel> arrayList, kotlin.jvm.functions.Function2<? super Integer, ? super Boolean, kotlin.Unit> pVar) {
        j.g(activity, "act");
        j.g(arrayList, "arrayModel");
        j.g(pVar, "onMultiSelectItem");
        this.activity = activity;
        this.items = arrayList;
        this.onMultiSelect = (kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit>) pVar;
    }

    /**
     * Rewrites the check drawable, text, visibility and listener on every bind, so nothing from a
     * recycled row's earlier item is left behind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NocSubOptionViewHolder nocSubOptionViewHolder = (NocSubOptionViewHolder) viewHolder;
        j.g(nocSubOptionViewHolder, "holder");
        final View view = nocSubOptionViewHolder.itemView;
        j.c(view, "holder.itemView");
        Object obj = this.items.get(i);
        j.c(obj, "arrayModel[pos]");
        final NocSubOptionModel nocSubOptionModel = (NocSubOptionModel) obj;
        ((MyRadioButtonRegular) view.findViewById(ResourceIds.chkNocOption)).setVisibility(8);
        View view2 = view.findViewById(ResourceIds.viewCheckBox);
        j.c(view2, "vi.viewCheckBox");
        // The checked drawable is used when isSelected is true and the unchecked one otherwise.
        view2.setBackgroundResource(nocSubOptionModel.isSelected() ? R.drawable.blue_check_box_checked : R.drawable.blue_check_box_unchecked);
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) view.findViewById(ResourceIds.txtChkItem);
        j.c(myTextViewRegular, "vi.txtChkItem");
        String title = nocSubOptionModel.getTitle();
        // A null title clears the text; otherwise surrounding whitespace goes, e.g. " Fire safety
        // " becomes "Fire safety".
        myTextViewRegular.setText(title != null ? kotlin.text.StringsKt.trim(title).toString() : null);
        ((LinearLayout) view.findViewById(ResourceIds.linCheckBox)).setVisibility(0);
        ((LinearLayout) view.findViewById(ResourceIds.linCheckBox)).setOnClickListener(new NocSubOptionClickListener(this, view, i, nocSubOptionModel));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.g(viewGroup, "parent");
        return new NocSubOptionViewHolder(UiHelper.inflateView(this.activity, R.layout.row_noc_option_list, viewGroup, false, "LayoutInflater.from(act)\u2026tion_list, parent, false)"));
    }
}
