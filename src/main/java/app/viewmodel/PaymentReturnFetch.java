/*
 * Coroutine body that sends a JSON payload to the payment-return service and reports the outcome
 * through FineEnquiryViewModel LiveData. It first clears errorMessage; then a successful status
 * posts the Result string to paymentUrl, and every failure path posts an empty string to
 * paymentFailure. Neither the response nor a request error is logged; only mapping exceptions are.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.FineEnquiryViewModel$paymentSuccefullyUrl$1", f = "FineEnquiryViewModel.kt", l = {}, m = "invokeSuspend")
public final class PaymentReturnFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final FineEnquiryViewModel viewModel;
    // Sent as the request body through makeCallPostJson; create hands this same object to each new
    // instance.
    public final JSONObject payload;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // A fresh instance is created for the scope and completion, then the body runs once on it.
        return ((PaymentReturnFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object p1,
                        Continuation<?> p2) {
        PaymentReturnFetch paymentReturnFetch = new PaymentReturnFetch(this.viewModel, this.payload, this.context, this.disposables, p2);
        paymentReturnFetch.scope = (CoroutineScope) p1;
        return (Continuation<Unit>) (Continuation) paymentReturnFetch;
    }

    @Override
    public final Object invokeSuspend(Object i) {
        d4.v.w.i3(i);
        // Posted before the request so a message left from an earlier attempt is cleared.
        this.viewModel.errorMessage.postValue("");
        ApiClient.INSTANCE.makeCallPostJson("https://api.transit.example/Live/V2/PaymentReturn", "PaymentReturn", this.payload, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                try {
                    // A failed status skips reading Result altogether.
                    if (ApiClient.INSTANCE.isStatusCode("PaymentReturn", json)) {
                        // "Result" must be present as a string. Otherwise getString throws and
                        // the catch below logs it and notifies paymentFailure.
                        PaymentReturnFetch.this.viewModel.paymentUrl.postValue(json.getString("Result"));
                    } else {
                        // A failed status posts the same empty string as an exception or a request
                        // error, so paymentFailure carries no detail about which one happened.
                        PaymentReturnFetch.this.viewModel.paymentFailure.postValue("");
                    }
                } catch (Exception e) {
                    // On this path paymentFailure receives the same empty string as a request error.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("PaymentReturn").toString());
                    PaymentReturnFetch.this.viewModel.paymentFailure.postValue("");
                }
                // paymentResult is returned but not posted to in this body; the observer ignores
                // the emitted value.
                return PaymentReturnFetch.this.viewModel.paymentResult;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                io.reactivex.disposables.CompositeDisposable disposables = PaymentReturnFetch.this.disposables;
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No logging on this path; the error is reported only through paymentFailure.
                PaymentReturnFetch.this.viewModel.paymentFailure.postValue("");
            }

            @Override
            public void onNext(Object o) {
                // Nothing to do; the mapper has already published the result.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "PaymentReturn");
            }
        });
        // Returns before the reply arrives.
        return Unit.INSTANCE;
    }

    public PaymentReturnFetch(FineEnquiryViewModel fineEnquiryViewModel,
                        JSONObject jSONObject,
                        Context context,
                        io.reactivex.disposables.CompositeDisposable disposables,
            Continuation completion) {
        super(2, completion);
        this.viewModel = fineEnquiryViewModel;
        this.payload = jSONObject;
        this.context = context;
        this.disposables = disposables;
    }
}
