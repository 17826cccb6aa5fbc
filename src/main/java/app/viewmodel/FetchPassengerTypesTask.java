package app.viewmodel;

import android.content.Context;

import app.api.ApiClient;
import app.reference.PassengerTypeResponseMapper;
import app.reference.ReferenceDataRepository;
import app.reference.TaggedObserver;

import java.util.HashMap;

/**
 * Task that posts the passenger-type request and routes the reply into viewModel.passengerTypes
 * through a shared mapper and observer, both tagged "PassengerTypes".
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchPassengerTypes$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPassengerTypesTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposable;

    public FetchPassengerTypesTask(PermitLicenseAddNewCompanyViewModel viewModel, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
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
        // Copies carry the same view model, context and disposable; only the completion and scope
        // differ.
        FetchPassengerTypesTask fetchPassengerTypesTask = new FetchPassengerTypesTask(this.viewModel, this.context, this.disposable, completion);
        fetchPassengerTypesTask.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fetchPassengerTypesTask;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        ReferenceDataRepository referenceDataRepository = this.viewModel.repository;
        Context context = this.context;
        f4.a.f.a disposable = this.disposable;
        d4.q.t passengerTypes = this.viewModel.passengerTypes;
        // The repository is only tested here, never called; the request goes straight through
        // ApiClient. A null repository skips the request and ends in a NullPointerException from
        // the throw below.
        if (referenceDataRepository != null) {
            p3.y.c.j.g(context, "context");
            p3.y.c.j.g(passengerTypes, "liveDataArrayModel");
            ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/PassengerType", "PassengerTypes", new HashMap<>(), true, context).c(new PassengerTypeResponseMapper<>("PassengerTypes", passengerTypes)).d(f4.a.k.a.b_4).g(new TaggedObserver("PassengerTypes", disposable));
            return p3.r.a;
        }
        throw null;
    }
}
