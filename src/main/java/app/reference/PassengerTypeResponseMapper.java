/*
 * Map step for passenger types, built the same way as the other response mappers. It logs the
 * response, checks the status through ApiClient, then posts the "Result" array decoded as
 * PassengerTypeModel. The incoming JSON is always returned as is, so a downstream subscriber
 * receives the raw response whether or not parsing succeeded.
 */
package app.reference;

import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.PassengerTypeModel;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import p3.y.c.j;

public final class PassengerTypeResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final String requestName;
    public final MutableLiveData liveData;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + requestName, "" + json);
            ApiClient apiClient = ApiClient.INSTANCE;
            // A rejected status skips posting entirely, so the LiveData is neither updated nor
            // cleared.
            if (apiClient.isStatusCode(requestName, json)) {
                MutableLiveData liveData = this.liveData;
                ModelParser modelParser = ModelParser.instance;
                liveData.postValue(modelParser.parseList(json, PassengerTypeModel.class));
            }
        } catch (Exception e) {
            String name = requestName;
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(name).toString());
        }
        return json;
    }

    public PassengerTypeResponseMapper(String requestName, MutableLiveData liveData) {
        this.requestName = requestName;
        this.liveData = liveData;
    }
}
