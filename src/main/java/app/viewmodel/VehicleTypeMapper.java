/*
 * Maps a complaint-submission reply for ComplaintSubmitViewModel: a success status posts
 * Result.VehicleTypeId to errorLiveData, a failing status posts the server's status description to
 * locationLiveData, and the json goes on unchanged.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import org.json.JSONObject;

public final class VehicleTypeMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final Context context;
    public final String tag;
    public final ComplaintSubmitViewModel viewModel;

    public VehicleTypeMapper(ComplaintSubmitViewModel complaintSubmitViewModel, String str, Context context2) {
        this.viewModel = complaintSubmitViewModel;
        this.tag = str;
        this.context = context2;
    }

    @Override
    public Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                // A missing VehicleTypeId posts an empty string. A success without Result throws
                // in getJSONObject, and the catch only logs, so neither LiveData changes.
                this.viewModel.errorLiveData.postValue(json.getJSONObject("Result").optString("VehicleTypeId", ""));
            } else {
                this.viewModel.locationLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
            }
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(this.tag).toString());
        }
        return json;
    }
}
