/*
 * Reads the rating reply. On a success status it posts the server's StatusDescription to
 * feedbackLiveData, or a localized thank-you text when that key is missing. Otherwise it posts the
 * status description as an error and clears the feedback.
 */
package app.viewmodel;

import android.util.Log;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import p3.y.c.j;

public final class RateTripHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final RateTrip parent;
    public final String tag;

    public RateTripHandler(RateTrip rateTrip, String tag) {
        this.parent = rateTrip;
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("RxResp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                // The localized default is looked up on every success, even when StatusDescription
                // is present, because Java evaluates the argument before the call.
                this.parent.viewModel.feedbackLiveData.postValue(json.optString("StatusDescription", LocaleUtils.getStringForDeviceLocale(this.parent.context, com.quasarex.R.string.msg_thanks_feedback)));
            } else {
                this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(this.parent.context, json));
                this.parent.viewModel.feedbackLiveData.postValue("");
            }
        } catch (Exception e) {
            // Only the message is set here; feedbackLiveData keeps whatever it last received.
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
            this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(this.parent.context, json));
        }
        return json;
    }
}
