/*
 * Handles clicks on the 15-minute, 30-minute and one-hour buttons in the dialog held by
 * MessageDialogs.currentDialog. selectedSlot and selectedTime are Kotlin Ref holders, so values
 * written here are seen by any other code holding the same Ref objects. Clicking an unselected
 * slot stores its number, stores the time from getTimeAfter with 15, 30 or 60 minutes and the
 * dialog's TimePicker, and then restyles all three buttons through updateButtonSelection. Clicking
 * the slot that is already selected clears both values and greys out only that button. Any other
 * slot throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TimePicker;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import com.quasarex.R;
import com.quasarex.view.customViews.MyButtonRegular;

import p3.y.c.j;

public final class TimeSlotClickListener implements View.OnClickListener {
    // 0: 15 minutes, 1: 30 minutes, 2: one hour
    public final int slot;
    /**
     * Ref.IntRef holding the selected slot number shared with the listener's creator.
     */
    public final Object selectedSlot;
    /**
     * Ref.ObjectRef set to the getTimeAfter result on select and to the empty string on deselect.
     */
    public final Object selectedTime;
    /**
     * Activity used to resolve colours and passed on to updateButtonSelection.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        MyButtonRegular myButtonRegular;
        switch (this.slot) {
            case 0:
                kotlin.jvm.internal.Ref.IntRef slotRef = (kotlin.jvm.internal.Ref.IntRef) this.selectedSlot;
                // Example: with selectedSlot at 2 (30 minutes chosen), clicking 15 minutes sets it
                // to 1 and recomputes the time. Clicking 15 minutes again finds 1 and resets the
                // slot to 0 and the time to "".
                if (slotRef.element != 1) {
                    slotRef.element = 1;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.selectedTime).element = MessageDialogs.INSTANCE.getTimeAfter(15, MessageDialogs.currentDialog != null ? (TimePicker) MessageDialogs.currentDialog.findViewById(ResourceIds.timePicker) : null);
                    MessageDialogs messageDialogs = MessageDialogs.INSTANCE;
                    if (MessageDialogs.currentDialog != null) {
                        // The clicked view parameter is reused to hold each looked-up button and
                        // is not read for its own value.
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.fifteenMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular2 = (MyButtonRegular) view;
                    // Only the 15-minute button is checked here. If it cannot be found, the click
                    // ends in a NullPointerException, while the other two buttons may be passed on
                    // as null.
                    if (myButtonRegular2 == null) {
                        j.l();
                        throw null;
                    }
                    if (MessageDialogs.currentDialog != null) {
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.thirtyMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular3 = (MyButtonRegular) view;
                    if (MessageDialogs.currentDialog != null) {
                        myButtonRegular = (MyButtonRegular) MessageDialogs.currentDialog.findViewById(ResourceIds.oneHourTxt);
                    } else {
                        myButtonRegular = null;
                    }
                    // All three buttons go to updateButtonSelection in fixed order, with 1 as the
                    // selected index.
                    messageDialogs.updateButtonSelection(myButtonRegular2, myButtonRegular3, myButtonRegular, 1, (Activity) this.activity);
                } else if (slotRef.element == 1) {
                    slotRef.element = 0;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.selectedTime).element = "";
                    if (MessageDialogs.currentDialog != null) {
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.fifteenMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular4 = (MyButtonRegular) view;
                    Activity activity = (Activity) this.activity;
                    j.g(activity, "act");
                    // The null checks here let a deselect finish even with no dialog or button,
                    // unlike the select path.
                    if (myButtonRegular4 != null) {
                        myButtonRegular4.setBackgroundResource(R.drawable.btn_stroke_grey);
                    }
                    if (myButtonRegular4 != null) {
                        int color = androidx.core.content.ContextCompat.getColor(activity, R.color.colorMainDarkGrey);
                        j.g(myButtonRegular4, "receiver$0");
                        myButtonRegular4.setTextColor(color);
                    }
                }
                break;
            case 1:
                kotlin.jvm.internal.Ref.IntRef slotRef2 = (kotlin.jvm.internal.Ref.IntRef) this.selectedSlot;
                if (slotRef2.element != 2) {
                    // Stored as 2 for the 30-minute slot, with the time 30 minutes after the
                    // picker's value.
                    slotRef2.element = 2;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.selectedTime).element = MessageDialogs.INSTANCE.getTimeAfter(30, MessageDialogs.currentDialog != null ? (TimePicker) MessageDialogs.currentDialog.findViewById(ResourceIds.timePicker) : null);
                    MessageDialogs messageDialogs3 = MessageDialogs.INSTANCE;
                    if (MessageDialogs.currentDialog != null) {
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.fifteenMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular5 = (MyButtonRegular) view;
                    if (myButtonRegular5 == null) {
                        j.l();
                        throw null;
                    }
                    if (MessageDialogs.currentDialog != null) {
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.thirtyMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular6 = (MyButtonRegular) view;
                    if (MessageDialogs.currentDialog != null) {
                        myButtonRegular = (MyButtonRegular) MessageDialogs.currentDialog.findViewById(ResourceIds.oneHourTxt);
                    } else {
                        myButtonRegular = null;
                    }
                    // Same three buttons in the same order as every case; only the selected index
                    // changes, here 2.
                    messageDialogs3.updateButtonSelection(myButtonRegular5, myButtonRegular6, myButtonRegular, 2, (Activity) this.activity);
                } else if (slotRef2.element == 2) {
                    slotRef2.element = 0;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.selectedTime).element = "";
                    if (MessageDialogs.currentDialog != null) {
                        // Deselecting 30 minutes greys the thirty-minute button, not the
                        // fifteen-minute one.
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.thirtyMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular7 = (MyButtonRegular) view;
                    Activity activity2 = (Activity) this.activity;
                    j.g(activity2, "act");
                    if (myButtonRegular7 != null) {
                        myButtonRegular7.setBackgroundResource(R.drawable.btn_stroke_grey);
                    }
                    if (myButtonRegular7 != null) {
                        int color2 = androidx.core.content.ContextCompat.getColor(activity2, R.color.colorMainDarkGrey);
                        j.g(myButtonRegular7, "receiver$0");
                        myButtonRegular7.setTextColor(color2);
                    }
                }
                break;
            case 2:
                kotlin.jvm.internal.Ref.IntRef slotRef3 = (kotlin.jvm.internal.Ref.IntRef) this.selectedSlot;
                if (slotRef3.element != 3) {
                    // Stored as 3 for the one-hour slot, with the time 60 minutes after the
                    // picker's value.
                    slotRef3.element = 3;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.selectedTime).element = MessageDialogs.INSTANCE.getTimeAfter(60, MessageDialogs.currentDialog != null ? (TimePicker) MessageDialogs.currentDialog.findViewById(ResourceIds.timePicker) : null);
                    MessageDialogs messageDialogs5 = MessageDialogs.INSTANCE;
                    if (MessageDialogs.currentDialog != null) {
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.fifteenMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular8 = (MyButtonRegular) view;
                    if (myButtonRegular8 == null) {
                        j.l();
                        throw null;
                    }
                    if (MessageDialogs.currentDialog != null) {
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.thirtyMinTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular9 = (MyButtonRegular) view;
                    if (MessageDialogs.currentDialog != null) {
                        myButtonRegular = (MyButtonRegular) MessageDialogs.currentDialog.findViewById(ResourceIds.oneHourTxt);
                    } else {
                        myButtonRegular = null;
                    }
                    // Selected index 3 marks the one-hour button.
                    messageDialogs5.updateButtonSelection(myButtonRegular8, myButtonRegular9, myButtonRegular, 3, (Activity) this.activity);
                } else if (slotRef3.element == 3) {
                    slotRef3.element = 0;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.selectedTime).element = "";
                    if (MessageDialogs.currentDialog != null) {
                        // Deselecting the one-hour slot greys only the one-hour button.
                        view = MessageDialogs.currentDialog.findViewById(ResourceIds.oneHourTxt);
                    } else {
                        view = null;
                    }
                    MyButtonRegular myButtonRegular10 = (MyButtonRegular) view;
                    Activity activity3 = (Activity) this.activity;
                    j.g(activity3, "act");
                    if (myButtonRegular10 != null) {
                        myButtonRegular10.setBackgroundResource(R.drawable.btn_stroke_grey);
                    }
                    if (myButtonRegular10 != null) {
                        int color3 = androidx.core.content.ContextCompat.getColor(activity3, R.color.colorMainDarkGrey);
                        j.g(myButtonRegular10, "receiver$0");
                        myButtonRegular10.setTextColor(color3);
                    }
                }
                break;
            default:
                throw null;
        }
    }

    public TimeSlotClickListener(int slot, Object selectedSlot, Object selectedTime, Object activity) {
        this.slot = slot;
        this.selectedSlot = selectedSlot;
        this.selectedTime = selectedTime;
        this.activity = activity;
    }
}
