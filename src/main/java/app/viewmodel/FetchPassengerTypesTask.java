/*
 * Loads the passenger type list for the add-new-company view model. The coroutine body posts an
 * empty parameter map to the PassengerType endpoint under the tag PassengerTypes.
 * PassengerTypeResponseMapper fills the view model's passengerTypes LiveData, and a TaggedObserver
 * bound to the shared composite disposable receives the subscription.
 */
package app.viewmodel;

import android.content.Context;

import app.api.ApiClient;
import app.reference.PassengerTypeResponseMapper;
import app.reference.ReferenceDataRepository;
import app.reference.TaggedObserver;

import java.util.HashMap;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchPassengerTypes$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPassengerTypesTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create; unused by the body.
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FetchPassengerTypesTask(PermitLicenseAddNewCompanyViewModel viewModel, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.disposable = disposable;
    }

    // Runs the body on this instance directly instead of creating a copy first
    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        p3.y.c.j.g(completion, "completion");
        completion.getContext();
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the view model, context and disposable into a new instance for this completion.
        FetchPassengerTypesTask fetchPassengerTypesTask = new FetchPassengerTypesTask(this.viewModel, this.context, this.disposable, completion);
        fetchPassengerTypesTask.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchPassengerTypesTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        ReferenceDataRepository referenceDataRepository = this.viewModel.repository;
        Context context = this.context;
        io.reactivex.disposables.CompositeDisposable disposable = this.disposable;
        // This is the LiveData the mapper writes into; callers observe it rather than the
        // coroutine's result.
        androidx.lifecycle.MutableLiveData passengerTypes = this.viewModel.passengerTypes;
        if (referenceDataRepository != null) {
            p3.y.c.j.g(context, "context");
            p3.y.c.j.g(passengerTypes, "liveDataArrayModel");
            // The request body is a new empty map, so no parameters are sent. The same tag goes to
            // the mapper and the observer, and the call returns Unit before any reply.
            ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/PassengerType", "PassengerTypes", new HashMap<>(), true, context).map(new PassengerTypeResponseMapper<>("PassengerTypes", passengerTypes)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new TaggedObserver("PassengerTypes", disposable));
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }
}
