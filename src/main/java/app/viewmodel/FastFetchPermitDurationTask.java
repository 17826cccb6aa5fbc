package app.viewmodel;

import android.content.Context;

/**
 * Task that asks the repository to fill viewModel.permitDurations with permit durations.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchPermitDuration$1", f = "PermitLicenseAddDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchPermitDurationTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final DriverViewModel viewModel;
    public final Context context;
    public final f4.a.f.a compositeDisposable;

    public FastFetchPermitDurationTask(DriverViewModel driverViewModel, Context context, f4.a.f.a compositeDisposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = driverViewModel;
        this.context = context;
        this.compositeDisposable = compositeDisposable;
    }

    // f only builds a copy bound to the given scope value; it starts no request.
    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FastFetchPermitDurationTask fastFetchPermitDurationTask = new FastFetchPermitDurationTask(this.viewModel, this.context, this.compositeDisposable, completion);
        fastFetchPermitDurationTask.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) fastFetchPermitDurationTask;
    }

    @Override
    public final Object d(Object value, Object continuation) {
        p3.w.d completion = (p3.w.d) continuation;
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        f4.a.f.a compositeDisposable = this.compositeDisposable;
        completion.getContext();
        w3.a.a0 scope = (w3.a.a0) value;
        d4.v.w.i3(p3.r.a);
        // Unlike the path through f, d builds no copy: the fetch runs with this instance's view
        // model, context and disposables.
        viewModel.repository.fetchPermitDurations(context, compositeDisposable, viewModel.permitDurations);
        return p3.r.a;
    }

    // h starts the same fetch as d, so calling both on one task issues two requests.
    @Override
    public final Object h(Object result) {
        d4.v.w.i3(result);
        DriverViewModel viewModel = this.viewModel;
        viewModel.repository.fetchPermitDurations(this.context, this.compositeDisposable, viewModel.permitDurations);
        return p3.r.a;
    }
}
