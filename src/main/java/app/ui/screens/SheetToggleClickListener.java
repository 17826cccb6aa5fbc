/*
 * Toggles the bus schedule bottom sheet on click, using the fragment's isActive flag, where true
 * means collapsed. When the flag is true the sheet is set to state 3, expanded. When it is false
 * the sheet is set to state 4, collapsed. The flag is flipped here as well as in
 * SheetStateCallback.
 */
package app.ui.screens;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetToggleClickListener implements View.OnClickListener {
    public final BusScheduleMapFragment sheet;

    public SheetToggleClickListener(BusScheduleMapFragment busScheduleMapFragment) {
        this.sheet = busScheduleMapFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.sheet.isActive) {
            // behavior is a static field on BusScheduleMapFragment and must be set before the
            // first click. Otherwise the click throws instead of toggling.
            BottomSheetBehavior<View> access$getBehavior$cp = BusScheduleMapFragment.behavior;
            if (access$getBehavior$cp != null) {
                access$getBehavior$cp.setState(3);
                this.sheet.isActive = false;
                return;
            }
            p3.y.c.j.m("behavior");
            throw null;
        }
        this.sheet.isActive = true;
        BottomSheetBehavior<View> access$getBehavior$cp2 = BusScheduleMapFragment.behavior;
        if (access$getBehavior$cp2 != null) {
            access$getBehavior$cp2.setState(4);
        } else {
            p3.y.c.j.m("behavior");
            throw null;
        }
    }
}
