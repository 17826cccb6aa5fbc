/*
 * Coroutine body that asks the representative view model's apiClient to fetch permit durations,
 * passing the captured context and disposables, with viewModel.permitDurations as the target. The
 * routine returns Unit as soon as that call returns, so the durations reach callers only through
 * permitDurations. create makes a copy bound to a scope for the coroutine machinery, while invoke
 * performs the same fetch on this instance without making a copy.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddRepresentativeViewModel$fastFetchPermitDuration$1", f = "PermitLicenseAddRepresentativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RepresentativeDurationRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Assigned only on the copy returned by create; the constructor and invoke leave it unset on
    // this instance.
    public kotlinx.coroutines.CoroutineScope scope;
    public final RepresentativeViewModel viewModel;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Context context;


    // The arity 2 handed to SuspendLambda matches Function2's two arguments, the scope and the
    // continuation.
    public RepresentativeDurationRoutine(RepresentativeViewModel representativeViewModel, Context c, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation eval) {
        super(2, eval);
        this.viewModel = representativeViewModel;
        this.context = c;
        this.disposables = compositeDisposable;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        d4.v.w.i3(source);
        RepresentativeViewModel viewModel = this.viewModel;
        // The apiClient fills viewModel.permitDurations itself, so nothing useful comes back
        // through the return value.
        viewModel.apiClient.fetchPermitDurations(context, disposables, viewModel.permitDurations);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        RepresentativeViewModel viewModel = this.viewModel;
        Context context = this.context;
        // Each launch gets a routine that shares the view model, context and disposables but
        // carries the new completion.
        RepresentativeDurationRoutine durationRoutine = new RepresentativeDurationRoutine(viewModel, context, disposables, completion);
        durationRoutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) durationRoutine;
    }

    // Runs the fetch directly instead of creating a new routine first
    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope source, kotlin.coroutines.Continuation<? super kotlin.Unit> e) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) e;
        p3.y.c.j.g(completion, "completion");
        RepresentativeViewModel viewModel = this.viewModel;
        Context context = this.context;
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        completion.getContext();
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) source;
        d4.v.w.i3(kotlin.Unit.INSTANCE);
        viewModel.apiClient.fetchPermitDurations(context, disposables, viewModel.permitDurations);
        return kotlin.Unit.INSTANCE;
    }
}
