/*
 * Holds the views of one news row and the model they show, for the data binding runtime to fill.
 * inflate() builds the layout through that runtime, which returns the concrete subclass with the
 * views already looked up. Callers then hand a model to setNewsModel(), and the subclass writes
 * its texts into these views on its next rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quasarex.model.NewsModel;

public abstract class LatestNewsRowBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final com.makeramen.roundedimageview.RoundedImageView imgNews;
    public final com.quasarex.view.customViews.MyTextViewRegular txtNewsDate;
    public final com.quasarex.view.customViews.MyTextViewRegular txtNewsDesc;
    public final com.quasarex.view.customViews.MyTextViewBold txtNewsTitle;

    /**
     * Last model passed to setNewsModel(); the subclass reads it when bindings run, and it may be
     * null.
     */
    public NewsModel mNewsModel;

    public LatestNewsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
            , com.makeramen.roundedimageview.RoundedImageView imgNews
            , com.quasarex.view.customViews.MyTextViewRegular txtNewsDate
            , com.quasarex.view.customViews.MyTextViewRegular txtNewsDesc
            , com.quasarex.view.customViews.MyTextViewBold txtNewsTitle

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.imgNews = imgNews;
        this.txtNewsDate = txtNewsDate;
        this.txtNewsDesc = txtNewsDesc;
        this.txtNewsTitle = txtNewsTitle;
    }

    public abstract void setNewsModel(NewsModel newsModel);

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the row
     * itself later.
     */
    public static LatestNewsRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LatestNewsRowBinding) ViewDataBinding.inflateInternal(inflater, com.quasarex.R.layout.row_latest_news_contraint, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
