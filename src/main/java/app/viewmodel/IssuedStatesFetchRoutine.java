/*
 * Coroutine body that asks the driver view model's repository to fetch issued states, passing the
 * captured context and disposables, with the view model's states holder as the target. The routine
 * returns Unit as soon as that call returns, so whatever the fetch produces reaches callers only
 * through viewModel.states. create makes a fresh copy bound to a scope for the coroutine
 * machinery, while invoke performs the same fetch on this instance without making a copy.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchIssuedStates$1", f = "PermitLicenseAddDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class IssuedStatesFetchRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set only on the copy that create returns; the constructor leaves it null and invoke does not
    // assign it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final DriverViewModel viewModel;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Context context;


    // The arity 2 given to SuspendLambda matches Function2, whose two arguments are the scope and
    // the continuation.
    public IssuedStatesFetchRoutine(DriverViewModel driverViewModel, Context c, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation eval) {
        super(2, eval);
        this.viewModel = driverViewModel;
        this.context = c;
        this.disposables = compositeDisposable;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        d4.v.w.i3(source);
        DriverViewModel viewModel = this.viewModel;
        // The repository writes the result into viewModel.states rather than returning it, and the
        // disposables are passed on unchanged.
        viewModel.repository.fetchIssuedStates(context, disposables, viewModel.states);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        // Each launch gets its own routine that carries the same view model, context and
        // disposables but the new completion.
        IssuedStatesFetchRoutine fetchRoutine = new IssuedStatesFetchRoutine(viewModel, context, disposables, completion);
        fetchRoutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchRoutine;
    }

    // Runs the fetch directly instead of creating a new routine first
    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope source, kotlin.coroutines.Continuation<? super kotlin.Unit> e) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) e;
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        completion.getContext();
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) source;
        d4.v.w.i3(kotlin.Unit.INSTANCE);
        viewModel.repository.fetchIssuedStates(context, disposables, viewModel.states);
        return kotlin.Unit.INSTANCE;
    }
}
