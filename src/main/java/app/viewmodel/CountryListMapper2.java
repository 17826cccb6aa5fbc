/*
 * Maps a status-checked JSON response into CountryModel entries and posts them to the owning view
 * model's countries LiveData. Each Result element contributes its CountryID and CountryName, read
 * with optString so missing fields become empty strings; only a missing or malformed Result array
 * or element throws, which is logged and leaves countries unchanged. The LiveData is returned on
 * every path as the mapped value.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import com.quasarex.model.CountryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryListMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public final CountryCodesViewModel owner;

    public final String tag;

    public CountryListMapper2(CountryCodesViewModel countryCodesViewModel, String str) {
        this.owner = countryCodesViewModel;
        this.tag = str;
    }

    @Override
    public Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            Log.d("Rx-Resp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                ArrayList<CountryModel> arrayList = new ArrayList<>();
                JSONArray jSONArray = json.getJSONArray("Result");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String optString = jSONObject.optString("CountryID", "");
                    String optString2 = jSONObject.optString("CountryName", "");
                    // Entries keep the order of the Result array; duplicates are kept as they
                    // come.
                    arrayList.add(new CountryModel(optString, optString2));
                }
                // Posted only after the whole array was read, so an exception mid-loop posts
                // nothing.
                this.owner.countries.postValue(arrayList);
            }
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
        }
        return this.owner.countries;
    }
}
