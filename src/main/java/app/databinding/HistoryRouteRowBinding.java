/*
 * Wires the views of a route history row into HistoryRowBinding and binds no variables, so a
 * binding pass only clears its single dirty bit. Callers fill the exposed views themselves.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

import androidx.databinding.DataBindingComponent;

public class HistoryRouteRowBinding extends HistoryRowBinding  {

    /**
     * Maps ids to slots 1 to 17. Slot 0, the root CardView, has no entry and is found through its
     * binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.durationView, 13);
        sViewsWithIds.put(R.id.durationTxt, 14);
        sViewsWithIds.put(R.id.walkPathView, 15);
        sViewsWithIds.put(R.id.walkDurationTxt, 16);
        sViewsWithIds.put(R.id.addFavImg, 17);
    }

    public HistoryRouteRowBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 18 slots, one past the highest index, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private HistoryRouteRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order. For example, slot 17
        // (addFavImg) becomes iconImage, slot 1 (sourceLayout) fills the footerLayout parameter,
        // and slot 15 (walkPathView) is passed as footer, which is the view the footerLayout field
        // stores.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[0]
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
        // Clears the root's tag after mapping, then registers this binding under the dataBinding
        // tag so DataBindingUtil.getBinding can find it.
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it makes hasPendingBindings
                // report true until the first pass runs.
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
        // There is no data to bind, so a pass only resets the flag that hasPendingBindings checks.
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
        // No variables are declared, so every id is refused with false and the object is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is never handled.
        return false;
    }
}
