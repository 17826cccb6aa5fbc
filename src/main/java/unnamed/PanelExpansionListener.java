/*
 * Expansion listener for the three expandable panels of a TripDetailFragment. When a panel opens
 * or closes, it updates that panel's selection circle and arrow images through
 * CheckBoxStateUpdater, then reports the new state, the panel layout and the panel's number to
 * TripDetailFragment.onPanelToggled. Mode picks the panel: 0, 1 and 2 map to the views whose ids
 * end in 1, 2 and 3.
 */
package unnamed;

import android.widget.ImageView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.R;

import app.ui.screens.CheckBoxStateUpdater;
import app.ui.screens.TripDetailFragment;

public final class PanelExpansionListener implements ExpansionLayout.Listener {
    // Index of the panel this listener belongs to
    public final int mode;
    public final Object owner;

    public PanelExpansionListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
        int i = this.mode;
        if (i == 0) {
            CheckBoxStateUpdater checkBoxStateUpdater = CheckBoxStateUpdater.INSTANCE;
            ImageView circleView = (ImageView) TripDetailFragment.getRootViewOf((TripDetailFragment) this.owner).findViewById(R.id.imgCircleSelected1);
            ImageView arrowView = (ImageView) TripDetailFragment.getRootViewOf((TripDetailFragment) this.owner).findViewById(R.id.imgArrow1);
            // The images are updated first and the fragment is told afterwards, in the same order
            // for every panel.
            checkBoxStateUpdater.updateCheckState(expanded, circleView, arrowView);
            TripDetailFragment tripDetailFragment = (TripDetailFragment) this.owner;
            ExpansionLayout panel = (ExpansionLayout) TripDetailFragment.getRootViewOf(tripDetailFragment).findViewById(R.id.expansionLayout1);
            TripDetailFragment.onPanelToggled(tripDetailFragment, expanded, panel, 1);
        } else if (i == 1) {
            CheckBoxStateUpdater checkBoxStateUpdater = CheckBoxStateUpdater.INSTANCE;
            ImageView circleView = (ImageView) TripDetailFragment.getRootViewOf((TripDetailFragment) this.owner).findViewById(R.id.imgCircleSelected2);
            ImageView arrowView = (ImageView) TripDetailFragment.getRootViewOf((TripDetailFragment) this.owner).findViewById(R.id.imgArrow2);
            checkBoxStateUpdater.updateCheckState(expanded, circleView, arrowView);
            TripDetailFragment tripDetailFragment = (TripDetailFragment) this.owner;
            ExpansionLayout panel = (ExpansionLayout) TripDetailFragment.getRootViewOf(tripDetailFragment).findViewById(R.id.expansionLayout2);
            // Mode 1 reads imgCircleSelected2, imgArrow2 and expansionLayout2 and passes the
            // number 2.
            TripDetailFragment.onPanelToggled(tripDetailFragment, expanded, panel, 2);
        } else if (i == 2) {
            CheckBoxStateUpdater checkBoxStateUpdater = CheckBoxStateUpdater.INSTANCE;
            ImageView circleView = (ImageView) TripDetailFragment.getRootViewOf((TripDetailFragment) this.owner).findViewById(R.id.imgCircleSelected3);
            ImageView arrowView = (ImageView) TripDetailFragment.getRootViewOf((TripDetailFragment) this.owner).findViewById(R.id.imgArrow3);
            checkBoxStateUpdater.updateCheckState(expanded, circleView, arrowView);
            TripDetailFragment tripDetailFragment = (TripDetailFragment) this.owner;
            ExpansionLayout panel = (ExpansionLayout) TripDetailFragment.getRootViewOf(tripDetailFragment).findViewById(R.id.expansionLayout3);
            TripDetailFragment.onPanelToggled(tripDetailFragment, expanded, panel, 3);
        } else {
            // A mode outside 0 to 2 throws a NullPointerException, so a fourth panel needs its own
            // branch here.
            throw null;
        }
    }
}
