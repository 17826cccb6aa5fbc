/*
 * Zero-argument callback that dismisses the shared message dialog if it is showing and then sends
 * a back press to the activity held by its TripScheduleObserver. TripScheduleObserver passes it to
 * showErrorWithCallback, so it runs after a schedule error has been reported.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.MessageDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusScheduleBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final TripScheduleObserver observer;

    public BusScheduleBackAction(TripScheduleObserver tripScheduleObserver) {
        super(0);
        this.observer = tripScheduleObserver;
    }

    @Override
    public Unit invoke() {
        // Any exception raised while dismissing is swallowed, so the back press below still
        // happens.
        try {
            if (MessageDialogs.currentDialog != null) {
                Dialog dialog = MessageDialogs.currentDialog;
                if (dialog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (dialog.isShowing()) {
                    dialog = MessageDialogs.currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
        }
        this.observer.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
