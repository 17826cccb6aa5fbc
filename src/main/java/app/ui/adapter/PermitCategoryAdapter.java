/*
 * Fills a RecyclerView with permit and license category rows from a list of
 * PermitLicenseCategoryModel. Binding sets each row's trimmed title and loads its icon with Glide
 * from a fixed base URL followed by the model's image path. It also attaches a TripClickListener
 * built from this adapter and the bound position. Under an Arabic locale, the drop-down arrow is
 * mirrored.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.PermitLicenseCategoryModel;

import java.util.ArrayList;

import kotlin.Unit;

public final class PermitCategoryAdapter extends RecyclerView.Adapter<PermitCategoryAdapter.CategoryViewHolder>  {
    public final Activity activity;
    /**
     * This list is public and mutable, so anyone who changes it must notify the adapter before the
     * rows will match it again.
     */
    public ArrayList<PermitLicenseCategoryModel> models;
    public kotlin.jvm.functions.Function1<? super Integer, Unit> onClickItem;

    public PermitCategoryAdapter(Activity activity, ArrayList<PermitLicenseCategoryModel> models, kotlin.jvm.functions.Function1<? super Integer, Unit> onClickItem) {
        UiHelper.requireArgs(activity, "act", models, "arrayModel", onClickItem, "onClickItem");
        this.activity = activity;
        this.models = models;
        this.onClickItem = onClickItem;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        p3.y.c.j.g(parent, "parent");
        View v = UiHelper.inflateView(activity, R.layout.row_noc_category_list, parent, false, "LayoutInflater.from(act)\u2026gory_list, parent, false)");
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        p3.y.c.j.g(holder, "holder");
        View vi = holder.itemView;
        p3.y.c.j.c(vi, "holder.itemView");
        PermitLicenseCategoryModel model = models.get(position);
        p3.y.c.j.c(model, "arrayModel[pos]");
        PermitLicenseCategoryModel menu = model;
        TextView textView = vi.findViewById(ResourceIds.txtNocTitle);
        p3.y.c.j.c(textView, "vi.txtNocTitle");
        String titleBuilder2 = menu.getTitle();
        // Trimming drops surrounding whitespace from the title. A null title passes null to
        // setText, which TextView shows as empty text.
        textView.setText(titleBuilder2 != null ? kotlin.text.StringsKt.trim(titleBuilder2).toString() : null);
        // Glide.with(vi) ties the image request to the row view. The URL is the base address
        // followed directly by whatever getImageUrl returns.
        com.bumptech.glide.Glide.with(vi).load(UiHelper.newBuilder("https://app.example/").append(menu.getImageUrl()).toString()).into((ImageView) vi.findViewById(ResourceIds.imgNocIcon));
        ((RelativeLayout) vi.findViewById(ResourceIds.relItemNocCategory)).setOnClickListener(new TripClickListener(this, position));
        // Mirroring flips the drop-down arrow so it points the right way in a right-to-left
        // layout.
        if (LocaleUtils.INSTANCE.isArabicLocale()) {
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            ImageView imageView = vi.findViewById(ResourceIds.imgDropDown);
            p3.y.c.j.c(imageView, "vi.imgDropDown");
            localeUtils.mirrorImage(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The holder keeps no view references. Each bind looks up its child views by id on itemView
     * instead.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
            p3.y.c.j.g(itemView, "itemView");
        }
    }
}
