/*
 * Handles the confirm click on a fine dialog. It closes the dialog and marks the activity as
 * loading. Only when the network is up does it show a progress dialog and build a JSON request
 * with language, payment reference, fine number and fine section. The request, application context
 * and the activity's disposables go into a FineDeleteCoroutine. That object is handed with the
 * view model's scope and the IO dispatcher to a helper. Any throwable is passed on unchanged
 * through sneakyThrow.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quasarex.view.FinePaymentActivity;

import org.json.JSONObject;

import app.dialog.ProgressDialogs;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.viewmodel.FineDeleteCoroutine;
import app.viewmodel.FineEnquiryViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FinePaymentClickListener2 implements View.OnClickListener {

    public final FinePaymentActivity activity;

    public final Ref.ObjectRef dialogRef;

    public final String fineNumber;

    public final String paymentRefId;

    public FinePaymentClickListener2(FinePaymentActivity activity, Ref.ObjectRef dialogRef, String fineNumber, String paymentRefId) {
        this.activity = activity;
        this.dialogRef = dialogRef;
        this.fineNumber = fineNumber;
        this.paymentRefId = paymentRefId;
    }

    @Override
    public final void onClick(View view) {
        try {
            ((Dialog) dialogRef.element).dismiss();
            // Loading is switched on before the connectivity check, so with no network this runs
            // and nothing after it does.
            activity.setLoading(true);
            String finePayRefId = paymentRefId;
            String fineNo = fineNumber;
            if (ConnectivityLiveData.isNetworkConnected()) {
                ProgressDialogs.showProgress(activity);
                // JSONObject.put declares the checked JSONException, which the catch below
                // rethrows through sneakyThrow.
                JSONObject params = new JSONObject();
                params.put("Lang", LocaleUtils.getLanguageCode());
                params.put("PaymentRefId", finePayRefId);
                params.put("FineNumber", fineNo);
                params.put("FineSection", activity.getFineSection());
                FineEnquiryViewModel viewModel = activity.viewModel;
                // viewModel is a late-initialised property: when null,
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                if (viewModel != null) {
                    io.reactivex.disposables.CompositeDisposable disposables = activity.getDisposables();
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                    Intrinsics.checkParameterIsNotNull(applicationContext, "context");
                    Intrinsics.checkParameterIsNotNull(params, "params");
                    // The coroutine object carries the view model, params, context and
                    // disposables; the remaining null and 2, null arguments are passed as given.
                    p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new FineDeleteCoroutine(viewModel, params, applicationContext, disposables, null), 2, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable leaves unwrapped; the
        // declared return type only lets callers write throw sneakyThrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }

}
