/*
 * Map step for an encryption reply of CountryCodesViewModel. It sets encryptionResponseArrived,
 * then posts the Result string to encryptedResponse on success or a status description to
 * errorMessage. It emits the shared UserModel LiveData.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import com.quasarex.model.UserModel;

import org.json.JSONObject;

public final class ResultStringMapper<T, R> implements io.reactivex.functions.Function<T, R>
{
    public final CountryCodesViewModel viewModel;
    public final String tag;
    public final Context context;

    public ResultStringMapper(CountryCodesViewModel viewModel, String tag, Context context)
{
    this.viewModel = viewModel;
    this.tag = tag;
    this.context = context;
}

   @Override
   public Object apply(Object arg1) {
    JSONObject jsonObject = (JSONObject) arg1;
    p3.y.c.j.g(jsonObject, "json");
        try {
            // Set before the status check, so it marks any reply that reaches this step,
            // successful or not.
            viewModel.encryptionResponseArrived.postValue(true);
            Log.d("Rx-Resp-" + tag, "" + jsonObject);
            if (ApiClient.INSTANCE.isStatusCode(tag, jsonObject)) {
                // The default makes a missing Result post an empty string rather than throw.
                String resultDataStr1 = jsonObject.optString("Result", "");
                viewModel.encryptedResponse.postValue(resultDataStr1);
            } else {
                viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObject));
            }
        }
        catch (Exception exc1) {
            UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            // A failure to read the reply reports the same description as a failed status.
            viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObject));
        }
       return UserModel.Companion.getLiveDataUserModel();

    }
}
