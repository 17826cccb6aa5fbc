/*
 * Keeps at most one blocking progress dialog in the static progressDialog field. showProgress
 * always calls dismissProgress first, so a new dialog replaces any earlier one instead of
 * stacking, and every later dismiss acts on the field's current dialog. All three entry points
 * swallow exceptions, so a failure to create, show or dismiss leaves the screen without a progress
 * dialog rather than crashing the caller.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import app.ResourceIds;
import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.view.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogs {
    /**
     * Null when nothing is shown; it is written only on the main path of showProgress and cleared
     * by dismissProgress.
     */
    public static Dialog progressDialog;

    public static final void showProgress(Activity act) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        try {
            dismissProgress();
            Intrinsics.checkParameterIsNotNull(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window != null) {
                // Window features must be requested before setContentView, so this call comes
                // first.
                window.requestFeature(1);
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // A ColorDrawable of color 0 is fully transparent, so only the layout's own
                    // content is visible.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.dialog_progress);
                    // The dialog is not cancelable, so back presses and outside taps leave it up
                    // until dismissProgress runs.
                    dialog.setCancelable(false);
                    progressDialog = dialog;
                    // Only on the splash screen is the wait text replaced, with
                    // R.string.please_wait resolved through LocaleUtils.getStringForDeviceLocale
                    // and the application context.
                    if (act instanceof SplashActivity) {
                        TextView textView = (TextView) dialog.findViewById(ResourceIds.txtPleaseWait);
                        if (textView != null) {
                            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                            Context applicationContext = ((SplashActivity) act).getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                            textView.setText(localeUtils.getStringForDeviceLocale(applicationContext, R.string.please_wait));
                        }
                    }
                    Dialog current = progressDialog;
                    if (current != null) {
                        current.show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Can be called when nothing is shown. If dismiss throws, the exception is swallowed and the
     * reference is still cleared.
     */
    public static final void dismissProgress() {
        try {
            Dialog dialog = progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception unused) {
            progressDialog = null;
        }
    }

    /** Closes the shown progress dialog, if any, for the given screen (same as dismissProgress). */
    public static void hideProgress(Activity act) {
        dismissProgress();
    }
}
