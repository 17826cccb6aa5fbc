/*
 * Binds a NotificationModel to a notification row. setNotification stores the model and marks it
 * dirty, and requestRebind schedules executeBindings. executeBindings reads the model's fields,
 * trims title, description and status, and turns null values into empty strings before writing
 * them to the text views; the row background depends on the read flag. One long of dirty bits,
 * guarded by synchronizing on this, is shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.NotificationModel;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    /**
     * Maps the ids of views that carry no binding expression to slots 9 to 14 of the bindings
     * array so mapBindings can place them. Slots 0 to 8 hold the two root layouts and the text
     * views this class writes to.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtHeading, 9);
        sViewsWithIds.put(R.id.viewSeparator1, 10);
        sViewsWithIds.put(R.id.linDateTime, 11);
        sViewsWithIds.put(R.id.viewSeparatorDateTime, 12);
        sViewsWithIds.put(R.id.txtServiceIdTitle, 13);
        sViewsWithIds.put(R.id.txtStatusTitle, 14);
    }
    public final RelativeLayout notificationRoot;

    /**
     * mapBindings walks root and fills a 15-slot array, which the private constructor then
     * unpacks.
     */
    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because the model is not observed. The array slots are cast in
        // the base constructor's parameter order, so slot 6 becomes descriptionText and slot 8
        // becomes statusText.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (MyTextViewBold) bindings[2]
            , (MyTextViewRegular) bindings[6]
            , (MyTextViewBold) bindings[9]
            , (MyTextViewRegular) bindings[3]
            , (MyTextViewRegular) bindings[13]
            , (MyTextViewRegular) bindings[7]
            , (MyTextViewRegular) bindings[14]
            , (MyTextViewRegular) bindings[8]
            , (MyTextViewRegular) bindings[4]
            , (MyTextViewRegular) bindings[5]
            , (View) bindings[10]
            , (View) bindings[12]
            );
        // Clears the tags of slots 0 to 8, which are the two root layouts and the seven text views
        // written below. Views located by id, such as headingText, keep their tags.
        this.rootLayout.setTag(null);
        this.notificationRoot = (RelativeLayout) bindings[0];
        this.notificationRoot.setTag(null);
        this.dayNumberText.setTag(null);
        this.descriptionText.setTag(null);
        this.monthYearText.setTag(null);
        this.followUpIdText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view under the library's dataBinding tag id, so the
        // binding can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Flag 1 (0x2) forces a full first pass even before setNotification is called.
                // With no model, every text becomes empty and the background is light grey.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set, that is, from a setter or invalidateAll
            // until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(NotificationModel Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Sets 0x1 for the new model. Variable id 1 is the same id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // then sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationModel notification = mNotification;
        java.lang.String status = null;
        java.lang.String followUpId = null;
        java.lang.Boolean read = null;
        java.lang.String time = null;
        java.lang.String description = null;
        java.lang.String monthAndYear = null;
        java.lang.String dayNumber = null;
        java.lang.String title = null;
        java.lang.String statusTrim = null;
        java.lang.String descriptionTrim = null;
        java.lang.String titleTrim = null;
        boolean isRead = false;
        boolean followUpIdIsNull = false;
        boolean timeIsNull = false;
        boolean monthAndYearIsNull = false;
        boolean dayNumberIsNull = false;
        boolean statusTrimIsNull = false;
        boolean descriptionTrimIsNull = false;
        boolean titleTrimIsNull = false;
        int backgroundColor = 0;
        java.lang.String statusValue = null;
        java.lang.String followUpIdValue = null;
        java.lang.String descriptionValue = null;
        java.lang.String titleValue = null;
        java.lang.String monthAndYearValue = null;
        java.lang.String dayNumberValue = null;

        // Runs for a new model (0x1) or a full invalidate (0x2). A null model leaves every local
        // at its null or false default.
        if ((dirtyFlags & 0x3L) != 0) {



                if (notification != null) {
                    status = notification.getStatus();
                    followUpId = notification.getFollowUpId();
                    read = notification.isRead();
                    time = notification.getTime();
                    description = notification.getDescription();
                    monthAndYear = notification.getMonthAndYear();
                    dayNumber = notification.getDayNumber();
                    title = notification.getTitle();
                }


                // Only status, description and title are trimmed. The follow-up id, time,
                // month-year and day number are shown exactly as they arrive.
                if (status != null) {
                    statusTrim = status.trim();
                }
                followUpIdIsNull = (followUpId) == (null);
                // A null read flag counts as unread.
                isRead = ((read) != (null)) ? (read) : false;
                timeIsNull = (time) == (null);
                monthAndYearIsNull = (monthAndYear) == (null);
                dayNumberIsNull = (dayNumber) == (null);
                // The bits OR'd into the local copy from here on record which side of each null
                // check was taken. Only the 0x3 test decides whether the views are written below.
                if(followUpIdIsNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isRead) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(timeIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(monthAndYearIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dayNumberIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                if (description != null) {
                    descriptionTrim = description.trim();
                }
                if (title != null) {
                    titleTrim = title.trim();
                }
                statusTrimIsNull = (statusTrim) == (null);
                // read notifications get a white background, unread ones a light grey one
                backgroundColor = ((isRead) ? (ViewDataBinding.getColorFromResource(rootLayout, android.R.color.white)) : (ViewDataBinding.getColorFromResource(rootLayout, R.color.colorLightestGrey)));
                descriptionTrimIsNull = (descriptionTrim) == (null);
                titleTrimIsNull = (titleTrim) == (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(statusTrimIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(descriptionTrimIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(titleTrimIsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each null becomes an empty string. For example, a status of "  Open " shows as
            // "Open", and a status made only of spaces trims to "" and shows blank.
            statusValue = ((statusTrimIsNull) ? ("") : (statusTrim));
            followUpIdValue = ((followUpIdIsNull) ? ("") : (followUpId));
            if (timeIsNull) {
                // time is overwritten in place rather than copied into a separate value variable.
                time = "";
            }
            descriptionValue = ((descriptionTrimIsNull) ? ("") : (descriptionTrim));
            titleValue = ((titleTrimIsNull) ? ("") : (titleTrim));
            monthAndYearValue = ((monthAndYearIsNull) ? ("") : (monthAndYear));
            dayNumberValue = ((dayNumberIsNull) ? ("") : (dayNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A new ColorDrawable replaces the root layout's background on every pass.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayNumberText, dayNumberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthYearText, monthAndYearValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followUpIdText, followUpIdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }
    /**
     * Starts with every bit set; the constructor overwrites it with 0x2 before the first rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, so a pending model bit is folded into a full
            // pass, which reads the current model anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled. The cast throws ClassCastException for an object that is
        // not a NotificationModel, and any other id returns false.
        if (1 == variableId) {
            setNotification((NotificationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
