/*
 * Observer shared through INSTANCE that only logs each new value under the ArrayPlateCodes tag;
 * the explicit List cast makes a non-null non-list value throw ClassCastException.
 */
package app.ui.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlateCodesObserver<T> implements Observer<T> {
    public static final PlateCodesObserver INSTANCE = new PlateCodesObserver();

    public PlateCodesObserver() {
    }

    @Override
    public final void onChanged(T t) {
        Log.d("ArrayPlateCodes", "" + ((List) t));
    }
}
