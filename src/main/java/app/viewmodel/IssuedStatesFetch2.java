package app.viewmodel;

import android.content.Context;

/**
 * Loads issued states into the view model's states holder through its apiClient. This class parses
 * and publishes nothing itself.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddRepresentativeViewModel$fastFetchIssuedStates$1", f = "PermitLicenseAddRepresentativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class IssuedStatesFetch2 extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final RepresentativeViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposable;

    public IssuedStatesFetch2(RepresentativeViewModel representativeViewModel, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = representativeViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        IssuedStatesFetch2 issuedStatesFetch2 = new IssuedStatesFetch2(this.viewModel, this.context, this.disposable, completion);
        issuedStatesFetch2.scope = (w3.a.a0) obj;
        // Builds a fresh instance bound to obj and completion and runs its body at once, without
        // going through f.
        return issuedStatesFetch2.h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        IssuedStatesFetch2 issuedStatesFetch2 = new IssuedStatesFetch2(this.viewModel, this.context, this.disposable, completion);
        issuedStatesFetch2.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) issuedStatesFetch2;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        RepresentativeViewModel representativeViewModel = this.viewModel;
        // context and disposable pass straight through. Any handling of a null disposable is left
        // to fetchIssuedStates.
        representativeViewModel.apiClient.fetchIssuedStates(this.context, this.disposable, representativeViewModel.states);
        return p3.r.a;
    }
}
