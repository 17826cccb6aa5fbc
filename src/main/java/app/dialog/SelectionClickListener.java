/*
 * Handles the two action labels of the map stop popup; modes 0 and 1 behave the same, each passing
 * the stored string to its own Kotlin callback. When notSelectable is set, a click shows a short
 * localized toast through host, which must be an Activity, and dismisses
 * MessageDialogs.currentDialog instead of calling back. The selectable path leaves the dialog
 * open.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quasarex.R;

import app.places.LocaleUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object callback;
    /**
     * Value handed to the callback; a null fallback is sent as the empty string.
     */
    public final Object fallback;
    public final Object host;
    public final boolean notSelectable;

    @Override
    public final void onClick(View view) {
        String str = "";
        Dialog dialog;
        String value;
        switch (this.mode) {
            case 0:
                // Toast duration 0 is Toast.LENGTH_SHORT; on this path the callback is never
                // reached.
                if (this.notSelectable) {
                    Activity activity = (Activity) this.host;
                    Toast makeText = Toast.makeText(activity, LocaleUtils.INSTANCE.getStringForDeviceLocale(activity, R.string.enable_to_select), 0);
                    makeText.show();
                    Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
                    dialog = MessageDialogs.currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                // The cast expects callback to be a Function1 taking one String, as
                // showMapLocationDialog passes for both modes.
                Function1 startCallback = (Function1) this.callback;
                value = (String) this.fallback;
                if (value != null) {
                    str = value;
                }
                startCallback.invoke(str);
                return;
            case 1:
                if (this.notSelectable) {
                    Activity activity2 = (Activity) this.host;
                    Toast makeText2 = Toast.makeText(activity2, LocaleUtils.INSTANCE.getStringForDeviceLocale(activity2, R.string.enable_to_select), 0);
                    makeText2.show();
                    Intrinsics.checkExpressionValueIsNotNull(makeText2, "Toast\n        .makeText(\u2026         show()\n        }");
                    dialog = MessageDialogs.currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                Function1 destinationCallback = (Function1) this.callback;
                value = (String) this.fallback;
                if (value != null) {
                    str = value;
                }
                destinationCallback.invoke(str);
                return;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException, because throwing null
                // does so.
                throw null;
        }
    }

    public SelectionClickListener(int mode, Object callback, Object fallback, Object host, boolean notSelectable) {
        this.mode = mode;
        this.callback = callback;
        this.fallback = fallback;
        this.host = host;
        this.notSelectable = notSelectable;
    }
}
