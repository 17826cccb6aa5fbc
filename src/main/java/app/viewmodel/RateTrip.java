/*
 * Sends a trip rating. The caller's parameter map is posted unchanged to the rating endpoint,
 * RateTripHandler writes the outcome to feedbackLiveData or messageLiveData, and RateTripObserver
 * tracks the subscription and reports transport errors. Both LiveData values are cleared before
 * the call, so observers can tell a fresh result from an earlier one. invokeSuspend subscribes and
 * returns Unit without waiting.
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

@DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastRateTrip$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class RateTrip extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final Context context;
    // Sent as the request body exactly as supplied; no keys are added here.
    public final HashMap params;
    public kotlinx.coroutines.CoroutineScope scope;
    public final io.reactivex.disposables.CompositeDisposable vmRequest;
    public final TaxiBookingViewModel viewModel;

    public RateTrip(TaxiBookingViewModel viewModel, Context context, HashMap params, io.reactivex.disposables.CompositeDisposable vmRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.params = params;
        this.vmRequest = vmRequest;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope o, kotlin.coroutines.Continuation<? super kotlin.Unit> o1) {
        return ((RateTrip) (Object) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        j.g(completion, "completion");
        RateTrip rateTrip = new RateTrip(this.viewModel, this.context, this.params, this.vmRequest, completion);
        rateTrip.scope = (kotlinx.coroutines.CoroutineScope) o;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) rateTrip;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        String tag = "RateTrip";
        d4.v.w.i3(o);
        this.viewModel.messageLiveData.postValue("");
        // Feedback is reset along with the message so an earlier thank-you text is not taken as
        // the reply to this rating.
        this.viewModel.feedbackLiveData.postValue("");
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/SaveTaxiRating", tag, this.params, true, this.context).map(new RateTripHandler<>(this, tag)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RateTripObserver(this, tag));
        return Unit.INSTANCE;
    }
}
