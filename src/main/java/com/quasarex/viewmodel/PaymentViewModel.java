package com.quasarex.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the pending payments screen. The screen keeps its lists and messages in
 * FineEnquiryViewModel; this one holds no state of its own.
 */
public final class PaymentViewModel extends ViewModel {
}
