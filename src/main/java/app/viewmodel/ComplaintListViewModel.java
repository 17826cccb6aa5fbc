/*
 * Loads a list of title and description entries for one service type from the server and publishes
 * it through LiveData fields that the UI observes, together with a service title, a button flag
 * and navigation form names. fetchComplaintInstructions, or its mask-based defaults wrapper,
 * builds the request inside a local suspend lambda that is handed on with the view model's own
 * scope. An RxJava map step parses the response and routes it to titles or filteredTitles
 * according to the service type string. The attempts counter is shared state: each request raises
 * it under the instance lock, and a non-OK status fetches again only while it stays at or below
 * six.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.ComplaintRoadCategoryModel;
import com.quasarex.model.PermitLicenseNavigationDecidingModel;
import com.quasarex.model.TitleDescriptionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComplaintListViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Parent job that is combined with the default dispatcher to build scope, and that is passed
     * on again in onCleared.
     */
    public final kotlinx.coroutines.CompletableJob         job;
    public final kotlinx.coroutines.CoroutineScope        scope;
    /**
     * Counts requests started by fetchComplaintInstructions and is changed only under this
     * instance's lock. Nothing in this class resets it, so the retry limit covers the whole
     * lifetime of the view model.
     */
    public int                  attempts;

    /**
     * Starts false and is set to true by RoadCategoryFetchJob once a road category response or
     * error arrives.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean>     loading;
    /**
     * Starts false and turns true as soon as any instruction response or error comes back, before
     * the status is checked, so observers can stop waiting even when nothing was parsed.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean>     responded;

    /**
     * Receives the parsed list for any service type that the second switch in
     * fetchComplaintInstructions does not name.
     */
    public final androidx.lifecycle.MutableLiveData<List<TitleDescriptionModel>> filteredTitles;

    /**
     * Receives the parsed list for the service types named in the second switch, such as SayerCard
     * or NOCOccupancy.
     */
    public final androidx.lifecycle.MutableLiveData<List<TitleDescriptionModel>> titles;

    /**
     * road cat list
     */
    public final androidx.lifecycle.MutableLiveData<List<ComplaintRoadCategoryModel>> roadCategories;

    /**
     * Holds ServiceTitle from the nested result. It is posted only for the four nested types, and
     * it is posted as null when the field is absent.
     */
    public final androidx.lifecycle.MutableLiveData<String>  serviceTitle;
    /**
     * Holds the EnableButton flag, which is posted only for NOCCategory_Sub and is false when
     * missing.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> enableButton;

    /**
     * Holds the form names for licensesystem_sub; each name is an empty string when absent.
     */
    public final androidx.lifecycle.MutableLiveData<PermitLicenseNavigationDecidingModel> navigationModel;

    public ComplaintListViewModel() {

        job                     = p3.a.a.a.g1.l.w0.b(null, 1, null);
        scope                   = p3.a.a.a.g1.l.w0.a(job.plus(kotlinx.coroutines.Dispatchers.getDefault()));
        loading                 = new androidx.lifecycle.MutableLiveData<>();
        // postValue delivers the initial false asynchronously on the main thread, so an observer
        // attached right away may briefly see no value.
        loading.postValue(false);
        roadCategories          = new androidx.lifecycle.MutableLiveData<>();

        responded               = new androidx.lifecycle.MutableLiveData<>();
        responded.postValue(false);

        titles                  = new androidx.lifecycle.MutableLiveData<>();
        filteredTitles          = new androidx.lifecycle.MutableLiveData<>();
        enableButton            = new androidx.lifecycle.MutableLiveData<>();
        navigationModel         = new androidx.lifecycle.MutableLiveData<>();
        serviceTitle            = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Uses the default values for the arguments whose bits are set in the mask.
     */
    public static void fetchComplaintInstructionsDefaults(ComplaintListViewModel viewModel, io.reactivex.disposables.CompositeDisposable apiRequest, Context context, String strType, boolean isSayerCard, int serviceId, int defaultsMask) {
        // Bit 8 resets isSayerCard to false and bit 16 resets serviceId to 0; other bits are
        // ignored. Example: mask 24 is 8 plus 16, so both fall back and the call becomes a
        // non-sayer request with no ServiceID parameter.
        if ((defaultsMask & 8) != 0) {
            isSayerCard = false;
        }
        if ((defaultsMask & 16) != 0) {
            serviceId = 0;
        }
        viewModel.fetchComplaintInstructions(apiRequest, context, strType, isSayerCard, serviceId);
    }

    /**
     * Checks context and strType, then builds a one-shot suspend lambda that sends the request and
     * wires the response into the LiveData fields. The method returns as soon as the lambda is
     * handed on, before any response. If disposables is null, the subscription is not registered
     * anywhere for disposal.
     */
    public final void fetchComplaintInstructions(final io.reactivex.disposables.CompositeDisposable disposables, final Context context, final String strType, final boolean isSayerCard, final int serviceId) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(strType, "strType");
        // Captures the method arguments as effectively final locals. invoke goes through create,
        // so each run gets a fresh instance bound to the supplied scope.
        final class ComplaintInstructionsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
            public kotlinx.coroutines.CoroutineScope scope;

            public ComplaintInstructionsJob(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
                return ((ComplaintInstructionsJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                p3.y.c.j.g(completion, "completion");
                ComplaintInstructionsJob instance = new ComplaintInstructionsJob(completion);
                instance.scope = (kotlinx.coroutines.CoroutineScope) value;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) instance;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                d4.v.w.i3(result);
                // The tag labels the logs and the status check, and it follows isSayerCard, not
                // strType.
                String tag = isSayerCard ? "SayerCard" : "ComplaintInst";
                final HashMap<String, String> params = new HashMap<>();
                String url;
                // The sayer-card request sends an empty parameter map; strType is then used only
                // to route the parsed list.
                if (isSayerCard) {
                    url = "https://gateway.example/Live/V1/SayerCard";
                } else {
                    url = "https://gateway.example/Live/V1/GetService";
                    params.put("Service", strType);
                    // ServiceID is sent only for positive ids, so the default 0 or a negative id
                    // leaves it out. An id of 42 is sent as the string 42.
                    if (serviceId > 0) {
                        params.put("ServiceID", UiHelper.newBuilder("").append(serviceId).toString());
                    }
                }
                // Counted before the request leaves, so the first response already sees 1. The
                // lock pairs with readAttempts because the response is handled on another thread.
                synchronized (ComplaintListViewModel.this) {
                    attempts++;
                }
                ApiClient.INSTANCE.makeCallPost(url, tag, params, true, context).map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object obj) {
                        JSONObject json = (JSONObject) obj;
                        p3.y.c.j.g(json, "json");
                        try {
                            // Set before the status check, so it turns true even when parsing
                            // fails later.
                            responded.postValue(true);
                            Log.d("Rx-Resp-" + tag, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                JSONArray jsonArray;
                                ArrayList arrayList = new ArrayList();
                                // Chooses where the list lives: the four nested types read
                                // Result.ServiceResponseModel and also post ServiceTitle,
                                // licensesystem_sub reads the same array, and every other type
                                // treats Result as the array itself. A shape mismatch throws
                                // JSONException into the catch below, and nothing is posted.
                                switch (strType) {
                                    case "NOCCategory_Sub":
                                    case "Evaluation":
                                    case "Insurance_Refund":
                                    case "Completion_Certificate":

                                        JSONObject jsonResult = json.getJSONObject("Result");
                                        jsonArray = jsonResult.getJSONArray("ServiceResponseModel");
                                        p3.y.c.j.c(jsonArray, "jsonResult.getJSONArray(\"ServiceResponseModel\")");
                                        // optString with a null fallback posts null, not an empty
                                        // string, when ServiceTitle is absent.
                                        serviceTitle.postValue(jsonResult.optString("ServiceTitle", null));
                                        Log.d("strType => ", strType);
                                        if (p3.y.c.j.b(strType, "NOCCategory_Sub")) {
                                            boolean optBoolean = jsonResult.optBoolean("EnableButton", false);
                                            Log.d("EnableButton", "" + optBoolean);
                                            enableButton.postValue(optBoolean);
                                            break;
                                        }
                                        break;
                                    case "licensesystem_sub":
                                        JSONObject objResult = json.getJSONObject("Result");
                                        // Posted before the array is read, so observers get the
                                        // form names even if ServiceResponseModel is missing and
                                        // the catch then fires.
                                        navigationModel.postValue(new PermitLicenseNavigationDecidingModel(objResult.optString("RegFormName", ""), objResult.optString("NonRegFormName", "")));
                                        jsonArray = objResult.getJSONArray("ServiceResponseModel");
                                        p3.y.c.j.c(jsonArray, "objResult.getJSONArray(\"ServiceResponseModel\")");
                                        break;
                                    default:
                                        jsonArray = json.getJSONArray("Result");
                                        p3.y.c.j.c(jsonArray, "json.getJSONArray(\"Result\")");
                                        break;
                                }
                                // The array is turned back into text and parsed into
                                // TitleDescriptionModel objects. A null result leaves the list
                                // empty, and the empty list is still posted.
                                List<Object> excuteModels = (List) ModelParser.instance.listAdapter(TitleDescriptionModel.class).fromJson("" + jsonArray);
                                if (excuteModels != null) {
                                    arrayList.addAll((ArrayList) excuteModels);
                                }
                                // only the first entry starts expanded
                                Iterator iterator = arrayList.iterator();
                                // With an empty list this step is skipped and nothing is expanded.
                                if (iterator.hasNext()) {
                                    ((TitleDescriptionModel) iterator.next()).setExpanded(true);
                                }
                                // Routes by strType: the eleven listed types go to titles and any
                                // other type goes to filteredTitles. The match is case-sensitive,
                                // so a value must equal the listed string exactly, such as
                                // handiCapPedParkiNG.
                                switch (strType) {
                                    case "Complaint_Transport":
                                    case "NOCCategory_Sub":
                                    case "Evaluation":
                                    case "Insurance_Refund":
                                    case "NOCConstruction":
                                    case "ServiceConnection":
                                    case "SayerCard":
                                    case "handiCapPedParkiNG":
                                    case "Completion_Certificate":
                                    case "licensesystem_sub":
                                    case "NOCOccupancy":
                                        titles.postValue(arrayList);
                                        break;
                                    default:
                                        filteredTitles.postValue(arrayList);
                                        break;
                                }
                            } else if (readAttempts() <= 6) {
                                // retry while the attempt limit is not reached
                                p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(ComplaintListViewModel.this), kotlinx.coroutines.Dispatchers.getDefault(), null, new ComplaintInstructionsFetch(ComplaintListViewModel.this, disposables, context, strType, isSayerCard, serviceId), 2, null);
                            }
                        } catch (Exception e) {
                            // Failures here are only logged; responded is already true and no list
                            // is posted.
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                        }
                        // onNext only null-checks the returned LiveData; results reach observers
                        // through postValue, not through the stream.
                        return titles;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        p3.y.c.j.g(disposable, "d");
                        // Adding the subscription to the caller's CompositeDisposable lets the
                        // caller dispose the request; a null container leaves it unregistered.
                        io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
                        if (apiRequest != null) {
                            apiRequest.add(disposable);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        p3.y.c.j.g(th, "e");
                        // Network or stream errors also set responded so that waiting observers
                        // stop, but no list is posted and no retry follows.
                        responded.postValue(true);
                        ApiClient.INSTANCE.logError(tag, th);
                    }

                    @Override
                    public void onNext(Object obj) {
                        p3.y.c.j.g((LiveData) obj, "userModel");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
                return kotlin.Unit.INSTANCE;
            }
        }
        // The first run uses this class's own scope, while the retry path above uses
        // viewModelScope.
        p3.a.a.a.g1.l.w0.i0(this.scope, null, null, new ComplaintInstructionsJob(null), 3, null);
    }


    /**
     * Synchronized on the same instance lock as the increment, so the retry check sees the latest
     * count.
     */
    private synchronized int readAttempts() {
        return attempts;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        p3.a.a.a.g1.l.w0.p(this.job, null, 1, null);
    }
}
