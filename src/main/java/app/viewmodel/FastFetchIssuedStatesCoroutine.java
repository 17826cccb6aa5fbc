package app.viewmodel;

import android.content.Context;

/**
 * Fetches the issued states from the repository.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchIssuedStates$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchIssuedStatesCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposable;

    public FastFetchIssuedStatesCoroutine(PermitLicenseAddNewCompanyViewModel permitLicenseAddNewCompanyViewModel, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseAddNewCompanyViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        viewModel.repository.fetchIssuedStates(context, disposable, viewModel.states);
        return p3.r.a;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((FastFetchIssuedStatesCoroutine) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        FastFetchIssuedStatesCoroutine fastFetchIssuedStatesTransport = new FastFetchIssuedStatesCoroutine(viewModel, context, disposable, completion);
        fastFetchIssuedStatesTransport.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fastFetchIssuedStatesTransport;
    }
}
