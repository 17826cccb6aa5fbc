/*
 * Filters stops as the user types in the journey planner search, then shows the matches or a
 * not-found message. Only onTextChanged does any work; the other two callbacks are empty. Matches
 * go to the rvTaxiBookingSearchLocations list, and the rvTaxiBookingSearchLocationsTo list is
 * hidden on every change.
 */
package app.ui.screens;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.ScreenHelper;
import app.ui.util.UiHelper;
import com.quasarex.R;

import java.util.Collection;

public final class SearchTextWatcher implements TextWatcher {
    public final JourneyPlannerSearchFragment fragment;

    public SearchTextWatcher(JourneyPlannerSearchFragment journeyPlannerSearchFragment) {
        this.fragment = journeyPlannerSearchFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Text counts as blank only when it is null or has length zero, so a single space is not
        // blank and goes on to filterStops.
        boolean blank = true;
        if (charSequence != null && charSequence.toString().length() > 0) {
            blank = false;
        }
        // Clearing the field hides both lists and filters nothing, and so does any typing while
        // the fragment's isSettingSource flag is set; 8 is View.GONE.
        if (blank || this.fragment.isSettingSource) {
            RecyclerView recyclerView = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.fragment).findViewById(ResourceIds.rvTaxiBookingSearchLocationsTo);
            p3.y.c.j.c(recyclerView, "vi.rvTaxiBookingSearchLocationsTo");
            recyclerView.setVisibility(8);
            RecyclerView recyclerView2 = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.fragment).findViewById(ResourceIds.rvTaxiBookingSearchLocations);
            p3.y.c.j.c(recyclerView2, "vi.rvTaxiBookingSearchLocations");
            recyclerView2.setVisibility(8);
            return;
        }
        // The whole text is passed each time, with true. The list is shown (0, View.VISIBLE) only
        // when the returned collection has items.
        Collection filterStops = JourneyPlannerSearchFragment.filterStops(this.fragment, charSequence.toString(), true);
        RecyclerView recyclerView3 = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.fragment).findViewById(ResourceIds.rvTaxiBookingSearchLocations);
        p3.y.c.j.c(recyclerView3, "vi.rvTaxiBookingSearchLocations");
        recyclerView3.setVisibility(filterStops.isEmpty() ? 8 : 0);
        RecyclerView recyclerView4 = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.fragment).findViewById(ResourceIds.rvTaxiBookingSearchLocationsTo);
        p3.y.c.j.c(recyclerView4, "vi.rvTaxiBookingSearchLocationsTo");
        recyclerView4.setVisibility(8);
        // When nothing matches, the message is built from the localized search_not_found string
        // joined with a space and an opening quote, followed by the typed text and a closing
        // quote.
        if (filterStops.isEmpty()) {
            String notFound = LocaleUtils.INSTANCE.getStringForDeviceLocale(JourneyPlannerSearchFragment.activityOf(this.fragment), R.string.search_not_found);
            ScreenHelper.instance.showEmptyMessage(JourneyPlannerSearchFragment.activityOf(this.fragment), JourneyPlannerSearchFragment.getRootView(this.fragment),
                    UiHelper.joinStrings(notFound, " \"").append(charSequence.toString()).append('"').toString(), false);
            return;
        }
        // When there is any match, hideEmptyLayout is called instead of showing a message.
        ScreenHelper.instance.hideEmptyLayout(JourneyPlannerSearchFragment.activityOf(this.fragment), JourneyPlannerSearchFragment.getRootView(this.fragment));
    }
}
