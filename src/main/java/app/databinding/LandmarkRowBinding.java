/*
 * Serves as the base binding for the row_land_mark layout. It keeps eight views of a landmark card
 * as final fields and offers an inflate helper that uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import androidx.databinding.DataBindingUtil;

public abstract class LandmarkRowBinding extends ViewDataBinding {
    public final CardView landMarkCard; 
    public final MyTextViewRegular landmarkNameTxt; 
    public final ImageView landMarkImg; 
    public final ImageView imgWatch; 
    public final ImageView imgPhone; 
    public final MyTextViewRegular durationTxt; 
    public final MyTextViewRegular phoneTxt; 
    public final LinearLayout phoneView; 
    /**
     * Stores eight of the nine view arguments in final fields, so a binding keeps the views it was
     * built with for its whole life.
     */
    public LandmarkRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView landMarkCard
        , MyTextViewRegular landmarkNameTxt
        , ImageView landMarkImg
        , ImageView imgWatch
        , CardView cardView
        , ImageView imgPhone
        , MyTextViewRegular durationTxt
        , MyTextViewRegular phoneTxt
        , LinearLayout phoneView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.landMarkCard = landMarkCard;
        this.landmarkNameTxt = landmarkNameTxt;
        this.landMarkImg = landMarkImg;
        this.imgWatch = imgWatch;
        this.imgPhone = imgPhone;
        this.durationTxt = durationTxt;
        this.phoneTxt = phoneTxt;
        this.phoneView = phoneView;
    }
    /**
     * Inflates row_land_mark, adding it to root only when attachToRoot is true, and casts the
     * result to this type. A layout whose binding is some other type throws ClassCastException.
     */
    public static LandmarkRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LandmarkRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_land_mark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
