/*
 * Loads taxi butler bus shelter locations for a screen and exposes them through LiveData.
 * fetchTaxiButlersBusShelters starts FetchButlersTask in viewModelScope on the IO dispatcher. The
 * task clears the response message, posts the Mode parameter and subscribes a mapper and observer.
 * The mapper parses the Result array into a list, or posts the server's status description. The
 * list and the message each sit behind a Lazy whose getValue yields a MutableLiveData, and the
 * static properties array is indexed alongside them: 0 for the message, 1 for the list.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;
import com.quasarex.model.TaxiButlerBusShelterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import d4.v.w;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class TaxiButlerViewModel extends ViewModel {

    /**
     * Starts as FALSE, and both the mapper and onError post TRUE; nothing in this class resets it.
     */
    public final MutableLiveData<Boolean> loading;
    /**
     * Holds the response or error message; read only through getLiveDataTaxiButlerApiResponse2.
     */
    public final Lazy liveDataTaxiButlerApiResponse;
    /**
     * Holds the parsed shelter list; read through getLiveDataTaxiButlers2 or directly inside the
     * mapper.
     */
    public final Lazy liveDataTaxiButlers;

    public TaxiButlerViewModel() {
        new MutableLiveData().postValue(Boolean.FALSE);
        new MutableLiveData();
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        loading.postValue(Boolean.FALSE);
        this.loading = loading;
        this.liveDataTaxiButlerApiResponse = w.R1(StringLiveDataFactory.INSTANCE);
        this.liveDataTaxiButlers = w.R1(ButlerListLiveDataFactory.INSTANCE);
    }

    /**
     * Static accessor used by the inner task classes; each call returns the same MutableLiveData
     * from the Lazy.
     */
    public static final MutableLiveData getLiveDataTaxiButlerApiResponse2(TaxiButlerViewModel taxiButlerViewModel) {
        Lazy fVar = taxiButlerViewModel.liveDataTaxiButlerApiResponse;
        kotlin.reflect.KProperty kVar = properties[0];
        return (MutableLiveData) fVar.getValue();
    }

    /**
     * Returns the list LiveData typed as read-only LiveData, so observers cannot post to it
     * through this getter.
     */
    public final LiveData<List<TaxiButlerBusShelterModel>> getLiveDataTaxiButlers2() {
        Lazy fVar = this.liveDataTaxiButlers;
        kotlin.reflect.KProperty kVar = properties[1];
        return (MutableLiveData) fVar.getValue();
    }


    /**
     * mode is sent as the request's Mode value; apiRequest, when non-null, collects the
     * subscription so the caller can cancel it.
     */
    public final void fetchTaxiButlersBusShelters(io.reactivex.disposables.CompositeDisposable apiRequest, Context context, int mode) {
        j.g(context, "context");
        @DebugMetadata(c = "com.quasarex.viewmodel.TaxiButlerBusShelterActivityViewModel$fastFetchTaxiButlersBusShelters$1", f = "TaxiButlerBusShelterActivityViewModel.kt", l = {}, m = "invokeSuspend")
        final class FetchButlersTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            public FetchButlersTask(Continuation dVar) {
                super(2, dVar);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
                j.g(dVar, "completion");
                FetchButlersTask task = new FetchButlersTask(dVar);
                task.scope = (CoroutineScope) obj;
                return (Continuation<Unit>) (Continuation) task;
            }

            @Override
            public final Object invoke(CoroutineScope a0Var, Continuation<? super Unit> dVar) {
                return ((FetchButlersTask) (Object) create(a0Var, dVar)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                w.i3(obj);
                // Clears the previous message with an empty string before the request, so an old
                // error is not shown for the new fetch.
                TaxiButlerViewModel.getLiveDataTaxiButlerApiResponse2(TaxiButlerViewModel.this).postValue("");
                HashMap<String, String> hashMap = new HashMap<>();
                // Mode is sent as text: for example, mode 2 becomes the entry "Mode" to "2".
                hashMap.put("Mode", UiHelper.newBuilder("").append(mode).toString());
                // Tag TaxiButlers ties the status check, logs and error reporting to this request.
                ApiClient.INSTANCE.makeCallPost("https://api.transit-service.example/Live/V1/Locations", "TaxiButlers", hashMap, true, context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
                return Unit.INSTANCE;
            }

            /* compiled from: TaxiButlerBusShelterActivityViewModel.kt */
            final class ResponseMapper implements Function<JSONObject, MutableLiveData<List<? extends TaxiButlerBusShelterModel>>> {
                @Override
                public MutableLiveData<List<? extends TaxiButlerBusShelterModel>> apply(JSONObject jSONObject) {
                    JSONObject jSONObject2 = jSONObject;
                    j.g(jSONObject2, "json");
                    try {
                        // Runs on a scheduler thread, so every LiveData update here uses
                        // postValue.
                        loading.postValue(Boolean.TRUE);
                        Log.d("Rx-Resp-" + "TaxiButlers", "" + jSONObject2);
                        if (ApiClient.INSTANCE.isStatusCode("TaxiButlers", jSONObject2)) {
                            ArrayList arrayList = new ArrayList();
                            // Throws if Result is missing or not an array; the catch only logs, so
                            // neither the list nor the message changes.
                            JSONArray jSONArray = jSONObject2.getJSONArray("Result");
                            // The array is turned back into text and parsed into model objects; a
                            // null parse leaves the list empty.
                            List list = (List) ModelParser.instance.listAdapter(TaxiButlerBusShelterModel.class).fromJson("" + jSONArray);
                            if (list != null) {
                                arrayList.addAll((ArrayList) list);
                            }
                            // A successful reply always replaces the list, even with an empty one.
                            Lazy fVar = liveDataTaxiButlers;
                            kotlin.reflect.KProperty kVar = properties[1];
                            ((MutableLiveData) fVar.getValue()).postValue(arrayList);
                        } else
                            TaxiButlerViewModel.getLiveDataTaxiButlerApiResponse2(TaxiButlerViewModel.this).postValue(ApiClient.INSTANCE.getStatusDescription(context, jSONObject2));
                    } catch (Exception e) {
                        // Parse failures are only logged, so the screen keeps its previous list
                        // and message.
                        UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("TaxiButlers").toString());
                    }
                    // Returns the list LiveData whatever happened above; onNext ignores it.
                    Lazy fVar = liveDataTaxiButlers;
                    kotlin.reflect.KProperty kVar = properties[1];
                    return (MutableLiveData) fVar.getValue();
                }
            }

            /* compiled from: TaxiButlerBusShelterActivityViewModel.kt */
            final class ResponseObserver implements io.reactivex.Observer<MutableLiveData<List<? extends TaxiButlerBusShelterModel>>> {
                public ResponseObserver() {
                }

                @Override
                public void onComplete() {
                    Log.i("Rx-Complete", "TaxiButlers");
                }

                /**
                 * Request failures post the localized generic error message to the message
                 * LiveData and leave the list unchanged.
                 */
                @Override
                public void onError(Throwable th) {
                    j.g(th, "e");
                    loading.postValue(Boolean.TRUE);
                    TaxiButlerViewModel.getLiveDataTaxiButlerApiResponse2(TaxiButlerViewModel.this).postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                    ApiClient.INSTANCE.logError("TaxiButlers", th);
                }

                @Override
                public void onNext(MutableLiveData<List<? extends TaxiButlerBusShelterModel>> tVar) {
                    j.g(tVar, "userModel");
                }

                /**
                 * Uses the apiRequest captured from fetchTaxiButlersBusShelters; with null the
                 * subscription is not tracked.
                 */
                @Override
                public void onSubscribe(Disposable bVar) {
                    j.g(bVar, "d");
                    if (apiRequest != null) {
                        apiRequest.add(bVar);
                    }
                }
            }
        }

        // Passes viewModelScope, so the coroutine is cancelled when this ViewModel is cleared,
        // together with the IO dispatcher and a task built with a null continuation.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchButlersTask(null), 2, null);
    }

    /**
     * Index 0 refers to liveDataTaxiButlerApiResponse and index 1 to liveDataTaxiButlers; the
     * accessors read these entries without using them.
     */
    public static final kotlin.reflect.KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaxiButlerViewModel.class), "liveDataTaxiButlerApiResponse", "getLiveDataTaxiButlerApiResponse()Landroidx/lifecycle/MutableLiveData;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaxiButlerViewModel.class), "liveDataTaxiButlers", "getLiveDataTaxiButlers()Landroidx/lifecycle/MutableLiveData;"))};
}
