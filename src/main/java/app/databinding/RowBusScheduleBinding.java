/*
 * Binds the bus schedule row without any data variable. The constructor fills a 15-slot view array
 * from the root, passes the slots to the parent constructor, keeps the CardView root, tags the
 * root with this binding and schedules one pass. Only one dirty bit is tracked, and
 * executeBindings only clears it, so nothing in this class writes text or images to the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public class RowBusScheduleBinding extends RowBusScheduleBaseBinding  {

    /**
     * Maps thirteen view ids to slots 2 through 14. Slot 0 (the CardView root) and slot 1 (the
     * shimmer layout) are not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.firstWalkTxt, 2);
        sViewsWithIds.put(R.id.routeNoTxt, 3);
        sViewsWithIds.put(R.id.rootViewSecond, 4);
        sViewsWithIds.put(R.id.routeNoTwoTxt, 5);
        sViewsWithIds.put(R.id.directTxt, 6);
        sViewsWithIds.put(R.id.txtDepartTime, 7);
        sViewsWithIds.put(R.id.imgArrow, 8);
        sViewsWithIds.put(R.id.txtArrivalTime, 9);
        sViewsWithIds.put(R.id.txtFarePrice, 10);
        sViewsWithIds.put(R.id.trakLay, 11);
        sViewsWithIds.put(R.id.durationTxt, 12);
        sViewsWithIds.put(R.id.walkPathViewSingle, 13);
        sViewsWithIds.put(R.id.durationAndSteps, 14);
    }

    /**
     * Only bit 0x1 is used: it is set while a pass is pending and cleared by executeBindings. The
     * constructor replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    // views
    public final CardView rootCard;

    public RowBusScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot index used, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private RowBusScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, which is alphabetical by view name,
        // so the slot numbers appear out of order; for example, directTxt comes first but is slot
        // 6, and the shimmer layout is slot 1.
        super(bindingComponent, root, 0
            , (MyTextViewRegular) bindings[6]
            , (MyTextViewRegular) bindings[14]
            , (MyTextViewRegular) bindings[12]
            , (MyTextViewRegular) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (MyTextViewRegular) bindings[5]
            , (MyTextViewRegular) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (MyTextViewBold) bindings[9]
            , (MyTextViewBold) bindings[7]
            , (MyTextViewRegular) bindings[10]
            , (LinearLayout) bindings[13]
            );
        this.rootCard = (CardView) bindings[0];
        // Clears the tags on the two views that the id map does not list.
        this.rootCard.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root so the library can get it back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // A pass is scheduled even though nothing is bound, so that hasPendingBindings turns
            // false once the pass runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a pass does; without this, hasPendingBindings would stay true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 rather than ORing it gives the same result, because 1 is the only bit
            // used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }
}
