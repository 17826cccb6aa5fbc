package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.LoginResponseHandler;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Handles the OTP check that ends a registration: on success the returned user is stored and
 * signed in with userPassword and isLoading turns true; otherwise the status description goes to
 * errorMessage. LoginResponseHandler does the work.
 */
public final class RegistrationOtpResponseHandler implements Consumer<JSONObject> {
    private final LoginResponseHandler<JSONObject, Object> handler;

    public RegistrationOtpResponseHandler(ScreenStateViewModel viewModel, String tag, Context context, String userPassword) {
        this.handler = new LoginResponseHandler<>(viewModel, tag, context, userPassword);
    }

    @Override
    public void accept(JSONObject json) {
        handler.apply(json);
    }
}
