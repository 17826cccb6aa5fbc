package app.viewmodel;

import android.content.Context;

@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchIssuedStates$1", f = "PermitLicenseAddDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class IssuedStatesFetchRoutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final DriverViewModel viewModel;
    public final f4.a.f.a disposables;
    public final Context context;


    public IssuedStatesFetchRoutine(DriverViewModel driverViewModel, Context c, f4.a.f.a compositeDisposable, p3.w.d eval) {
        super(2, eval);
        this.viewModel = driverViewModel;
        this.context = c;
        this.disposables = compositeDisposable;
    }

    @Override
    public final Object h(Object source) {
        d4.v.w.i3(source);
        DriverViewModel viewModel = this.viewModel;
        viewModel.fastFetcher.fetchIssuedStates(context, disposables, viewModel.issuedStates);
        return p3.r.a;
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        IssuedStatesFetchRoutine fetchRoutine = new IssuedStatesFetchRoutine(viewModel, context, disposables, completion);
        fetchRoutine.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) fetchRoutine;
    }

    // Runs the fetch directly instead of creating a new routine first
    @Override
    public final Object d(Object source, Object e) {
        p3.w.d completion = (p3.w.d) e;
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        f4.a.f.a disposables = this.disposables;
        completion.getContext();
        w3.a.a0 scope = (w3.a.a0) source;
        d4.v.w.i3(p3.r.a);
        viewModel.fastFetcher.fetchIssuedStates(context, disposables, viewModel.issuedStates);
        return p3.r.a;
    }
}
