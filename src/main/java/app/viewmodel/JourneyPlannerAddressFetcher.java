/*
 * Looks up destination addresses for the journey planner by sending the caller's parameters to the
 * BusStopTo endpoint and handing the outcome to JourneyPlannerVM. A successful status posts the
 * raw response JSON to journeyPlannerAddressTo, and a rejected status posts its description to
 * journeyPlannerAddressToError. An exception while handling the response posts null to
 * journeyPlannerAddressTo, and a stream error posts a general localized message to
 * journeyPlannerAddressToError. Observers of journeyPlannerAddressTo must therefore accept null.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import d4.v.w;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$fetchJourneyPlannerAddressesTo$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class JourneyPlannerAddressFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope coroutineScope;
    public final JourneyPlannerVM viewModel;
    // Used as the request tag passed to makeCallPost and as the suffix of every log tag.
    public final String serviceTag;
    // Sent as the request body as given; create passes this same map object to each new instance.
    public final HashMap params;
    public final Context context;
    // May be null, in which case the subscription is registered nowhere.
    public final io.reactivex.disposables.CompositeDisposable callback;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies every input into a new instance and binds obj as its scope; obj must be a
        // CoroutineScope or the cast throws.
        JourneyPlannerAddressFetcher journeyPlannerAddressFetcher = new JourneyPlannerAddressFetcher(viewModel, serviceTag, params, context, callback, completion);
        journeyPlannerAddressFetcher.coroutineScope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) journeyPlannerAddressFetcher;
    }

    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
        return ((JourneyPlannerAddressFetcher) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w.i3(obj);
        // Parsing and posting run inside map; observeOn moves only the downstream callbacks to the
        // IO scheduler.
        ApiClient.INSTANCE.makeCallPost("https://mobile-gateway.example/Live/V2/BusStopTo", serviceTag, params, true, context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject jSONObject = (JSONObject) response;
                try {
                    Log.d("Rx-Resp-" + serviceTag, "" + jSONObject);
                    if (ApiClient.INSTANCE.isStatusCode(serviceTag, jSONObject)) {
                        // The whole response is posted, so observers extract the address data
                        // themselves.
                        viewModel.journeyPlannerAddressTo.postValue(jSONObject);
                    } else {
                        // getStatusDescription builds the error text from the response, using
                        // context.
                        viewModel.journeyPlannerAddressToError.postValue(ApiClient.INSTANCE.getStatusDescription(context, jSONObject));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(serviceTag).toString());
                    // Posting null here, rather than an error message, is how an exception reaches
                    // journeyPlannerAddressTo observers.
                    viewModel.journeyPlannerAddressTo.postValue(null);
                }
                return viewModel.journeyPlannerAddressTo;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onComplete() {
                Log.i("Rx-Complete", serviceTag);
            }

            @Override
            public void onError(Throwable e) {
                // A stream error, such as the request failing, gives the general error string
                // resolved for the device locale instead of a server description.
                viewModel.journeyPlannerAddressToError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, com.quasarex.R.string.err_general_msg));
                ApiClient.INSTANCE.logError(serviceTag, e);
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                io.reactivex.disposables.CompositeDisposable request = callback;
                if (request != null) {
                    request.add(disposable);
                }
            }
        });
        return Unit.INSTANCE;
    }

    public JourneyPlannerAddressFetcher(final JourneyPlannerVM journeyPlannerVM, final String str, final HashMap hashMap, final Context context, final io.reactivex.disposables.CompositeDisposable apiRequest, Continuation completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.serviceTag = str;
        this.params = hashMap;
        this.context = context;
        this.callback = apiRequest;
    }
}
