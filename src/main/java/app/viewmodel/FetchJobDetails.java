/*
 * Runs one job lookup for TaxiBookingViewModel. It posts the job number to an endpoint chosen by
 * mode and hands the JSON reply to JobDetailsHandler, which fills jobModelLiveData or
 * messageLiveData. It then passes the reply to JobDetailsObserver, which registers the request
 * with the caller's CompositeDisposable and reports transport errors. invokeSuspend never
 * suspends: it subscribes and returns Unit at once, so results arrive later through the RxJava
 * chain.
 */
package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;

@DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchJobDetails$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchJobDetails extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final Context context;
    public final String jobNo;
    public final int mode;
    public kotlinx.coroutines.CoroutineScope scope;
    // Copied onto the JobModel by JobDetailsHandler on every successful reply.
    public final boolean startFetchingVehicleLocation;
    // May be null, in which case the observer records the subscription nowhere.
    public final io.reactivex.disposables.CompositeDisposable request;
    public final TaxiBookingViewModel viewModel;

    public FetchJobDetails(TaxiBookingViewModel viewModel, String jobNo, int mode, Context context, boolean startFetchingVehicleLocation, io.reactivex.disposables.CompositeDisposable request, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.jobNo = jobNo;
        this.mode = mode;
        this.context = context;
        this.startFetchingVehicleLocation = startFetchingVehicleLocation;
        this.request = request;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope o, kotlin.coroutines.Continuation<? super kotlin.Unit> o1) {
        return ((FetchJobDetails) (Object) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    // Builds a fresh instance carrying the same captured arguments, bound to the given completion,
    // and records the scope. invoke runs invokeSuspend on that copy, not on this object.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        j.g(completion, "completion");
        FetchJobDetails fetchJobDetails = new FetchJobDetails(this.viewModel, this.jobNo, this.mode, this.context, this.startFetchingVehicleLocation, this.request, completion);
        fetchJobDetails.scope = (kotlinx.coroutines.CoroutineScope) o;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fetchJobDetails;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        String tag = "Job_";
        HashMap map = UiHelper.emptyMapFor(o);
        map.put("jobNo", this.jobNo);
        // Clears any earlier message first so an old error is not left standing while this request
        // runs.
        this.viewModel.messageLiveData.postValue("");
        int mode = this.mode;
        // Mode 1 selects the job-details endpoint and mode 2 the job-status endpoint. Any other
        // mode leaves the URL empty.
        String url = mode != 1 ? mode != 2 ? "" : "https://ebooking.example:9101/taxidispatch/jobstatus"
                : "https://ebooking.example:9101/taxidispatch/jobdetails";
        // map runs JobDetailsHandler on each reply and passes the JSON on unchanged. Both handler
        // and observer publish through postValue, which LiveData accepts from a background thread.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, url, tag, map, false, this.context, 8).map(new JobDetailsHandler<>(this, tag)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new JobDetailsObserver(this, tag));
        return Unit.INSTANCE;
    }
}
