package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.OutputTextMapper3;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Handles the register screen's PasswordEncryption response: on success the encrypted text
 * (Result.OutputText) goes to errorDetails, which sends the registration; otherwise the status
 * description goes to responseMessage. OutputTextMapper3 does the work.
 */
public final class EncryptResponseHandler implements Consumer<JSONObject> {
    private final OutputTextMapper3<JSONObject, Object> handler;

    public EncryptResponseHandler(CountryCodesViewModel viewModel, String tag, Context context) {
        this.handler = new OutputTextMapper3<>(viewModel, tag, context);
    }

    @Override
    public void accept(JSONObject json) {
        handler.apply(json);
    }
}
