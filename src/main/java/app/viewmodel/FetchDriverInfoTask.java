/*
 * Loads the driver list for the permit/license view. A coroutine body posts the given parameters
 * to the DriverList endpoint under the tag DriverInfo. The Rx chain then turns the reply into
 * either a parsed list on driverList or a status text on errorMessage. ResponseMapper does the
 * parsing as a side effect of map and hands the json on unchanged. ResponseObserver reports
 * transport errors and registers the subscription with the view model's composite.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.DriverInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchDriverInformation$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDriverInfoTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create; unused by the body.
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FetchDriverInfoTask(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Runs a freshly created copy bound to this completion.
        return ((FetchDriverInfoTask) (Object) create(coroutineScope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the view model, params, context and disposable into the new instance.
        FetchDriverInfoTask fetchDriverInfoTask = new FetchDriverInfoTask(this.viewModel, this.params, this.context, this.disposable, completion);
        fetchDriverInfoTask.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchDriverInfoTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears the previous error so only this request's outcome is shown.
        this.viewModel.errorMessage.postValue("");
        // Returns before the reply arrives; the request continues in the Rx chain, whose
        // subscription is added to disposable in onSubscribe.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/DriverList", "DriverInfo", this.params, true, this.context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return kotlin.Unit.INSTANCE;
    }

    public final class ResponseMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + "DriverInfo", "" + json);
                // isStatusCode decides success. On success ModelParser turns the reply into a list
                // of DriverInformationModel objects, and the list is posted.
                if (ApiClient.INSTANCE.isStatusCode("DriverInfo", json)) {
                    FetchDriverInfoTask.this.viewModel.driverList.postValue(ModelParser.instance.parseList(json, DriverInformationModel.class));
                } else {
                    FetchDriverInfoTask fetchDriverInfoTask = FetchDriverInfoTask.this;
                    // A failing status shows the server's status description.
                    fetchDriverInfoTask.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(fetchDriverInfoTask.context, json));
                }
            } catch (Exception e) {
                // A parse failure is only logged: neither driverList nor errorMessage changes, so
                // the screen keeps the cleared message.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("DriverInfo").toString());
            }
            return json;
        }
    }

    public final class ResponseObserver implements io.reactivex.Observer {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "DriverInfo");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            // Transport errors show err_general_msg whether or not a network is connected.
            FetchDriverInfoTask.this.viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(FetchDriverInfoTask.this.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("DriverInfo", th);
        }

        @Override
        public void onNext(Object obj) {
            // Emitted json is not used here; all handling happened in the mapper.
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            io.reactivex.disposables.CompositeDisposable disposable = FetchDriverInfoTask.this.disposable;
            // A null composite leaves the subscription untracked.
            if (disposable != null) {
                disposable.add(d);
            }
        }
    }
}
