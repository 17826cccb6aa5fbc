/*
 * Runs the view model's repository fetch of request types, handing it the context, the shared
 * CompositeDisposable and the requestTypeList LiveData to fill. Both entry points make the same
 * single repository call and return Unit without suspending.
 */
package app.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchRequestTypes$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchRequestTypes extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context $context;
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    public final PermitLicenseViewInfoViewModel this$0;

    public FastFetchRequestTypes(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.this$0 = permitLicenseViewInfoViewModel;
        this.$context = context;
        this.$disposables = disposables;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model, context and composite, then records
        // the scope passed in as obj.
        p3.y.c.j.g(continuation, "completion");
        FastFetchRequestTypes fastFetchRequestTypes = new FastFetchRequestTypes(this.this$0, this.$context, this.$disposables, continuation);
        fastFetchRequestTypes.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fastFetchRequestTypes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // invoke does the work directly instead of going through create and invokeSuspend, so
        // scope is not set on this path; it asks the continuation for its context but does not use
        // the result.
        p3.y.c.j.g(continuation, "completion");
        PermitLicenseViewInfoViewModel viewModel = this.this$0;
        Context context = this.$context;
        io.reactivex.disposables.CompositeDisposable disposables = this.$disposables;
        continuation.getContext();
        d4.v.w.i3(Unit.INSTANCE);
        viewModel.repository.fetchRequestTypes(context, disposables, viewModel.requestTypeList);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        this.this$0.repository.fetchRequestTypes(this.$context, this.$disposables, this.this$0.requestTypeList);
        return Unit.INSTANCE;
    }
}
