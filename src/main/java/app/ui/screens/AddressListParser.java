/*
 * Maps a JSON response to a list of CustomAddressModel objects inside an RxJava chain. The
 * "addresses" array is read only when ApiClient reports success for the stored tag. The result is
 * always a non-null ArrayList, and it is empty on a failed result or when any step throws.
 */
package app.ui.screens;

import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.CustomAddressModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressListParser<T, R> implements io.reactivex.functions.Function<T, R> {
    /**
     * Serves as the Android log tag and is also the tag passed to ApiClient.isSuccessResult.
     */
    public final String tag;

    public AddressListParser(String str) {
        this.tag = str;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ArrayList arrayList;
        JSONObject jSONObject = (JSONObject) obj;
        p3.y.c.j.g(jSONObject, "json");
        ArrayList arrayList2 = new ArrayList();
        try {
            if (ApiClient.INSTANCE.isSuccessResult(this.tag, jSONObject)) {
                JSONArray jSONArray = jSONObject.getJSONArray("addresses");
                List list = (List) ModelParser.instance.listAdapter(CustomAddressModel.class).fromJson(jSONArray.toString());
                if (list != null) {
                    arrayList2.addAll((ArrayList) list);
                }
            }
            Log.d(this.tag, "" + jSONObject);
            arrayList = arrayList2;
        } catch (Exception e) {
            // A missing "addresses" key or a parse failure ends here, and the empty list is
            // returned.
            UiHelper.logDebugException("", e, "ExcPlaces");
            arrayList = arrayList2;
        }
        return arrayList;
    }
}
