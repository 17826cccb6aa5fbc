/*
 * Click handler for a NewsAdapter2 row that reads the holder's current adapter position at tap
 * time and passes it, with the row's imgNews view, to the adapter's onClickItem.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import p3.y.c.j;

public final class NewsImageClickListener2 implements View.OnClickListener {
    public final NewsAdapter2.NewsViewHolder holder;

    @Override
    public final void onClick(View view) {
        NewsAdapter2.NewsViewHolder newsViewHolder = this.holder;
        kotlin.jvm.functions.Function2<Integer, ImageView, kotlin.Unit> onClickItem = newsViewHolder.adapter.onClickItem;
        // RecyclerView returns NO_POSITION (-1) when the holder no longer maps to an item, and
        // that value is passed on unchanged.
        Integer valueOf = Integer.valueOf(newsViewHolder.getAdapterPosition());
        RoundedImageView roundedImageView = this.holder.binding.imgNews;
        j.c(roundedImageView, "binding.imgNews");
        onClickItem.invoke(valueOf, roundedImageView);
    }

    public NewsImageClickListener2(NewsAdapter2.NewsViewHolder newsViewHolder) {
        this.holder = newsViewHolder;
    }
}
