/*
 * Runnable that shows a general error dialog on the host activity of the RoutePathCallback's
 * owner, with the search_not_found message resolved for the device locale.
 */
package app.ui.screens;

import com.quasarex.R;

import app.dialog.MessageDialogs;
import app.places.LocaleUtils;

public final class SearchNotFoundRunnable2 implements Runnable {
   public final RoutePathCallback owner;

   public SearchNotFoundRunnable2(RoutePathCallback owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      MessageDialogs.instance.showGeneralError(this.owner.owner.getHostActivity(),
              LocaleUtils.INSTANCE.getStringForDeviceLocale(this.owner.owner.getHostActivity(), R.string.search_not_found));
   }
}
