/*
 * Fetches either the About Us text or the Terms text and publishes it to the shared LiveData in
 * SessionStore; DashboardActivityViewModel.fastFetchAboutUsOrTerms creates it. The coroutine body
 * builds a request map, sends it through ApiClient, and parses the response inside an RxJava map
 * step. The tag decides both the Service value sent and which LiveData receives the result. On
 * success, on a bad status, on a caught parse exception or on a stream error, a matching tag gets
 * an AboutUsTermsModel, which is empty unless the call succeeded. A tag other than "AboutUs" or
 * "Terms" gets nothing posted.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.SessionStore;
import app.ui.screens.AboutUsFragment;
import app.ui.util.UiHelper;
import com.quasarex.model.AboutUsTermsModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Coroutine body that keeps its three inputs in final fields, so create can copy them into each
 * new instance.
 */
@DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$fastFetchAboutUsOrTerms$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class AboutUsTermsFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create and not read afterwards.
    public CoroutineScope coroutineScope;
    // Exactly "AboutUs" requests and fills the About Us data. Any other value requests "Terms",
    // but only the literal "Terms" gets a result posted.
    public final String tag;
    public final Context context;
    // May be null, in which case onSubscribe registers the subscription nowhere.
    public final io.reactivex.disposables.CompositeDisposable request;

    // Copies tag, context and request into a new instance and binds obj as its scope; obj must be
    // a CoroutineScope or the cast throws.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AboutUsTermsFetcher aboutUsTermsFetcher = new AboutUsTermsFetcher(tag, context, request, completion);
        aboutUsTermsFetcher.coroutineScope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) aboutUsTermsFetcher;
    }

    // Runs a fresh instance from create at once; invokeSuspend returns as soon as the Rx
    // subscription is set up, without waiting for the response.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
        return ((AboutUsTermsFetcher) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The map comes from UiHelper.emptyMapFor with the resume value, and only the Service key
        // is added here.
        HashMap emptyMapFor = UiHelper.emptyMapFor(obj);
        String str = tag;
        AboutUsFragment.Companion.getTagAboutUs();
        // Example: tag "AboutUs" sends Service=AboutUs, while "Terms", null or any other tag sends
        // Service=Terms. The getTagAboutUs result on the line above is discarded, so the literal
        // is what decides.
        emptyMapFor.put("Service", !Intrinsics.areEqual(str, "AboutUs") ? "Terms" : "AboutUs");
        // All delivery happens as side effects inside map and onError, and onNext ignores map's
        // result. observeOn sits after map, so it moves only the downstream callbacks to the IO
        // scheduler, not the parsing.
        ApiClient.INSTANCE.makeCallPost("https://mobile-gateway.example/Live/V1/GetService", tag, emptyMapFor, true, context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject jSONObject = (JSONObject) response;
                try {
                    Log.d("Rx-Resp-" + tag, "" + jSONObject);
                    if (ApiClient.INSTANCE.isStatusCode(tag, jSONObject)) {
                        // getJSONObject throws if Result is missing or is not an object; the catch
                        // below then posts an empty model.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("Result");
                        ApiClient apiClient = ApiClient.INSTANCE;
                        // A missing ServiceText or ServiceIcon falls back to an empty string
                        // before normalizing, so a partial Result still yields a model.
                        String optString = jSONObject2.optString("ServiceText", "");
                        String normalizeString = apiClient.normalizeString(optString);
                        ApiClient apiClient2 = ApiClient.INSTANCE;
                        String optString2 = jSONObject2.optString("ServiceIcon", "");
                        String normalizeString2 = apiClient2.normalizeString(optString2);
                        String str2 = tag;
                        AboutUsFragment.Companion.getTagAboutUs();
                        if (Intrinsics.areEqual(str2, "AboutUs")) {
                            // postValue allows posting from a background thread. If several posts
                            // arrive before the main thread handles them, observers see only the
                            // latest.
                            SessionStore.aboutUsLiveData.postValue(new AboutUsTermsModel(normalizeString, normalizeString2));
                        } else {
                            AboutUsFragment.Companion.getTagTerms();
                            if (Intrinsics.areEqual(str2, "Terms")) {
                                SessionStore.termsLiveData.postValue(new AboutUsTermsModel(normalizeString, normalizeString2));
                            }
                        }
                    } else {
                        // A non-success status passes an empty AboutUsTermsModel, so observers
                        // still receive a value. An exception inside the try passes one too.
                        String str3 = tag;
                        AboutUsFragment.Companion.getTagAboutUs();
                        if (Intrinsics.areEqual(str3, "AboutUs")) {
                            SessionStore.aboutUsLiveData.postValue(new AboutUsTermsModel());
                        } else {
                            AboutUsFragment.Companion.getTagTerms();
                            if (Intrinsics.areEqual(str3, "Terms")) {
                                SessionStore.termsLiveData.postValue(new AboutUsTermsModel());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions inside the try are logged and swallowed, so parse failures never
                    // reach onError. A failed cast on the line before the try is not caught here
                    // and goes to onError instead.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                    if (Intrinsics.areEqual(tag, "AboutUs")) {
                        SessionStore.aboutUsLiveData.postValue(new AboutUsTermsModel());
                    } else if (Intrinsics.areEqual(tag, "Terms")) {
                        SessionStore.termsLiveData.postValue(new AboutUsTermsModel());
                    }
                }
                // This value only satisfies map's return type.
                return SessionStore.aboutUsLiveData;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onComplete() {
                Log.d("Rx-Complete", tag);
            }

            // Handles failures that map does not catch, such as the request stream failing. It
            // posts the same empty model as a bad status, so observers still get a value.
            @Override
            public void onError(Throwable e) {
                String str2 = tag;
                AboutUsFragment.Companion.getTagAboutUs();
                if (Intrinsics.areEqual(str2, "AboutUs")) {
                    SessionStore.aboutUsLiveData.postValue(new AboutUsTermsModel());
                } else {
                    AboutUsFragment.Companion.getTagTerms();
                    if (Intrinsics.areEqual(str2, "Terms")) {
                        SessionStore.termsLiveData.postValue(new AboutUsTermsModel());
                    }
                }
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                io.reactivex.disposables.CompositeDisposable apiRequest = request;
                if (apiRequest != null) {
                    apiRequest.add(disposable);
                }
            }
        });
        return Unit.INSTANCE;
    }

    public AboutUsTermsFetcher(final String str, final Context context, final io.reactivex.disposables.CompositeDisposable apiRequest, Continuation completion) {
        // 2 is the lambda's arity, matching Function2's two parameters; completion is null when
        // fastFetchAboutUsOrTerms creates the instance.
        super(2, completion);
        this.tag = str;
        this.context = context;
        this.request = apiRequest;
    }
}
