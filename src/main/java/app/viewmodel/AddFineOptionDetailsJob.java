/*
 * Runs one coroutine body that sends a JSON request for fine option details and reports the
 * outcome through the FineEnquiryViewModel's LiveData fields. invokeSuspend clears errorMessage,
 * starts the Rx call and maps each JSON reply. A passing status check posts the reply's "Result"
 * object to fineOptionDetails, and a failing one posts the server's status description to
 * errorMessage. The inner observer adds its Disposable to the shared CompositeDisposable so the
 * owner can cancel the request, and it turns a stream error into the general error string. The
 * coroutine returns right after subscribing, and results arrive later through postValue, which
 * LiveData accepts from background threads.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.FineEnquiryViewModel$fatchAddMyFineOptionDetails$1", f = "FineEnquiryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddFineOptionDetailsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final FineEnquiryViewModel viewModel;
    // Request body, handed unchanged to makeCallPostJson.
    public final JSONObject json;
    public final Context context;
    // May be null, in which case the subscription is not tracked anywhere.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // Terminal observer of the Rx chain. It is an inner class so that it can reach the job's
    // viewModel, context and disposables.
    public final class AddFineOptionObs implements io.reactivex.Observer {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "AddMyFineOptionDetails");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            AddFineOptionDetailsJob addFineOptionDetailsJob = AddFineOptionDetailsJob.this;
            // A stream failure shows the general error text from resources, not the throwable's
            // message.
            addFineOptionDetailsJob.viewModel.errorMessage.postValue(addFineOptionDetailsJob.context.getString(R.string.err_general_msg));
            AddFineOptionDetailsJob.this.viewModel.listLoading.postValue(Boolean.TRUE);
            ApiClient.INSTANCE.logError("AddMyFineOptionDetails", th);
        }

        @Override
        public void onNext(Object obj) {
            // The value received is the view model's addFineOptionLiveData, and nothing is done
            // with it here because map already posted the results.
            p3.y.c.j.g((LiveData) obj, "userModel");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
            p3.y.c.j.g(bVar, "d");
            // Read into a local before the null check, because the job may have been given no
            // CompositeDisposable.
            io.reactivex.disposables.CompositeDisposable disposables = AddFineOptionDetailsJob.this.disposables;
            if (disposables != null) {
                // Registering the Disposable lets whoever owns the CompositeDisposable cancel the
                // request by clearing or disposing it.
                disposables.add(bVar);
            }
        }
    }

    // The 2 passed to the superclass is the lambda's arity, matching the scope and continuation
    // parameters of invoke.
    public AddFineOptionDetailsJob(FineEnquiryViewModel fineEnquiryViewModel, JSONObject jSONObject, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = fineEnquiryViewModel;
        this.json = jSONObject;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        AddFineOptionDetailsJob addFineOptionDetailsJob = new AddFineOptionDetailsJob(this.viewModel, this.json, this.context, this.disposables, dVar);
        addFineOptionDetailsJob.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) addFineOptionDetailsJob;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> dVar) {
        // Entry point used when the coroutine is launched: it binds a new instance to the given
        // scope and runs its body at once with Unit.
        return ((AddFineOptionDetailsJob) (Object) create(obj, (kotlin.coroutines.Continuation) dVar)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears any earlier error before the request, so observers do not keep showing a stale
        // message.
        this.viewModel.errorMessage.postValue("");
        AddFineOptionObs addFineOptionObs = new AddFineOptionObs();
        // Sends json as the request body, tagged AddMyFineOptionDetails for the status check and
        // for error logging.
        ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.cityservice.example/Live/V2/AddMyFineOptionDetails", "AddMyFineOptionDetails", this.json, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject jSONObject = (JSONObject) response;
                p3.y.c.j.g(jSONObject, "json");
                try {
                    AddFineOptionDetailsJob.this.viewModel.listLoading.postValue(Boolean.TRUE);
                    // getJSONObject throws when "Result" is missing or is not an object. The catch
                    // below only logs that case, leaving fineOptionDetails and errorMessage
                    // unchanged.
                    if (ApiClient.INSTANCE.isStatusCode("AddMyFineOptionDetails", jSONObject)) {
                        JSONObject result = jSONObject.getJSONObject("Result");
                        AddFineOptionDetailsJob.this.viewModel.fineOptionDetails.postValue(result);
                    } else {
                        AddFineOptionDetailsJob.this.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(AddFineOptionDetailsJob.this.context, jSONObject));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("AddMyFineOptionDetails").toString());
                }
                // The returned value is what onNext receives: the view model's LiveData, not the
                // parsed reply.
                return AddFineOptionDetailsJob.this.viewModel.addFineOptionLiveData;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(addFineOptionObs);
        // The coroutine ends as soon as the subscription is made and does not wait for the
        // response.
        return kotlin.Unit.INSTANCE;
    }
}
