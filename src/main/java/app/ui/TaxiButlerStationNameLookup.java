/*
 * Work run with Anko's async context that finds a display name for the TaxiButler destination and
 * hands it to a RouteLabelUpdater on the UI thread. It reads the view model's second taxi-butler
 * LiveData list and keeps the shelters whose latitude and longitude both pass j.a against the
 * activity's destination. It then takes the first kept shelter's station name. If that step
 * throws, it uses PlacesApi.getLocality for the destination coordinates instead. In both paths a
 * null name becomes an empty string.
 */
package app.ui;

import android.content.Context;

import app.places.PlacesApi;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.TaxiButlerBusShelterModel;
import com.quasarex.view.TaxiButlerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class TaxiButlerStationNameLookup extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<TaxiButlerActivity>, Unit> {
    public final TaxiButlerActivity activity;

    public TaxiButlerStationNameLookup(TaxiButlerActivity taxiButlerActivity) {
        super(1);
        this.activity = taxiButlerActivity;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<TaxiButlerActivity> receiver) {
        String str;
        j.g((org.jetbrains.anko.AnkoAsyncContext) receiver, "$receiver");
        try {
            // getValue reads whatever the LiveData holds at this moment. A null list skips the
            // search and leaves the name empty without using the locality fallback.
            List list = (List) TaxiButlerActivity.getViewModel(activity).getLiveDataTaxiButlers2().getValue();
            TaxiButlerBusShelterModel taxiButlerBusShelterModel = null;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (Object next : list) {
                    TaxiButlerBusShelterModel taxiButlerBusShelterModel2 = (TaxiButlerBusShelterModel) next;
                    // An entry is kept only if both coordinates pass; longitude is checked only
                    // after latitude passes.
                    boolean matches = false;
                    Double latitude = taxiButlerBusShelterModel2.getLatitude();
                    LatLng destinationLatLng = activity.getDestinationLatLng();
                    if (j.a(latitude, destinationLatLng != null ? Double.valueOf(destinationLatLng.latitude) : null)) {
                        Double longitude = taxiButlerBusShelterModel2.getLongitude();
                        LatLng destinationLatLng2 = activity.getDestinationLatLng();
                        if (j.a(longitude, destinationLatLng2 != null ? Double.valueOf(destinationLatLng2.longitude) : null)) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        arrayList.add(next);
                    }
                }
                // When no shelter matches, get(0) on the empty list throws
                // IndexOutOfBoundsException, and that exception is what sends control into the
                // locality fallback.
                taxiButlerBusShelterModel = (TaxiButlerBusShelterModel) arrayList.get(0);
            }
            // A matched shelter whose station name is null gives an empty string, not the locality
            // fallback.
            if (taxiButlerBusShelterModel == null || (str = taxiButlerBusShelterModel.getStationName()) == null) {
                str = "";
            }
        } catch (Exception unused) {
            // No matching shelter: fall back to the locality of the destination
            PlacesApi placesHelper = PlacesApi.INSTANCE;
            Context applicationContext = activity.getApplicationContext();
            j.c(applicationContext, "applicationContext");
            LatLng destinationLatLng3 = activity.getDestinationLatLng();
            // A null destination makes the locality lookup use 0.0 for each coordinate.
            double latitude = destinationLatLng3 != null ? destinationLatLng3.latitude : 0.0d;
            LatLng destinationLatLng4 = activity.getDestinationLatLng();
            double longitude = destinationLatLng4 != null ? destinationLatLng4.longitude : 0.0d;
            str = placesHelper.getLocality(applicationContext, latitude, longitude);
            if (str == null) {
                str = "";
            }
        }
        // runOnUiThread moves the label update onto the main thread, whichever thread invoke runs
        // on.
        activity.runOnUiThread(new RouteLabelUpdater(this, str));
        return Unit.INSTANCE;
    }
}
