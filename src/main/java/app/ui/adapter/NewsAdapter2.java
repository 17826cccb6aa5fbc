/*
 * Binds NewsModel rows through the LatestNewsRowBinding data binding, capped at two rows however
 * long the list is. Each bind loads the model's first image path into imgNews, hands the model to
 * the binding, and attaches a NewsImageClickListener2 to the row root. That listener uses the
 * holder's adapter field to reach onClickItem, and it reports the tapped position together with
 * the image view.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LatestNewsRowBinding;
import app.places.ImagePicker;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quasarex.model.NewsModel;

import java.util.ArrayList;

import p3.y.c.j;

public final class NewsAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<NewsModel> items;
    public final kotlin.jvm.functions.Function2<Integer, ImageView, kotlin.Unit> onClickItem;

    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final LatestNewsRowBinding binding;
        // Owning adapter, read by the row's click listener.
        final NewsAdapter2 adapter = NewsAdapter2.this;

        public NewsViewHolder(LatestNewsRowBinding latestNewsRowBinding) {
            super(latestNewsRowBinding.getRoot());
            j.g(latestNewsRowBinding, "binding");
            this.binding = latestNewsRowBinding;
        }
    }

    public NewsAdapter2(Activity activity, ArrayList<NewsModel> arrayList, kotlin.jvm.functions.Function2<? super Integer, ? super ImageView, kotlin.Unit> pVar) {
        j.g(activity, "act");
        j.g(arrayList, "arrayNewsModel");
        j.g(pVar, "onClickItem");
        this.activity = activity;
        this.items = arrayList;
        this.onClickItem = (kotlin.jvm.functions.Function2<Integer, ImageView, kotlin.Unit>) pVar;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
        j.g(newsViewHolder, "holder");
        // The index stays in range because getItemCount never exceeds items.size().
        Object obj = this.items.get(i);
        j.c(obj, "arrayNewsModel[position]");
        NewsModel newsModel = (NewsModel) obj;
        j.g(newsModel, "model");
        String strNewsImages = newsModel.getStrNewsImages();
        String firstImage;
        String str;
        // Only the first of the comma-separated image paths is shown.
        if (strNewsImages == null
                || (firstImage = (String) kotlin.text.StringsKt.split(strNewsImages, new String[]{","}, false, 0).get(0)) == null
                || (str = kotlin.text.StringsKt.trim(firstImage).toString()) == null) {
            // Reached when the model has no image string, so loadImage gets an empty path instead
            // of null; by contrast, " a.jpg , b.jpg" yields "a.jpg".
            str = "";
        }
        ImagePicker imagePicker = ImagePicker.INSTANCE;
        Context applicationContext = this.activity.getApplicationContext();
        j.c(applicationContext, "act.applicationContext");
        RoundedImageView roundedImageView = newsViewHolder.binding.imgNews;
        j.c(roundedImageView, "binding.imgNews");
        imagePicker.loadImage(applicationContext, str, roundedImageView);
        newsViewHolder.binding.setNewsModel(newsModel);
        // A new listener is created on each bind, and it asks the holder for its position only
        // when tapped.
        newsViewHolder.binding.constraintRoot.setOnClickListener(new NewsImageClickListener2(newsViewHolder));
        // Applies the new model at once, so a recycled row does not keep the previous news item
        // until the next frame.
        newsViewHolder.binding.executePendingBindings();
    }

    // Shows at most two news items.
    @Override
    public int getItemCount() {
        // For 5 items this returns 2, for 1 item it returns 1, and for an empty list it returns 0.
        return this.items.size() <= 2 ? this.items.size() : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.g(viewGroup, "parent");
        LatestNewsRowBinding inflate = LatestNewsRowBinding.inflate(LayoutInflater.from(this.activity), viewGroup, false);
        j.c(inflate, "RowLatestNewsContraintBi\u2026from(act), parent, false)");
        return new NewsViewHolder(inflate);
    }
}
