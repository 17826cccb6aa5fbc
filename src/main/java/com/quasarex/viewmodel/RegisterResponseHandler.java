package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.ResultStringMapper;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Handles the Register response: the arrival is flagged in encryptionResponseArrived, a success
 * passes Result to encryptedResponse (which opens the OTP screen) and any other status its
 * description to errorMessage. ResultStringMapper does the work.
 */
public final class RegisterResponseHandler implements Consumer<JSONObject> {
    private final ResultStringMapper<JSONObject, Object> handler;

    public RegisterResponseHandler(CountryCodesViewModel viewModel, String tag, Context context) {
        this.handler = new ResultStringMapper<>(viewModel, tag, context);
    }

    @Override
    public void accept(JSONObject json) {
        handler.apply(json);
    }
}
