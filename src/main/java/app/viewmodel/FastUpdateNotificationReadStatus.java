/*
 * Reports to the server that one notification has been read, sending its id and ticket id, and
 * does nothing with the reply apart from logging. Unlike the other requests, it holds no view
 * model. invokeSuspend builds the parameters and subscribes. ResponseObserver logs completion or
 * failure and registers the subscription in the shared CompositeDisposable.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.NotificationViewModel$fastUpdateNotificationReadStatus$1", f = "NotificationViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastUpdateNotificationReadStatus extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context $context;
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    // Sent as text under NotificationID; as a primitive int it always has a value.
    public final int $notificationId;
    // Sent under TicketID as given; HashMap accepts null values, so a null id is stored in the map
    // as it is.
    public final String $ticketId;

    /* compiled from: NotificationViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer {

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "NotifyReadStatus");
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            // Failures are only logged and nothing is posted, so the caller gets no signal that
            // the read status was not saved.
            p3.y.c.j.g(th, "e");
            ApiClient.INSTANCE.logError("NotifyReadStatus", th);
        }

        @Override // io.reactivex.Observer
        public void onNext(Object o) {
            p3.y.c.j.g((JSONObject) o, "t");
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            // Registering the subscription lets the owner cancel the request by clearing the
            // composite; a null composite leaves it unregistered.
            io.reactivex.disposables.CompositeDisposable disposables = FastUpdateNotificationReadStatus.this.$disposables;
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
    }

    // Only plain values are captured, so create copies these four values and the continuation and
    // nothing else.
    public FastUpdateNotificationReadStatus(int i, String str, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.$notificationId = i;
        this.$ticketId = str;
        this.$context = context;
        this.$disposables = disposables;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        p3.y.c.j.g(continuation, "completion");
        FastUpdateNotificationReadStatus fastUpdateNotificationReadStatus = new FastUpdateNotificationReadStatus(this.$notificationId, this.$ticketId, this.$context, this.$disposables, continuation);
        fastUpdateNotificationReadStatus.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fastUpdateNotificationReadStatus;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FastUpdateNotificationReadStatus) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The map comes from UiHelper.emptyMapFor, and exactly two keys are added to it here.
        HashMap combine = UiHelper.emptyMapFor(obj);
        // The int is turned into text, so a notification id of 42 is sent as "42".
        combine.put("NotificationID", UiHelper.newBuilder("").append(this.$notificationId).toString());
        combine.put("TicketID", this.$ticketId);
        // The same tag names the request, the ResponseLogger in the chain and the observer's log
        // lines; observer callbacks run on the IO scheduler.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/NotificationRead", "NotifyReadStatus", combine, true, this.$context).map(new ResponseLogger("NotifyReadStatus")).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
