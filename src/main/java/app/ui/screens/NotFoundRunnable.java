/*
 * Runnable that shows a general error dialog on the host's activity. The message is the
 * search_not_found text obtained through LocaleUtils.getStringForDeviceLocale.
 */
package app.ui.screens;

import com.quasarex.R;

import app.dialog.MessageDialogs;
import app.places.LocaleUtils;

public final class NotFoundRunnable implements Runnable {
    public final RouteMapUpdater host;

    public NotFoundRunnable(RouteMapUpdater routeMapUpdater) {
        this.host = routeMapUpdater;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessageDialogs.instance.showGeneralError(this.host.owner.getHostActivity(), LocaleUtils.INSTANCE.getStringForDeviceLocale(this.host.owner.getHostActivity(), R.string.search_not_found));
    }
}
