/*
 * Coroutine body that requests a fare estimate for a taxi trip and writes it onto each vehicle
 * type in the supplied list. invokeSuspend clears messageLiveData and posts the trip parameters
 * through ApiClient's taxi helper. In the Rx map step it copies the low and high estimates into
 * each VehicleTypeModel, then posts that same list to vehicleTypesLiveData. Errors go to
 * messageLiveData, with a connection-specific message when the device is offline. create and
 * invoke build and run a fresh instance.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.places.ConnectivityLiveData;

import com.quasarex.R;
import com.quasarex.model.VehicleTypeModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchFare$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class TaxiFareFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    public final HashMap params;
    // Mutated in place: the caller's list objects receive the fare text and are then posted back.
    public final ArrayList vehicleTypes;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public TaxiFareFetch(TaxiBookingViewModel taxiBookingViewModel, Context context, HashMap hashMap, ArrayList arrayList, io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = taxiBookingViewModel;
        this.context = context;
        this.params = hashMap;
        this.vehicleTypes = arrayList;
        this.disposables = apiRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        viewModel.messageLiveData.postValue("");

        String TAG = "FetchFare";
        // Uses the taxi dispatch helper instead of makeCallPost; the trailing arguments are passed
        // through as given.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, "https://ebooking.cityservice.example:9101/taxidispatch/getFare", TAG, params, false, context, 8)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o1) {
                        JSONObject jSONObject = (JSONObject) o1;
                        try {
                            Log.d("RxResp-" + TAG, "" + jSONObject);
                            // Success is checked with isSuccessResult rather than the isStatusCode
                            // test used by the other fetches in this package.
                            if (ApiClient.INSTANCE.isSuccessResult(TAG, jSONObject)) {
                                // Missing estimates fall back to empty strings, so they raise no
                                // exception. Example: estFareLo 25 and estFareHi 40 give "AED 25 -
                                // AED 40", while both missing give "AED  - AED ".
                                String str = jSONObject.optString("estFareLo", "");
                                String str2 = jSONObject.optString("estFareHi", "");

                                // Every vehicle type gets the same range; the estimate does not
                                // vary by type.
                                for (Object vehicleType : vehicleTypes) {
                                    ((VehicleTypeModel) vehicleType).setVehicleFare("AED " + str + " - AED " + str2);
                                }
                                viewModel.vehicleTypesLiveData.postValue(vehicleTypes);
                            } else {
                                // Server-side failures and parse exceptions both take their text
                                // from getErrorMessage on the response.
                                viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(context, jSONObject, false));
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(TAG).toString());
                            viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(context, jSONObject, false));
                        }
                        return jSONObject;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (null != disposables) disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object obj) {
                        // the result is not used
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Chooses the connection error text when isNetworkConnected reports no
                        // network, and the generic message otherwise.
                        viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(context,
                                ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
                        ApiClient.INSTANCE.logError(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", TAG);
                    }
                });
        // Returns before the fare arrives; results come through the view model's LiveData.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        return ((TaxiFareFetch) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Copies keep the same list reference, so every run writes to the caller's list.
        TaxiFareFetch taxiFareFetch = new TaxiFareFetch(viewModel, context, params, vehicleTypes, disposables, completion);
        taxiFareFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) taxiFareFetch;
    }
}
