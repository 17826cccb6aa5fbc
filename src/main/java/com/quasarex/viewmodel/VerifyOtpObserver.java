package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.ErrorObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Subscriber of an OTP check: the subscription goes to disposables, and an error shows the
 * general message in errorMessage. ErrorObserver does the work.
 */
public final class VerifyOtpObserver implements Observer<JSONObject> {
    private final ErrorObserver observer;

    public VerifyOtpObserver(ScreenStateViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        this.observer = new ErrorObserver(viewModel, tag, disposables, context);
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
