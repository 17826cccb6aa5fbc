/*
 * Looks up bus stops for caller-supplied parameters under a caller-chosen tag and delivers the raw
 * JSON reply to the owning view model. On a passing status check, ResponseMapper posts the whole
 * response object to the lazily created journeyPlannerAddressLatLngResponse LiveData; otherwise it
 * posts to journeyPlannerAddressLatLngError. The mapper then emits that response LiveData itself,
 * which is why ResponseObserver.onNext expects a LiveData. The observer posts the generic
 * localized message when the request fails and registers the subscription in the shared
 * CompositeDisposable.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$fetchBusStopByLatLng$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class FetchBusStopByLatLng extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context $context;
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    public final HashMap $params;
    // Used both as the request name passed to ApiClient and as the tag of every log line, so the
    // log output of each caller's lookup carries that caller's tag.
    public final String $tag;
    public final JourneyPlannerVM this$0;

    /* compiled from: JourneyPlannerVM.kt */
    public final class ResponseMapper implements io.reactivex.functions.Function {
        public ResponseMapper() {
        }

        /**
         * Every exception in the try is caught, so the mapper always emits the response LiveData
         * and parse problems never reach onError.
         */
        @Override // io.reactivex.functions.Function
        public Object apply(Object o) {
            JSONObject jSONObject = (JSONObject) o;
            p3.y.c.j.g(jSONObject, "json");
            try {
                Log.d("Rx-Resp-" + FetchBusStopByLatLng.this.$tag, "" + jSONObject);
                // On success the JSON object itself is posted, unparsed, so observers receive the
                // whole response.
                if (ApiClient.INSTANCE.isStatusCode(FetchBusStopByLatLng.this.$tag, jSONObject)) {
                    // read through the lazily delegated response LiveData
                    Lazy lazy = FetchBusStopByLatLng.this.this$0.journeyPlannerAddressLatLngResponse$delegate;
                    KProperty property = JourneyPlannerVM.$$delegatedProperties[14];
                    ((androidx.lifecycle.MutableLiveData) lazy.getValue()).postValue(jSONObject);
                } else {
                    // A failing status posts the description taken from the reply.
                    FetchBusStopByLatLng.this.this$0.journeyPlannerAddressLatLngError.postValue(ApiClient.INSTANCE.getStatusDescription(FetchBusStopByLatLng.this.$context, jSONObject));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(FetchBusStopByLatLng.this.$tag).toString());
                // An exception posts null rather than a message, unlike onError's generic text, so
                // observers of the error LiveData see a null value in this case.
                FetchBusStopByLatLng.this.this$0.journeyPlannerAddressLatLngError.postValue(null);
            }
            // Whichever branch ran above, the response LiveData is returned instead of the JSON,
            // so the stream's element type changes here.
            Lazy lazy = FetchBusStopByLatLng.this.this$0.journeyPlannerAddressLatLngResponse$delegate;
            KProperty property = JourneyPlannerVM.$$delegatedProperties[14];
            return (androidx.lifecycle.MutableLiveData) lazy.getValue();
        }
    }

    /* compiled from: JourneyPlannerVM.kt */
    public final class ResponseObserver implements io.reactivex.Observer {
        public ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", FetchBusStopByLatLng.this.$tag);
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            // Reached for request failures and for errors thrown outside the try, such as a reply
            // that is not a JSONObject.
            p3.y.c.j.g(th, "e");
            FetchBusStopByLatLng.this.this$0.journeyPlannerAddressLatLngError.postValue(LocaleUtils.getStringForDeviceLocale(FetchBusStopByLatLng.this.$context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(FetchBusStopByLatLng.this.$tag, th);
        }

        @Override // io.reactivex.Observer
        public void onNext(Object o) {
            p3.y.c.j.g((LiveData) o, "t");
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            // Registering the subscription lets the owner cancel the lookup by clearing the
            // composite; a null composite leaves it unregistered.
            io.reactivex.disposables.CompositeDisposable disposables = FetchBusStopByLatLng.this.$disposables;
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
    }

    public FetchBusStopByLatLng(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.this$0 = journeyPlannerVM;
        this.$tag = str;
        this.$params = hashMap;
        this.$context = context;
        this.$disposables = disposables;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model, tag, parameters, context and
        // composite, then records the scope passed in as obj.
        p3.y.c.j.g(continuation, "completion");
        FetchBusStopByLatLng busStopByLatLng = new FetchBusStopByLatLng(this.this$0, this.$tag, this.$params, this.$context, this.$disposables, continuation);
        busStopByLatLng.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) busStopByLatLng;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FetchBusStopByLatLng) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Nothing is cleared before the call, so earlier responses and errors stay until they are
        // replaced. Observer callbacks run on the IO scheduler, while the mapper runs where the
        // response arrives.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V2/BusStops", this.$tag, this.$params, true, this.$context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
