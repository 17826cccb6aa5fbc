/*
 * Logs each emitted list at debug level under the tag ArrayVehicleMakers; the shared INSTANCE
 * holds no state.
 */
package app.ui.screens;

import android.util.Log;

import java.util.List;

public final class VehicleMakersObserver<T> implements androidx.lifecycle.Observer {
    public static final VehicleMakersObserver INSTANCE = new VehicleMakersObserver<>();

    @Override
    public void onChanged(Object obj) {
        // String concatenation turns a null list into the text "null" instead of throwing.
        Log.d("ArrayVehicleMakers", "" + (List) obj);
    }
}
