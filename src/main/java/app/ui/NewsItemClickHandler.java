/*
 * Two-argument callback for taps on a dashboard news item: given the tapped position and its image
 * view, it looks up the NewsModel in the captured list and opens NewsDetailActivity with a
 * shared-element transition on the image.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.ImageView;

import com.quasarex.model.NewsModel;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.NewsDetailActivity;

import java.util.ArrayList;

public final class NewsItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Integer, ImageView, kotlin.Unit> {
    public final DashboardActivity activity;
    public final ArrayList arrayNewsModel;

    public NewsItemClickHandler(final DashboardActivity dashboardActivity, ArrayList arrayList) {
        super(2);
        this.activity = dashboardActivity;
        this.arrayNewsModel = arrayList;
    }

    @Override
    public kotlin.Unit invoke(final Integer o, final ImageView o2) {
        // The boxed Integer is unboxed here; the position must be a valid index into
        // arrayNewsModel or get throws.
        invoke(((Number) o).intValue(), (ImageView) o2);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(int posClicked, ImageView imgNews) {
        p3.y.c.j.g(imgNews, "imgNews");
        Activity act = this.activity;
        Object item = this.arrayNewsModel.get(posClicked);
        p3.y.c.j.c(item, "arrayNewsModel[posClicked]");
        NewsModel newsModel = (NewsModel) item;
        p3.y.c.j.g(act, "act");
        p3.y.c.j.g(newsModel, "newsModel");
        Intent intent = new Intent(act, NewsDetailActivity.class);
        // The transition name NewsImage must match the one on the image in the detail screen for
        // the shared-element animation to link the two views.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(act, imgNews, "NewsImage");
        // The model travels under the key NewsModel, which the detail screen has to read by the
        // same name.
        intent.putExtra("NewsModel", newsModel);
        act.startActivity(intent, options.toBundle());
    }
}
