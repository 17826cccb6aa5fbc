/*
 * Keeps the bus schedule map fragment's isActive flag in step with its bottom sheet. Expanded
 * (state 3) sets the flag false, collapsed (state 4) sets it true, and any other state leaves it
 * unchanged. SheetToggleClickListener reads the same flag.
 */
package app.ui.screens;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BusScheduleMapFragment sheetOwner;

    public SheetStateCallback(BusScheduleMapFragment busScheduleMapFragment) {
        super();
        this.sheetOwner = busScheduleMapFragment;
    }

    @Override
    public void onStateChanged(View view, int i) {
        p3.y.c.j.g(view, "bottomSheet");
        if (i != 3) {
            if (i == 4) {
                this.sheetOwner.isActive = true;
            }
        } else {
            this.sheetOwner.isActive = false;
        }
    }

    @Override
    public void onSlide(View view, float f) {
        // Slide offsets are not used.
        p3.y.c.j.g(view, "bottomSheet");
    }
}
