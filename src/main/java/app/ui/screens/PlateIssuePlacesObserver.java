/*
 * Observer shared through INSTANCE that only logs each new value under the ArrayPlateIssuePlaces
 * tag; a null value is logged as null, and a non-list value throws ClassCastException.
 */
package app.ui.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlateIssuePlacesObserver<T> implements Observer<T> {
    public static final PlateIssuePlacesObserver INSTANCE = new PlateIssuePlacesObserver();

    public PlateIssuePlacesObserver() {
    }

    @Override
    public final void onChanged(T t) {
        Log.d("ArrayPlateIssuePlaces", "" + ((List) t));
    }
}
