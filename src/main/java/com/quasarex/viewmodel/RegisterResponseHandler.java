package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.CountryCodesViewModel;
import app.viewmodel.ResultStringMapper;

/**
 * Handles the Register response: the arrival is flagged in encryptionResponseArrived, a success
 * passes Result to encryptedResponse (which opens the OTP screen) and any other status its
 * description to errorMessage. ResultStringMapper does the work.
 */
public final class RegisterResponseHandler extends MappingConsumer {
    public RegisterResponseHandler(CountryCodesViewModel viewModel, String tag, Context context) {
        super(new ResultStringMapper<>(viewModel, tag, context));
    }
}
