/*
 * Holds typed references to views of the row_favourite layout, so code using a row reaches them
 * without looking them up by id. A concrete subclass locates the views and passes them to the
 * constructor. inflate builds the layout through data binding and hands back that subclass, typed
 * as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class FavouriteRowBinding extends ViewDataBinding {

    public final LinearLayout bottomView;

    public final LinearLayout durationLay;

    public final MyTextViewRegular durationTxt;

    public final LinearLayout linSourceDestination;

    public final MyTextViewRegular txtFromValue;

    public final MyTextViewRegular txtToValue;

    public final MyTextViewRegular walkDurationTxt;

    public final LinearLayout walkPathView;

    /**
     * _root is the inflated row and _localFieldCount tells ViewDataBinding how many observable
     * fields to track; the subclass shown passes 0. Eight of the views passed in are stored in
     * fields.
     */
    public FavouriteRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomView
        , LinearLayout durationLay
        , MyTextViewRegular durationTxt
        , ImageView imgDeleteFav
        , LinearLayout linFrom
        , LinearLayout linSourceDestination
        , LinearLayout linTo
        , RelativeLayout sourceLayout
        , MyTextViewRegular txtFromTitle
        , MyTextViewRegular txtFromValue
        , MyTextViewRegular txtToTitle
        , MyTextViewRegular txtToValue
        , RelativeLayout viewDots
        , View viewIndicatorDestination
        , View viewIndicatorSource
        , MyTextViewRegular walkDurationTxt
        , LinearLayout walkPathView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.durationLay = durationLay;
        this.durationTxt = durationTxt;
        this.linSourceDestination = linSourceDestination;
        this.txtFromValue = txtFromValue;
        this.txtToValue = txtToValue;
        this.walkDurationTxt = walkDurationTxt;
        this.walkPathView = walkPathView;
    }

    /**
     * Inflates with the app-wide default DataBindingComponent. As with LayoutInflater, a false
     * attachToRoot uses root only for layout params. The cast throws ClassCastException if the
     * layout's binding class is not a FavouriteRowBinding.
     */
    public static FavouriteRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FavouriteRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_favourite, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
