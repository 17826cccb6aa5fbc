/*
 * Shows each SocialMediaImageVideoModel in row_social_media_image, using getMediaType to choose
 * between the imgSocialMedia and imgSocialMediaVideo views. A bind loads strImagePath with Glide
 * into the chosen view, with placeholder and error drawables matched to the type. It then sets
 * click handlers: SocialMediaImageClickListener on type 1 items that have a high-resolution path,
 * and SocialMediaClickListener2 on type 2 items. The holder has no fields, so every view is found
 * with findViewById on each bind.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quasarex.R;
import com.quasarex.model.SocialMediaImageVideoModel;

import app.ResourceIds;
import app.ui.util.UiHelper;

import java.util.ArrayList;

import p3.y.c.j;

public final class SocialMediaImageVideoAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<SocialMediaImageVideoModel> items;

    public final class SocialMediaImageVideoViewHolder extends RecyclerView.ViewHolder {
        public SocialMediaImageVideoViewHolder(View view) {
            super(view);
            j.g(view, "itemView");
        }
    }

    public SocialMediaImageVideoAdapter(Activity activity, ArrayList<SocialMediaImageVideoModel> arrayList) {
        j.g(activity, "act");
        j.g(arrayList, "arrayModel");
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        SocialMediaImageVideoViewHolder socialMediaImageVideoViewHolder = (SocialMediaImageVideoViewHolder) viewHolder;
        j.g(socialMediaImageVideoViewHolder, "holder");
        final View view = socialMediaImageVideoViewHolder.itemView;
        j.c(view, "holder.itemView");
        // A negative position leaves the row untouched.
        if (i >= 0) {
            Object obj = this.items.get(i);
            j.c(obj, "arrayModel[pos]");
            final SocialMediaImageVideoModel socialMediaImageVideoModel = (SocialMediaImageVideoModel) obj;
            // With a null image path, neither view's visibility nor its image is set in this bind,
            // so the row keeps what it showed before.
            if (socialMediaImageVideoModel.getStrImagePath() != null) {
                RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(ResourceIds.imgSocialMedia);
                j.c(roundedImageView, "vi.imgSocialMedia");
                // Type 1 shows only imgSocialMedia, type 2 shows only imgSocialMediaVideo, and any
                // other value sets both to GONE (8).
                roundedImageView.setVisibility(socialMediaImageVideoModel.getMediaType() == 1 ? 0 : 8);
                roundedImageView = (RoundedImageView) view.findViewById(ResourceIds.imgSocialMediaVideo);
                j.c(roundedImageView, "vi.imgSocialMediaVideo");
                roundedImageView.setVisibility(socialMediaImageVideoModel.getMediaType() == 2 ? 0 : 8);
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(view);
                com.bumptech.glide.request.RequestOptions options;
                // Type 1 gets the rectangle placeholder; every other type, not just 2, gets the
                // video placeholder.
                if (socialMediaImageVideoModel.getMediaType() == 1) {
                    com.bumptech.glide.request.RequestOptions requestOptions = ((com.bumptech.glide.request.RequestOptions) UiHelper.createRequestOptions()).placeholder(R.drawable.img_placeholder_rectangle).error(R.drawable.img_placeholder_rectangle);
                    j.c(requestOptions, "RequestOptions().centerC\u2026mg_placeholder_rectangle)");
                    options = requestOptions;
                } else {
                    com.bumptech.glide.request.RequestOptions requestOptions = ((com.bumptech.glide.request.RequestOptions) UiHelper.createRequestOptions()).placeholder(R.drawable.img_placeholder_video).error(R.drawable.img_placeholder_video);
                    j.c(requestOptions, "RequestOptions().centerC\u2026le.img_placeholder_video)");
                    options = requestOptions;
                }
                // The options become the defaults of the RequestManager obtained for this view,
                // and the load on the next line uses them.
                requestManager.applyDefaultRequestOptions(options);
                // Any type other than 1 loads into imgSocialMediaVideo, so a type 3 item loads
                // into a view that is GONE.
                requestManager.load(socialMediaImageVideoModel.getStrImagePath()).into((RoundedImageView) view.findViewById(socialMediaImageVideoModel.getMediaType() == 1 ? ResourceIds.imgSocialMedia : ResourceIds.imgSocialMediaVideo));
            }
            // The else branch clears the old listener, so a recycled row that was a tappable image
            // stops responding; a type 1 item without a high-res path, or any type 2 item, gets
            // null here.
            if (socialMediaImageVideoModel.getStrImagePathHighResolution() != null && socialMediaImageVideoModel.getMediaType() == 1) {
                ((RoundedImageView) view.findViewById(ResourceIds.imgSocialMedia)).setOnClickListener(new SocialMediaImageClickListener(this, socialMediaImageVideoModel, view, i));
            } else {
                ((RoundedImageView) view.findViewById(ResourceIds.imgSocialMedia)).setOnClickListener(null);
            }
            if (socialMediaImageVideoModel.getMediaType() == 2) {
                ((RoundedImageView) view.findViewById(ResourceIds.imgSocialMediaVideo)).setOnClickListener(new SocialMediaClickListener2(this, socialMediaImageVideoModel));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.g(viewGroup, "parent");
        return new SocialMediaImageVideoViewHolder(UiHelper.inflateView(this.activity, R.layout.row_social_media_image, viewGroup, false, "LayoutInflater.from(act)\u2026dia_image, parent, false)"));
    }
}
