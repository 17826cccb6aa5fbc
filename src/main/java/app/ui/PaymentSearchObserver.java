/*
 * Observer for the payment enquiry search that ignores the value it receives: every change hides
 * the search progress wheel and then asks ScreenHelper to show the empty-state message with a null
 * argument and an empty string.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.PaymentEnquiryActivity;

import app.ResourceIds;
import app.places.ScreenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSearchObserver<T> implements Observer<T> {
   public final PaymentEnquiryActivity activity;

    public PaymentSearchObserver(PaymentEnquiryActivity enquiryActivity ) {
        this.activity=enquiryActivity;
    }

    @Override
    public void onChanged(T t) {
        ProgressWheel progressWheelSearch = (ProgressWheel) activity.findViewById(ResourceIds.progressWheelSearch);
        Intrinsics.checkExpressionValueIsNotNull(progressWheelSearch, "progressWheelSearch");
        progressWheelSearch.setVisibility(View.GONE);
        ScreenHelper.showEmptyMessage(this.activity, null, "");
    }
}
