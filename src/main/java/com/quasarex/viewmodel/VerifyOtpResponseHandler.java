package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.BooleanResponseMapper;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Handles an OTP check: success sets isLoading, any other status puts its description in
 * errorMessage. BooleanResponseMapper does the work.
 */
public final class VerifyOtpResponseHandler implements Consumer<JSONObject> {
    private final BooleanResponseMapper<JSONObject, Object> handler;

    public VerifyOtpResponseHandler(ScreenStateViewModel viewModel, String tag, Context context) {
        this.handler = new BooleanResponseMapper<>(viewModel, tag, context);
    }

    @Override
    public void accept(JSONObject json) {
        handler.apply(json);
    }
}
