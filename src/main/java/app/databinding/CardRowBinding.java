/*
 * Exposes a card row's root layout and three text views as final fields, so callers and subclasses
 * can reach them without looking views up again.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class CardRowBinding extends ViewDataBinding {
    public final LinearLayout rootLayout; 
    public final MyTextViewRegular titleText; 
    public final MyTextViewRegular subtitleText; 
    public final MyTextViewBold boldText; 
    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding, then
     * stores four views: rootLayout, titleText, subtitleText and boldText. Each field takes the
     * argument of the same name, so the caller's argument order decides which view each field
     * holds.
     */
    public CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView roundedImage
        , LinearLayout rootLayout
        , RelativeLayout layoutTxts
        , MyTextViewRegular titleText
        , MyTextViewRegular subtitleText
        , MyTextViewBold boldText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.boldText = boldText;
    }

}
