/*
 * Binds a PermissionListModel to a permission row. setPermission stores the model and sets a dirty
 * bit, and requestRebind schedules executeBindings. executeBindings reads permit number, status,
 * expiry date, request number and created date, shows "-" for any that is null, and writes them to
 * the five value views. Dirty bits live in one long guarded by synchronizing on this; the title
 * views are never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.PermissionListModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public class PermissionItemBindingImpl extends PermissionItemBinding {

    /**
     * Title views have no binding expression, so they are placed by id into slots 6 to 10. Slot 0
     * is the root and slots 1 to 5 are the value views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtRequestNoTitle, 6);
        sViewsWithIds.put(R.id.txtCreationDateTitle, 7);
        sViewsWithIds.put(R.id.txtPermitNoTitle, 8);
        sViewsWithIds.put(R.id.txtStatusTitle, 9);
        sViewsWithIds.put(R.id.txtExpiryDateTitle, 10);
    }
    public final LinearLayout permissionRoot;

    public PermissionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array from root, which the private constructor then
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PermissionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's title and value pairs. For example, slot 7 is
        // the creation date title, slot 2 is its value, and slot 1 is the request number value.
        super(bindingComponent, root, 0
            , (MyTextViewRegular) bindings[7]
            , (MyTextViewRegular) bindings[2]
            , (MyTextViewRegular) bindings[10]
            , (MyTextViewRegular) bindings[5]
            , (MyTextViewRegular) bindings[8]
            , (MyTextViewRegular) bindings[3]
            , (MyTextViewRegular) bindings[6]
            , (MyTextViewRegular) bindings[1]
            , (MyTextViewRegular) bindings[9]
            , (MyTextViewRegular) bindings[4]
            );
        this.permissionRoot = (LinearLayout) bindings[0];
        // Clears the tags of the root and the five value views; the title views keep theirs.
        this.permissionRoot.setTag(null);
        this.creationDateText.setTag(null);
        this.expiryDateText.setTag(null);
        this.permitNoText.setTag(null);
        this.requestNoText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id so it can be
        // found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Flag 1 (0x2) forces a full first pass, so a row bound before setPermission shows
                // "-" in every value view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPermission(PermissionListModel Permission) {
        this.mPermission = Permission;
        synchronized(this) {
            // Sets 0x1 for the new model. notifyPropertyChanged uses variable id 1, the same id
            // that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setPermission call during this
            // pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String permissionCreatedDate = null;
        java.lang.String permissionExpiryDate = null;
        java.lang.String permissionPermitNo = null;
        java.lang.String permissionStatus = null;
        java.lang.String permissionRequestNo = null;
        java.lang.String createdDateValue = null;
        java.lang.String expiryDateValue = null;
        java.lang.String permitNoValue = null;
        java.lang.String statusValue = null;
        java.lang.String requestNoValue = null;
        boolean permissionPermitNoIsNull = false;
        boolean permissionStatusIsNull = false;
        boolean permissionExpiryDateIsNull = false;
        boolean permissionRequestNoIsNull = false;
        boolean permissionCreatedDateIsNull = false;
        PermissionListModel permission = mPermission;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all five values null, and the rule below turns each of them
                // into "-".
                if (permission != null) {
                    // read permission.permitNo
                    permissionPermitNo = permission.getPermitNo();
                    // read permission.status
                    permissionStatus = permission.getStatus();
                    // read permission.expiryDate
                    permissionExpiryDate = permission.getExpiryDate();
                    // read permission.requestNo
                    permissionRequestNo = permission.getRequestNo();
                    // read permission.createdDate
                    permissionCreatedDate = permission.getCreatedDate();
                }


                // read permission.permitNo == null
                permissionPermitNoIsNull = (permissionPermitNo) == (null);
                // read permission.status == null
                permissionStatusIsNull = (permissionStatus) == (null);
                // read permission.expiryDate == null
                permissionExpiryDateIsNull = (permissionExpiryDate) == (null);
                // read permission.requestNo == null
                permissionRequestNoIsNull = (permissionRequestNo) == (null);
                // read permission.createdDate == null
                permissionCreatedDateIsNull = (permissionCreatedDate) == (null);
                // The bits OR'd into the local copy record which side of each null check was
                // taken. Only the 0x3 test decides whether the views are written.
                if(permissionPermitNoIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(permissionStatusIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(permissionExpiryDateIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(permissionRequestNoIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(permissionCreatedDateIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // missing values are shown as a dash
        if ((dirtyFlags & 0x3L) != 0) {
            // Values pass through untrimmed, so only null becomes a dash. For example, a null
            // expiry date shows "-" but an empty one shows nothing.
            permitNoValue = ((permissionPermitNoIsNull) ? ("-") : (permissionPermitNo));
            expiryDateValue = ((permissionExpiryDateIsNull) ? ("-") : (permissionExpiryDate));
            statusValue = ((permissionStatusIsNull) ? ("-") : (permissionStatus));
            createdDateValue = ((permissionCreatedDateIsNull) ? ("-") : (permissionCreatedDate));
            requestNoValue = ((permissionRequestNoIsNull) ? ("-") : (permissionRequestNo));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creationDateText, createdDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateText, expiryDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permitNoText, permitNoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestNoText, requestNoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
    }
    /**
     * All bits are set at construction; the constructor replaces them with 0x2 before the first
     * rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it, which drops a pending model bit; the full pass
            // reads the current model anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled. An object that is not a PermissionListModel throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setPermission((PermissionListModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
