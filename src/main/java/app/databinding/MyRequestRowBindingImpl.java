/*
 * Fills a request row's title, date, follow-up id and status text from a MyRequestModel, redoing
 * the work only when a dirty flag is set. setRequestModel() and invalidateAll() set flag bits and
 * request a rebind. executeBindings() takes and clears the flags, reads the four strings, swaps
 * null for empty text and writes them to the views. The other mapped views, such as the rating
 * bar, status list and progress wheel, are only found and exposed, so callers set them up
 * themselves. The constructor schedules a first pass, so the texts start blank.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.MyRequestModel;

public class MyRequestRowBindingImpl extends MyRequestRowBinding {

    /**
     * These ids fill slots 5 to 15; slots 1 to 4 hold the bound text views found by tag, and slot
     * 0 holds the root.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * The root is kept only in this subclass because the superclass constructor does not take it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.expansionHeaderMyRequest, 5);
        sparseViewIds.put(R.id.relHeader, 6);
        sparseViewIds.put(R.id.relRatingSection, 7);
        sparseViewIds.put(R.id.ratingBar, 8);
        sparseViewIds.put(R.id.linRateIt, 9);
        sparseViewIds.put(R.id.txtRateIt, 10);
        sparseViewIds.put(R.id.txtServiceId, 11);
        sparseViewIds.put(R.id.expansionLayoutMyRequest, 12);
        sparseViewIds.put(R.id.rvMyRequestStatus, 13);
        sparseViewIds.put(R.id.txtViewDetails, 14);
        sparseViewIds.put(R.id.progressLoadMore, 15);
    }

    public MyRequestRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, the highest one mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sparseViewIds));
    }

    private MyRequestRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, slot 12 (the
        // expansionLayoutMyRequest id) becomes expansionLayout, and slot 2 becomes the bold
        // follow-up id view.
        super(bindingComponent, root, 0
                , (com.github.florent37.expansionpanel.ExpansionHeader) bindings[5]
                , (com.github.florent37.expansionpanel.ExpansionLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (com.pnikosis.materialishprogress.ProgressWheel) bindings[15]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[10]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[1]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[11]
                , (com.quasarex.view.customViews.MyTextViewBold) bindings[2]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[4]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[14]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags now that the views are mapped frees setTag() on these views.
        this.rootLayout.setTag(null);
        this.txtRequestTitle.setTag(null);
        this.txtRequestDate.setTag(null);
        this.txtFollowUpId.setTag(null);
        this.txtStatus.setTag(null);
        // Lets the runtime find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 forces the first rebind to write all four texts, which stay blank until a model
            // is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll() call until executeBindings() clears the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 means a new model and 0x2 a full refresh. The initializer runs before the
     * constructor body, which replaces -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a model set during this pass raises new bits
        // and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestModelRequestTypeTitle = null;
        java.lang.String requestModelFollowUpId = null;
        java.lang.String requestModelRequestDate = null;
        boolean requestModelStatusisNull = false;
        boolean requestModelFollowUpIdisNull = false;
        java.lang.String requestModelStatus = null;
        MyRequestModel requestModel = mRequestModel;
        boolean requestModelRequestDateisNull = false;
        boolean requestModelRequestTypeTitleisNull = false;

        // Example: invalidateAll() leaves flags of 0x2, and 0x2 & 0x3 is 2, so the model is read
        // again even when it is the same object.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the four strings stay null, and all four views end up with empty
            // text.
            if (requestModel != null) {
                // read requestModel.requestTypeTitle
                requestModelRequestTypeTitle = requestModel.getRequestTypeTitle();
                // read requestModel.requestDate
                requestModelRequestDate = requestModel.getRequestDate();
                // read requestModel.status
                requestModelStatus = requestModel.getStatus();
                // read requestModel.followUpId
                requestModelFollowUpId = requestModel.getFollowUpId();
            }


            requestModelRequestTypeTitleisNull = (requestModelRequestTypeTitle) == (null);
            requestModelRequestDateisNull = (requestModelRequestDate) == (null);
            requestModelStatusisNull = (requestModelStatus) == (null);
            requestModelFollowUpIdisNull = (requestModelFollowUpId) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestModelRequestTypeTitleisNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestModelRequestDateisNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestModelStatusisNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestModelFollowUpIdisNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // Null becomes empty text, so a missing field clears its view.
            if (requestModelRequestTypeTitleisNull) {
                requestModelRequestTypeTitle = "";
            }
            if (requestModelRequestDateisNull) {
                requestModelRequestDate = "";
            }
            if (requestModelStatusisNull) {
                requestModelStatus = "";
            }
            if (requestModelFollowUpIdisNull) {
                requestModelFollowUpId = "";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Texts are set as plain strings, so any markup in the model shows literally.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRequestTitle, requestModelRequestTypeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRequestDate, requestModelRequestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollowUpId, requestModelFollowUpId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, requestModelStatus);
        }
    }

    @Override
    public void setRequestModel(MyRequestModel requestModel) {
        this.mRequestModel = requestModel;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same one setVariable() accepts for the request model.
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
        // An object of another type under id 1 throws ClassCastException at this cast; any other
        // id returns false.
        if (1 == variableId) {
            setRequestModel((MyRequestModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Model fields are not observed; edits inside the model appear only after
        // setRequestModel() or invalidateAll() runs again.
        return false;
    }
}
