/*
 * Fetches the permission list as a coroutine body. invokeSuspend clears
 * PermitLicenseViewInfoViewModel.errorMessage, posts params to the PermissionList endpoint, and
 * hands the reply to PermissionListMapper and PermissionListObserver. Both helpers receive this
 * routine and read its public viewModel, context and disposable fields, so renaming or hiding
 * those fields breaks them. invoke works on a fresh copy made by create, which carries the same
 * view model, params, context and disposable.
 */
package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;

@SuppressWarnings({"ClassCanBeRecord", "ClassEscapesDefinedScope"})
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchPermissionList$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermissionListFetchRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    // Read by PermissionListObserver through the routine; may be null, which leaves the
    // subscription untracked.
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public PermissionListFetchRoutine(PermitLicenseViewInfoViewModel viewModel, HashMap params, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Makes a copy bound to continuation and runs its body at once with kotlin.Unit.INSTANCE.
        return ((PermissionListFetchRoutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        PermissionListFetchRoutine invoke = new PermissionListFetchRoutine(this.viewModel, params, context, disposable, completion);
        // Requires a CoroutineScope; any other type throws ClassCastException.
        invoke.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) invoke;
    }

    @Override
    public Object invokeSuspend(Object value) {
        d4.v.w.i3(value);
        final String tag = "PermissionList";

        // Cleared before the request, so observers see an empty value before this request's
        // outcome is posted.
        viewModel.errorMessage.postValue("");
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/PermissionList", tag, params,
                        true, context)
                .map(new PermissionListMapper(this, tag))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new PermissionListObserver(this, tag));
        // Results reach the view model through the mapper and observer, not through this return
        // value.
        return kotlin.Unit.INSTANCE;
    }
}
