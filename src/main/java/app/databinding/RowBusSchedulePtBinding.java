/*
 * Binds the public transport schedule row without any data variable. The constructor fills a
 * 14-slot view array from the root, passes the slots to the parent, keeps the CardView root, tags
 * the root with this binding and schedules one pass. One dirty bit tracks a pending pass, and
 * executeBindings only clears it, so no view values are written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public class RowBusSchedulePtBinding extends RowBusSchedulePtBaseBinding  {

    /**
     * Maps eleven view ids to slots 3 through 13. Slot 0 (the CardView root) and slots 1 and 2
     * (the two shimmer layouts) are not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.routeRecycler, 3);
        sViewsWithIds.put(R.id.directTxt, 4);
        sViewsWithIds.put(R.id.txtDepartTime, 5);
        sViewsWithIds.put(R.id.imgArrow, 6);
        sViewsWithIds.put(R.id.txtArrivalTime, 7);
        sViewsWithIds.put(R.id.txtFarePrice, 8);
        sViewsWithIds.put(R.id.trakLay, 9);
        sViewsWithIds.put(R.id.durationTxt, 10);
        sViewsWithIds.put(R.id.walkPathView, 11);
        sViewsWithIds.put(R.id.walkIcon, 12);
        sViewsWithIds.put(R.id.durationAndSteps, 13);
    }

    public long mDirtyFlags = -1L;

    // views
    public final CardView rootCard;

    public RowBusSchedulePtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private RowBusSchedulePtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as shimmerLayout and slot 1 as t2Shimmer, so firstShimmer ends up as
        // slot 2 and secondShimmer as slot 1. The other arguments follow the parent's alphabetical
        // parameter order.
        super(bindingComponent, root, 0
            , (MyTextViewRegular) bindings[4]
            , (MyTextViewRegular) bindings[13]
            , (MyTextViewRegular) bindings[10]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[3]
            , (ShimmerFrameLayout) bindings[2]
            , (ShimmerFrameLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (MyTextViewBold) bindings[7]
            , (MyTextViewBold) bindings[5]
            , (MyTextViewRegular) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Clears the tags on both shimmer layouts, which the id map does not list.
        this.firstShimmer.setTag(null);
        this.secondShimmer.setTag(null);
        // Stores this binding on the root so the library can get it back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initial -1 with the single pending bit, so the scheduled pass finds
            // work and then clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flag, which turns hasPendingBindings false.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
