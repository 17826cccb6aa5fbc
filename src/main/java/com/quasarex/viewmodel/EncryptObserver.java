package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.LoadingObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Subscriber of the register screen's PasswordEncryption request: the subscription goes to
 * disposables, an error shows the general message in responseMessage and clears the encryption
 * flag, completion sets it. LoadingObserver does the work.
 */
public final class EncryptObserver implements Observer<JSONObject> {
    private final LoadingObserver observer;

    public EncryptObserver(CountryCodesViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        this.observer = new LoadingObserver(viewModel, tag, disposables, context);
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
