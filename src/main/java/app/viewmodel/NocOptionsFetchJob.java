/*
 * Coroutine body that requests the NOC option list for one mode and hands the reply to
 * NocOptionsResponseHandler and NocOptionsObserver. It builds a request map with a "Mode" entry,
 * clears errorMessage and subscribes. The handler and observer both read this job's viewModel,
 * mode, context and disposables fields directly.
 */
package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.NocViewModel$fastFetchNocOptionsList$1", f = "NocViewModel.kt", l = {}, m = "invokeSuspend")
public final class NocOptionsFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final NocViewModel viewModel;
    // Chooses in the handler where results go: modeOptions for mode 4, and options for any other
    // value.
    public final int mode;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // The 2 given to the superclass matches the two parameters of invoke.
    public NocOptionsFetchJob(NocViewModel nocViewModel, int i, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = nocViewModel;
        this.mode = i;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Each start gets a new job carrying the same mode and view model.
        NocOptionsFetchJob nocOptionsFetchJob = new NocOptionsFetchJob(this.viewModel, this.mode, this.context, this.disposables, dVar);
        nocOptionsFetchJob.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) nocOptionsFetchJob;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> dVar) {
        return ((NocOptionsFetchJob) (Object) create(obj, (kotlin.coroutines.Continuation) dVar)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Tag shared by the request, the handler and the observer for logging and the status
        // check.
        final String str = "NOC_Options";

        HashMap emptyMapFor = UiHelper.emptyMapFor(obj);
        // Mode is sent as its decimal text; for example, mode 4 becomes "4".
        StringBuilder append = UiHelper.newBuilder("").append(this.mode);
        emptyMapFor.put("Mode", append.toString());
        // Clears errorMessage before the call.
        this.viewModel.errorMessage.postValue(null);
        // Parsing and posting happen in the map step, while the observer only tracks the
        // subscription and reports stream errors.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/NOCList", str, emptyMapFor, true, this.context).map(new NocOptionsResponseHandler<>(this, str)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new NocOptionsObserver(this, str));

        return kotlin.Unit.INSTANCE;
    }
}
