/*
 * LiveData observer on ComplaintInstructionsFragment that stores each non-null navigation model on
 * the fragment and logs its non-registered and registered form names. It then shows or hides the
 * btnStartService button based on the non-registered form name.
 */
package app.ui.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import com.quasarex.model.PermitLicenseNavigationDecidingModel;
import com.quasarex.view.customViews.MyButtonRegular;

public final class NavigationDecisionObserver<T> implements Observer {
  public final ComplaintInstructionsFragment owner;

  @Override
  public void onChanged(Object obj) {
    PermitLicenseNavigationDecidingModel permitLicenseNavigationDecidingModel = (PermitLicenseNavigationDecidingModel) obj;
    if (permitLicenseNavigationDecidingModel != null) {
      this.owner.navigationModel = permitLicenseNavigationDecidingModel;
      StringBuilder sb = new StringBuilder();
      sb.append(this.owner.navigationModel.getNonRegFormName());
      sb.append(" --> ");
      sb.append(this.owner.navigationModel.getRegFormName());
      Log.d("Navigate", sb.toString());
      String nonRegFormName = this.owner.navigationModel.getNonRegFormName();
      // A null name, or any name failing either the hash check or equals("NoService"), keeps the
      // button visible (0 is View.VISIBLE). Only a name passing both tests hides it (8 is
      // View.GONE). A null model changes nothing.
      if (nonRegFormName == null || nonRegFormName.hashCode() != 284730772 || !nonRegFormName.equals("NoService")) {
        MyButtonRegular myButtonRegular = (MyButtonRegular) ComplaintInstructionsFragment.getVi(this.owner).findViewById(ResourceIds.btnStartService);
        myButtonRegular.setVisibility(0);
        return;
      }
      MyButtonRegular myButtonRegular2 = (MyButtonRegular) ComplaintInstructionsFragment.getVi(this.owner).findViewById(ResourceIds.btnStartService);
      myButtonRegular2.setVisibility(8);
    }
  }

  public NavigationDecisionObserver(ComplaintInstructionsFragment complaintInstructionsFragment) {
    this.owner = complaintInstructionsFragment;
  }
}
