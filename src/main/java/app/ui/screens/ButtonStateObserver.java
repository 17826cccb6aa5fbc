/*
 * LiveData observer on the user details screen that, on every emitted value, makes sure the
 * country code lists get loaded. It asks the fragment's CountryCodesViewModel to fetch mobile
 * codes and telephone codes, each only while its LiveData still holds no value.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import app.viewmodel.CountryCodesViewModel;

public final class ButtonStateObserver<T> implements Observer {
  public final EnterUserDetailsFragment owner;

  @Override
  public void onChanged(Object obj) {
    // The emitted Boolean is cast but plays no part in the decision, so any emission, true or
    // false, triggers both checks below.
    Boolean bool = (Boolean) obj;
    if (EnterUserDetailsFragment.getRegViewModel(this.owner).mobileCodes.getValue() == null) {
      CountryCodesViewModel viewModel = EnterUserDetailsFragment.getRegViewModel(this.owner);
      EnterUserDetailsFragment enterUserDetailsFragment = this.owner;
      // The fetch subscriptions go into the fragment's disposables, alongside its other
      // subscriptions.
      viewModel.fetchMobileCodes(enterUserDetailsFragment.disposables, EnterUserDetailsFragment.getAct(enterUserDetailsFragment));
    }
    if (EnterUserDetailsFragment.getRegViewModel(this.owner).telCodes.getValue() == null) {
      CountryCodesViewModel viewModel2 = EnterUserDetailsFragment.getRegViewModel(this.owner);
      EnterUserDetailsFragment enterUserDetailsFragment2 = this.owner;
      viewModel2.fetchTelCodes(enterUserDetailsFragment2.disposables, EnterUserDetailsFragment.getAct(enterUserDetailsFragment2));
    }
  }

  public ButtonStateObserver(EnterUserDetailsFragment enterUserDetailsFragment) {
    this.owner = enterUserDetailsFragment;
  }
}
