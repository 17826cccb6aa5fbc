/*
 * Map step of the issued-states chain. It logs the response and, when ApiClient.isStatusCode
 * accepts it, posts the "Result" array decoded as StateModel. It always returns the same JSON, so
 * StateObserver gets one item per response.
 */
package app.reference;

import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.StateModel;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import p3.y.c.j;

public final class StateResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final String requestName;
    public final MutableLiveData liveData;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + requestName, "" + json);
            ApiClient apiClient = ApiClient.INSTANCE;
            // Only an accepted status leads to posting; otherwise the LiveData is untouched.
            if (apiClient.isStatusCode(requestName, json)) {
                MutableLiveData liveData = this.liveData;
                ModelParser modelParser = ModelParser.instance;
                liveData.postValue(modelParser.parseList(json, StateModel.class));
            }
        } catch (Exception e) {
            String name = requestName;
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(name).toString());
        }
        return json;
    }

    public StateResponseMapper(String requestName, MutableLiveData liveData) {
        this.requestName = requestName;
        this.liveData = liveData;
    }
}
