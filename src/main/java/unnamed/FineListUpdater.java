/*
 * Runnable for the tollgate fines screen, holding a FineListObserver whose fragment owns every
 * view it touches. Mode 1 shows the fine list: it hides the empty-state layout, makes the recycler
 * visible, attaches the fragment's detailsHolder adapter and starts the layout animation. Mode 0
 * shows the bottom layout only while FinePaymentActivity.savedFines holds at least one fine,
 * reading that shared list at the moment it runs.
 */
package unnamed;

import android.widget.LinearLayout;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.view.FinePaymentActivity;

import app.ui.screens.FineListObserver;
import app.ui.screens.TollgateFinesFragment;
import app.places.ScreenHelper;

public final class FineListUpdater implements Runnable {
    // Selects which of the merged actions this instance runs
    public final int mode;
    public final Object holder;

    public FineListUpdater(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ScreenHelper screenHelper = ScreenHelper.instance;
                TollgateFinesFragment tollgateFinesFragment = ((FineListObserver) this.holder).fragment;
                // The empty-state layout is hidden before the list is shown, so both are never
                // visible together after this runs.
                screenHelper.hideEmptyLayout(TollgateFinesFragment.fetchActivity(tollgateFinesFragment), TollgateFinesFragment.fetchView(tollgateFinesFragment));
                AnimatedRecyclerView fineList = (AnimatedRecyclerView) TollgateFinesFragment.fetchView(((FineListObserver) this.holder).fragment).findViewById(R.id.rvFineEnquiryList);
                fineList.setVisibility(0);
                AnimatedRecyclerView fineListView = (AnimatedRecyclerView) TollgateFinesFragment.fetchView(((FineListObserver) this.holder).fragment).findViewById(R.id.rvFineEnquiryList);
                fineListView.setAdapter(((FineListObserver) this.holder).fragment.detailsHolder);
                ((AnimatedRecyclerView) TollgateFinesFragment.fetchView(((FineListObserver) this.holder).fragment).findViewById(R.id.rvFineEnquiryList)).scheduleLayoutAnimation();
                return;
            } else {
                throw null;
            }
        }
        FinePaymentActivity.Companion instance = FinePaymentActivity.Companion;
        // An empty savedFines list gives GONE (8); one or more saved fines give VISIBLE (0).
        if (FinePaymentActivity.savedFines.size() == 0) {
            LinearLayout bottomLayout = (LinearLayout) TollgateFinesFragment.fetchView(((FineListObserver) this.holder).fragment).findViewById(R.id.bottomLayout);
            bottomLayout.setVisibility(8);
            return;
        }
        LinearLayout bottomLayout = (LinearLayout) TollgateFinesFragment.fetchView(((FineListObserver) this.holder).fragment).findViewById(R.id.bottomLayout);
        bottomLayout.setVisibility(0);
    }
}
