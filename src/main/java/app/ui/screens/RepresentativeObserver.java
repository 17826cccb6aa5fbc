/*
 * Receives representative information for a PermitLicenseViewInfoFragment. Each change calls
 * hidePermissionLoading first, even when the value is null. Only a non-null model is then passed
 * to bindInfoList, with the argument 3.
 */
package app.ui.screens;

import com.quasarex.model.RepresentativeInformationModel;

public final class RepresentativeObserver implements androidx.lifecycle.Observer {
    public final PermitLicenseViewInfoFragment fragment;

    public RepresentativeObserver(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        this.fragment = permitLicenseViewInfoFragment;
    }

    @Override
    public void onChanged(Object o) {
        RepresentativeInformationModel representativeInformationModel = (RepresentativeInformationModel) o;
        PermitLicenseViewInfoFragment.hidePermissionLoading(this.fragment);
        if (representativeInformationModel != null) {
            PermitLicenseViewInfoFragment.bindInfoList(this.fragment, representativeInformationModel, 3);
        }
    }
}
