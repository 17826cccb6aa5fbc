/*
 * Checked-change listener for AddDriverFragment that stores 1 or 2 in the fragment's selectedIndex
 * on every change and then passes the fragment's txtError view to d4.v.w.l1.
 */
package unnamed;

import android.widget.CompoundButton;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ui.screens.AddDriverFragment;

public final class ErrorVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the merged listeners this instance runs
    public final int mode;
    public final Object owner;

    public ErrorVisibilityListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        int unselected = 2;
        if (i != 0) {
            if (i == 1) {
                ((AddDriverFragment) this.owner).selectedIndex = !isChecked ? 1 : unselected;
                MyTextViewRegular errorView = (MyTextViewRegular) AddDriverFragment.getRootViewOrThrow((AddDriverFragment) this.owner).findViewById(R.id.txtError);
                d4.v.w.l1(errorView);
                return;
            } else {
                throw null;
            }
        }
        ((AddDriverFragment) this.owner).selectedIndex = isChecked ? 1 : unselected;
        MyTextViewRegular errorView = (MyTextViewRegular) AddDriverFragment.getRootViewOrThrow((AddDriverFragment) this.owner).findViewById(R.id.txtError);
        d4.v.w.l1(errorView);
    }
}
