package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.LoadingObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subscriber of the register screen's PasswordEncryption request: the subscription goes to
 * disposables, an error shows the general message in responseMessage and clears the encryption
 * flag, completion sets it. LoadingObserver does the work.
 */
public final class EncryptObserver extends ForwardingObserver {
    public EncryptObserver(CountryCodesViewModel viewModel, String tag, CompositeDisposable disposables, Context context) {
        super(new LoadingObserver(viewModel, tag, disposables, context));
    }
}
