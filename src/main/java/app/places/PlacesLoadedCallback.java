/*
 * Handles a finished place search for the dialog held in PlacesDialogHolder. It hides the
 * empty-state layout and binds the results to rvPlaces through a MobileCodeAdapter. Row taps on
 * that adapter go to a PlaceIndexSelectedCallback holding the same list. When a non-empty query
 * returns no results, it shows a localized not-found message quoting the query.
 */
package app.places;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.MyPlaceModel;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.adapter.MobileCodeAdapter;
import app.ui.util.UiHelper;

/**
 * Fills the places list with the loaded results and shows a "not found"
 * message when a non-empty search returned nothing.
 */
public final class PlacesLoadedCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ArrayList<MyPlaceModel>, kotlin.Unit> {

    public final PlacesApi.PlacesDialogHolder owner;
    /**
     * The search text that produced these results. An empty query with no results leaves the list
     * blank and shows no message.
     */
    public final String query;

    public PlacesLoadedCallback(PlacesApi.PlacesDialogHolder aacFragment, String str) {
        super(1);
        this.owner = aacFragment;
        this.query = str;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public kotlin.Unit invoke(ArrayList<MyPlaceModel> o) {
        ArrayList<MyPlaceModel> arr = (ArrayList<MyPlaceModel>) o;
        p3.y.c.j.g(arr, "arrayPlaceModel");
        ScreenHelper screenHelper = ScreenHelper.instance;
        LinearLayout linearLayout = (LinearLayout) owner.dialog.findViewById(ResourceIds.linParentSelectionList);
        screenHelper.hideEmptyLayout(owner.activity, linearLayout);

        // The adapter and the tap callback share arr, so a tapped index refers to the same list
        // that is displayed.
        MobileCodeAdapter adapter = new MobileCodeAdapter(owner.activity, arr, new PlaceIndexSelectedCallback(this, arr));
        RecyclerView rv = (RecyclerView) owner.dialog.findViewById(ResourceIds.rvPlaces);
        p3.y.c.j.c(rv, "dialog.rvPlaces");
        rv.setAdapter(adapter);
        if (arr.isEmpty() && (query.length() > 0)) {
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context applicationContext = owner.activity.getApplicationContext();
            p3.y.c.j.c(applicationContext, "act.applicationContext");
            String stringForDeviceLocale = localeUtils.getStringForDeviceLocale(applicationContext, com.quasarex.R.string.search_not_found);

            ScreenHelper screenHelper1 = ScreenHelper.instance;
            LinearLayout linearLayout1 = (LinearLayout) owner.dialog.findViewById(ResourceIds.linParentSelectionList);
            // The message is the localized not-found text, then the " \"" suffix added by
            // joinStrings, then the query and a closing quote. For the query cafe, the message
            // therefore ends in "cafe" inside quotes.
            screenHelper1.showEmptyMessage(owner.activity, linearLayout1, UiHelper.joinStrings(stringForDeviceLocale, " \"").append(query).append('\"').toString(), false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
