/*
 * Coroutine body for SearchViewModel that sends a search string and publishes the parsed results.
 * searchQuery is cleared to "" first and afterwards carries any error text. searchResults receives
 * the SearchModel list parsed from the reply's Result array. Here str holds the search text, and
 * the tag is the fixed "SearchList_". invokeSuspend only starts the request, and its outcomes
 * arrive later.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.SearchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.SearchViewModel$fastFetchSearchResults$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchResultsFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final String str;
    public final SearchViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public SearchResultsFetch(SearchViewModel searchViewModel, String str, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = searchViewModel;
        this.str = str;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        SearchResultsFetch searchResultsFetch = new SearchResultsFetch(this.viewModel, this.str, this.context, this.disposable, completion);
        searchResultsFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return searchResultsFetch.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        SearchResultsFetch searchResultsFetch = new SearchResultsFetch(this.viewModel, this.str, this.context, this.disposable, completion);
        searchResultsFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) searchResultsFetch;
    }

    // Sends the search string and publishes the parsed results or an error message.
    @Override
    public final Object invokeSuspend(Object obj) {
        // The map from UiHelper.emptyMapFor becomes the request body, with SearchString set to the
        // search text.
        HashMap emptyMapFor = UiHelper.emptyMapFor(obj);
        emptyMapFor.put("SearchString", this.str);
        // Clearing searchQuery replaces any earlier error text before the new request starts.
        this.viewModel.searchQuery.postValue("");
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/SearchService", "SearchList_", emptyMapFor, true, this.context).map(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("RxResp-" + "SearchList_", "" + json);
                    if (ApiClient.INSTANCE.isStatusCode("SearchList_", json)) {
                        // getJSONArray throws if Result is missing or not an array. That lands in
                        // the catch, which reports the status description.
                        JSONArray resultArray = json.getJSONArray("Result");
                        // The array is turned back into text and parsed as SearchModel objects, so
                        // a Result of two objects gives a two-element list. When parsing yields
                        // null, searchResults keeps its old value.
                        List results = (List) ModelParser.instance.listAdapter(SearchModel.class).fromJson("" + resultArray);
                        if (results != null) {
                            SearchResultsFetch.this.viewModel.searchResults.postValue((ArrayList) results);
                        }
                    } else {
                        // Status failures are reported on searchQuery, the same field that was
                        // cleared before the call.
                        SearchResultsFetch.this.viewModel.searchQuery.postValue(ApiClient.INSTANCE.getStatusDescription(SearchResultsFetch.this.context, json));
                    }
                } catch (Exception e) {
                    // This exception log uses the "Exc_" prefix, not the "Rx-Exc-" used by the
                    // other fetches.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("SearchList_").toString());
                    SearchResultsFetch searchResultsFetch = SearchResultsFetch.this;
                    searchResultsFetch.viewModel.searchQuery.postValue(ApiClient.INSTANCE.getStatusDescription(searchResultsFetch.context, json));
                }
                // Returning the reply makes onNext receive a JSONObject, matching its cast.
                return json;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override // io.reactivex.Observer
            public void onComplete() {
                Log.i("Rx-Complete", "SearchList_");
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Logs first, then posts the generic localized message to searchQuery.
                ApiClient.INSTANCE.logError("SearchList_", e);
                SearchResultsFetch searchResultsFetch = SearchResultsFetch.this;
                searchResultsFetch.viewModel.searchQuery.postValue(LocaleUtils.getStringForDeviceLocale(searchResultsFetch.context, R.string.err_general_msg));
            }

            @Override // io.reactivex.Observer
            public void onNext(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "t");
            }

            @Override // io.reactivex.Observer
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                // The outer instance's disposable is used, and a null one leaves the call
                // untracked.
                io.reactivex.disposables.CompositeDisposable container = SearchResultsFetch.this.disposable;
                if (container != null) {
                    container.add(d);
                }
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
