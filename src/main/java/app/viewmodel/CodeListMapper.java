/*
 * Turns a status-checked JSON response into a list of dialing codes and publishes it to one of two
 * LiveData fields of the owning view model, chosen by codeType. It works as an Rx map stage: apply
 * logs the response, reads one key from each element of the Result array, and returns the chosen
 * LiveData whether or not anything was published.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CodeListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final OtherEmiratesRegistrationViewModel owner;

    public final String tag;

    /**
     * A value of 1 selects the MobileCode key and countryCodes; any other value selects PhoneCode
     * and areaCodes.
     */
    public final int codeType;

    public CodeListMapper(OtherEmiratesRegistrationViewModel otherEmiratesRegistrationViewModel, String str, int i) {
        this.owner = otherEmiratesRegistrationViewModel;
        this.tag = str;
        this.codeType = i;
    }

    @Override
    public Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            Log.d("RxResp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                ArrayList<String> arrayList = new ArrayList<>();
                JSONArray jSONArray = json.getJSONArray("Result");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    ApiClient companion = ApiClient.INSTANCE;
                    // getString throws if an element lacks the key; the catch below then discards
                    // the partial list, so nothing is posted for that response.
                    String string = jSONArray.getJSONObject(i).getString(this.codeType == 1 ? "MobileCode" : "PhoneCode");
                    arrayList.add(companion.normalizeString(string));
                }
                if (this.codeType == 1) {
                    this.owner.countryCodes.postValue(arrayList);
                } else {
                    this.owner.areaCodes.postValue(arrayList);
                }
            }
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
        }
        // Returned on every path, including a failed status or an exception, so the map stage
        // emits the same kind of value either way.
        return this.codeType == 1 ? this.owner.countryCodes : this.owner.areaCodes;
    }
}
