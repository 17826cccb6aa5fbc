/*
 * Requests the list of vehicle types with an empty body and passes the reply to
 * VehicleTypesHandler. The handler marks the selected type and then either publishes the list or
 * forwards it for fare lookup. VehicleTypesObserver registers the subscription and reports
 * transport errors. The vehicle id and fare parameters are carried here only for the handler to
 * read through its parent reference.
 */
package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;

@DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchVehicleTypes$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVehicleTypes extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final Context context;
    // A non-empty map makes the handler send the parsed list on to TaxiFareFetch instead of
    // posting it to vehicleTypesLiveData.
    public final HashMap hashParamsForFare;
    public kotlinx.coroutines.CoroutineScope scope;
    public final io.reactivex.disposables.CompositeDisposable request;
    public final TaxiBookingViewModel viewModel;
    // Null selects the first returned type; otherwise every type with a matching id is selected.
    public final Integer vehicleId;

    public FetchVehicleTypes(TaxiBookingViewModel viewModel, Context context, Integer vehicleId, HashMap hashParamsForFare, io.reactivex.disposables.CompositeDisposable request, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.vehicleId = vehicleId;
        this.hashParamsForFare = hashParamsForFare;
        this.request = request;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope o, kotlin.coroutines.Continuation<? super kotlin.Unit> o1) {
        return ((FetchVehicleTypes) (Object) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the captured arguments into a fresh instance tied to completion. invoke then runs
    // invokeSuspend on that copy.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        j.g(completion, "completion");
        FetchVehicleTypes fetchVehicleTypes = new FetchVehicleTypes(this.viewModel, this.context, this.vehicleId, this.hashParamsForFare, this.request, completion);
        fetchVehicleTypes.scope = (kotlinx.coroutines.CoroutineScope) o;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fetchVehicleTypes;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        String tag = "VehicleTypes";
        d4.v.w.i3(o);
        // Blanks the shared message before the call so an earlier error is not shown during this
        // one.
        this.viewModel.messageLiveData.postValue("");
        // The request body is always a new empty map; vehicleId and hashParamsForFare are not
        // sent.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/VehicleType", tag, new HashMap<>(), true, this.context).map(new VehicleTypesHandler<>(this, tag)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new VehicleTypesObserver(this, tag));
        return Unit.INSTANCE;
    }
}
