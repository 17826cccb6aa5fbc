/*
 * Shows news image paths one per row, in a pager-style list. Each bind trims the path, logs it
 * under the tag Image, and starts a Glide load of that path under a fixed base address. The load
 * goes into a NewsImageTarget built with this adapter and the row view, using centre cropping and
 * the rectangle placeholder for both loading and errors. The same trimmed path is then also given
 * to ImagePicker.loadImage with the row's imgNewsItem view.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.ImagePicker;
import app.ui.util.UiHelper;
import com.quasarex.R;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class NewsImageAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<String> imageUrls;

    public NewsImageAdapter(Activity act, ArrayList<String> arrayModel) {
        this.activity = act;
        this.imageUrls = arrayModel;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        NewsImageViewHolder newsImageViewHolder = (NewsImageViewHolder)d0Var;
        View view = newsImageViewHolder.itemView;
        Object obj = this.imageUrls.get(i);
        // Surrounding spaces are removed before the path is logged and loaded, so " b.jpg "
        // becomes "b.jpg".
        String str = StringsKt.trim((String)obj).toString();
        Log.d("Image", str);
        // Glide.with(view) ties this request's lifecycle to the screen that holds the row view.
        com.bumptech.glide.RequestManager iVar = com.bumptech.glide.Glide.with(view);
        com.bumptech.glide.request.RequestOptions requestOptions = ((com.bumptech.glide.request.RequestOptions) UiHelper.createRequestOptions()).placeholder(R.drawable.img_placeholder_rectangle).error(R.drawable.img_placeholder_rectangle);
        // centerCrop scales the image to fill its target and trims whatever overflows.
        iVar.applyDefaultRequestOptions(requestOptions.centerCrop());
        iVar.load("https://media.transport.example/" + str).into(new NewsImageTarget(this, view));
        ImagePicker imagePicker = ImagePicker.INSTANCE;
        Context applicationContext = this.activity.getApplicationContext();
        ImageView imageView = (ImageView) view.findViewById(ResourceIds.imgNewsItem);
        imagePicker.loadImage(applicationContext, str, imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Activity activity = this.activity;
        // All rows share the row_news_image_viewpager layout, so the view type n is ignored.
        View inflateView = UiHelper.inflateView(activity, R.layout.row_news_image_viewpager, viewGroup, false, "LayoutInflater.from(act)\u2026viewpager, parent, false)");
        return new NewsImageViewHolder(inflateView);
    }

    public static final class NewsImageViewHolder extends RecyclerView.ViewHolder {
        public NewsImageViewHolder(View view) {
            super(view);
        }
    }
}
