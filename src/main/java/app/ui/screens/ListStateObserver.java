/*
 * On every update, hides the PermitLicenseViewInfoFragment's driver loading indicator, even when
 * the value is null. It then passes a non-null list to bindDriverList with the argument 2.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListStateObserver implements Observer<List> {
    public final PermitLicenseViewInfoFragment fragment;

    public ListStateObserver(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        this.fragment = permitLicenseViewInfoFragment;
    }

    @Override
    public final void onChanged(List list) {
        PermitLicenseViewInfoFragment.hideDriverLoading(this.fragment);
        if (list != null) {
            PermitLicenseViewInfoFragment.bindDriverList(this.fragment, list, 2);
        }
    }
}
