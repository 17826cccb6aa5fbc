/*
 * Rx map stage that turns a permit operation's response into one text value on the view model's
 * message LiveData. An accepted status posts "Success_" plus the Result string; otherwise it posts
 * ApiClient's status description. Exceptions are logged and also end in the status description.
 * The stage returns the message LiveData itself rather than the response.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Handles result responses from the API for permit operations.
 */
public final class ResultResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final PermitLicenseViewInfoViewModel viewModel;
    public final String tag;
    public final Context context;

    public ResultResponseHandler(PermitLicenseViewInfoViewModel viewModel, String tag, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public Object apply(Object o) {
        // The cast sits outside the try, so an input that is not a JSONObject fails the stream
        // instead of posting a message.
        JSONObject json = (JSONObject) o;
        try {
            String prefix = "Rx-Resp-";
            Log.d(prefix + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                androidx.lifecycle.MutableLiveData<String> message = viewModel.message;
                // A missing Result gives "Success_?", so the success prefix is posted even when no
                // id came back.
                message.postValue("Success_" + json.optString("Result", "?"));
            } else {
                androidx.lifecycle.MutableLiveData<String> message = viewModel.message;
                ApiClient instance = ApiClient.INSTANCE;
                Context context = this.context;
                message.postValue(instance.getStatusDescription(context, json));
            }
        } catch (Exception e) {
            String prefix = "Rx-Exc-";
            StringBuilder builder = UiHelper.newBuilder(prefix);
            builder.append(tag);
            // After logging, the exception path still posts a value so observers of message are
            // not left waiting.
            UiHelper.logDebugException("", e, builder.toString());
            androidx.lifecycle.MutableLiveData<String> message = viewModel.message;
            ApiClient instance = ApiClient.INSTANCE;
            Context context = this.context;
            message.postValue(instance.getStatusDescription(context, json));
        }
        return viewModel.message;
    }
}
