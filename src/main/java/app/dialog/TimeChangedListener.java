/*
 * Reacts to the time picker in the current message dialog. Each change stores the new time as text
 * in timeRef, clears the offset held in offsetRef, and refreshes the three offset buttons through
 * MessageDialogs.updateButtonSelection.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TimePicker;

import app.ResourceIds;

import com.quasarex.view.customViews.MyButtonRegular;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final Ref.IntRef offsetRef;

    public final Ref.ObjectRef timeRef;

    public final Activity activity;

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        // A manually picked time overrides any earlier offset choice, so the offset goes back to
        // 0.
        offsetRef.element = 0;
        timeRef.element = MessageDialogs.instance.formatTime(hourOfDay, minute);
        MessageDialogs messageDialogs = MessageDialogs.instance;
        Dialog dialog = MessageDialogs.currentDialog;
        MyButtonRegular myButtonRegular = dialog != null ? (MyButtonRegular) dialog.findViewById(ResourceIds.fifteenMinTxt) : null;
        // The fifteen-minute button is required: if the dialog is gone or lacks it, throwNpe fails
        // here before any selection update. The other two buttons may be passed as null.
        if (myButtonRegular == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Dialog dialog2 = MessageDialogs.currentDialog;
        MyButtonRegular myButtonRegular2 = dialog2 != null ? (MyButtonRegular) dialog2.findViewById(ResourceIds.thirtyMinTxt) : null;
        Dialog dialog3 = MessageDialogs.currentDialog;
        messageDialogs.updateButtonSelection(myButtonRegular, myButtonRegular2, dialog3 != null ? (MyButtonRegular) dialog3.findViewById(ResourceIds.oneHourTxt) : null, 0, this.activity);
    }

    public TimeChangedListener(Ref.IntRef offsetRef, Ref.ObjectRef timeRef, Activity activity) {
        this.offsetRef  = offsetRef;
        this.timeRef    = timeRef;
        this.activity   = activity;
    }
}
