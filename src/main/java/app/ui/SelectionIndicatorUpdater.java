package app.ui;

import android.widget.ImageView;

import com.quasarex.R;

import p3.r;
import p3.y.b.q;
import p3.y.c.j;
import p3.y.c.k;

/**
 * Toggles a selectable row. Selected shows the check icon with the arrow turned 180 degrees.
 * Unselected shows the boundary circle with the arrow unrotated.
 */
public final class SelectionIndicatorUpdater extends k implements q<Boolean, ImageView, ImageView, r> {
    public static final SelectionIndicatorUpdater instance = new SelectionIndicatorUpdater();

    public SelectionIndicatorUpdater() {
        super(3);
    }

    @Override
    public Object c(Object isSelected, Object imgCircleSelected, Object imgArrow) {
        // A null flag throws when unboxed.
        updateSelectionState((Boolean) isSelected, (ImageView) imgCircleSelected, (ImageView) imgArrow);
        return r.a;
    }

    public final void updateSelectionState(boolean isSelected, ImageView imgCircleSelected, ImageView imgArrow) {
        j.g(imgCircleSelected, "imgCircleSelected");
        j.g(imgArrow, "imgArrow");
        j.g(imgCircleSelected, "receiver$0");
        imgCircleSelected.setImageResource(isSelected ? R.drawable.ic_check_selected : R.drawable.circle_boundary_blue);
        imgArrow.setRotation(isSelected ? 180.0f : 0.0f);
    }
}
