package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.LoginResponseHandler;

/**
 * Handles the OTP check that ends a registration: on success the returned user is stored and
 * signed in with userPassword and isLoading turns true; otherwise the status description goes to
 * errorMessage. LoginResponseHandler does the work.
 */
public final class RegistrationOtpResponseHandler extends MappingConsumer {
    public RegistrationOtpResponseHandler(ScreenStateViewModel viewModel, String tag, Context context, String userPassword) {
        super(new LoginResponseHandler<>(viewModel, tag, context, userPassword));
    }
}
