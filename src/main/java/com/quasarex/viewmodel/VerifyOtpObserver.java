package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.ErrorObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subscriber of an OTP check: the subscription goes to disposables, and an error shows the
 * general message in errorMessage. ErrorObserver does the work.
 */
public final class VerifyOtpObserver extends ForwardingObserver {
    public VerifyOtpObserver(ScreenStateViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        super(new ErrorObserver(viewModel, tag, disposables, context));
    }
}
