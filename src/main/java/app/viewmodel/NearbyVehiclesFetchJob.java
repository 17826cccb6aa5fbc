/*
 * Fetches nearby vehicles for the taxi booking view model as a coroutine body that starts an Rx
 * request and returns at once. invokeSuspend clears messageLiveData and sends params through
 * ApiClient.postTaxiWithDefaults. The map step then turns a successful reply's "vehicles" array
 * into a list of VehicleModel objects posted to vehiclesLiveData. The inner observer stores its
 * Disposable in the shared CompositeDisposable and only logs failures. An unsuccessful reply, a
 * parse exception or a stream error therefore posts neither vehicles nor a message.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.VehicleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchNearbyVehicles$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class NearbyVehiclesFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    // Request parameters, passed straight to the taxi request without being changed here.
    public final HashMap params;
    // May be null, in which case the subscription is not tracked.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // The 2 given to the superclass is the arity of invoke's two parameters.
    public NearbyVehiclesFetchJob(TaxiBookingViewModel taxiBookingViewModel, Context context, HashMap hashMap, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = taxiBookingViewModel;
        this.context = context;
        this.params = hashMap;
        this.disposables = disposables;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        NearbyVehiclesFetchJob ftcJob = new NearbyVehiclesFetchJob(this.viewModel, this.context, this.params, this.disposables, dVar);
        ftcJob.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) ftcJob;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> dVar) {
        // Launch entry point: it creates a bound copy and runs its body immediately with Unit.
        return ((NearbyVehiclesFetchJob) (Object) create(obj, (kotlin.coroutines.Continuation) dVar)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Only onSubscribe and onError have effects, because the vehicle list is posted inside map
    // before onNext runs.
    public final class NearbyVehiclesJobObserver implements io.reactivex.Observer {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "NearbyVehicles");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            // Errors are only logged under the NearbyVehicles tag, and no UI state is changed.
            ApiClient.INSTANCE.logError("NearbyVehicles", th);
        }

        @Override
        public void onNext(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "t");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
            p3.y.c.j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable disposables = NearbyVehiclesFetchJob.this.disposables;
            if (disposables != null) {
                // Lets the owner of the CompositeDisposable cancel the request.
                disposables.add(bVar);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears the message before the call starts.
        this.viewModel.messageLiveData.postValue("");
        ApiClient apiClient = ApiClient.INSTANCE;
        Context context = this.context;
        // One tag is used for the request, the success test and the exception log, so all three
        // stay in step.
        final String str = "NearbyVehicles";
        NearbyVehiclesJobObserver observer = new NearbyVehiclesJobObserver();
        HashMap paramsMap = this.params;
        // Goes through the taxi helper instead of makeCallPost, and its replies are judged by
        // isSuccessResult below.
        ApiClient.postTaxiWithDefaults(apiClient, "https://ebooking.cityservice.example:9101/taxidispatch/nearbyvehicles", str, paramsMap, false, context, 8).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject json = (JSONObject) response;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("RxResp-" + str, "" + json);
                    // This service's replies are checked with isSuccessResult rather than
                    // isStatusCode, and on failure nothing is posted.
                    if (ApiClient.INSTANCE.isSuccessResult(str, json)) {
                        String str2 = "vehicles";
                        // getJSONArray throws if "vehicles" is absent, which ends in the catch
                        // with no post.
                        JSONArray jSONArray = json.getJSONArray(str2);
                        ArrayList arrayList = new ArrayList();
                        // The array is turned back into text and parsed by ModelParser's list
                        // adapter into VehicleModel objects; a null result leaves the list empty.
                        Iterable listFromJson = (List) ModelParser.instance.listAdapter(VehicleModel.class).fromJson("" + jSONArray);
                        if (listFromJson != null) {
                            arrayList.addAll((ArrayList) listFromJson);
                        }
                        // A new list is posted even when it is empty; for example, a "vehicles"
                        // value of [] posts an empty list.
                        NearbyVehiclesFetchJob.this.viewModel.vehiclesLiveData.postValue(arrayList);
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(str).toString());
                }
                // Passes the raw reply on to onNext unchanged.
                return json;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(observer);
        // Returns right after subscribing, and the result is delivered later through
        // vehiclesLiveData.
        return kotlin.Unit.INSTANCE;
    }
}
