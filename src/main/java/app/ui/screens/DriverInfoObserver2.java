/*
 * LiveData observer that hides the fragment's permission loading indicator, then binds a non-null
 * DriverInformationModel into the fragment's info list with argument 2.
 */
package app.ui.screens;

import com.quasarex.model.DriverInformationModel;

public final class DriverInfoObserver2 implements androidx.lifecycle.Observer {
    public final PermitLicenseViewInfoFragment fragment;

    public DriverInfoObserver2(PermitLicenseViewInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object driverInformationModel) {
        DriverInformationModel it = (DriverInformationModel) driverInformationModel;
        // The indicator is hidden before the null check, so a null value still clears it.
        PermitLicenseViewInfoFragment.hidePermissionLoading(this.fragment);
        if (it != null) {
            PermitLicenseViewInfoFragment.bindInfoList(this.fragment, it, 2);
        }
    }
}
