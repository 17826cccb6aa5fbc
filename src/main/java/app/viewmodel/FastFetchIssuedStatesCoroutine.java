/*
 * Coroutine body that asks the view model's ReferenceDataRepository to load issued states, handing
 * it the context, the optional CompositeDisposable and the view model's states LiveData. create
 * makes a fresh instance bound to the scope, and invoke runs its body once. The body returns Unit
 * without suspending and without reading any result, so observers get the states only through the
 * states LiveData.
 */
package app.viewmodel;

import android.content.Context;

/**
 * Fetches the issued states from the repository.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchIssuedStates$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchIssuedStatesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create to the scope this body runs in; the body never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FastFetchIssuedStatesCoroutine(PermitLicenseAddNewCompanyViewModel permitLicenseAddNewCompanyViewModel, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseAddNewCompanyViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // The LiveData object itself is passed, not its value, so this class never reads or posts
        // the states.
        viewModel.repository.fetchIssuedStates(context, disposable, viewModel.states);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Builds a fresh instance through create and runs its body at once with Unit as the prior
        // result.
        return ((FastFetchIssuedStatesCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Copies the captured view model, context and disposable into a new instance and records
        // the scope on it.
        FastFetchIssuedStatesCoroutine fastFetchIssuedStatesTransport = new FastFetchIssuedStatesCoroutine(viewModel, context, disposable, completion);
        fastFetchIssuedStatesTransport.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastFetchIssuedStatesTransport;
    }
}
