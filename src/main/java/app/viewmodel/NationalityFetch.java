package app.viewmodel;

import android.content.Context;

@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddRepresentativeViewModel$fastFetchNationality$1", f = "PermitLicenseAddRepresentativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class NationalityFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final RepresentativeViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposable;

    public NationalityFetch(RepresentativeViewModel representativeViewModel, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = representativeViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        NationalityFetch nationalityFetch = new NationalityFetch(this.viewModel, this.context, this.disposable, completion);
        nationalityFetch.scope = (w3.a.a0) obj;
        return nationalityFetch.h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        NationalityFetch nationalityFetch = new NationalityFetch(this.viewModel, this.context, this.disposable, completion);
        nationalityFetch.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) nationalityFetch;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        RepresentativeViewModel representativeViewModel = this.viewModel;
        representativeViewModel.apiClient.fetchNationalities(this.context, this.disposable, representativeViewModel.countries);
        return p3.r.a;
    }
}
