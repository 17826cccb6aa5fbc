/*
 * Fetches OS version information for the dashboard inside a coroutine. The body sends a GET to the
 * version endpoint with a map from UiHelper.emptyMapFor. UpdateAppMapper posts the reply's Result
 * object to the view model's serviceJson LiveData on a success status, and UpdateAppObserver
 * registers the subscription and logs errors. Failures leave serviceJson unchanged and show
 * nothing to the user.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$updateApp$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAppTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final DashboardActivityViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;

    // Returns serviceJson itself whatever the outcome, and the observer's onNext ignores it.
    public final class UpdateAppMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object o) {
            JSONObject json = (JSONObject) o;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + "SayerCard", "" + json);
                if (ApiClient.INSTANCE.isStatusCode("SayerCard", json)) {
                    // getJSONObject throws when Result is missing or not an object, and the catch
                    // below swallows that.
                    final JSONObject result = json.getJSONObject("Result");
                    UpdateAppTask.this.viewModel.serviceJson.postValue(result);
                }
            } catch (Exception ignored) {
                // a malformed response leaves the current value untouched
            }
            return UpdateAppTask.this.viewModel.serviceJson;
        }
    }

    public final class UpdateAppObserver implements io.reactivex.Observer {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            // Lets the owner cancel the request by clearing the composite; skipped when the
            // composite is null.
            io.reactivex.disposables.CompositeDisposable disposables = UpdateAppTask.this.compositeDisposable;
            if (disposables != null) {
                disposables.add(d);
            }
        }

        @Override
        public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Only logged, so serviceJson keeps its previous value.
            ApiClient.INSTANCE.logError("SayerCard", e);
        }

        @Override
        public void onNext(Object o) {
            p3.y.c.j.g((LiveData) o, "userModel");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "SayerCard");
        }
    }

    public UpdateAppTask(DashboardActivityViewModel dashboardActivityViewModel, Context context, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = dashboardActivityViewModel;
        this.context = context;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the captured values into a new instance bound to the given completion and stores
        // the scope, as the coroutine runtime expects before it runs the body.
        UpdateAppTask updateAppTask = new UpdateAppTask(this.viewModel, this.context, this.compositeDisposable, completion);
        updateAppTask.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) updateAppTask;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        p3.y.c.j.g(completion, "completion");
        // Builds the copy directly instead of going through create, then runs its body. The effect
        // is the same as create followed by invokeSuspend.
        UpdateAppTask updateAppTask = new UpdateAppTask(this.viewModel, this.context, this.compositeDisposable, completion);
        updateAppTask.scope = (kotlinx.coroutines.CoroutineScope) value;
        return updateAppTask.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The request map comes from UiHelper.emptyMapFor, given the resumption value, and no
        // fields from this task are added to it.
        HashMap map = UiHelper.emptyMapFor(result);
        // Observer callbacks run on the IO scheduler, and the body returns Unit before the reply
        // arrives.
        ApiClient.INSTANCE.makeCallGet("https://api.transit.example/Live/V1/OSVersion", "SayerCard", map, false, this.context).map(new UpdateAppMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new UpdateAppObserver());
        return kotlin.Unit.INSTANCE;
    }
}
