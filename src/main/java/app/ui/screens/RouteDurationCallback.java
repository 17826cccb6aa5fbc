/*
 * Direction result handler for the bus schedule detail screen. On a usable response it takes the
 * first leg of the first route and stores its duration text on the fragment as sourceTimeText. It
 * reshapes that text into an hours:minutes string and passes it, with the selected stop's
 * departure time, to ScreenHelper.timeBeforeDuration. The result fills leaveAtTimeTxt, and the
 * departure time itself fills reachTimeTxt. An empty or non-OK response shows a localized
 * route-not-available error; a failed request dismisses the shared progress dialog and logs the
 * error.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;

import app.directions.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.quasarex.R;
import com.quasarex.model.MainStopModel;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.LocaleUtils;
import app.places.ScreenHelper;
import app.ui.util.UiHelper;
import kotlin.text.StringsKt;

public final class RouteDurationCallback implements DirectionCallback {
    public final BusScheduleDetailFragment fragment;

    public RouteDurationCallback(BusScheduleDetailFragment busScheduleListFragment) {
        this.fragment = busScheduleListFragment;
    }

    @Override
    public void onSuccess(Direction direction, String rawBody) {
        // A null route list is caught before size is read, and an empty list returns early, so the
        // route get(0) below always finds an entry.
        if (!direction.isOK() || !direction.isOK() || direction.getRouteList() == null || direction.getRouteList().size() <= 0) {
            MessageDialogs.instance.showGeneralError(BusScheduleDetailFragment.getActivity(fragment), LocaleUtils.INSTANCE.getStringForDeviceLocale(BusScheduleDetailFragment.getActivity(fragment), R.string.route_map_not_available));
            return;
        }
        Route route = (Route) direction.getRouteList().get(0);
        BusScheduleDetailFragment busScheduleListFragment = fragment;
        Object leg = route.getLegList().get(0);
        Info duration = ((Leg) leg).getDuration();
        String text = duration.getText();
        busScheduleListFragment.sourceTimeText = text;
        // turns the travel duration text into an hours:minutes string
        String modifiedDurationString = "";
        // Example: "1 hour 20 mins" has no "hours", so "hour" becomes ":" and "mins" is removed.
        // The result is "1 : 20 ", with the spaces kept.
        if (StringsKt.contains(fragment.sourceTimeText, "hours", false) || StringsKt.contains(fragment.sourceTimeText, "hour", false)) {
            if (StringsKt.contains(fragment.sourceTimeText, "mins", false) || StringsKt.contains(fragment.sourceTimeText, "min", false)) {
                modifiedDurationString = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(fragment.sourceTimeText, "hours", ":", false), "hour", ":", false), "mins", "", false), "min", "", false);
            } else {
                // Example: "2 hours" becomes "2 :" and then "2 :00".
                modifiedDurationString = StringsKt.replace(StringsKt.replace(fragment.sourceTimeText, "hours", ":", false), "hour", ":", false) + "00";
            }
        } else if (!StringsKt.contains(fragment.sourceTimeText, "hours", false) && !StringsKt.contains(fragment.sourceTimeText, "hour", false) || StringsKt.contains(fragment.sourceTimeText, "mins", false) || StringsKt.contains(fragment.sourceTimeText, "min", false)) {
            modifiedDurationString = UiHelper.newBuilder("00:").append(StringsKt.replace(StringsKt.replace(fragment.sourceTimeText, "mins", "", false), "min", "", false)).toString();
        }
        MainStopModel mainStopModel = fragment.selectedModel;
        String leaveAtTime;
        String depatureTime = mainStopModel.getDepatureTime();
        // Day durations pass through the branches unchanged in that part. For example, "1 day 2
        // hours" becomes "1 day 2 :00", so the leave-at text is left empty instead of being
        // computed.
        if (StringsKt.contains(modifiedDurationString, "days", false) || StringsKt.contains(modifiedDurationString, "day", false)) {
            leaveAtTime = "";
        } else {
            leaveAtTime = ScreenHelper.instance.timeBeforeDuration(depatureTime, modifiedDurationString);
        }
        View view = fragment.rootView;
        MyTextViewBold myTextViewBold = (MyTextViewBold) view.findViewById(ResourceIds.leaveAtTimeTxt);
        myTextViewBold.setText(leaveAtTime);
        View reachView = fragment.rootView;
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) reachView.findViewById(ResourceIds.reachTimeTxt);
        MainStopModel reachModel = fragment.selectedModel;
        // reachTimeTxt shows the departure time unchanged, while leaveAtTimeTxt shows the value
        // derived from it.
        myTextViewRegular.setText(reachModel.getDepatureTime());
    }

    @Override
    public void onFailure(Throwable t) {
        // The shared progress dialog reference is cleared even if dismiss throws.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        UiHelper.logDebugThrowable("", t, "DirectionFailure");
    }
}
