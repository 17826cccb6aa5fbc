/*
 * Uploads a completion or NOC form with attachments as a coroutine body and reports the outcome
 * through AttachmentViewModel's LiveData. invokeSuspend uses isEdit to pick both the tag and the
 * endpoint, then hands the form map and file list to ApiClient.makeCallUploadAttachments.
 * ResponseMapper posts the returned Result value to fileUrl on success and posts error text to
 * fileType otherwise. ResponseObserver posts a generic error on request failure and adds the
 * subscription to the shared CompositeDisposable.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import d4.v.w;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.CompletionCertificateViewModel$fastSubmitCompletionCertificate$1", f = "CompletionCertificateViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: CompletionCertificateViewModel.kt */
public final class CompletionCertificateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;

    public final Context context;
    // Attachments passed unchanged to makeCallUploadAttachments together with formParams.
    public final ArrayList files;
    public final HashMap formParams;
    // true selects the EditNoc tag and the update endpoint; false selects SubmitCompletion and the
    // save endpoint.
    public final boolean isEdit;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final AttachmentViewModel viewModel;

    /* compiled from: CompletionCertificateViewModel.kt */
    public final class ResponseMapper implements Function<JSONObject, JSONObject> {
        /**
         * Receives the same tag as the request, so response and error logs match the call that
         * produced them.
         */
        private final String tag;

        ResponseMapper(String tag) {
            this.tag = tag;
        }

        /**
         * Runs on a background scheduler thread, so every result is sent with postValue.
         */
        @Override
        public JSONObject apply(JSONObject jSONObject) {
            String str = tag;
            Context context = CompletionCertificateTask.this.context;
            JSONObject jSONObject2 = jSONObject;
            j.g(jSONObject2, "json");
            try {

                String str2 = "RxResp-" + str;
                
                StringBuilder sb = new StringBuilder();
                sb.append("");

                
                Log.d(str2, sb.toString()+jSONObject2);
                if (ApiClient.INSTANCE.isStatusCode(tag, jSONObject2)) {
                    // A success reply without a Result entry yields the string "0", which is still
                    // posted to fileUrl.
                    String optString = jSONObject2.optString("Result", "0");
                    viewModel.fileUrl.postValue(optString);
                } else {
                    // In this class fileType carries error text, not a file type: failed status
                    // checks post the server's status description here.
                    viewModel.fileType.postValue(ApiClient.INSTANCE.getStatusDescription(context, jSONObject2));
                }
            } catch (Exception e) {
                // If parsing or posting throws, fileType still receives the status description
                // read from the same JSON.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
                viewModel.fileType.postValue(ApiClient.INSTANCE.getStatusDescription(context, jSONObject2));
            }
            // Returns the reply unchanged; onNext does nothing with it.
            return jSONObject2;
        }
    }

    /* compiled from: CompletionCertificateViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer<JSONObject> {
        private final String tag;

        public ResponseObserver(String tag) {
            this.tag = tag;
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", tag);
        }

        /**
         * Request-level failures are logged first, then the localized generic error text is posted
         * to fileType.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            j.g(th, "e");
            ApiClient.INSTANCE.logError(tag, th);
            viewModel.fileType.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
        }

        @Override // io.reactivex.Observer
        public void onNext(JSONObject jSONObject) {
            j.g(jSONObject, "t");
        }

        /**
         * Adding the disposable lets the owner cancel an upload in flight; a null composite leaves
         * it untracked.
         */
        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable bVar) {
            j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
            if (apiRequest != null) {
                apiRequest.add(bVar);
            }
        }
    }

    // Captures everything create needs to rebuild the task; the upload starts only in
    // invokeSuspend.
    public CompletionCertificateTask(AttachmentViewModel completionCertificateViewModel, boolean z, Context context2, HashMap hashMap, ArrayList arrayList, io.reactivex.disposables.CompositeDisposable apiRequest, Continuation dVar) {
        super(2, dVar);
        this.viewModel = completionCertificateViewModel;
        this.isEdit = z;
        this.context = context2;
        this.formParams = hashMap;
        this.files = arrayList;
        this.disposables = apiRequest;
    }

    // Builds a copy bound to the given completion and records the scope it runs in.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        j.g(dVar, "completion");
        CompletionCertificateTask taskVar = new CompletionCertificateTask(this.viewModel, this.isEdit, this.context, this.formParams, this.files, this.disposables, dVar);
        taskVar.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) taskVar;
    }

    @Override
    public final Object invoke(CoroutineScope a0Var, Continuation<? super Unit> dVar) {
        return ((CompletionCertificateTask) (Object) create(a0Var, dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w.i3(obj);
        // Example: with isEdit true, tag is "EditNoc" and the form goes to the update endpoint;
        // with false, tag is "SubmitCompletion" and it goes to the save endpoint.
        String tag = this.isEdit ? "EditNoc" : "SubmitCompletion";
        String str2 = this.isEdit ? "https://api.transit-service.example/Live/V1/UpdateMyRequestForm" : "https://api.transit-service.example/Live/V1/SaveNOCForm";
        Context context2 = this.context;
        // The same tag is passed to the upload call, the mapper and the observer, so all logs for
        // one request share it.
        ApiClient.INSTANCE.makeCallUploadAttachments(str2, tag, this.formParams, true, context2, this.files).map(new ResponseMapper(tag)).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver(tag));
        return Unit.INSTANCE;
    }
}
