/*
 * Loads missing country data for the registration screen when connectivity changes. Each time the
 * network is reported on, it checks the registration view model's mobileCodes, telCodes and
 * countries LiveData and requests only those that hold no value yet, so repeated on events don't
 * refetch loaded data. Mobile and telephone codes go through the view model's fetch methods. The
 * country list is posted with ApiClient, mapped by CountryListMapper2 and subscribed with a
 * TaggedObserver tagged Country_Codes, all tied to the activity's disposables.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.quasarex.view.RegisterActivity;

import java.util.HashMap;

import app.api.ApiClient;
import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.CountryListMapper2;
import app.viewmodel.TaggedObserver;
import kotlin.jvm.internal.Intrinsics;

public final class InternetStateObserver<T> implements Observer<Boolean> {

    public final RegisterActivity activity;

    public InternetStateObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean isOn) {
        Log.d("Internet", "" + isOn);
        // A null Boolean throws here, before the unboxing in the if below.
        Intrinsics.checkExpressionValueIsNotNull(isOn, "isOn");
        // An off event only logs; nothing is cancelled or cleared.
        if (isOn) {
            // getValue() stays null until the LiveData is first set, which is the not-loaded test;
            // a request still in flight also reads null, so another on event before it answers
            // starts a second request.
            if (RegisterActivity.Companion.getRegViewModel(activity).mobileCodes.getValue() == null) {
                CountryCodesViewModel regViewModel = RegisterActivity.Companion.getRegViewModel(activity);
                io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                regViewModel.fetchMobileCodes(disposables, applicationContext);
            }
            if (RegisterActivity.Companion.getRegViewModel(activity).telCodes.getValue() == null) {
                CountryCodesViewModel regViewModel2 = RegisterActivity.Companion.getRegViewModel(activity);
                io.reactivex.disposables.CompositeDisposable disposables2 = activity.disposables;
                Context applicationContext2 = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
                regViewModel2.fetchTelCodes(disposables2, applicationContext2);
            }
            if (RegisterActivity.Companion.getRegViewModel(activity).countries.getValue() == null) {
                CountryCodesViewModel viewModel = RegisterActivity.Companion.getRegViewModel(activity);
                io.reactivex.disposables.CompositeDisposable disposables3 = activity.disposables;
                Context applicationContext3 = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext3, "applicationContext");
                // A null view model ends the handler with a NullPointerException before any
                // request is built.
                if (viewModel == null) {
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(applicationContext3, "context");
                // The empty HashMap is the request body, and false and 8 are passed as given. The
                // mapper runs before observeOn, and only the subscriber's callbacks move to the IO
                // scheduler.
                ApiClient.postWithDefaults(ApiClient.INSTANCE, "https://mobile.transport.example/Live/V1/CountryList", "Country_Codes",
                        new HashMap<>(), false, applicationContext3, 8).map(new CountryListMapper2<>(viewModel, "Country_Codes"))
                        .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new TaggedObserver("Country_Codes", disposables3));
            }
        }
    }
}
