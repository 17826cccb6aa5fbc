/*
 * Maps a JSON reply for a screen-state view model into LiveData updates. A success status posts
 * true to isLoading; any other status, or an exception, posts the status description to
 * errorMessage. Whatever branch ran, the return value is always the errorMessage LiveData itself.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

public final class BooleanResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ScreenStateViewModel viewModel;
    public final String tag;
    public final Context context;

    public BooleanResponseMapper(ScreenStateViewModel screenStateViewModel, String str, Context context) {
        this.viewModel = screenStateViewModel;
        this.tag = str;
        this.context = context;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("RxResp-", "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                this.viewModel.isLoading.postValue(true);
            } else {
                this.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
            }
        } catch (Exception ex) {
            // The exception path falls back to the same status-description message, so the caller
            // gets a message either way.
            UiHelper.logDebugException("", ex, "Exc_" + this.tag);
            this.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
        }
        return this.viewModel.errorMessage;
    }
}
