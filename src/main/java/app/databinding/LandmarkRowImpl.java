/*
 * Concrete binding for the landmark row. It maps the inflated tree into nine slots, passes them to
 * LandmarkRowBinding and registers itself on the root view. It binds no variables, so each pass
 * only clears the single dirty bit 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

import androidx.databinding.DataBindingComponent;

public class LandmarkRowImpl extends LandmarkRowBinding {

    /**
     * Slots 1 to 8 come from view ids. Slot 0, the root, has no entry and is located through its
     * binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.landMarkCard, 1);
        sViewsWithIds.put(R.id.landMarkImg, 2);
        sViewsWithIds.put(R.id.landmarkNameTxt, 3);
        sViewsWithIds.put(R.id.imgWatch, 4);
        sViewsWithIds.put(R.id.durationTxt, 5);
        sViewsWithIds.put(R.id.phoneView, 6);
        sViewsWithIds.put(R.id.imgPhone, 7);
        sViewsWithIds.put(R.id.phoneTxt, 8);
    }

    public LandmarkRowImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LandmarkRowImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root CardView, goes to the cardView parameter, while slot 1 (the
        // landMarkCard id) fills the landMarkCard field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[5]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tag that mapBindings read from the root, then stores this binding under the
        // dataBinding tag.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Marks one pending pass, so hasPendingBindings is true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind from data, so the pass only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
