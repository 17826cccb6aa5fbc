/*
 * Binds the trip detail screen's views with no data variable. It fills a 31-slot array from the
 * root, passes thirty id-mapped views to the ListScreenBinding parent constructor and keeps the
 * LinearLayout root itself. One dirty bit tracks a pending pass, and executeBindings only clears
 * it, so no view values are written here. Tagging the root in the constructor lets the library get
 * this binding back from the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public class TripDetailBinding extends ListScreenBinding  {

    /**
     * Assigns slots 1 through 30, one for each id. Slot 0, the root LinearLayout, is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTripDateTime, 1);
        sViewsWithIds.put(R.id.singlePathView, 2);
        sViewsWithIds.put(R.id.busNoTxt, 3);
        sViewsWithIds.put(R.id.routeTwoView, 4);
        sViewsWithIds.put(R.id.busNoTwoTxt, 5);
        sViewsWithIds.put(R.id.multiRouteRecycler, 6);
        sViewsWithIds.put(R.id.farePriceTxtDet, 7);
        sViewsWithIds.put(R.id.txtDepartTimeDet, 8);
        sViewsWithIds.put(R.id.txtArrivalTimeDet, 9);
        sViewsWithIds.put(R.id.trackLay, 10);
        sViewsWithIds.put(R.id.durationTxtDet, 11);
        sViewsWithIds.put(R.id.walkDurationView, 12);
        sViewsWithIds.put(R.id.walkingDurAndStpTxt, 13);
        sViewsWithIds.put(R.id.imgReminder, 14);
        sViewsWithIds.put(R.id.imgShare, 15);
        sViewsWithIds.put(R.id.imgInfo, 16);
        sViewsWithIds.put(R.id.pathScroller, 17);
        sViewsWithIds.put(R.id.walkImg, 18);
        sViewsWithIds.put(R.id.leaveAtTimeTxt, 19);
        sViewsWithIds.put(R.id.walkAndReachView, 20);
        sViewsWithIds.put(R.id.standFromImg, 21);
        sViewsWithIds.put(R.id.walkNReachAt, 22);
        sViewsWithIds.put(R.id.reachTimeTxt, 23);
        sViewsWithIds.put(R.id.boardingRecycler, 24);
        sViewsWithIds.put(R.id.getOffImg, 25);
        sViewsWithIds.put(R.id.getOffAtTxt, 26);
        sViewsWithIds.put(R.id.busReachTimeTxt, 27);
        sViewsWithIds.put(R.id.walkToDestinationLay, 28);
        sViewsWithIds.put(R.id.walkNReachImg, 29);
        sViewsWithIds.put(R.id.reachDestTxt, 30);
    }

    /**
     * Only bit 0x1 is used; the constructor replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;

    public TripDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 slots, indices 0 through 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private TripDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thirty casts follow the alphabetical order of the view ids, not slot order; for
        // example, boardingRecycler comes first but is slot 24. Adding a view needs a new map
        // entry, a larger slot count and a cast placed where the parent constructor expects it.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[24]
            , (MyTextViewRegular) bindings[5]
            , (MyTextViewRegular) bindings[3]
            , (MyTextViewRegular) bindings[27]
            , (MyTextViewRegular) bindings[11]
            , (MyTextViewRegular) bindings[7]
            , (MyTextViewRegular) bindings[26]
            , (ImageView) bindings[25]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (MyTextViewBold) bindings[19]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[17]
            , (MyTextViewBold) bindings[30]
            , (MyTextViewRegular) bindings[23]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[10]
            , (MyTextViewBold) bindings[9]
            , (MyTextViewBold) bindings[8]
            , (MyTextViewRegular) bindings[1]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[18]
            , (MyTextViewRegular) bindings[22]
            , (ImageView) bindings[29]
            , (LinearLayout) bindings[28]
            , (MyTextViewRegular) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout, which the id map does not list.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can get it back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // A pass is scheduled even though nothing is bound, so that hasPendingBindings turns
            // false once it runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flag.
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
            // Assigning 1 matches ORing it, because 1 is the only bit used.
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
        // No observable fields are registered.
        return false;
    }
}
