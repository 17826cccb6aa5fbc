/*
 * An Rx mapping step that logs each JSON answer under Rx-Resp- plus tag and passes the same
 * JSONObject on unchanged.
 */
package app.viewmodel;

import android.util.Log;

import app.ui.util.UiHelper;

import org.json.JSONObject;

public final class ResponseLogger<T, R> implements io.reactivex.functions.Function<T, R> {
    public final String tag;

    @Override
    public final Object apply(Object value) {
        JSONObject json = (JSONObject) value;
        p3.y.c.j.g(json, "json");

        try {
            Log.d("Rx-Resp-" + tag, "" + json);
        } catch (Exception e) {
            StringBuilder builder = UiHelper.newBuilder("Rx-Exc-").append(tag);
            UiHelper.logDebugException("", e, builder.toString());
        }

        return json;
    }

    public ResponseLogger(String tag) {
        this.tag = tag;
    }
}
