/*
 * Concrete binding for the favourite row. It maps the row's ids to fixed slots, fills the parent's
 * view fields from those slots and attaches itself to the root view. The row binds no variables,
 * so the dirty flag only records that a pass is due. The constructor and invalidateAll set bit 0x1
 * and schedule a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching a view. setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

public class FavouriteRowBindingImpl extends FavouriteRowBinding  {

    /**
     * Maps each view id to its index in the array mapBindings returns. Index 0 is the root
     * CardView, so the 17 ids take slots 1 to 17 and mapBindings is asked for 18.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sourceLayout, 1);
        sViewsWithIds.put(R.id.viewDots, 2);
        sViewsWithIds.put(R.id.viewIndicatorSource, 3);
        sViewsWithIds.put(R.id.viewIndicatorDestination, 4);
        sViewsWithIds.put(R.id.linSourceDestination, 5);
        sViewsWithIds.put(R.id.linFrom, 6);
        sViewsWithIds.put(R.id.txtFromTitle, 7);
        sViewsWithIds.put(R.id.txtFromValue, 8);
        sViewsWithIds.put(R.id.linTo, 9);
        sViewsWithIds.put(R.id.txtToTitle, 10);
        sViewsWithIds.put(R.id.txtToValue, 11);
        sViewsWithIds.put(R.id.bottomView, 12);
        sViewsWithIds.put(R.id.durationLay, 13);
        sViewsWithIds.put(R.id.durationTxt, 14);
        sViewsWithIds.put(R.id.walkPathView, 15);
        sViewsWithIds.put(R.id.walkDurationTxt, 16);
        sViewsWithIds.put(R.id.imgDeleteFav, 17);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public FavouriteRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FavouriteRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: bottomView is slot 12,
        // imgDeleteFav 17, sourceLayout 1. A swapped index of the same type would compile and bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[7]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[8]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[10]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding(root) can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Java runs the all-ones field initializer right after super() returns, so this
                // line replaces it. A single set bit is enough for hasPendingBindings to report
                // true.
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
        // Nothing in this layout is bound to data, so a pass only clears the flags.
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
