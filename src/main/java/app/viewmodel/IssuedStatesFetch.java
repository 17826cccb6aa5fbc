/*
 * Coroutine body that delegates the fetch of issued states to
 * viewModel.disposables.fetchIssuedStates, passing the context, the CompositeDisposable and the
 * view model's states field as the target. Both invoke and invokeSuspend perform that same
 * delegation, so either entry point triggers one call per run.
 */
package app.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.OtherEmiratesRegistrationViewModel$fastFetchIssuedStates$1", f = "OtherEmiratesRegistrationViewModel.kt", l = {}, m = "invokeSuspend")
public final class IssuedStatesFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
        public final OtherEmiratesRegistrationViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        OtherEmiratesRegistrationViewModel viewModel = this.viewModel;
        Context context = this.context;
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        completion.getContext();
        d4.v.w.i3(Unit.INSTANCE);
        viewModel.disposables.fetchIssuedStates(context, disposables, viewModel.states);
                return Unit.INSTANCE;
    }

        @Override
        public final Continuation<Unit> create(Object p1,
                        Continuation<?> p2) {
        // Used when the body is launched through create; copies the captured values into a new
        // instance tied to the given scope and continuation.
        IssuedStatesFetch issuedStatesFetch = new IssuedStatesFetch(this.viewModel, this.context, this.disposables, p2);
        issuedStatesFetch.scope = (CoroutineScope) p1;
                return (Continuation<Unit>) (Continuation) issuedStatesFetch;
    }

        @Override
        public final Object invokeSuspend(Object i) {
        d4.v.w.i3(i);
        // Returns Unit right after the call returns; this body itself never suspends.
        this.viewModel.disposables.fetchIssuedStates(this.context, this.disposables, this.viewModel.states);
        return Unit.INSTANCE;
    }

        public IssuedStatesFetch(OtherEmiratesRegistrationViewModel otherEmiratesRegistrationViewModel,
                        Context context,
                        io.reactivex.disposables.CompositeDisposable disposables,
            Continuation completion) {
        super(2, completion);
        this.viewModel = otherEmiratesRegistrationViewModel;
        this.context = context;
        this.disposables = disposables;
    }
}
