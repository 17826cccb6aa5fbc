/*
 * Coroutine body for RepresentativeViewModel that asks the view model's apiClient to fetch issued
 * states and deliver them into its states LiveData. It does no waiting of its own. invokeSuspend
 * starts the fetch and returns Unit at once, so the coroutine ends before the data arrives. create
 * and invoke each build a fresh copy that carries the same view model, context and disposable, and
 * invoke runs that copy's body directly.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddRepresentativeViewModel$fastFetchIssuedStates$1", f = "PermitLicenseAddRepresentativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class IssuedStatesFetch2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set on each copy to the scope it was created for; the body never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final RepresentativeViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public IssuedStatesFetch2(RepresentativeViewModel representativeViewModel, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = representativeViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        // The new instance carries the given completion, and its scope is stored before its body
        // runs.
        IssuedStatesFetch2 issuedStatesFetch2 = new IssuedStatesFetch2(this.viewModel, this.context, this.disposable, completion);
        issuedStatesFetch2.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return issuedStatesFetch2.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        IssuedStatesFetch2 issuedStatesFetch2 = new IssuedStatesFetch2(this.viewModel, this.context, this.disposable, completion);
        issuedStatesFetch2.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) issuedStatesFetch2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        RepresentativeViewModel representativeViewModel = this.viewModel;
        // The fetch writes straight into representativeViewModel.states, and the disposable is
        // passed on to it unchanged.
        representativeViewModel.apiClient.fetchIssuedStates(this.context, this.disposable, representativeViewModel.states);
        return kotlin.Unit.INSTANCE;
    }
}
