/*
 * Fills a navigation drawer submenu. Each row shows an icon loaded with Glide and a trimmed title,
 * and a tap anywhere on the row's relItemSubMenu layout reports the bound index through
 * onClickItem via NavSubMenuClickListener. The constructor requires the activity, the list and the
 * callback. The list is read directly for the row count and on every bind, with no copy taken.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.NavDrawerSubCategoryModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.util.UiHelper;

public final class NavSubMenuAdapter extends RecyclerView.Adapter {

    public static final class SubMenuViewHolder extends RecyclerView.ViewHolder {
        public SubMenuViewHolder(View view) {
            super(view);
            p3.y.c.j.g(view, "itemView");
        }
    }

    /**
     * Invoked by NavSubMenuClickListener with the row index captured at bind time.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickItem;
    public final Activity activity;
    public ArrayList<NavDrawerSubCategoryModel> subCategories;

    public NavSubMenuAdapter(Activity activity, ArrayList<NavDrawerSubCategoryModel> subCategories, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickItem) {
        UiHelper.requireArgs(activity, "act", subCategories, "arrayModel", onClickItem, "onClickItem");
        this.activity = activity;
        this.subCategories = subCategories;
        this.onClickItem = onClickItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        p3.y.c.j.g(parent, "parent");
        // Each holder gets its own row_nav_sub_menu_item view, which is not attached to the parent
        // so RecyclerView can attach it.
        return new SubMenuViewHolder(UiHelper.inflateView(activity, R.layout.row_nav_sub_menu_item, parent, false, "LayoutInflater.from(act)…menu_item, parent, false)"));
    }

    @Override
    public int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = (SubMenuViewHolder) viewHolder;
        p3.y.c.j.g(holder, "holder");
        View vi = holder.itemView;
        p3.y.c.j.c(vi, "holder.itemView");
        Object obj = this.subCategories.get(i);
        p3.y.c.j.c(obj, "arrayModel[pos]");
        NavDrawerSubCategoryModel subCategoryModel = (NavDrawerSubCategoryModel) obj;

        // The icon address is the fixed base string followed directly by getImageIconPath, with no
        // separator added between them. Glide.with(vi) ties the load to the row view, so a
        // recycled row's earlier load is replaced by the new one.
        com.bumptech.glide.Glide.with(vi).load(UiHelper.newBuilder("https://content.example/").append(subCategoryModel.getImageIconPath()).toString()).into((ImageView) vi.findViewById(ResourceIds.imgNavDrawerItemSubMenu));
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) vi.findViewById(ResourceIds.txtNavDrawerItemSubMenu);
        p3.y.c.j.c(myTextViewRegular, "vi.txtNavDrawerItemSubMenu");
        String title = subCategoryModel.getTitle();
        // Only leading and trailing whitespace is removed from the title; a null title is passed
        // through as null.
        myTextViewRegular.setText(title != null ? kotlin.text.StringsKt.trim(title).toString() : null);
        ((RelativeLayout) vi.findViewById(ResourceIds.relItemSubMenu)).setOnClickListener(new NavSubMenuClickListener(this, i));
    }
}
