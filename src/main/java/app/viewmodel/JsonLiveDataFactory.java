/*
 * A zero-argument factory for MutableLiveData holders of JSONObject, with kind picking the
 * variant: addRouteHistoryFactory is kind 0 and busLocationFactory is kind 1. Each call gives a
 * new, empty holder.
 */
package app.viewmodel;

import org.json.JSONObject;

public final class JsonLiveDataFactory extends kotlin.jvm.internal.Lambda<androidx.lifecycle.MutableLiveData<JSONObject>> implements kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<JSONObject>> {
    public static final JsonLiveDataFactory addRouteHistoryFactory;
    public static final JsonLiveDataFactory busLocationFactory;
    public final int kind;

    @Override
    public final androidx.lifecycle.MutableLiveData<JSONObject> invoke() {
        switch (kind) {
            case 0:
                return new androidx.lifecycle.MutableLiveData<>();
            case 1:
                return new androidx.lifecycle.MutableLiveData<>();
            default:
                // Any other kind throws a NullPointerException from throw null, so only kinds 0
                // and 1 can be invoked.
                throw null;
        }
    }

    public JsonLiveDataFactory(final int i) {
        super(0);
        kind = i;
    }


    static {
        JsonLiveDataFactory addRouteHistory = new JsonLiveDataFactory(0);
        addRouteHistoryFactory = addRouteHistory;
        JsonLiveDataFactory busLocation = new JsonLiveDataFactory(1);
        busLocationFactory = busLocation;
    }
}
