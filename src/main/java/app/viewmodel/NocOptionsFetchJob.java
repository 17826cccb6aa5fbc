package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Posts the NOC_Options request with a single Mode parameter. Parsing happens in
 * NocOptionsResponseHandler and failures in NocOptionsObserver, and both read this job's fields.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.NocViewModel$fastFetchNocOptionsList$1", f = "NocViewModel.kt", l = {}, m = "invokeSuspend")
public final class NocOptionsFetchJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final NocViewModel viewModel;
    public final int mode;
    public final Context context;
    public final f4.a.f.a disposables;

    public NocOptionsFetchJob(NocViewModel nocViewModel, int i, Context context, f4.a.f.a disposables, p3.w.d dVar) {
        super(2, dVar);
        this.viewModel = nocViewModel;
        this.mode = i;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        NocOptionsFetchJob nocOptionsFetchJob = new NocOptionsFetchJob(this.viewModel, this.mode, this.context, this.disposables, dVar);
        nocOptionsFetchJob.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) nocOptionsFetchJob;
    }

    @Override
    public final Object d(Object obj, Object dVar) {
        return ((NocOptionsFetchJob) (Object) f(obj, (p3.w.d) dVar)).h(p3.r.a);
    }

    @Override
    public final Object h(Object obj) {
        final String str = "NOC_Options";

        HashMap emptyMapFor = UiHelper.emptyMapFor(obj);
        // Mode goes over as a string, e.g. mode 4 is sent as "4".
        StringBuilder append = UiHelper.newBuilder("").append(this.mode);
        emptyMapFor.put("Mode", append.toString());
        // Unlike the other jobs here, the error message is cleared with null rather than an empty
        // string.
        this.viewModel.errorMessage.k(null);
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/NOCList", str, emptyMapFor, true, this.context).c(new NocOptionsResponseHandler<>(this, str)).d(f4.a.k.a.b_4).g(new NocOptionsObserver(this, str));

        return p3.r.a;
    }
}
