/*
 * Stateless three-argument function that draws a selection state onto two image views. Selected
 * shows the check drawable and turns the arrow 180 degrees. Unselected shows the blue circle
 * outline and sets the arrow back to 0 degrees.
 */
package app.ui;

import android.widget.ImageView;

import com.quasarex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class SelectionIndicatorUpdater extends Lambda<Unit> implements Function3<Boolean, ImageView, ImageView, Unit> {
    public static final SelectionIndicatorUpdater instance = new SelectionIndicatorUpdater();

    public SelectionIndicatorUpdater() {
        super(3);
    }

    @Override
    public Unit invoke(Boolean isSelected, ImageView imgCircleSelected, ImageView imgArrow) {
        // invoke unboxes isSelected, so a null Boolean throws NullPointerException before any view
        // changes.
        updateSelectionState((Boolean) isSelected, (ImageView) imgCircleSelected, (ImageView) imgArrow);
        return Unit.INSTANCE;
    }

    public final void updateSelectionState(boolean isSelected, ImageView imgCircleSelected, ImageView imgArrow) {
        j.g(imgCircleSelected, "imgCircleSelected");
        j.g(imgArrow, "imgArrow");
        j.g(imgCircleSelected, "receiver$0");
        imgCircleSelected.setImageResource(isSelected ? R.drawable.ic_check_selected : R.drawable.circle_boundary_blue);
        // Rotation is set to a fixed angle rather than added to the current one, so repeated calls
        // with the same flag leave the arrow unchanged.
        imgArrow.setRotation(isSelected ? 180.0f : 0.0f);
    }
}
