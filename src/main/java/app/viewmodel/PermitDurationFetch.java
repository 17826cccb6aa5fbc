package app.viewmodel;

import android.content.Context;

/**
 * Asks the repository to fill viewModel.permitDurationList. No result is returned beyond
 * completion.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchPermitDuration$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermitDurationFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposables;

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        viewModel.repository.fetchPermitDuration(context, disposables, viewModel.permitDurationList);
        return p3.r.a;
    }

    public PermitDurationFetch(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, Context context, f4.a.f.a apiRequest, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        // A fresh instance per start carries the same view model, context and disposables.
        PermitDurationFetch permitDurationFetch = new PermitDurationFetch(viewModel, context, disposables, completion);
        permitDurationFetch.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) permitDurationFetch;
    }

    // This path calls the repository directly instead of building a new instance through f.
    // Because of that, scope stays unset here, unlike the f-then-h path.
    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        completion.getContext();
        d4.v.w.i3(p3.r.a);
        viewModel.repository.fetchPermitDuration(context, disposables, viewModel.permitDurationList);
        return p3.r.a;
    }
}
