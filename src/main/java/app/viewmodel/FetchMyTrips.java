/*
 * Loads the signed-in user's trip summary. It builds a request from the taxi token in SessionStore
 * and the mobile number of the current UserModel, and posts it to the job-summary endpoint.
 * MyTripsHandler turns the reply into myTripsLiveData, while MyTripsObserver tracks the
 * subscription and reports failures. invoke builds the new instance directly rather than through
 * create, and both paths copy the same three captured values. invokeSuspend returns Unit
 * immediately after subscribing.
 */
package app.viewmodel;

import android.content.Context;

import com.quasarex.model.UserModel;

import java.util.HashMap;

import app.api.ApiClient;
import app.places.SessionStore;
import app.ui.util.UiHelper;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;

@DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchMyTrips$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchMyTrips extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final Context context;
    public kotlinx.coroutines.CoroutineScope scope;
    // Optional; when null, the subscription is not added to any container.
    public final io.reactivex.disposables.CompositeDisposable vmRequest;
    public final TaxiBookingViewModel viewModel;

    public FetchMyTrips(TaxiBookingViewModel viewModel, Context context, io.reactivex.disposables.CompositeDisposable vmRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.vmRequest = vmRequest;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope o, kotlin.coroutines.Continuation<? super kotlin.Unit> o1) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o1;
        j.g(completion, "completion");
        FetchMyTrips fetchMyTrips = new FetchMyTrips(this.viewModel, this.context, this.vmRequest, completion);
        fetchMyTrips.scope = (kotlinx.coroutines.CoroutineScope) o;
        // Runs the request on the new copy, not on this instance, so the recorded scope belongs to
        // this launch.
        return fetchMyTrips.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        j.g(completion, "completion");
        FetchMyTrips fetchMyTrips = new FetchMyTrips(this.viewModel, this.context, this.vmRequest, completion);
        fetchMyTrips.scope = (kotlinx.coroutines.CoroutineScope) o;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fetchMyTrips;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        String tag = "MyTrips_JobSum";
        HashMap map = UiHelper.emptyMapFor(o);
        SessionStore sessionStore = SessionStore.INSTANCE;
        map.put("accessToken", SessionStore.getTaxiToken());
        UserModel model = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        String userMobileNumber;
        // A missing user model and a missing number both fall back to an empty string, so the
        // request is still sent with mobile set to "".
        if (model == null || (userMobileNumber = model.getUserMobileNumber()) == null) {
            userMobileNumber = "";
        }
        map.put("mobile", userMobileNumber);
        // The country code is fixed here and is not read from the user model.
        map.put("countryCode", "971");
        this.viewModel.messageLiveData.postValue("");
        // Reply parsing happens in MyTripsHandler inside map. The JSON itself flows on unchanged
        // to MyTripsObserver.
        ApiClient.INSTANCE.makeCallPostTaxi("https://ebooking.example:9101/taxidispatch/jobsummary", tag, map, true, this.context).map(new MyTripsHandler<>(this, tag)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new MyTripsObserver(this, tag));
        return Unit.INSTANCE;
    }
}
