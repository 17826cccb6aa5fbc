/*
 * Rx map stage that posts true to answerArrivedLiveData for every response. On an accepted status
 * it copies the Result JSON array into a list of strings and posts it to listLiveData. Rejected
 * statuses post nothing further and exceptions are only logged, so answerArrivedLiveData is the
 * only signal those outcomes give.
 */
package app.viewmodel;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Handles the string list response for complaints.
 */
public final class StringListResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ComplaintSubmitViewModel viewModel;
    public final String tag;

    public StringListResponseHandler(ComplaintSubmitViewModel complaintSubmitViewModel, String tag) {
        this.viewModel = complaintSubmitViewModel;
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        try {
            // Posted before the status check and the parse, so it fires even when the list is
            // never posted.
            viewModel.answerArrivedLiveData.postValue(true);
            String prefix = "Rx-Resp-";
            Log.d(prefix + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                ArrayList<String> arrayList = new ArrayList<>();
                JSONArray jsonArray = json.getJSONArray("Result");
                int length = jsonArray.length();
                // Entries are read as strings one by one, so a number such as 5 arrives as "5". If
                // any entry throws partway, the loop stops and no list is posted.
                for (int i = 0; i < length; i++) {
                    arrayList.add(jsonArray.getString(i));
                }
                viewModel.listLiveData.postValue(arrayList);
            }
        } catch (Exception e) {
            String prefix = "Rx-Exc-";
            StringBuilder builder = UiHelper.newBuilder(prefix);
            builder.append(tag);
            UiHelper.logDebugException("", e, builder.toString());
        }
        return viewModel.listLiveData;
    }
}
