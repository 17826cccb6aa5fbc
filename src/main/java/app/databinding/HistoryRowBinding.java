/*
 * Serves as the base binding for the row_history layout. It keeps nine views as final fields, and
 * its inflate method builds the layout through the default binding component and returns the
 * binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import androidx.databinding.DataBindingUtil;

public abstract class HistoryRowBinding extends ViewDataBinding {
    public final ImageView iconImage; 
    public final RelativeLayout headerLayout; 
    public final MyTextViewRegular titleText; 
    public final LinearLayout contentLayout; 
    public final CardView cardView; 
    public final MyTextViewRegular fromText; 
    public final MyTextViewRegular toText; 
    public final MyTextViewRegular valueText; 
    public final LinearLayout footerLayout; 
    /**
     * Keeps nine of the eighteen view arguments. The footerLayout field is filled from the final
     * footer argument, a LinearLayout, and not from the RelativeLayout parameter named
     * footerLayout.
     */
    public HistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , RelativeLayout headerLayout
        , MyTextViewRegular titleText
        , LinearLayout contentLayout
        , CardView cardView
        , LinearLayout fromLayout
        , LinearLayout toLayout
        , LinearLayout valueLayout
        , RelativeLayout footerLayout
        , MyTextViewRegular fromIcon
        , MyTextViewRegular fromText
        , MyTextViewRegular toIcon
        , MyTextViewRegular toText
        , RelativeLayout valueIcon
        , View vlSeparator
        , View hlSeparator
        , MyTextViewRegular valueText
        , LinearLayout footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.fromText = fromText;
        this.toText = toText;
        this.valueText = valueText;
        this.footerLayout = footer;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it. The cast throws ClassCastException if the layout's binding is not a
     * HistoryRowBinding.
     */
    public static HistoryRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HistoryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
