package app.viewmodel;

import android.content.Context;

/**
 * Task that asks the repository for permit durations and has them delivered into
 * viewModel.permitDurations.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchPermitDuration$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPermitDurationTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposable;

    public FetchPermitDurationTask(PermitLicenseAddNewCompanyViewModel permitLicenseAddNewCompanyViewModel, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseAddNewCompanyViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    // Runs the body on this instance directly instead of creating a copy first
    @Override
    public final Object d(w3.a.a0 coroutineScope, p3.w.d<? super p3.r> completion) {
        p3.y.c.j.g(completion, "completion");
        completion.getContext();
        return h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FetchPermitDurationTask fetchPermitDurationTask = new FetchPermitDurationTask(this.viewModel, this.context, this.disposable, completion);
        fetchPermitDurationTask.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fetchPermitDurationTask;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // All request and reply handling is left to fetchPermitDurations. A null repository throws
        // NullPointerException here before any request.
        this.viewModel.repository.fetchPermitDurations(this.context, this.disposable, this.viewModel.permitDurations);
        return p3.r.a;
    }
}
