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

/**
 * Search request for str. searchQuery doubles as the error channel, while searchResults only ever
 * receives parsed lists.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.SearchViewModel$fastFetchSearchResults$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchResultsFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final String str;
    public final SearchViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposable;

    public SearchResultsFetch(SearchViewModel searchViewModel, String str, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = searchViewModel;
        this.str = str;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        SearchResultsFetch searchResultsFetch = new SearchResultsFetch(this.viewModel, this.str, this.context, this.disposable, completion);
        searchResultsFetch.scope = (w3.a.a0) obj;
        return searchResultsFetch.h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        SearchResultsFetch searchResultsFetch = new SearchResultsFetch(this.viewModel, this.str, this.context, this.disposable, completion);
        searchResultsFetch.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) searchResultsFetch;
    }

    // Sends the search string and publishes the parsed results or an error message.
    @Override
    public final Object h(Object obj) {
        // The request carries the query text under SearchString, for example SearchString=bus 11.
        HashMap emptyMapFor = UiHelper.emptyMapFor(obj);
        emptyMapFor.put("SearchString", this.str);
        // searchQuery is cleared before the request. After that it only receives error text.
        this.viewModel.searchQuery.k("");
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/SearchService", "SearchList_", emptyMapFor, true, this.context).c(new f4.a.h.c() {
            @Override // f4.a.h.c
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("RxResp-" + "SearchList_", "" + json);
                    if (ApiClient.INSTANCE.isStatusCode("SearchList_", json)) {
                        // A missing or non-array Result throws here and falls into the catch,
                        // which reports the status description instead.
                        JSONArray resultArray = json.getJSONArray("Result");
                        // The array goes back through its string form, for example "[{...}]",
                        // because the list adapter reads JSON text.
                        List results = (List) ModelParser.listAdapter(SearchModel.class).fromJson("" + resultArray);
                        // A null parse result publishes nothing, and searchQuery keeps the empty
                        // string.
                        if (results != null) {
                            SearchResultsFetch.this.viewModel.searchResults.k((ArrayList) results);
                        }
                    } else {
                        SearchResultsFetch.this.viewModel.searchQuery.k(ApiClient.INSTANCE.getStatusDescription(SearchResultsFetch.this.context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newStringBuilder("Exc_").append("SearchList_").toString());
                    SearchResultsFetch searchResultsFetch = SearchResultsFetch.this;
                    searchResultsFetch.viewModel.searchQuery.k(ApiClient.INSTANCE.getStatusDescription(searchResultsFetch.context, json));
                }
                // json itself is returned, which matches the observer's cast to JSONObject.
                return json;
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override // f4.a.c
            public void onComplete() {
                Log.i("Rx-Complete", "SearchList_");
            }

            @Override // f4.a.c
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                ApiClient.INSTANCE.logError("SearchList_", e);
                SearchResultsFetch searchResultsFetch = SearchResultsFetch.this;
                // The error is logged first, then the general message in the device locale goes to
                // searchQuery.
                searchResultsFetch.viewModel.searchQuery.k(LocaleUtils.getStringForDeviceLocale(searchResultsFetch.context, R.string.err_general_msg));
            }

            @Override // f4.a.c
            public void d(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "t");
            }

            @Override // f4.a.c
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                // A null container skips tracking the handle.
                f4.a.f.a container = SearchResultsFetch.this.disposable;
                if (container != null) {
                    container.d(d);
                }
            }
        });
        return p3.r.a;
    }
}
