/*
 * Concrete binding for the routes row. Slots from mapBindings fill the parent's five view fields,
 * and the binding tags itself onto the root. No variable is bound, so the dirty flag only signals
 * that a pass is due. executeBindings clears it and changes no view, and setVariable and
 * onFieldChange return false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

public class RoutesRowBindingImpl extends RoutesRowBinding  {

    /**
     * Slot 0 is the root CardView, so the five ids take slots 1 to 5 and mapBindings needs 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgFav, 1);
        sViewsWithIds.put(R.id.routeTxt, 2);
        sViewsWithIds.put(R.id.sourceTxt, 3);
        sViewsWithIds.put(R.id.destTxt, 4);
        sViewsWithIds.put(R.id.farePriceTxt, 5);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public RoutesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RoutesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: destTxt is slot 4, farePriceTxt 5, imgFav
        // 1, routeTxt 2 and sourceTxt 3.
        super(bindingComponent, root, 0
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[4]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding from the row's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Overwrites the all-ones initializer, which Java applies just after super()
                // returns. 0x1 is the only bit this class uses.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
