/*
 * Holds typed references to the views of one row of the row_fine_enquiry_listing layout, together
 * with the FineModel that row shows. The constructor receives every view of the row and stores
 * some of them in fields, several under different names. setFine is left to a subclass, and
 * inflate builds the layout through data binding and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.model.FineModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class FineEnquiryRowBinding extends ViewDataBinding {

    public final LinearLayout actionLayout;

    public final MyTextViewRegular amountText;

    public final CardView cardRoot;

    public final CheckBox checkBox;

    public final MyTextViewRegular dateText;

    public final LinearLayout detailsLayout;

    public final MyTextViewRegular detailsTitle;

    public final MyTextViewRegular dueText;

    public final MyTextViewRegular locationText;

    public final ProgressWheel mProgressWheel;

    public final MyTextViewRegular numberText;

    public final LinearLayout payLayout;

    public final MyTextViewRegular pointsText;

    public final MyTextViewRegular typeText;

    public FineModel mFine;

    public FineEnquiryRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardRoot
        , CheckBox checkBox
        , LinearLayout detailsLayout
        , MyTextViewRegular detailsTitle
        , LinearLayout linDetailsDrop
        , LinearLayout linDetailsInvisible
        , ProgressWheel mProgressWheel
        , MyTextViewRegular txtNumberTitle
        , MyTextViewRegular txtNumber
        , MyTextViewRegular txtAmount
        , MyTextViewRegular txtAmountTitle
        , MyTextViewRegular txtDate
        , MyTextViewRegular txtDateTitle
        , MyTextViewRegular txtDue
        , MyTextViewRegular txtDueTitle
        , MyTextViewRegular txtLocation
        , MyTextViewRegular txtLocationTitle
        , MyTextViewRegular txtPoints
        , MyTextViewRegular txtPointsTitle
        , MyTextViewRegular txtType
        , MyTextViewRegular txtTypeTitle
        , View viewTopLine
    ) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.checkBox = checkBox;
        this.detailsLayout = detailsLayout;
        this.detailsTitle = detailsTitle;
        // Field names differ from parameter names from here on. actionLayout is the view passed as
        // linDetailsDrop and payLayout the one passed as linDetailsInvisible. Each *Text field is
        // the matching txt* value view, never its *Title label.
        this.actionLayout = linDetailsDrop;
        this.payLayout = linDetailsInvisible;
        this.mProgressWheel = mProgressWheel;
        this.numberText = txtNumber;
        this.amountText = txtAmount;
        this.dateText = txtDate;
        this.dueText = txtDue;
        this.locationText = txtLocation;
        this.pointsText = txtPoints;
        this.typeText = txtType;
    }

    public abstract void setFine(FineModel fine);

    /**
     * The cast throws ClassCastException if the layout's binding class is not a
     * FineEnquiryRowBinding. As with LayoutInflater, a false attachToRoot uses root only for
     * layout params.
     */
    public static FineEnquiryRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FineEnquiryRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_fine_enquiry_listing, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
