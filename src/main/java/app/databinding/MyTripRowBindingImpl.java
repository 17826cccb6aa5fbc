/*
 * Fills a trip row's job status, date, source and destination text from a JobModel whenever a
 * dirty flag is set. setJobModel() and invalidateAll() set flag bits and request a rebind.
 * executeBindings() takes and clears the flags, reads the four strings, replaces null with a
 * fallback and writes them to the views. Fare, paid title, tick image and rating bar are only
 * exposed as fields, so callers fill those themselves. The constructor schedules a first pass, so
 * the row starts with blank texts and a dash for the destination.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.JobModel;

public class MyTripRowBindingImpl extends MyTripRowBinding {

    /**
     * Thirteen ids fill slots 5 to 17; slots 1 to 4 hold the four bound text views found by tag,
     * and slot 0 holds the card root.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * The card root is held only here because the superclass constructor does not take it.
     */
    public final androidx.cardview.widget.CardView cardRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.linItem, 5);
        sparseViewIds.put(R.id.relHeader, 6);
        sparseViewIds.put(R.id.linHeaderEnd, 7);
        sparseViewIds.put(R.id.txtPaidTitle, 8);
        sparseViewIds.put(R.id.txtTripFare, 9);
        sparseViewIds.put(R.id.relImagePoints, 10);
        sparseViewIds.put(R.id.imgRouteCircleFrom, 11);
        sparseViewIds.put(R.id.viewVerticalLineSeparator, 12);
        sparseViewIds.put(R.id.imgRouteCircleTo, 13);
        sparseViewIds.put(R.id.relSourceDestination, 14);
        sparseViewIds.put(R.id.viewSeparator, 15);
        sparseViewIds.put(R.id.imgTick, 16);
        sparseViewIds.put(R.id.ratingBar, 17);
    }

    public MyTripRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots cover indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sparseViewIds));
    }

    private MyTripRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 4 is the status view, 1 the date, 3
        // the destination and 2 the source.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[17]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[8]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[4]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[1]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[9]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[12]
        );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the lookup tags after mapping frees setTag() on these views.
        this.cardRoot.setTag(null);
        this.txtJobStatus.setTag(null);
        this.txtJobDate.setTag(null);
        this.txtDestination.setTag(null);
        this.txtSource.setTag(null);
        // Lets the runtime find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 makes the first rebind write all four texts even with no model set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a setter or invalidateAll() call and the next executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 marks a new model and 0x2 a full refresh. The constructor body replaces this -1 with
     * 0x2, since field initializers run first.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a model set during this pass gets a pass
        // of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean jobModelJobDateisNull = false;
        boolean jobModelJobStatusisNull = false;
        java.lang.String jobModelDestinationLocation = null;
        java.lang.String jobModelJobStatus = null;
        java.lang.String jobModelJobDate = null;
        java.lang.String jobModelSourceLocation = null;
        boolean jobModelDestinationLocationisNull = false;
        boolean jobModelSourceLocationisNull = false;
        JobModel jobModel = mJobModel;

        // Example: setJobModel() leaves flags of 0x1, and 0x1 & 0x3 is 1, so all four getters run.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every string stays null and takes its fallback below.
            if (jobModel != null) {
                // read jobModel.jobDate
                jobModelJobDate = jobModel.getJobDate();
                // read jobModel.destinationLocation
                jobModelDestinationLocation = jobModel.getDestinationLocation();
                // read jobModel.sourceLocation
                jobModelSourceLocation = jobModel.getSourceLocation();
                // read jobModel.jobStatus
                jobModelJobStatus = jobModel.getJobStatus();
            }


            jobModelJobDateisNull = (jobModelJobDate) == (null);
            jobModelJobStatusisNull = (jobModelJobStatus) == (null);
            jobModelDestinationLocationisNull = (jobModelDestinationLocation) == (null);
            jobModelSourceLocationisNull = (jobModelSourceLocation) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobModelJobDateisNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobModelJobStatusisNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobModelDestinationLocationisNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobModelSourceLocationisNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            if (jobModelJobDateisNull) {
                jobModelJobDate = "";
            }
            if (jobModelJobStatusisNull) {
                jobModelJobStatus = "";
            }
            // Only the destination falls back to a dash. Example: a model with a source but no
            // destination shows the source and "-".
            if (jobModelDestinationLocationisNull) {
                jobModelDestinationLocation = "-";
            }
            if (jobModelSourceLocationisNull) {
                jobModelSourceLocation = "";
            }
        }
        // All four are plain strings, so markup in the model shows literally.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtJobStatus, jobModelJobStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtJobDate, jobModelJobDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDestination, jobModelDestinationLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSource, jobModelSourceLocation);
        }
    }

    @Override
    public void setJobModel(JobModel jobModel) {
        this.mJobModel = jobModel;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the id setVariable() accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An object of another type under id 1 throws ClassCastException at this cast.
        if (1 == variableId) {
            setJobModel((JobModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Job fields are not observed; later edits inside the model show only after setJobModel()
        // or invalidateAll() runs again.
        return false;
    }
}
