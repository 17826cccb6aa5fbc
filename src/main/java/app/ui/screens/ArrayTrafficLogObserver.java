/*
 * Logs each value it observes, cast to a List, at debug level under the tag ArrayTrafficModel;
 * INSTANCE and instance name one shared observer.
 */
package app.ui.screens;

import android.util.Log;

import java.util.List;

public final class ArrayTrafficLogObserver<T> implements androidx.lifecycle.Observer {
    public static final ArrayTrafficLogObserver INSTANCE = new ArrayTrafficLogObserver<>();
    public static final ArrayTrafficLogObserver instance = INSTANCE;

    @Override
    public void onChanged(Object o) {
        Log.d("ArrayTrafficModel", "" + (List) o);
    }
}
