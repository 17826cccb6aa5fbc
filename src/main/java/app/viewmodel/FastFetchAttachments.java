/*
 * Starts a fetch of attachment records for a mode and an optional service type, and feeds the
 * outcome into the owning view model's LiveData. invokeSuspend clears fileName, builds the POST
 * parameters and subscribes. ResponseMapper then parses the reply and posts either the attachment
 * list to attachments or a message to fileName. ResponseObserver registers the subscription in the
 * shared CompositeDisposable and reports request failures through fileName. The coroutine body
 * never suspends, so it completes as soon as the request is started and every result arrives later
 * through the Rx chain.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.AttachmentModel;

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

@DebugMetadata(c = "com.quasarex.viewmodel.CompletionCertificateViewModel$fastFetchAttachments$1", f = "CompletionCertificateViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchAttachments extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create to the scope the coroutine runs in; nothing in this class reads it afterwards.
    public CoroutineScope scope;
    public final Context $context;
    // Holds the request's subscription; when null, the request is simply not registered anywhere
    // for cancellation.
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    public final String $mode;
    public final Integer $serviceTypeId;
    public final AttachmentViewModel this$0;

    /* compiled from: CompletionCertificateViewModel.kt */
    public final class ResponseMapper implements io.reactivex.functions.Function {

        /**
         * Runs on whatever thread the response is emitted on, because observeOn comes after map.
         * It returns the same JSON in every branch, and any exception inside the try is caught
         * here, so parse problems never reach onError.
         */
        @Override // io.reactivex.functions.Function
        public Object apply(Object o) {
            JSONObject jSONObject = (JSONObject) o;
            p3.y.c.j.g(jSONObject, "json");
            try {
                Log.d("RxResp-" + "FetchAttachments", "" + jSONObject);
                boolean isStatusCode = ApiClient.INSTANCE.isStatusCode("FetchAttachments", jSONObject);
                if (isStatusCode) {
                    ArrayList<AttachmentModel> arrayList = new ArrayList<>();
                    // The Result array is turned back into text so the list adapter can parse it;
                    // a missing Result key makes getJSONArray throw a JSONException, which lands
                    // in the catch below.
                    List fromJson = (List) ModelParser.instance.listAdapter(AttachmentModel.class).fromJson("" + jSONObject.getJSONArray("Result"));
                    // When the adapter yields null nothing is posted, so attachments keeps its
                    // previous value.
                    if (fromJson != null) {
                        arrayList.addAll((ArrayList) fromJson);
                        FastFetchAttachments.this.this$0.attachments.postValue(arrayList);
                    }
                } else {
                    // A reply that fails the status check posts its description as the message
                    // instead of a list.
                    FastFetchAttachments.this.this$0.fileName.postValue(ApiClient.INSTANCE.getStatusDescription(FastFetchAttachments.this.$context, jSONObject));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("FetchAttachments").toString());
                // A failure here posts the generic localized message, as the status text may
                // describe a success.
                FastFetchAttachments.this.this$0.fileName.postValue(LocaleUtils.getStringForDeviceLocale(FastFetchAttachments.this.$context, R.string.err_general_msg));
            }
            return jSONObject;
        }
    }

    /* compiled from: CompletionCertificateViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer {
        public ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "FetchAttachments");
        }

        /**
         * Reached for failures of the request itself and for anything thrown outside the mapper's
         * try, such as a reply that is not a JSONObject; the user then sees the generic localized
         * message.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            ApiClient.INSTANCE.logError("FetchAttachments", th);
            FastFetchAttachments.this.this$0.fileName.postValue(LocaleUtils.getStringForDeviceLocale(FastFetchAttachments.this.$context, R.string.err_general_msg));
        }

        /**
         * Nothing is done with the value because ResponseMapper already posted the results.
         */
        @Override // io.reactivex.Observer
        public void onNext(Object o) {
            p3.y.c.j.g((JSONObject) o, "t");
        }

        /**
         * Registering the subscription lets the owner cancel the in-flight request by clearing or
         * disposing the composite; a composite that is already disposed disposes the new
         * subscription at once.
         */
        @Override // io.reactivex.Observer
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            io.reactivex.disposables.CompositeDisposable disposables = FastFetchAttachments.this.$disposables;
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
    }

    public FastFetchAttachments(AttachmentViewModel attachmentViewModel, String str, Integer num, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.this$0 = attachmentViewModel;
        this.$mode = str;
        this.$serviceTypeId = num;
        this.$context = context;
        this.$disposables = disposables;
    }

    // Builds a fresh instance with the same captured arguments and the given completion, then
    // records the scope passed in as obj.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        p3.y.c.j.g(continuation, "completion");
        FastFetchAttachments fastFetchAttachments = new FastFetchAttachments(this.this$0, this.$mode, this.$serviceTypeId, this.$context, this.$disposables, continuation);
        fastFetchAttachments.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fastFetchAttachments;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FastFetchAttachments) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clearing fileName first removes any earlier message; because postValue delivers only the
        // latest pending value, an error posted soon after may replace this empty string before
        // observers see it.
        this.this$0.fileName.postValue("");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Mode", this.$mode);
        Integer num = this.$serviceTypeId;
        // A null service type counts as 0, so the key is sent only for positive ids: 7 sends
        // ServiceTypeID "7", while null, 0 or -1 leave it out.
        if ((num != null ? (int) num.intValue() : 0) > 0) {
            hashMap.put("ServiceTypeID", UiHelper.newBuilder("").append(this.$serviceTypeId).toString());
        }
        // observeOn moves only the observer callbacks to the IO scheduler; the mapper still runs
        // on the thread where makeCallPost emits.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/NOCAttachment", "FetchAttachments", hashMap, true, this.$context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
