/*
 * Parses a country-list reply into CountryModel objects and posts them to the user profile view
 * model's countries LiveData. Only a success status updates the list. On any other status, or when
 * parsing fails part-way, the previous list stays and the exception is only logged. The countries
 * LiveData is returned for the downstream observer.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.model.CountryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

public final class CountryListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final UserProfileViewModel viewModel;
    public final String tag;

    public CountryListMapper(UserProfileViewModel userProfileViewModel, String str) {
        this.viewModel = userProfileViewModel;
        this.tag = str;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                // The whole list is built before it is posted, so observers never see a partial
                // list. An exception on the third entry, for example, discards the two already
                // parsed.
                final ArrayList<CountryModel> resultList = new ArrayList<>();
                final JSONArray resultArray = json.getJSONArray("Result");
                int loopSize = resultArray.length();
                for (int index = 0; index < loopSize; index++) {
                    JSONObject objCountry = resultArray.getJSONObject(index);
                    // Missing ids or names default to empty strings rather than failing the whole
                    // list. Names pass through ApiClient.normalizeString before they are stored.
                    String strCountryId = objCountry.optString("CountryID", "");
                    p3.y.c.j.c(strCountryId, "objCountry.optString(\"CountryID\", \"\")");
                    ApiClient apiClient = ApiClient.INSTANCE;
                    String strCountryName = objCountry.optString("CountryName", "");
                    p3.y.c.j.c(strCountryName, "objCountry.optString(\"CountryName\", \"\")");
                    CountryModel nationality = new CountryModel(strCountryId, apiClient.normalizeString(strCountryName));
                    resultList.add(nationality);
                }
                this.viewModel.countries.postValue(resultList);
            }
        } catch (Exception ex) {
            UiHelper.logDebugException("", ex, "Exc_" + this.tag);
        }
        return this.viewModel.countries;
    }
}
