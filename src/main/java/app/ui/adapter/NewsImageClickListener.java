/*
 * Passes an image click in a news row to the adapter's onClickItem callback.
 */
package app.ui.adapter;

import android.view.View;

import app.ResourceIds;

import com.makeramen.roundedimageview.RoundedImageView;

public final class NewsImageClickListener implements View.OnClickListener {
    public final NewsAdapter.NewsViewHolder holder;

    public NewsImageClickListener(NewsAdapter.NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Sends the holder's current adapter position and the row's news listing image view.
        holder.adapter.onClickItem.invoke(holder.getAdapterPosition(),
                (RoundedImageView) holder.vi.findViewById(ResourceIds.imgNewsListing));
    }
}
