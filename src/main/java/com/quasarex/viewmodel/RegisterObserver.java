package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.ProgressObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Subscriber of the Register request: the subscription goes to disposables, and an error flags
 * the arrival in encryptionResponseArrived and shows the general message in errorMessage.
 * ProgressObserver does the work.
 */
public final class RegisterObserver implements Observer<JSONObject> {
    private final ProgressObserver observer;

    public RegisterObserver(CountryCodesViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        this.observer = new ProgressObserver(viewModel, tag, disposables, context);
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
