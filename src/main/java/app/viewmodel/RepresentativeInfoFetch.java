/*
 * Coroutine body that loads the representative list for PermitLicenseViewInfoViewModel using the
 * caller's parameter map. invoke builds a fresh instance through create and runs invokeSuspend,
 * which clears errorMessage, posts the request and subscribes. Parsing happens in the Rx map step,
 * and the coroutine returns Unit before the response arrives. Success fills
 * viewModel.representativeList. A non-success status posts the server's description, while a parse
 * exception or transport failure posts the generic localized message, all to
 * viewModel.errorMessage.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.model.RepresentativeInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchRepresentativeInformation$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RepresentativeInfoFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    // Sent unchanged as the request parameters and passed on to every copy made by create.
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public RepresentativeInfoFetch(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Cleared with an empty string, so observers must treat an empty value as no error.
        viewModel.errorMessage.postValue("");

        // REP tags the request and every log line written for it.
        String REP = "RepInfo";
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/RepresentativeList", REP, params, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o1) {
                        JSONObject json = (JSONObject) o1;
                        try {
                            Log.d("Rx-Resp-" + REP, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(REP, json)) {
                                // ModelParser.parseList extracts the items from the whole response
                                // object. Its result is posted as is, without merging it with an
                                // earlier list.
                                viewModel.representativeList.postValue(ModelParser.instance.parseList(json, RepresentativeInformationModel.class));
                            } else {
                                viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(REP).toString());
                            viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        }
                        // The response is passed downstream unchanged; onNext ignores it.
                        return json;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onError(Throwable th) {
                        // Transport errors use the same generic message as parse errors, so the
                        // screen cannot tell them apart.
                        viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        ApiClient.INSTANCE.logError(REP, th);
                    }

                    @Override
                    public void onNext(Object obj) {
                        // the result is not used
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
                        io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
                        // A null container means the request cannot be cancelled from outside.
                        if (null != apiRequest) {
                            apiRequest.add(bVar);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", REP);
                    }
                });

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Runs a new instance from create with Unit as the resumed value, leaving this instance
        // untouched.
        return ((RepresentativeInfoFetch) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        RepresentativeInfoFetch representativeInfoFetch = new RepresentativeInfoFetch(viewModel, params, context, disposables, completion);
        // Stores the scope, which nothing in the request reads.
        representativeInfoFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) representativeInfoFetch;
    }
}
