/*
 * Pass-through Rx map stage that logs each response under "Rx-Resp-" plus the tag and returns it
 * unchanged. The cast to JSONObject sits outside the try, so an input of any other type fails the
 * stream with a ClassCastException and is never logged.
 */
package app.viewmodel;

import android.util.Log;

import org.json.JSONObject;

import app.ui.util.UiHelper;

public final class LogResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final String tag;

    public LogResponseMapper(String tag) {
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        try {
            String prefix = "Rx-Resp-";
            Log.d(prefix + tag, "" + json);
        } catch (Exception e) {
            String prefix = "Rx-Exc-";
            StringBuilder builder = UiHelper.newBuilder(prefix);
            builder.append(tag);
            UiHelper.logDebugException("", e, builder.toString());
        }
        return json;
    }
}
