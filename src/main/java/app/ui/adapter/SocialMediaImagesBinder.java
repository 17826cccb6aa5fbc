/*
 * Binds the nested image list of one social-media row, either through invoke or by calling
 * bindImages directly. A non-null image list makes the nested RecyclerView visible with a new
 * SocialMediaImageVideoAdapter; a null list hides it and detaches its adapter. Both paths first
 * attach the parent adapter's shared view pool.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.SocialMediaImageVideoModel;
import com.quasarex.model.SocialMediaModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialMediaImagesBinder extends Lambda<Unit> implements Function0<Unit> {
    public final SocialMediaAdapter.SocialMediaViewHolder holder;
    public final SocialMediaModel model;

    public final void bindImages() {
        // Set before any adapter, so the nested lists of different rows draw from one pool of
        // image views.
        holder.binding.rvImages.setRecycledViewPool(holder.adapter.viewPool);
        // An empty but non-null list still takes this branch, so the nested list is shown with no
        // items.
        if (model.getArrayImages() != null) {
            View temp = holder.binding.rvImages;
            Intrinsics.checkExpressionValueIsNotNull(temp, "binding.rvImages");
            temp.setVisibility(View.VISIBLE);
            Activity temp1 = holder.adapter.activity;
            ArrayList<SocialMediaImageVideoModel> temp2 = model.getArrayImages();
            if (temp2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            SocialMediaImageVideoAdapter imageAdapter = new SocialMediaImageVideoAdapter(temp1, temp2);
            RecyclerView temp3 = holder.binding.rvImages;
            Intrinsics.checkExpressionValueIsNotNull(temp3, "binding.rvImages");
            temp3.setAdapter(imageAdapter);
        } else {
            View temp = holder.binding.rvImages;
            Intrinsics.checkExpressionValueIsNotNull(temp, "binding.rvImages");
            temp.setVisibility(View.GONE);
            RecyclerView temp1 = holder.binding.rvImages;
            Intrinsics.checkExpressionValueIsNotNull(temp1, "binding.rvImages");
            // Detaching the adapter stops a hidden, recycled row from holding on to the previous
            // row's images.
            temp1.setAdapter((RecyclerView.Adapter) null);
        }
    }

    public SocialMediaImagesBinder(SocialMediaAdapter.SocialMediaViewHolder holder, SocialMediaModel model)
    {
        super(0);
        this.holder = holder;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        bindImages();
        return Unit.INSTANCE;
    }
}
