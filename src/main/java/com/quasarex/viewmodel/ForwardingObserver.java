package com.quasarex.viewmodel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Base of the register and OTP subscribers: the subscription, an error and completion go to the
 * app's observer for that request. The response itself was already handled in doOnNext.
 */
abstract class ForwardingObserver implements Observer<JSONObject> {
    private final Observer<Object> observer;

    @SuppressWarnings("unchecked")
    ForwardingObserver(Observer<?> observer) {
        this.observer = (Observer<Object>) observer;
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
