package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.FetchObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subscriber of the registration OTP check: the subscription goes to disposables, and an error
 * shows the general message in errorMessage. FetchObserver does the work.
 */
public final class RegistrationOtpObserver extends ForwardingObserver {
    public RegistrationOtpObserver(ScreenStateViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        super(new FetchObserver(viewModel, tag, disposables, context));
    }
}
