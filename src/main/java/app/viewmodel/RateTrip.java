package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;
import p3.r;
import p3.w.j.a.e;
import p3.w.j.a.h;
import p3.y.b.p;
import p3.y.c.j;

/**
 * One rating submission. The caller's params map is sent unchanged.
 */
@e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastRateTrip$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class RateTrip extends h implements p<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super r>, Object> {
    public final Context context;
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
    public final Object d(Object o, Object o1) {
        return ((RateTrip) (Object) f(o, (kotlin.coroutines.Continuation) o1)).h(r.a);
    }

    @Override
    public final kotlin.coroutines.Continuation<r> f(Object o, kotlin.coroutines.Continuation<?> completion) {
        j.g(completion, "completion");
        RateTrip rateTrip = new RateTrip(this.viewModel, this.context, this.params, this.vmRequest, completion);
        rateTrip.scope = (kotlinx.coroutines.CoroutineScope) o;
        return (kotlin.coroutines.Continuation<r>) (kotlin.coroutines.Continuation) rateTrip;
    }

    @Override
    public final Object h(Object o) {
        String tag = "RateTrip";
        d4.v.w.i3(o);
        // Both fields are cleared first, so an earlier feedback text is not read as the result of
        // this request.
        this.viewModel.messageLiveData.postValue("");
        this.viewModel.feedbackLiveData.postValue("");
        // The handler writes the result. The subscriber only records the subscription and reports
        // failures.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/SaveTaxiRating", tag, this.params, true, this.context).c(new RateTripHandler<>(this, tag)).observeOn(io.reactivex.schedulers.Schedulers.io()).g(new RateTripObserver(this, tag));
        return r.a;
    }
}
