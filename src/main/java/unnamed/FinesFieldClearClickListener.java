/*
 * Handles clicks on a fines search screen for the MyFinesListActivity in target; type picks the
 * action. Types 0 to 2 clear the licence number, search code or plate issue place on the activity
 * and blank the shared text view. Type 3 opens the activity's selection dialog with the plate code
 * prompt and mode 2. Types 4 and 5 open it with the place-of-issue title and mode 1. The dialog
 * titles come from strings in the device locale.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.quasarex.R;
import com.quasarex.view.MyFinesListActivity;

import app.places.LocaleUtils;

/**
 * On each click textViewRef is cast to kotlin.jvm.internal.Ref.ObjectRef and its f to AppCompatTextView, so f must hold
 * that view by the time of the click.
 */
public final class FinesFieldClearClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * The view is read from this holder when a click happens, not at construction, so it can be
     * set after the listener is created.
     */
    public final Object textViewRef;

    public FinesFieldClearClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.textViewRef = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((MyFinesListActivity) this.target).setLicenseNumber("");
                ((AppCompatTextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.textViewRef).element).setText("");
                // The activity's field and the visible text are both emptied, so they stay in
                // step.
                return;
            case 1:
                ((MyFinesListActivity) this.target).setSearchCode("");
                ((AppCompatTextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.textViewRef).element).setText("");
                return;
            case 2:
                ((MyFinesListActivity) this.target).setPlateIssuedPlace("");
                ((AppCompatTextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.textViewRef).element).setText("");
                return;
            case 3: {
                MyFinesListActivity activity = (MyFinesListActivity) this.target;
                AppCompatTextView textView = (AppCompatTextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.textViewRef).element;
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                // The application context is passed in to resolve the prompt text in the device
                // locale.
                Context applicationContext = activity.getApplicationContext();
                p3.y.c.j.c(applicationContext, "applicationContext");
                MyFinesListActivity.showSelectionDialog(activity, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_enter_plate_code), 2);
                return;
            }
            case 4:
            // Types 4 and 5 share one action, so two controls can open the same place-of-issue
            // dialog.
            case 5: {
                MyFinesListActivity activity = (MyFinesListActivity) this.target;
                AppCompatTextView textView = (AppCompatTextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.textViewRef).element;
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Context applicationContext = activity.getApplicationContext();
                p3.y.c.j.c(applicationContext, "applicationContext");
                MyFinesListActivity.showSelectionDialog(activity, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_place_of_issue), 1);
                return;
            }
            default:
                // Only types 0 to 5 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
