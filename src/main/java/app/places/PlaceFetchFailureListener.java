/*
 * A Play services failure listener that logs the exception under the tag Exc and then hands that
 * same exception to the wrapped callback, so the caller hears of each fetch failure.
 */
package app.places;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class PlaceFetchFailureListener implements OnFailureListener {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onFailure(Exception exc) {
        p3.y.c.j.g(exc, "exc");
        Log.d("Exc", "" + exc);
        callback.invoke(exc);
    }

    public PlaceFetchFailureListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
