/*
 * LiveData observer on PermitLicenseViewInfoFragment that hides the driver loading indicator on
 * every emission, even a null one. A non-null list is then passed to bindDriverList with the value
 * 3.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TertiaryListObserver implements Observer {
  public final PermitLicenseViewInfoFragment owner;

  @Override
  public void onChanged(Object obj) {
    List list = (List) obj;
    PermitLicenseViewInfoFragment.hideDriverLoading(this.owner);
    if (list != null) {
      PermitLicenseViewInfoFragment.bindDriverList(this.owner, list, 3);
    }
  }

  public TertiaryListObserver(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
    this.owner = permitLicenseViewInfoFragment;
  }
}
