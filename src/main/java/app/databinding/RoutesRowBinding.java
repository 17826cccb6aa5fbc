/*
 * Holds typed references to the four text views and one image view of the row_routes layout, which
 * a subclass constructor sets once. inflate builds that layout through data binding, so callers
 * get the row with its views already found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class RoutesRowBinding extends ViewDataBinding {

    public final MyTextViewRegular destTxt;

    public final MyTextViewRegular farePriceTxt;

    public final ImageView imgFav;

    public final MyTextViewRegular routeTxt;

    public final MyTextViewRegular sourceTxt;

    public RoutesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyTextViewRegular destTxt
        , MyTextViewRegular farePriceTxt
        , ImageView imgFav
        , MyTextViewRegular routeTxt
        , MyTextViewRegular sourceTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.destTxt = destTxt;
        this.farePriceTxt = farePriceTxt;
        this.imgFav = imgFav;
        this.routeTxt = routeTxt;
        this.sourceTxt = sourceTxt;
    }

    /**
     * Passes the default DataBindingComponent. The cast throws ClassCastException if row_routes's
     * binding class is not a RoutesRowBinding.
     */
    public static RoutesRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RoutesRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_routes, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
