/*
 * Coroutine body that asks the add-new-company view model's repository to fetch permit durations,
 * passing the context, the shared composite disposable and the permitDurations LiveData that
 * receives the result; it returns Unit at once, so callers watch permitDurations for the data.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchPermitDuration$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPermitDurationTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create; unused by the body.
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FetchPermitDurationTask(PermitLicenseAddNewCompanyViewModel permitLicenseAddNewCompanyViewModel, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseAddNewCompanyViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    // Runs the body on this instance directly instead of creating a copy first
    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        p3.y.c.j.g(completion, "completion");
        completion.getContext();
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the view model, context and disposable into a new instance for this completion.
        FetchPermitDurationTask fetchPermitDurationTask = new FetchPermitDurationTask(this.viewModel, this.context, this.disposable, completion);
        fetchPermitDurationTask.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchPermitDurationTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // The repository gets the view model's own permitDurations holder, so the result lands
        // where the screen already observes.
        this.viewModel.repository.fetchPermitDurations(this.context, this.disposable, this.viewModel.permitDurations);
        return kotlin.Unit.INSTANCE;
    }
}
