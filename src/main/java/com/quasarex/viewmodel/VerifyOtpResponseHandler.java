package com.quasarex.viewmodel;

import android.content.Context;

import app.viewmodel.ScreenStateViewModel;
import app.viewmodel.BooleanResponseMapper;

/**
 * Handles an OTP check: success sets isLoading, any other status puts its description in
 * errorMessage. BooleanResponseMapper does the work.
 */
public final class VerifyOtpResponseHandler extends MappingConsumer {
    public VerifyOtpResponseHandler(ScreenStateViewModel viewModel, String tag, Context context) {
        super(new BooleanResponseMapper<>(viewModel, tag, context));
    }
}
