/*
 * Shows each non-blank message emitted for the OTP entry screen as a general error dialog, after
 * dismissing and clearing the shared static progress dialog.
 */
package app.ui;

import android.app.Dialog;

import com.quasarex.view.EnterOtpActivity;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

public final class EnterOtpObserver<T> implements androidx.lifecycle.Observer<T> {
    public final EnterOtpActivity activity;

    public EnterOtpObserver(EnterOtpActivity enterOtpActivity) {
        this.activity = enterOtpActivity;
    }

    @Override
    public void onChanged(T t) {
        String str = (String) t;
        // Null strings and those UiHelper.trimmedStringLength measures as zero are ignored, which
        // leaves any progress dialog open.
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            try {
                Dialog progressDialog = ProgressDialogs.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
            MessageDialogs.instance.showGeneralError(this.activity, str);
        }
    }
}
