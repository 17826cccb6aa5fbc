/*
 * Reacts to a Boolean LiveData result for TollgateFinesFragment. Every change first closes the
 * shared progress dialog, and only a true value then hides one of the fragment's loading
 * indicators. The kind chosen at construction selects which indicator, and the owner must be that
 * fragment.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.core.view.ViewKt;

import com.pnikosis.materialishprogress.ProgressWheel;

import app.dialog.ProgressDialogs;
import app.ui.screens.TollgateFinesFragment;

public final class DialogDismissConsumer<T> implements Observer<Boolean> {
    public final int kind;
    public final Object owner;

    public DialogDismissConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Boolean bool) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The shared dialog field is reset to null even if dismiss throws, so later code never
            // finds a stale dialog.
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception ignored) {
                ProgressDialogs.progressDialog = null;
            }
            // Null and false both stop here, leaving the progress wheel as it was.
            if (bool == null || !bool.booleanValue()) {
                return;
            }
            ProgressWheel infoProgressWheel = ((TollgateFinesFragment) this.owner).infoProgressWheel;
            if (infoProgressWheel != null) {
                ViewKt.setVisible(infoProgressWheel, false);
            }
            return;
        }
        try {
            Dialog dialog2 = ProgressDialogs.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        if (bool == null || !bool.booleanValue()) {
            return;
        }
        // Kind 0 hides the shimmer through the fragment's static helper instead of the progress
        // wheel.
        TollgateFinesFragment.hideShimmer((TollgateFinesFragment) this.owner);
    }
}
