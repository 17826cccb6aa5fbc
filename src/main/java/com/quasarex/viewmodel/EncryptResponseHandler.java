package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.OutputTextMapper3;

/**
 * Handles the register screen's PasswordEncryption response: on success the encrypted text
 * (Result.OutputText) goes to errorDetails, which sends the registration; otherwise the status
 * description goes to responseMessage. OutputTextMapper3 does the work.
 */
public final class EncryptResponseHandler extends MappingConsumer {
    public EncryptResponseHandler(CountryCodesViewModel viewModel, String tag, Context context) {
        super(new OutputTextMapper3<>(viewModel, tag, context));
    }
}
