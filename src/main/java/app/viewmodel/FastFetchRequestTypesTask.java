/*
 * Coroutine body that asks the representative view model's apiClient to fetch request types into
 * the view model's requestTypes LiveData, passing the captured context and CompositeDisposable.
 * The network work happens in that call. This class only supplies the arguments and returns Unit
 * without suspending.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddRepresentativeViewModel$fastFetchRequestTypes$1", f = "PermitLicenseAddRepresentativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchRequestTypesTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Only create sets this; the invoke path leaves it unset.
    public kotlinx.coroutines.CoroutineScope scope;
    public final RepresentativeViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public FastFetchRequestTypesTask(RepresentativeViewModel representativeViewModel, Context context, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = representativeViewModel;
        this.context = context;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the captured values into a new instance bound to the given completion, as the
        // coroutine runtime expects before it runs the body.
        FastFetchRequestTypesTask fastFetchRequestTypesTask = new FastFetchRequestTypesTask(this.viewModel, this.context, this.compositeDisposable, completion);
        fastFetchRequestTypesTask.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastFetchRequestTypesTask;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Unlike create followed by invokeSuspend, this path calls fetchRequestTypes directly with
        // this instance's captured values. No copy is made and scope stays unset, but the result
        // is the same single fetch call.
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        p3.y.c.j.g(completion, "completion");
        RepresentativeViewModel viewModel = this.viewModel;
        Context context = this.context;
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.compositeDisposable;
        completion.getContext();
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        d4.v.w.i3(kotlin.Unit.INSTANCE);
        viewModel.apiClient.fetchRequestTypes(context, compositeDisposable, viewModel.requestTypes);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);
        RepresentativeViewModel viewModel = this.viewModel;
        // Same call as in invoke, reached when the runtime starts the coroutine through create.
        viewModel.apiClient.fetchRequestTypes(this.context, this.compositeDisposable, viewModel.requestTypes);
        return kotlin.Unit.INSTANCE;
    }
}
