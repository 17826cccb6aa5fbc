/*
 * Requests the pickup notes list with no parameters and publishes the parsed notes to
 * notesLiveData of the owning view model. invokeSuspend clears messageLiveData and starts the
 * POST. ResponseMapper parses the reply, while ResponseObserver logs completion or failure and
 * registers the subscription in the shared CompositeDisposable. Failures are logged without any
 * message being posted, so on an error observers of notesLiveData receive nothing.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.NoteModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchPickupNotes$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchPickupNotes extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context $context;
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    public final TaxiBookingViewModel this$0;

    /* compiled from: TaxiBookingViewModel.kt */
    public final class ResponseMapper implements io.reactivex.functions.Function {

        /**
         * Every exception in the try is logged and swallowed and the JSON is returned unchanged,
         * so parse problems never reach onError.
         */
        @Override // io.reactivex.functions.Function
        public Object apply(Object o) {
            JSONObject jSONObject = (JSONObject) o;
            p3.y.c.j.g(jSONObject, "json");
            try {
                Log.d("RxResp-" + "PickupNotes", "" + jSONObject);
                // A reply that fails the status check posts nothing at all.
                if (ApiClient.INSTANCE.isStatusCode("PickupNotes", jSONObject)) {
                    ArrayList<NoteModel> arrayList = new ArrayList<>();
                    List fromJson = (List) ModelParser.instance.listAdapter(NoteModel.class).fromJson("" + jSONObject.getJSONArray("Result"));
                    // A null parse result still leads to a post, but of the empty list created
                    // above.
                    if (fromJson != null) {
                        arrayList.addAll((ArrayList) fromJson);
                    }
                    FastFetchPickupNotes.this.this$0.notesLiveData.postValue(arrayList);
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("PickupNotes").toString());
            }
            return jSONObject;
        }
    }

    /* compiled from: TaxiBookingViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer {
        public ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "PickupNotes");
        }

        /**
         * No LiveData is updated here, so observers keep whatever notes they last received.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            ApiClient.INSTANCE.logError("PickupNotes", th);
        }

        @Override // io.reactivex.Observer
        public void onNext(Object o) {
            p3.y.c.j.g((JSONObject) o, "t");
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            // Registering the subscription lets the owner cancel the in-flight request by clearing
            // the composite; with a null composite the request stays unregistered.
            io.reactivex.disposables.CompositeDisposable disposables = FastFetchPickupNotes.this.$disposables;
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
    }

    public FastFetchPickupNotes(TaxiBookingViewModel taxiBookingViewModel, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taxiBookingViewModel;
        this.$context = context;
        this.$disposables = disposables;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured view model, context and composite, then
        // records the scope passed in as obj.
        p3.y.c.j.g(continuation, "completion");
        FastFetchPickupNotes fastFetchPickupNotes = new FastFetchPickupNotes(this.this$0, this.$context, this.$disposables, continuation);
        fastFetchPickupNotes.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fastFetchPickupNotes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FastFetchPickupNotes) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // messageLiveData is reset here, although nothing in this class later sets it to another
        // value.
        this.this$0.messageLiveData.postValue("");
        // An empty parameter map is sent. Observer callbacks run on the IO scheduler, while the
        // mapper runs where the response is emitted.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/TaxiDriverNotes", "PickupNotes", new HashMap(), true, this.$context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
