/*
 * A one-argument callback that writes a geocoding error to the debug log under the tag
 * Error_Geocode and returns Unit; INSTANCE is a ready-made instance.
 */
package app.places;

import android.util.Log;

public final class GeocodeErrorLogger extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Exception, kotlin.Unit> {
    public static final GeocodeErrorLogger INSTANCE = new GeocodeErrorLogger();

    @Override
    public kotlin.Unit invoke(Exception value) {
        Exception error = (Exception) value;
        p3.y.c.j.g(error, "error");
        Log.d("Error_Geocode", "" + error);
        return kotlin.Unit.INSTANCE;
    }

    public GeocodeErrorLogger() {
        super(1);
    }
}
