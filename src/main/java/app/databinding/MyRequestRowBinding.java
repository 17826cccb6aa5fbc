/*
 * Holds the views of one request row and the model shown in them, for the data binding runtime to
 * fill. The constructor receives fifteen views but keeps twelve as fields. The expansion header,
 * the header container and the rating section are therefore reachable only through the view tree.
 * inflate() builds the layout through the runtime. Callers then pass a model to setRequestModel()
 * so the concrete subclass can fill the text views on its next rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quasarex.model.MyRequestModel;

public abstract class MyRequestRowBinding extends ViewDataBinding {

    public final com.github.florent37.expansionpanel.ExpansionLayout expansionLayout;
    public final android.widget.LinearLayout linRateIt;
    public final com.pnikosis.materialishprogress.ProgressWheel progressLoadMore;
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;
    public final androidx.recyclerview.widget.RecyclerView rvMyRequestStatus;
    public final com.quasarex.view.customViews.MyTextViewRegular txtRateIt;
    public final com.quasarex.view.customViews.MyTextViewRegular txtRequestTitle;
    public final com.quasarex.view.customViews.MyTextViewRegular txtRequestDate;
    public final com.quasarex.view.customViews.MyTextViewRegular txtServiceId;
    public final com.quasarex.view.customViews.MyTextViewBold txtFollowUpId;
    public final com.quasarex.view.customViews.MyTextViewRegular txtStatus;
    public final com.quasarex.view.customViews.MyTextViewRegular txtViewDetails;
    /**
     * Last model passed to setRequestModel(); it may be null, in which case the subclass shows
     * blank text.
     */
    public MyRequestModel mRequestModel;

    /**
     * Parameter order must match the casts in the subclass constructor; several parameters share a
     * type, so swapping two would still compile but bind the wrong views.
     */
    public MyRequestRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.github.florent37.expansionpanel.ExpansionHeader expansionHeaderMyRequest
            , com.github.florent37.expansionpanel.ExpansionLayout expansionLayout
            , android.widget.LinearLayout linRateIt
            , com.pnikosis.materialishprogress.ProgressWheel progressLoadMore
            , com.willy.ratingbar.ScaleRatingBar ratingBar
            , android.widget.RelativeLayout relHeader
            , android.widget.RelativeLayout relRatingSection
            , androidx.recyclerview.widget.RecyclerView rvMyRequestStatus
            , com.quasarex.view.customViews.MyTextViewRegular txtRateIt
            , com.quasarex.view.customViews.MyTextViewRegular txtRequestTitle
            , com.quasarex.view.customViews.MyTextViewRegular txtRequestDate
            , com.quasarex.view.customViews.MyTextViewRegular txtServiceId
            , com.quasarex.view.customViews.MyTextViewBold txtFollowUpId
            , com.quasarex.view.customViews.MyTextViewRegular txtStatus
            , com.quasarex.view.customViews.MyTextViewRegular txtViewDetails

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expansionLayout = expansionLayout;
        this.linRateIt = linRateIt;
        this.progressLoadMore = progressLoadMore;
        this.ratingBar = ratingBar;
        this.rvMyRequestStatus = rvMyRequestStatus;
        this.txtRateIt = txtRateIt;
        this.txtRequestTitle = txtRequestTitle;
        this.txtRequestDate = txtRequestDate;
        this.txtServiceId = txtServiceId;
        this.txtFollowUpId = txtFollowUpId;
        this.txtStatus = txtStatus;
        this.txtViewDetails = txtViewDetails;
    }

    public abstract void setRequestModel(MyRequestModel requestModel);

    public static MyRequestRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The runtime picks the binding class from the layout resource, so this cast holds only
        // while that layout maps to this type.
        return (MyRequestRowBinding) ViewDataBinding.inflateInternal(inflater, com.quasarex.R.layout.row_my_request_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
