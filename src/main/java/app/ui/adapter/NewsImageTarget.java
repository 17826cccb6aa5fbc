package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ResourceIds;
import com.quasarex.view.NewsDetailActivity;

/**
 * Glide target that shows the loaded news image and, on the news detail screen,
 * starts the postponed transition once the image is set.
 */
public final class NewsImageTarget extends SimpleTarget {
    public final NewsImageAdapter host;
    public final View rootView;

    public NewsImageTarget(NewsImageAdapter host, View rootView) {
        this.host = host;
        this.rootView = rootView;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        ((ImageView) rootView.findViewById(ResourceIds.imgNewsItem)).setImageDrawable((Drawable) resource);
        if (host.activity instanceof NewsDetailActivity) {
            NewsDetailActivity newsDetailActivity = (NewsDetailActivity) host.activity;
            ImageView imgNewsItem = (ImageView) rootView.findViewById(ResourceIds.imgNewsItem);
            newsDetailActivity.scheduleStartPostponedTransition(imgNewsItem);
        }
    }
}
