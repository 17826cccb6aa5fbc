package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.ComplaintRoadCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coroutine body that fetches road categories for a ComplaintListViewModel and publishes them to
 * its roadCategories.
 */
public final class RoadCategoryFetchJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {

    public final f4.a.f.a             disposables;
    public w3.a.a0                    scope;

    public final Context context;

    public final ComplaintListViewModel viewModel;

    public RoadCategoryFetchJob(ComplaintListViewModel complaintListActivityViewModel, Context context, f4.a.f.a apiRequest, p3.w.d continuation)  {
        super(2, continuation);
        viewModel       = complaintListActivityViewModel;
        this.context    = context;
        this.disposables= apiRequest;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        RoadCategoryFetchJob instance = new RoadCategoryFetchJob(viewModel, this.context, this.disposables, completion);
        instance.scope = (w3.a.a0) obj;
        // Builds a fresh instance carrying the given scope and runs its body directly.
        return instance.h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        RoadCategoryFetchJob instance = new RoadCategoryFetchJob(this.viewModel, this.context, this.disposables,
                completion);
        instance.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) instance;
    }

    @Override
    public final Object h(Object ignore) {
        HashMap params = UiHelper.emptyMapFor(ignore);
        // The same string serves as request tag, status tag and log tag.
        String cat_ = "ComplaintsRoad";
        ApiClient.INSTANCE.makeCallPost("https://gateway.example/Live/V1/RoadCategory",
                        cat_, params, true, context)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object obj) {
                        JSONObject json = (JSONObject) obj;
                        p3.y.c.j.g(json, "json");
                        try {
                            // loading receives true on every reply and on transport errors, before
                            // any parsing.
                            viewModel.loading.k(true);
                            Log.d("Rx-Resp-" + cat_, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(cat_, json)) {
                                ArrayList arrayList = new ArrayList<>();
                                // Result must be an array. If it is missing or of another type,
                                // the exception is only logged and roadCategories keeps its
                                // earlier value.
                                JSONArray jsonArray = json.getJSONArray("Result");
                                List<Object> excuteModels = (List) ModelParser.instance
                                        .listAdapter(ComplaintRoadCategoryModel.class).fromJson("" + jsonArray);
                                // A null parse still publishes an empty list.
                                if (excuteModels != null) {
                                    arrayList.addAll((ArrayList) excuteModels);
                                }
                                viewModel.roadCategories.k(arrayList);
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.stringBuilderOf("Rx-Exc-").append(cat_).toString());
                        }
                        return viewModel.roadCategories;
                    }
                }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override
            public void b(f4.a.f.b disposable) {
                p3.y.c.j.g(disposable, "d");
                f4.a.f.a apiRequest = disposables;
                // Without disposables the subscription is not registered anywhere.
                if (apiRequest != null) {
                    apiRequest.d(disposable);
                }
            }

            @Override
            public void c(Throwable th) {
                p3.y.c.j.g(th, "e");
                viewModel.loading.k(true);
                ApiClient.INSTANCE.logError(cat_, th);
            }

            @Override
            public void d(Object t) {
                p3.y.c.j.g((LiveData) t, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", cat_);
            }
        });
        return p3.r.a;
    }
}
