/*
 * View model that loads the dashboard service options and the navigation drawer categories, and
 * exposes them as LiveData along with flags showing when each load finished. Each fastFetch method
 * builds a coroutine body that captures the method's arguments and passes it to w0.i0, with scope
 * or, for the Sayer card, with viewModelScope. The dashboard and drawer bodies send a request
 * through ApiClient and do all parsing and LiveData updates inside an RxJava map step. Each of
 * these two loads keeps a retry counter that is bumped per call and gates a refresh when the
 * status is bad. The About Us or Terms load is delegated to AboutUsTermsFetcher.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.SessionStore;
import app.ui.util.UiHelper;
import com.quasarex.model.DashboardOptionModel;
import com.quasarex.model.NavDrawerMainCategoryModel;
import com.quasarex.model.NavDrawerModel;
import com.quasarex.model.NavDrawerSubCategoryModel;
import com.quasarex.model.UserRequests;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import d4.v.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

import p3.a.a.a.g1.l.w0;
import kotlinx.coroutines.Dispatchers;

public final class DashboardActivityViewModel extends ViewModel {
    /**
     * Counts calls to the dashboard fetch. This class only ever increments it, so once it passes 3
     * a bad status no longer schedules a refresh for the life of this view model.
     */
    public int dashboardRetryCount;
    /**
     * Set to TRUE as soon as a dashboard response or a stream error arrives, whatever the status.
     * It marks that the call finished, not that it succeeded.
     */
    public final MutableLiveData<Boolean> dashboardLoaded;
    /**
     * Receives the parsed options on success; the same options are also copied into
     * SessionStore.dashboardOptions.
     */
    public final MutableLiveData<List<DashboardOptionModel>> dashboardOptions;
    public final MutableLiveData<String> serviceText;
    public final MutableLiveData<JSONObject> serviceJson;
    public final MutableLiveData<UserRequests> userRequests;
    /**
     * Created in the constructor and combined with the default dispatcher to build scope;
     * onCleared passes it to w0.p.
     */
    public final kotlinx.coroutines.CompletableJob job;
    public final CoroutineScope scope;
    /**
     * Counts calls to the drawer fetch, and gates the drawer refresh with the same limit of 3.
     */
    public int navDrawerRetryCount;
    public final MutableLiveData<List<NavDrawerModel>> navDrawerModels;
    public final MutableLiveData<List<NavDrawerMainCategoryModel>> navDrawerMainCategories;
    /**
     * Flat list of the sub-categories of every main category, each carrying its parent's id in
     * catId.
     */
    public final MutableLiveData<List<NavDrawerSubCategoryModel>> navDrawerSubCategories;
    /**
     * Set to TRUE on any drawer response or stream error, regardless of status.
     */
    public final MutableLiveData<Boolean> navDrawerLoaded;
    public final MutableLiveData<Boolean> navDrawerLoading;

    public DashboardActivityViewModel() {
        // The job is kept in a field so onCleared can reach the same job that scope is built from.
        kotlinx.coroutines.CompletableJob job = w0.b(null, 1, null);
        this.job = job;
        this.scope = w0.a(job.plus(Dispatchers.getDefault()));
        this.navDrawerModels = new MutableLiveData<>();
        // an extra live data is created here but never kept
        new MutableLiveData<>();
        this.dashboardLoaded = new MutableLiveData<>();
        this.navDrawerLoading = new MutableLiveData<>();
        this.dashboardOptions = new MutableLiveData<>();
        this.navDrawerMainCategories = new MutableLiveData<>();
        this.navDrawerSubCategories = new MutableLiveData<>();
        this.navDrawerLoaded = new MutableLiveData<>();
        this.serviceText = new MutableLiveData<>();
        this.serviceJson = new MutableLiveData<>();
        this.userRequests = new MutableLiveData<>();
    }

    /**
     * The local coroutine class below captures these arguments, which is why its constructor and
     * create take only a completion. apiRequest may be null, and userID is sent as given.
     */
    public final void fastFetchDashboardOptions(final io.reactivex.disposables.CompositeDisposable apiRequest, final Context context, final String userID) {
        // Local coroutine body for one dashboard request; it reads and updates this view model's
        // fields through the enclosing instance.
        @DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$fastFetchDashboardOptions$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
        final class DashboardOptionsFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope coroutineScope;

            public DashboardOptionsFetcher(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                DashboardOptionsFetcher dashboardOptionsFetcher = new DashboardOptionsFetcher(completion);
                dashboardOptionsFetcher.coroutineScope = (CoroutineScope) obj;
                return (Continuation<Unit>) (Continuation) dashboardOptionsFetcher;
            }

            @Override
            public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
                return ((DashboardOptionsFetcher) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                w.i3(obj);
                HashMap<String, String> hashMap = new HashMap<>();
                // Asks the V2 GetService endpoint for the ServiceList service for this user.
                hashMap.put("Service", "ServiceList");
                hashMap.put("UserID", userID);
                final String str = "DashOptions";
                // Incremented before the request is sent, so the first call sees 1. Example: calls
                // one to three see 1, 2 and 3 and may schedule DashboardOptionsRefresh on a bad
                // status; the fourth call sees 4 and does not.
                DashboardActivityViewModel.this.dashboardRetryCount++;
                ApiClient.INSTANCE.makeCallPost("https://mobile-gateway.example/Live/V2/GetService", str, hashMap, true, context)
                        .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object response) {
                        JSONObject jSONObject = (JSONObject) response;
                        try {
                            // Posted before the status check, so a bad status or a parse failure
                            // still marks the dashboard as loaded.
                            dashboardLoaded.postValue(Boolean.TRUE);
                            Log.d("Rx-Resp-" + str, "" + jSONObject);
                            if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                                JSONArray jSONArray = jSONObject.getJSONArray("Result");
                                ArrayList<DashboardOptionModel> arrayList = new ArrayList<>();
                                // A null parse result leaves the list empty, and that empty list
                                // still replaces the session copy and is posted.
                                List list = (List) ModelParser.instance.listAdapter(DashboardOptionModel.class).fromJson(jSONArray.toString());
                                if (list != null) {
                                    arrayList.addAll((ArrayList) list);
                                }
                                // Clear followed by addAll replaces the contents of the shared
                                // session list rather than the list object, so no earlier options
                                // remain in it.
                                SessionStore.dashboardOptions.clear();
                                SessionStore.dashboardOptions.addAll(arrayList);
                                dashboardOptions.postValue(arrayList);
                            } else if (dashboardRetryCount <= 3) {
                                // retry on the main dispatcher while attempts remain
                                w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(DashboardActivityViewModel.this), Dispatchers.getDefault(), null, new DashboardOptionsRefresh(new DashboardOptionsState(DashboardActivityViewModel.this, apiRequest, context, userID)), 2, null);
                            }
                        } catch (Exception e) {
                            // Exceptions such as a missing Result array are logged and swallowed.
                            // The stream then completes without onError, and no refresh is
                            // scheduled for them.
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                        }
                        // The returned LiveData is only what map emits; onNext ignores it.
                        return dashboardOptions;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", str);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error also marks the load as done, but it leaves
                        // dashboardOptions unchanged and schedules no refresh.
                        dashboardLoaded.postValue(Boolean.TRUE);
                        ApiClient.INSTANCE.logError(str, e);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        io.reactivex.disposables.CompositeDisposable request = apiRequest;
                        if (request != null) {
                            request.add(disposable);
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        }
        // Each call builds a new local body with a null completion and passes it with scope to
        // w0.i0.
        w0.i0(this.scope, null, null, new DashboardOptionsFetcher(null), 3, null);
    }

    /**
     * Works like fastFetchDashboardOptions but asks for the MainService service and fills the
     * drawer category LiveData. It uses its own counter and flags.
     */
    public final void fastFetchNavDrawerOptions(final io.reactivex.disposables.CompositeDisposable apiRequest, final Context context, final String userID) {
        @DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$fastFetchNavDrawerOptions$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
        final class NavDrawerFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope coroutineScope;

            public NavDrawerFetcher(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                NavDrawerFetcher navDrawerFetcher = new NavDrawerFetcher(completion);
                navDrawerFetcher.coroutineScope = (CoroutineScope) obj;
                return (Continuation<Unit>) (Continuation) navDrawerFetcher;
            }

            @Override
            public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
                return ((NavDrawerFetcher) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                w.i3(obj);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Service", "MainService");
                hashMap.put("UserID", userID);
                final String str = "NavDrawer";
                // Counts like the dashboard fetch: the fourth and later calls see a value above 3
                // and schedule no NavDrawerOptionsRefresh on a bad status.
                DashboardActivityViewModel.this.navDrawerRetryCount++;
                ApiClient.INSTANCE.makeCallPost("https://mobile-gateway.example/Live/V2/GetService", str, hashMap, true, context)
                        .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object response) {
                        JSONObject jSONObject = (JSONObject) response;
                        try {
                            // Posted before parsing, so a bad status or a parse error still marks
                            // the drawer as loaded.
                            navDrawerLoaded.postValue(Boolean.TRUE);
                            Log.d("Rx-Resp-" + str, "" + jSONObject);
                            if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                                JSONArray jSONArray = jSONObject.getJSONArray("Result");
                                ArrayList<NavDrawerMainCategoryModel> arrayList = new ArrayList<>();
                                List list = (List) ModelParser.instance.listAdapter(NavDrawerMainCategoryModel.class).fromJson(jSONArray.toString());
                                if (list != null) {
                                    arrayList.addAll((ArrayList) list);
                                }
                                // flatten the sub categories, tagging each with its parent id
                                ArrayList<NavDrawerSubCategoryModel> arrayList2 = new ArrayList<>();
                                // Example: main categories with ids 1 and 2, holding two
                                // sub-categories and one sub-category, give three entries in
                                // arrayList2. The first two get catId 1 and the last gets catId 2.
                                // A main category whose sub-category list is null adds nothing.
                                for (NavDrawerMainCategoryModel navDrawerMainCategoryModel : arrayList) {
                                    Log.d("MainModel", navDrawerMainCategoryModel.getId() + " - " + navDrawerMainCategoryModel.getTitle());
                                    Log.d("MainModel", "-------------------------------------------");
                                    Iterable arraySubCategoryModel = navDrawerMainCategoryModel.getArraySubCategoryModel();
                                    if (arraySubCategoryModel != null) {
                                        Iterator it = arraySubCategoryModel.iterator();
                                        while (it.hasNext()) {
                                            NavDrawerSubCategoryModel next = (NavDrawerSubCategoryModel) it.next();
                                            Log.d("SubCat", next.getId() + " - " + next.getTitle());
                                            // setCatId changes the parsed sub-category object
                                            // itself, so the same object inside its main category
                                            // also carries the id.
                                            next.setCatId(navDrawerMainCategoryModel.getId());
                                            arrayList2.add(next);
                                        }
                                    }
                                }
                                // Both lists are posted only on success; a bad status or an
                                // exception leaves the earlier drawer data in place.
                                navDrawerMainCategories.postValue(arrayList);
                                navDrawerSubCategories.postValue(arrayList2);
                            } else if (navDrawerRetryCount <= 3) {
                                // retry on the main dispatcher while attempts remain
                                w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(DashboardActivityViewModel.this), Dispatchers.getDefault(), null, new NavDrawerOptionsRefresh(new NavDrawerOptionsState(DashboardActivityViewModel.this, apiRequest, context, userID)), 2, null);
                            }
                        } catch (Exception e) {
                            // Exceptions are logged and swallowed; nothing is posted to the
                            // category LiveData and no refresh is scheduled.
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                        }
                        return navDrawerSubCategories;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", str);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error marks the drawer as loaded without touching the category
                        // lists or scheduling a refresh.
                        navDrawerLoaded.postValue(Boolean.TRUE);
                        ApiClient.INSTANCE.logError(str, e);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        io.reactivex.disposables.CompositeDisposable request = apiRequest;
                        if (request != null) {
                            request.add(disposable);
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        }
        w0.i0(this.scope, null, null, new NavDrawerFetcher(null), 3, null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Passes w0.p the same job that scope was built from in the constructor.
        w0.p(this.job, null, 1, null);
    }

    public final void fastFetchAboutUsOrTerms(final io.reactivex.disposables.CompositeDisposable apiRequest, final Context context, String tagAboutOrTerms) {
        // The tag goes straight to AboutUsTermsFetcher, which sends Service=AboutUs only for
        // exactly "AboutUs" and sends Terms for any other tag.
        w0.i0(this.scope, null, null, new AboutUsTermsFetcher(tagAboutOrTerms, context, apiRequest, null), 3, null);
    }

    /** Loads the Sayer card content (SayerCardFetch) on the IO dispatcher. */
    public final void fastFetchSayerCard(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
        // Unlike the other fetches this one uses viewModelScope rather than scope, and it hands
        // this view model to SayerCardFetch.
        w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new SayerCardFetch(this, context, disposables, null), 2, null);
    }
}
