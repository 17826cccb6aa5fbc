/*
 * Shows a general error dialog with the search_not_found string, looked up for the device locale,
 * over the host activity of the RouteDrawnHandler's fragment. RouteDrawnHandler posts it to the UI
 * thread when it gets no path list.
 */
package app.ui.screens;

import app.dialog.MessageDialogs;
import app.places.LocaleUtils;
import com.quasarex.R;

public final class SearchNotFoundRunnable implements Runnable {
    public final RouteDrawnHandler parent;

    public SearchNotFoundRunnable(RouteDrawnHandler routeDrawnHandler) {
        this.parent = routeDrawnHandler;
    }

    @Override
    public final void run() {
        MessageDialogs.instance.showGeneralError(this.parent.fragment.getHostActivity(), LocaleUtils.INSTANCE.getStringForDeviceLocale(this.parent.fragment.getHostActivity(), R.string.search_not_found));
    }
}
