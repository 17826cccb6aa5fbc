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
public final class RateTrip extends h implements p<w3.a.a0, p3.w.d<? super r>, Object> {
    public final Context context;
    public final HashMap params;
    public w3.a.a0 scope;
    public final f4.a.f.a vmRequest;
    public final TaxiBookingViewModel viewModel;

    public RateTrip(TaxiBookingViewModel viewModel, Context context, HashMap params, f4.a.f.a vmRequest, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.params = params;
        this.vmRequest = vmRequest;
    }

    @Override
    public final Object d(Object o, Object o1) {
        return ((RateTrip) (Object) f(o, (p3.w.d) o1)).h(r.a);
    }

    @Override
    public final p3.w.d<r> f(Object o, p3.w.d<?> completion) {
        j.g(completion, "completion");
        RateTrip rateTrip = new RateTrip(this.viewModel, this.context, this.params, this.vmRequest, completion);
        rateTrip.scope = (w3.a.a0) o;
        return (p3.w.d<r>) (p3.w.d) rateTrip;
    }

    @Override
    public final Object h(Object o) {
        String tag = "RateTrip";
        d4.v.w.i3(o);
        // Both fields are cleared first, so an earlier feedback text is not read as the result of
        // this request.
        this.viewModel.messageLiveData.k("");
        this.viewModel.feedbackLiveData.k("");
        // The handler writes the result. The subscriber only records the subscription and reports
        // failures.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/SaveTaxiRating", tag, this.params, true, this.context).c(new RateTripHandler<>(this, tag)).d(f4.a.k.a.b_4).g(new RateTripObserver(this, tag));
        return r.a;
    }
}
