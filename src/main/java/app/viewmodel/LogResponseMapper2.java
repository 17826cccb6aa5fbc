/*
 * Logs each JSON response under a tag-based label and passes it on unchanged, so it can sit in an
 * Rx chain purely for logging.
 */
package app.viewmodel;

import android.util.Log;

import app.ui.util.UiHelper;

import org.json.JSONObject;

public final class LogResponseMapper2<T, R> implements io.reactivex.functions.Function<T, R> {

    public final String tag;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");

        try {

            Log.d("Rx-Resp-" + this.tag, "" + json);
        } catch (Exception e) {
            // A logging failure is recorded but does not drop the item, which is returned as is.
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
            return json;
        }


        return json;
    }

    public LogResponseMapper2(String tag) {
        this.tag = tag;
    }
}
