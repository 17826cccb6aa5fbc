/*
 * Map step for the NOC options request. On a passing status check it parses the "Result" array
 * into NocOptionModel objects and posts them to one of two lists, chosen by the job's mode;
 * otherwise it posts the server's status description to errorMessage. Any exception while parsing
 * posts the general error string instead. It returns the JSON unchanged, so the observer sees the
 * raw reply.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.model.NocOptionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

public final class NocOptionsResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final NocOptionsFetchJob fetchJob;
    public final String tag;

    public NocOptionsResponseHandler(NocOptionsFetchJob fetchJob, String tag) {
        this.fetchJob = fetchJob;
        this.tag = tag;
    }

    @Override
    public Object apply(Object response) {
        JSONObject json = (JSONObject) response;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                List<NocOptionModel> arrayList = new ArrayList();
                // getJSONArray throws when "Result" is missing or not an array, which leads to the
                // general error in the catch.
                JSONArray jsonArray = json.getJSONArray("Result");
                // The array is reparsed from its text form, and a null result leaves the list
                // empty.
                List<Object> listFromJson = (List) ModelParser.instance.listAdapter(NocOptionModel.class).fromJson("" + jsonArray);
                if (listFromJson != null) {
                    arrayList.addAll((ArrayList) listFromJson);
                }
                // Logs each parsed option.
                for (NocOptionModel viewModel : arrayList) {
                    Log.d("NocOption_", "" + viewModel);
                }
                // Mode 4 fills modeOptions and any other mode, for example 1, fills options; a
                // reply with an empty array posts an empty list to the chosen one.
                if (fetchJob.mode == 4) {
                    fetchJob.viewModel.modeOptions.postValue(arrayList);
                } else {
                    fetchJob.viewModel.options.postValue(arrayList);
                }
            } else {
                fetchJob.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(fetchJob.context, json));
            }
        } catch (Exception literal) {
            UiHelper.logDebugException("", literal, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            fetchJob.viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(fetchJob.context, com.quasarex.R.string.err_general_msg));
        }
        return json;
    }
}
