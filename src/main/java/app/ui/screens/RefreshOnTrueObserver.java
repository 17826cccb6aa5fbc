/*
 * LiveData observer that calls PermitLicenseViewInfoFragment.loadData on the target only when the
 * emitted value is Boolean true; null or false does nothing, and a non-Boolean value throws
 * ClassCastException.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

public final class RefreshOnTrueObserver<T> implements Observer<T> {
    public final PermitLicenseViewInfoFragment target;

    public RefreshOnTrueObserver(PermitLicenseViewInfoFragment locationInputFragment) {
        this.target = locationInputFragment;
    }

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        if (bool != null && bool.booleanValue()) {
            PermitLicenseViewInfoFragment.loadData(this.target);
        }
    }
}
