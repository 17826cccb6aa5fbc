/*
 * Holds typed references to the views of the row_search_service layout, plus the SearchModel the
 * row displays. setSearch is left to a subclass, and inflate builds the layout through data
 * binding and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.SearchModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class SearchServiceRowBinding extends ViewDataBinding {

    public final View divider;

    public final ImageView imgNavigate;

    public final RelativeLayout relSearch;

    public final MyTextViewRegular txtItemTitle;

    /** The adapter's names for relSearch (the row's click target) and the divider. */
    public final RelativeLayout searchLayout;

    public final View viewLine;

    /**
     * Never written in this class. The implementing subclass's setSearch stores the model here for
     * the next rebind to read its title.
     */
    public SearchModel mSearch;

    public SearchServiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgNavigate
        , ImageView imgSearch
        , RelativeLayout relSearch
        , MyTextViewRegular txtItemTitle
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNavigate = imgNavigate;
        this.relSearch = relSearch;
        this.txtItemTitle = txtItemTitle;
        // divider and viewLine hold the same view, as do searchLayout and relSearch, so a change
        // made through either name affects one view.
        this.divider = viewLine;
        this.searchLayout = relSearch;
        this.viewLine = viewLine;
    }

    public abstract void setSearch(SearchModel search);

    public static SearchServiceRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the layout's binding class is not a
        // SearchServiceRowBinding.
        return (SearchServiceRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_search_service, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
