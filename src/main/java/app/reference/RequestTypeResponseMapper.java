/*
 * Map step of the request-type chain. It logs each response, posts the "Result" array decoded as
 * RequestTypeModel only when ApiClient.isStatusCode accepts the JSON, and returns the JSON
 * unchanged for RequestTypeObserver.
 */
package app.reference;

import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.RequestTypeModel;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import p3.y.c.j;

public final class RequestTypeResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final String requestName;
    public final MutableLiveData liveData;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + requestName, "" + json);
            ApiClient apiClient = ApiClient.INSTANCE;
            // A rejected status posts nothing, so the previous list stays visible.
            if (apiClient.isStatusCode(requestName, json)) {
                MutableLiveData liveData = this.liveData;
                ModelParser modelParser = ModelParser.instance;
                liveData.postValue(modelParser.parseList(json, RequestTypeModel.class));
            }
        } catch (Exception e) {
            String name = requestName;
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(name).toString());
        }
        // The item passed on is the raw response.
        return json;
    }

    public RequestTypeResponseMapper(String requestName, MutableLiveData liveData) {
        this.requestName = requestName;
        this.liveData = liveData;
    }
}
