package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.FetchObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Subscriber of the registration OTP check: the subscription goes to disposables, and an error
 * shows the general message in errorMessage. FetchObserver does the work.
 */
public final class RegistrationOtpObserver implements Observer<JSONObject> {
    private final FetchObserver observer;

    public RegistrationOtpObserver(ScreenStateViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        this.observer = new FetchObserver(viewModel, tag, disposables, context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(JSONObject json) {
        // The response was already handled in doOnNext.
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
