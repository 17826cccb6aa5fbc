/*
 * Coroutine body that asks the view model's repository to fetch permit durations. It passes the
 * context, the disposable container and the view model's permitDurationList as the destination.
 * create builds a fresh instance bound to the scope, while invoke skips create and makes the same
 * repository call directly on this instance.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchPermitDuration$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermitDurationFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // The repository receives permitDurationList itself, so results reach the view model
        // without passing through this class.
        viewModel.repository.fetchPermitDurations(context, disposables, viewModel.permitDurationList);
        return kotlin.Unit.INSTANCE;
    }

    public PermitDurationFetch(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, Context context, io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        PermitDurationFetch permitDurationFetch = new PermitDurationFetch(viewModel, context, disposables, completion);
        permitDurationFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) permitDurationFetch;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        // The context is read but not used. The scope field stays unset on this path because no
        // new instance is created.
        completion.getContext();
        d4.v.w.i3(kotlin.Unit.INSTANCE);
        viewModel.repository.fetchPermitDurations(context, disposables, viewModel.permitDurationList);
        // Returns Unit immediately; the outcome of the fetch appears through permitDurationList.
        return kotlin.Unit.INSTANCE;
    }
}
