/*
 * Holds the paged news feed for a screen and loads pages from the news endpoint through ApiClient.
 * fetchNews posts a request with the caller's parameters, parses the response inside an Rx map
 * step and publishes the results through LiveData. newsList accumulates pages and is posted whole
 * to newsLiveData, hasMoreLiveData tracks whether the server reports more records, and
 * errorLiveData carries server or parse error text. fetchNews must be called on the main thread
 * because it starts with setValue.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;

import com.quasarex.model.NewsModel;
import com.quasarex.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.util.UiHelper;

public final class NewsViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Starts false and is reset to false when a fetch begins. It becomes true once a response has
     * been handled or the request has failed.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingLiveData;
    public final androidx.lifecycle.MutableLiveData<String> errorLiveData;
    public final androidx.lifecycle.MutableLiveData<Boolean> hasMoreLiveData;

    /**
     * Accumulates every page fetched since the last request with PageNo "1". The same list
     * instance is posted to newsLiveData each time.
     */
    public ArrayList<NewsModel> newsList;
    public final androidx.lifecycle.MutableLiveData<List<NewsModel>> newsLiveData;

    public final void fetchNews(final io.reactivex.disposables.CompositeDisposable request, final HashMap<String, String> hashMap, final Context context) {
        loadingLiveData.setValue(false);
        errorLiveData.setValue("");
        final String TAG = "GetNews";

        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/GetNews", TAG, hashMap, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        JSONObject json = (JSONObject) o;
                        try {
                            loadingLiveData.postValue(true);
                            Log.d("Rx-Resp-" + TAG, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(TAG, json)) {
                                String pageNo = hashMap.get("PageNo");
                                JSONObject jobj = json.getJSONObject("Result");
                                JSONArray jArray = jobj.getJSONArray("Data");
                                // A first page replaces earlier content, while any other page
                                // number, or no PageNo key, appends. Example: fetching PageNo 1
                                // and then 2 leaves the page 1 items followed by the page 2 items.
                                if ((null != pageNo) && pageNo.equals("1")) newsList.clear();

                                // Metadata is optional and read in its own try, so a missing or
                                // malformed block does not stop the items from being shown. In
                                // that case hasMoreLiveData keeps its previous value.
                                try {
                                    if (jobj.has("Metadata")) {
                                        JSONArray metadata = jobj.getJSONArray("Metadata");
                                        if (metadata.length() > 0) {
                                            JSONObject mdObj = metadata.getJSONObject(0);
                                            // A MORERECORDPRESENT of 1 or more means another page
                                            // exists. An absent key counts as 0, so no further
                                            // pages are reported.
                                            hasMoreLiveData.postValue((mdObj.optInt("MORERECORDPRESENT", 0) >= 1));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                List<NewsModel> list = (List) ModelParser.instance.listAdapter(NewsModel.class).fromJson(jArray.toString());
                                if (null != list) newsList.addAll((ArrayList<NewsModel>) list);
                                newsLiveData.postValue(newsList);
                            } else {
                                errorLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(TAG).toString());
                            // Any parse failure is reported with the server's status description,
                            // not with a generic message.
                            errorLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                        }
                        return UserModel.Companion.getLiveDataUserModel();
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (null != request) request.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // the result is not used
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure marks loading as done but posts no error text; it is
                        // only logged.
                        loadingLiveData.postValue(true);
                        ApiClient.INSTANCE.logError(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", TAG);
                    }
                });
    }

    public NewsViewModel() {
        newsList = new ArrayList<>();
        newsLiveData = new androidx.lifecycle.MutableLiveData<>();
        loadingLiveData = new androidx.lifecycle.MutableLiveData<>();
        loadingLiveData.postValue(false);
        errorLiveData = new androidx.lifecycle.MutableLiveData<>();
        hasMoreLiveData = new androidx.lifecycle.MutableLiveData<>();
        hasMoreLiveData.postValue(false);
    }
}
