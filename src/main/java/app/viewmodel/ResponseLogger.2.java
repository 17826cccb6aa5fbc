package app.viewmodel;

import android.util.Log;

import org.json.JSONObject;

import app.ui.util.UiHelper;
import f4.a.h.c;

/**
 * Pass-through mapper that logs each JSON response under the given tag and returns it unchanged. A
 * logging failure is caught so the stream continues.
 */
public final class ResponseLogger<T, R> implements c<T, R> {
    public final String $tag;

    public ResponseLogger(String str) {
        this.$tag = str;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        JSONObject jSONObject = (JSONObject) o;
        p3.y.c.j.g(jSONObject, "json");
        try {
            Log.d("RxResp-" + this.$tag, "" + jSONObject);
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.$tag).toString());
        }
        return jSONObject;
    }
}
