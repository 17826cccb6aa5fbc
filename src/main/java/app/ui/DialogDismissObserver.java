/*
 * A shared, stateless observer that closes the app-wide progress dialog when a Boolean source
 * reports true. A false value leaves the dialog open. The single instance can serve any number of
 * sources.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissObserver<T> implements Observer {
    public static final DialogDismissObserver instance;

    @Override
    public void onChanged(Object o) {
        Boolean isResponseArrived = (Boolean) o;
        // A null value fails this check and throws, so sources must post only true or false.
        Intrinsics.checkNotNullExpressionValue(isResponseArrived, "isResponseArrived");
        if (isResponseArrived.booleanValue()) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                // If dismiss throws, the catch makes this reset instead.
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }

        }
    }

    static {
        DialogDismissObserver observer = new DialogDismissObserver<>();
        instance = observer;
    }
}
