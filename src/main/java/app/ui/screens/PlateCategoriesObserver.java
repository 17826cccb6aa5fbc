/*
 * Observer that only logs each emitted plate category list under the tag ArrayPlateCategories. It
 * uses string concatenation, so a null list logs as "null". Both static fields point at the same
 * shared instance.
 */
package app.ui.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlateCategoriesObserver<T> implements Observer {
    public static final PlateCategoriesObserver instance = new PlateCategoriesObserver<>();
    public static final PlateCategoriesObserver INSTANCE = instance;

    @Override
    public void onChanged(Object list) {
        Log.d("ArrayPlateCategories", (List) list + "");
    }
}
