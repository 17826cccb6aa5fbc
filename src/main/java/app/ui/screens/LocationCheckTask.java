/*
 * Starts a bus-stop lookup for JourneyPlannerFragment when its flag is set. With useCurrentSource
 * it needs a known current position: it shows progress and queries stops by that latitude and
 * longitude, or shows a general error in the device locale if no position is known. Otherwise it
 * calls callBusStopsFrom and then shows progress.
 */
package app.ui.screens;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.LocaleUtils;
import com.quasarex.R;

public final class LocationCheckTask implements Runnable {
    public final JourneyPlannerFragment host;
    public final boolean enabled;

    public LocationCheckTask(JourneyPlannerFragment host, boolean enabled) {
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // A false flag makes run do nothing at all.
        if (this.enabled) {
            JourneyPlannerFragment fragment;
            if (JourneyPlannerFragment.useCurrentSource) {
                fragment = host;
                if (fragment.currentLatLng != null) {
                    ProgressDialogs.showProgress(fragment.getHostActivity());
                    JourneyPlannerFragment current = host;
                    current.fetchBusStopsByLatLng(JourneyPlannerFragment.getCurrentLatLng(current).latitude, JourneyPlannerFragment.getCurrentLatLng(host).longitude);
                } else {
                    MessageDialogs.INSTANCE.showGeneralError(fragment.getHostActivity(), LocaleUtils.INSTANCE.getStringForDeviceLocale(host.getHostActivity(), R.string.err_general_msg));
                }
            } else {
                JourneyPlannerFragment.callBusStopsFrom(host);
                ProgressDialogs.showProgress(host.getHostActivity());
            }
        }

    }
}
