package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.ProgressObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subscriber of the Register request: the subscription goes to disposables, and an error flags
 * the arrival in encryptionResponseArrived and shows the general message in errorMessage.
 * ProgressObserver does the work.
 */
public final class RegisterObserver extends ForwardingObserver {
    public RegisterObserver(CountryCodesViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        super(new ProgressObserver(viewModel, tag, disposables, context));
    }
}
