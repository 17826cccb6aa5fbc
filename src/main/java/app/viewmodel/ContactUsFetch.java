/*
 * Runs as a coroutine body that starts one POST request for contact-center listings and returns at
 * once; the reply is handled later by an Rx chain. The map stage turns each Result element into a
 * ContactUsModel and posts the list to the shared SessionStore.contactUsLiveData. navDrawerLoading
 * is posted false before the request and true once a response or an error arrives. The
 * subscription is added to the given CompositeDisposable so the caller can cancel it.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.SessionStore;
import app.ui.util.UiHelper;
import com.quasarex.model.ContactUsModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$fastFetchContactUsListing$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ContactUsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final DashboardActivityViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Builds a new instance bound to the given scope and continuation instead of reusing this
        // one, then runs the body on it once.
        ContactUsFetch contactUsFetch = new ContactUsFetch(this.viewModel, this.context, this.disposables, completion);
        contactUsFetch.scope = scope;
        return contactUsFetch.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object p1,
                        Continuation<?> p2) {
        // Copies the captured view model, context and disposables into a fresh instance, so each
        // launch has its own scope and continuation.
        ContactUsFetch contactUsFetch = new ContactUsFetch(this.viewModel, this.context, this.disposables, p2);
        contactUsFetch.scope = (CoroutineScope) p1;
        return (Continuation<Unit>) (Continuation) contactUsFetch;
    }

    @Override
    public final Object invokeSuspend(Object i) {
        d4.v.w.i3(i);
        // Posted before the request is built; the map stage and onError both post true, so false
        // covers the time the request is outstanding.
        this.viewModel.navDrawerLoading.postValue(Boolean.FALSE);
        HashMap<String, String> hashMap = new HashMap<>();
        // The only request parameter; it names the service being asked for.
        hashMap.put("Service", "ContactUs");
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/GetService", "ContactUs", hashMap, false, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                try {
                    // Posted first, before the status check and parsing, so the flag is set even
                    // when the status fails or parsing throws.
                    ContactUsFetch.this.viewModel.navDrawerLoading.postValue(Boolean.TRUE);
                    Log.d("Rx-Resp-" + "ContactUs", "" + json);
                    if (ApiClient.INSTANCE.isStatusCode("ContactUs", json)) {
                        JSONArray jsonArray = json.getJSONArray("Result");
                        ArrayList<ContactUsModel> list = new ArrayList<>();
                        int length = jsonArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject center = jsonArray.getJSONObject(index);
                            ApiClient nameClient = ApiClient.INSTANCE;
                            // optString with a default turns a missing field into an empty string
                            // instead of an exception.
                            String centerName = center.optString("CenterName", "");
                            String normalizedName = nameClient.normalizeString(centerName);
                            ContactUsModel model = new ContactUsModel(normalizedName);
                            ApiClient locationClient = ApiClient.INSTANCE;
                            String centerLocation = center.optString("CenterLocation", "");
                            model.setContactLocation(locationClient.normalizeString(centerLocation));
                            ApiClient phoneClient = ApiClient.INSTANCE;
                            String centerLandline = center.optString("CenterLandline", "");
                            model.setContactPhone(phoneClient.normalizeString(centerLandline));
                            // Joins latitude and longitude with a comma, e.g. 25.2 and 55.3 give
                            // "25.2,55.3"; when both are missing the value is just ",".
                            model.setContactLatLng(center.optString("CenterLatitude", "") + ","
                                    + center.optString("CenterLongitude", ""));
                            list.add(model);
                        }
                        SessionStore sessionStore = SessionStore.INSTANCE;
                        // Posted only when the status check passes; otherwise the LiveData keeps
                        // whatever list it held before.
                        SessionStore.contactUsLiveData.postValue(list);
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("ContactUs").toString());
                }
                SessionStore sessionStore = SessionStore.INSTANCE;
                // Returned on every path so the map stage has a value to emit even when nothing
                // was posted.
                return SessionStore.contactUsLiveData;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // A null CompositeDisposable is accepted; the subscription is then simply not
                // tracked.
                io.reactivex.disposables.CompositeDisposable disposables = ContactUsFetch.this.disposables;
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Mirrors the map stage so the flag leaves false even when the request fails.
                ContactUsFetch.this.viewModel.navDrawerLoading.postValue(Boolean.TRUE);
                ApiClient.INSTANCE.logError("ContactUs", e);
            }

            @Override
            public void onNext(Object o) {
                // Nothing to do; the mapper has already published the result.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "ContactUs");
            }
        });
        // Returns without suspending; the request completes after this body has already finished.
        return Unit.INSTANCE;
    }

    public ContactUsFetch(DashboardActivityViewModel dashboardActivityViewModel,
                        Context context,
                        io.reactivex.disposables.CompositeDisposable disposables,
            Continuation completion) {
        super(2, completion);
        this.viewModel = dashboardActivityViewModel;
        this.context = context;
        this.disposables = disposables;
    }
}
