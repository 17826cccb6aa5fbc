/*
 * Holds eight of the seventeen views it is given, plus the job model shown in them, for the data
 * binding runtime to fill. The route markers, separators, header containers and rating bar are
 * accepted by the constructor but not stored. Callers reach those only through the view tree.
 * inflate() builds the layout through the runtime. Callers then pass a model to setJobModel() so
 * the subclass can fill the text views on its next rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quasarex.model.JobModel;

public abstract class MyTripRowBinding extends ViewDataBinding {

    public final android.widget.ImageView imgTick;
    public final android.widget.LinearLayout linItem;
    public final com.quasarex.view.customViews.MyTextViewRegular txtPaidTitle;
    public final com.quasarex.view.customViews.MyTextViewRegular txtJobStatus;
    public final com.quasarex.view.customViews.MyTextViewRegular txtJobDate;
    public final com.quasarex.view.customViews.MyTextViewRegular txtDestination;
    public final com.quasarex.view.customViews.MyTextViewRegular txtTripFare;
    public final com.quasarex.view.customViews.MyTextViewRegular txtSource;
    /**
     * Last model passed to setJobModel(); it may be null.
     */
    public JobModel mJobModel;

    /**
     * Parameter order must match the casts in the subclass constructor; many parameters share a
     * type, so a swap would compile yet bind the wrong view.
     */
    public MyTripRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgRouteCircleFrom
            , android.widget.ImageView imgRouteCircleTo
            , android.widget.ImageView imgTick
            , android.widget.LinearLayout linHeaderEnd
            , android.widget.LinearLayout linItem
            , com.willy.ratingbar.ScaleRatingBar ratingBar
            , android.widget.RelativeLayout relHeader
            , android.widget.RelativeLayout relImagePoints
            , android.widget.RelativeLayout relSourceDestination
            , com.quasarex.view.customViews.MyTextViewRegular txtPaidTitle
            , com.quasarex.view.customViews.MyTextViewRegular txtJobStatus
            , com.quasarex.view.customViews.MyTextViewRegular txtJobDate
            , com.quasarex.view.customViews.MyTextViewRegular txtDestination
            , com.quasarex.view.customViews.MyTextViewRegular txtTripFare
            , com.quasarex.view.customViews.MyTextViewRegular txtSource
            , android.view.View viewSeparator
            , android.view.View viewVerticalLineSeparator

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTick = imgTick;
        this.linItem = linItem;
        this.txtPaidTitle = txtPaidTitle;
        this.txtJobStatus = txtJobStatus;
        this.txtJobDate = txtJobDate;
        this.txtDestination = txtDestination;
        this.txtTripFare = txtTripFare;
        this.txtSource = txtSource;
    }

    public abstract void setJobModel(JobModel jobModel);

    public static MyTripRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // row itself.
        return (MyTripRowBinding) ViewDataBinding.inflateInternal(inflater, com.quasarex.R.layout.row_my_trip, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
