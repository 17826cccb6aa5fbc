/*
 * Shows NewsModel entries as rows with a title, an HTML description, a date and a thumbnail loaded
 * through Glide. Each bind fills the row from its model, attaches NewsImageClickListener to the
 * row body and hides the load-more spinner. On the last row it then calls onLastItemReached with
 * the position and that spinner, so the caller can fetch the next page and show progress while it
 * loads. onClickItem is only stored here.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.model.NewsModel;

import java.util.ArrayList;

public final class NewsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<NewsModel> newsModels;
    public kotlin.jvm.functions.Function2<? super Integer, ? super ImageView, kotlin.Unit> onClickItem;
    public kotlin.jvm.functions.Function2<? super Integer, ? super ProgressWheel, kotlin.Unit> onLastItemReached;

    public NewsAdapter(Activity activity, ArrayList<NewsModel> arrayList, boolean z,
            kotlin.jvm.functions.Function2<? super Integer, ? super ImageView, kotlin.Unit> onClickItem,
            kotlin.jvm.functions.Function2<? super Integer, ? super ProgressWheel, kotlin.Unit> pVar) {
        this.activity = activity;
        this.newsModels = arrayList;
        this.onClickItem = onClickItem;
        this.onLastItemReached = pVar;
    }

    @Override
    public int getItemCount() {
        return this.newsModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        NewsViewHolder newsViewHolder = (NewsViewHolder)d0Var;
        // A negative position binds nothing and leaves the row as it was.
        if (i >= 0) {
            View view = newsViewHolder.vi;
            Object obj = this.newsModels.get(i);
            NewsModel newsModel = (NewsModel)obj;

            TextView txtNewsTitleListing = (TextView) view.findViewById(ResourceIds.txtNewsTitleListing);
            String strNewsTitle = newsModel.getStrNewsTitle();
            // str starts empty and becomes the trimmed first image name when one exists. title and
            // date also default to empty, so a null model field clears the text a recycled row had
            // before.
            String str = "";
            String title = "";

            if (strNewsTitle != null)
            {
                strNewsTitle = kotlin.text.StringsKt.trim(strNewsTitle).toString();
                if (strNewsTitle != null)
                    title = strNewsTitle;
            }
            txtNewsTitleListing.setText(title);
            TextView txtNewsDescListing = (TextView) view.findViewById(ResourceIds.txtNewsDescListing);
            strNewsTitle = newsModel.getStrNewsDesc();
            if (strNewsTitle == null) {
                strNewsTitle = "";
            }
            // Html.fromHtml renders the description's markup, so <b>Road closed</b> shows as bold
            // text. A null description is turned into an empty string first.
            txtNewsDescListing.setText(Html.fromHtml(strNewsTitle));
            TextView txtNewsDateListing = (TextView) view.findViewById(ResourceIds.txtNewsDateListing);
            strNewsTitle = newsModel.getStrNewsDate();
            String date = "";
            if (strNewsTitle != null) {
                strNewsTitle = kotlin.text.StringsKt.trim(strNewsTitle).toString();
                if (strNewsTitle != null)
                    date = strNewsTitle;
            }
            txtNewsDateListing.setText(date);
            // The first of the comma-separated images is used as the thumbnail
            strNewsTitle = newsModel.getStrNewsImages();
            if (strNewsTitle != null) {
                // A limit of 0 puts no cap on the number of pieces. For "a.jpg, b.jpg", piece 0 is
                // "a.jpg"; a string with no comma is used whole.
                String str2 = (String) kotlin.text.StringsKt.split(strNewsTitle, new String[]{","}, false, 0).get(0);
                if (str2 != null) {
                    str2 = kotlin.text.StringsKt.trim(str2).toString();
                    if (str2 != null) {
                        str = str2;
                    }
                }
            }
            View viewBottomLine = view.findViewById(ResourceIds.viewBottomLine);
            // With 5 items, only position 4 hides its divider. Visibility is set both ways because
            // holders are recycled.
            viewBottomLine.setVisibility(i == getItemCount() - 1 ? ViewGroup.GONE : ViewGroup.VISIBLE);
            // Glide is given the application context, so these loads follow the application's
            // lifecycle rather than the activity's.
            Context applicationContext = this.activity.getApplicationContext();
            RoundedImageView imgNewsListing = (RoundedImageView) view.findViewById(ResourceIds.imgNewsListing);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(applicationContext);
            // The same rectangle placeholder shows while the image loads and stays if the load
            // fails.
            com.bumptech.glide.request.RequestOptions requestOptions = ((com.bumptech.glide.request.RequestOptions) UiHelper.createRequestOptions()).placeholder(R.drawable.img_placeholder_rectangle)
                    .error(R.drawable.img_placeholder_rectangle);
            requestManager.applyDefaultRequestOptions(requestOptions);
            // The image name taken from the model is appended to a fixed base address to form the
            // request.
            requestManager.load("https://media.transport.example/" + str).into(imgNewsListing);
            ((RelativeLayout) view.findViewById(ResourceIds.relItemListing)).setOnClickListener(new NewsImageClickListener(newsViewHolder));
            ((ProgressWheel) view.findViewById(ResourceIds.progressLoadMore)).setVisibility(8);
            // Binding the last row lets the caller load the next page
            if (i == getItemCount() - 1) {
                // This fires each time the last row is bound, so scrolling away and back calls it
                // again. The caller gets the spinner view to show while it loads.
                this.onLastItemReached.invoke(newsViewHolder.getAdapterPosition(), (ProgressWheel) view.findViewById(ResourceIds.progressLoadMore));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Activity activity = this.activity;
        // All rows share the row_news layout, so the view type n is ignored.
        View inflateView = UiHelper.inflateView(activity, R.layout.row_news, viewGroup, false, "LayoutInflater.from(act)\u2026.row_news, parent, false)");
        return new NewsViewHolder(inflateView);
    }

    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final View vi;
        // the adapter that created this holder, read by NewsImageClickListener
        final NewsAdapter adapter = NewsAdapter.this;

        public NewsViewHolder(View view) {
            super(view);
            this.vi = view;
        }
    }
}
