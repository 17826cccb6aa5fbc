package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;

@SuppressWarnings({"ClassCanBeRecord", "ClassEscapesDefinedScope"})
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchPermissionList$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermissionListFetchRoutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    // May be null. PermissionListObserver checks it before adding the handle.
    public final f4.a.f.a disposable;

    public PermissionListFetchRoutine(PermitLicenseViewInfoViewModel viewModel, HashMap params, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public Object d(Object scope, Object continuation) {
        return ((PermissionListFetchRoutine) (Object) f(scope, (p3.w.d) continuation)).h(p3.r.a);
    }

    @Override
    public p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        PermissionListFetchRoutine invoke = new PermissionListFetchRoutine(this.viewModel, params, context, disposable, completion);
        invoke.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) invoke;
    }

    @Override
    public Object h(Object value) {
        d4.v.w.i3(value);
        final String tag = "PermissionList";

        // Earlier error text is cleared before the request. The mapper or the observer may set it
        // again.
        viewModel.errorMessage.k("");
        // Response handling is in PermissionListMapper and PermissionListObserver. Both read
        // viewModel, context and disposable back from this instance.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/PermissionList", tag, params,
                        true, context)
                .c(new PermissionListMapper(this, tag))
                .d(f4.a.k.a.b_4)
                .g(new PermissionListObserver(this, tag));
        return p3.r.a;
    }
}
