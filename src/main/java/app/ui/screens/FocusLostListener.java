/*
 * Focus listener for OtherEmiratesTradeLicenseFragment that calls the fragment's handleFocusLost
 * only when the watched view loses focus; gaining focus does nothing.
 */
package app.ui.screens;

import android.view.View;

public final class FocusLostListener implements View.OnFocusChangeListener {
  public final OtherEmiratesTradeLicenseFragment owner;

  @Override
  public final void onFocusChange(View view, boolean z) {
    if (!z) {
      OtherEmiratesTradeLicenseFragment.handleFocusLost(this.owner);
    }
  }

  public FocusLostListener(OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment) {
    this.owner = otherEmiratesTradeLicenseFragment;
  }
}
