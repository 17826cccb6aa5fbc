/*
 * Callback for a chosen place, which may be null. Through DialogShowAction's fragment chain it
 * reaches JourneyPlannerFragment and records the place's coordinates and name as the current
 * source. It shows the name in the "from" field only when useCurrentSource is set. It then either
 * shows progress and fetches bus stops for those coordinates or shows a general error. A null
 * place changes nothing.
 */
package app.ui.screens;

import android.util.Log;
import android.widget.TextView;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceSelectionHandler extends Lambda<Unit> implements Function1<Place, Unit> {
    public final DialogShowAction fragment;

    @Override
    public Unit invoke(Place place) {
        if (place != null) {
            // A place without coordinates throws a NullPointerException before any field is
            // written.
            JourneyPlannerFragment target = this.fragment.fragment.fragment;
            LatLng latLng = place.getLatLng();
            if (latLng == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            target.currentLatLng = latLng;
            JourneyPlannerFragment nameTarget = this.fragment.fragment.fragment;
            String name = place.getName();
            // A null name is stored as "".
            nameTarget.currentSourceName = name == null ? "" : name;
            JourneyPlannerFragment setterTarget = this.fragment.fragment.fragment;
            String sourceName = place.getName();
            if (sourceName == null) {
                sourceName = "";
            }
            if (setterTarget == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(sourceName, "<set-?>");
            Log.e(this.fragment.fragment.fragment.tag, UiHelper.newStringBuilder("getCurrentLocation: currentLatLng=> ").append(JourneyPlannerFragment.getCurrentLatLng(this.fragment.fragment.fragment)).toString());
            // The static flag decides whether the "from" field shows the place name or is cleared.
            if (JourneyPlannerFragment.useCurrentSource) {
                TextView fromValue = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.fragment.fragment.fragment).findViewById(ResourceIds.txtFromValue);
                Intrinsics.checkExpressionValueIsNotNull(fromValue, "rootView.txtFromValue");
                fromValue.setText(this.fragment.fragment.fragment.currentSourceName);
            } else {
                TextView fromValue = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.fragment.fragment.fragment).findViewById(ResourceIds.txtFromValue);
                Intrinsics.checkExpressionValueIsNotNull(fromValue, "rootView.txtFromValue");
                fromValue.setText("");
            }

            JourneyPlannerFragment current = this.fragment.fragment.fragment;
            // The progress dialog is shown before the fetch. The latitude and longitude are read
            // back through getCurrentLatLng from the value set above.
            if (current.currentLatLng != null) {
                ProgressDialogs.showProgress(current.getHostActivity());
                JourneyPlannerFragment fetcher = this.fragment.fragment.fragment;
                fetcher.fetchBusStopsByLatLng(JourneyPlannerFragment.getCurrentLatLng(fetcher).latitude, JourneyPlannerFragment.getCurrentLatLng(this.fragment.fragment.fragment).longitude);
            } else {
                // The message is looked up for the device locale through LocaleUtils and shown by
                // the shared MessageDialogs instance.
                MessageDialogs.instance.showGeneralError(current.getHostActivity(), LocaleUtils.INSTANCE.getStringForDeviceLocale(this.fragment.fragment.fragment.getHostActivity(), R.string.err_general_msg));
            }
        }
        return Unit.INSTANCE;
    }

    public PlaceSelectionHandler(DialogShowAction action) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = action;
    }
}
