/*
 * Requests the road category list for ComplaintListViewModel and posts the parsed
 * ComplaintRoadCategoryModel list to its roadCategories LiveData. invokeSuspend sends the request,
 * and an RxJava map step checks the status, parses the Result array and posts the list. The
 * observer registers the subscription with the optional CompositeDisposable and logs errors. The
 * view model's loading flag is set to true whenever a response or an error arrives.
 */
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

public final class RoadCategoryFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {

    public final io.reactivex.disposables.CompositeDisposable             disposables;
    public kotlinx.coroutines.CoroutineScope                    scope;

    public final Context context;

    /**
     * Every post in this job goes to this view model's loading and roadCategories fields.
     */
    public final ComplaintListViewModel viewModel;

    public RoadCategoryFetchJob(ComplaintListViewModel complaintListActivityViewModel, Context context, io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation continuation)  {
        super(2, continuation);
        viewModel       = complaintListActivityViewModel;
        this.context    = context;
        this.disposables= apiRequest;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Builds the fresh instance directly and runs invokeSuspend on it, without going through
        // create.
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        RoadCategoryFetchJob instance = new RoadCategoryFetchJob(viewModel, this.context, this.disposables, completion);
        instance.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return instance.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        RoadCategoryFetchJob instance = new RoadCategoryFetchJob(this.viewModel, this.context, this.disposables,
                completion);
        instance.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) instance;
    }

    @Override
    public final Object invokeSuspend(Object ignore) {
        HashMap params = UiHelper.emptyMapFor(ignore);
        String cat_ = "ComplaintsRoad";
        ApiClient.INSTANCE.makeCallPost("https://gateway.example/Live/V1/RoadCategory",
                        cat_, params, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object obj) {
                        JSONObject json = (JSONObject) obj;
                        p3.y.c.j.g(json, "json");
                        try {
                            // Set before the status check, so it turns true even when the status
                            // is not OK or parsing throws.
                            viewModel.loading.postValue(true);
                            Log.d("Rx-Resp-" + cat_, "" + json);
                            // A non-OK status posts no list and no error, so roadCategories keeps
                            // its previous value.
                            if (ApiClient.INSTANCE.isStatusCode(cat_, json)) {
                                ArrayList arrayList = new ArrayList<>();
                                // Result must be the array itself; any other shape throws into the
                                // catch, which only logs.
                                JSONArray jsonArray = json.getJSONArray("Result");
                                List<Object> excuteModels = (List) ModelParser.instance
                                        .listAdapter(ComplaintRoadCategoryModel.class).fromJson("" + jsonArray);
                                // A null parse still posts an empty list, which replaces any
                                // earlier categories.
                                if (excuteModels != null) {
                                    arrayList.addAll((ArrayList) excuteModels);
                                }
                                viewModel.roadCategories.postValue(arrayList);
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(cat_).toString());
                        }
                        // onNext only null-checks the returned LiveData.
                        return viewModel.roadCategories;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                p3.y.c.j.g(disposable, "d");
                io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
                // A null container leaves the subscription unregistered for disposal.
                if (apiRequest != null) {
                    apiRequest.add(disposable);
                }
            }

            @Override
            public void onError(Throwable th) {
                p3.y.c.j.g(th, "e");
                // Errors also set loading to true, as the response path does, and post no
                // categories.
                viewModel.loading.postValue(true);
                ApiClient.INSTANCE.logError(cat_, th);
            }

            @Override
            public void onNext(Object t) {
                p3.y.c.j.g((LiveData) t, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", cat_);
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
