/*
 * Filters stops as the user types into JourneyPlannerSearchFragment's search field. onTextChanged
 * calls filterStops with the current text and shows the destination results list only when there
 * are matches, hiding the other list. It then shows a not-found message quoting the text, or hides
 * the empty layout. Null or empty text, or any text while the host's isSettingDestination flag is
 * true, hides both lists instead; the before and after callbacks do nothing.
 */
package app.ui.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;

import java.util.Collection;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.ScreenHelper;

public final class LocationSearchWatcher implements TextWatcher {
    public final JourneyPlannerSearchFragment host;

    public LocationSearchWatcher(JourneyPlannerSearchFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequenceFrom, int i, int i2, int i3) {
        if (charSequenceFrom != null) {
            String string = charSequenceFrom.toString();
            boolean hasText = false;
            if (string.length() > 0) {
                hasText = true;
            }
            // While isSettingDestination is true the text is not filtered, and the code falls
            // through to hide both lists just as it does for empty text.
            if (hasText && !this.host.isSettingDestination) {
                Collection arrayOfFilteredTo = JourneyPlannerSearchFragment.filterStops(this.host, charSequenceFrom.toString(), false);
                Log.e(this.host.logTag, "onTextChanged: arrayOfFilteredTo => " + arrayOfFilteredTo);
                RecyclerView rvTaxiBookingSearchLocationsTo = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.host).findViewById(ResourceIds.rvTaxiBookingSearchLocationsTo);
                // isEmpty() ^ true is simply !isEmpty(): 0 (VISIBLE) when there are matches, 8
                // (GONE) otherwise.
                rvTaxiBookingSearchLocationsTo.setVisibility(arrayOfFilteredTo.isEmpty() ^ true ? 0 : 8);
                RecyclerView rvTaxiBookingSearchLocations = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.host).findViewById(ResourceIds.rvTaxiBookingSearchLocations);
                // The source list is always hidden while destination results are being shown.
                rvTaxiBookingSearchLocations.setVisibility(8);
                if (arrayOfFilteredTo.isEmpty()) {
                    ScreenHelper instance = ScreenHelper.instance;
                    AppCompatActivity hostActivity = JourneyPlannerSearchFragment.getHostActivity(this.host);
                    View rootView = JourneyPlannerSearchFragment.getRootView(this.host);
                    // The message is the localized not-found text, a space, and the typed text in
                    // double quotes; for example, typing Mall gives the not-found text followed by
                    // "Mall".
                    StringBuilder sb = new StringBuilder();
                    String stringForDeviceLocale = LocaleUtils.INSTANCE.getStringForDeviceLocale(JourneyPlannerSearchFragment.getHostActivity(this.host), R.string.search_not_found);
                    sb.append(stringForDeviceLocale);
                    sb.append(" ");
                    sb.append('\"');
                    sb.append(charSequenceFrom.toString());
                    sb.append('\"');
                    instance.showEmptyMessage(hostActivity, rootView, sb.toString(), false);
                    return;
                }
                Log.e(this.host.logTag, "onTextChanged: arrayOfFilteredTo => found");
                ScreenHelper.instance.hideEmptyLayout(JourneyPlannerSearchFragment.getHostActivity(this.host), JourneyPlannerSearchFragment.getRootView(this.host));
                return;
            }
        }
        // Reached for null or empty text or while isSettingDestination is true; both lists go
        // GONE, and the empty message is left as it was.
        RecyclerView rvTaxiBookingSearchLocationsTo2 = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.host).findViewById(ResourceIds.rvTaxiBookingSearchLocationsTo);
        rvTaxiBookingSearchLocationsTo2.setVisibility(8);
        RecyclerView rvTaxiBookingSearchLocations2 = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.host).findViewById(ResourceIds.rvTaxiBookingSearchLocations);
        rvTaxiBookingSearchLocations2.setVisibility(8);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
