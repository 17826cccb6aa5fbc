/*
 * Routes RxJava events from the change-password screen to the ChangePassActivity held in target,
 * and kind picks the action. Kind 0 goes back. Kind 1 submits the activity's oldPassword and
 * newPassword fields. Kinds 2 to 4 each flip one boolean on the activity, then pass the new value
 * to togglePasswordVisibility together with one eye icon and one edit field. The flag is always
 * flipped before it is read, so the helper sees the state after the toggle.
 */
package unnamed;

import android.widget.ImageView;

import com.quasarex.view.ChangePassActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import app.ResourceIds;
import app.places.PasswordFieldUtils;

/**
 * Each instance serves one action. For every kind from 0 to 4, target must be a
 * ChangePassActivity, or the cast in accept throws a ClassCastException.
 */
public final class ChangePassHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object target;

    public ChangePassHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        MyEditTextRegular myEditTextRegular;
        ImageView imageView;
        boolean z;
        switch (this.kind) {
            case 0:
                ((ChangePassActivity) this.target).onBackPressed();
                return;
            case 1:
                // The two password fields are submitted exactly as the activity holds them at this
                // moment, with no checks here.
                ChangePassActivity changePassActivity = (ChangePassActivity) this.target;
                changePassActivity.submitChange(changePassActivity.oldPassword, changePassActivity.newPassword);
                return;
            case 2:
                ChangePassActivity changePassActivity2 = (ChangePassActivity) this.target;
                // XOR with true negates the flag, so repeated taps alternate false, true, false.
                // The value read further down is this new one.
                changePassActivity2.hasPendingChange = changePassActivity2.hasPendingChange ^ true;
                imageView = (ImageView) changePassActivity2.findCachedView(ResourceIds.imgCurPass);
                p3.y.c.j.c(imageView, "imgCurPass");
                myEditTextRegular = (MyEditTextRegular) ((ChangePassActivity) this.target).findCachedView(ResourceIds.etCurPass);
                p3.y.c.j.c(myEditTextRegular, "etCurPass");
                z = ((ChangePassActivity) this.target).hasPendingChange;
                PasswordFieldUtils.INSTANCE.togglePasswordVisibility(imageView, myEditTextRegular, z);
                return;
            case 3:
                ChangePassActivity changePassActivity3 = (ChangePassActivity) this.target;
                // This is the same toggle as kind 2, but on isSubmitting, and it is paired with
                // the new-password icon and field.
                changePassActivity3.isSubmitting = changePassActivity3.isSubmitting ^ true;
                imageView = (ImageView) changePassActivity3.findCachedView(ResourceIds.imgNewPass);
                p3.y.c.j.c(imageView, "imgNewPass");
                myEditTextRegular = (MyEditTextRegular) ((ChangePassActivity) this.target).findCachedView(ResourceIds.etNewPass);
                p3.y.c.j.c(myEditTextRegular, "etNewPass");
                z = ((ChangePassActivity) this.target).isSubmitting;
                PasswordFieldUtils.INSTANCE.togglePasswordVisibility(imageView, myEditTextRegular, z);
                return;
            case 4:
                ChangePassActivity changePassActivity4 = (ChangePassActivity) this.target;
                // The same toggle again, this time on isDirty, for the confirm-password icon and
                // field.
                changePassActivity4.isDirty = changePassActivity4.isDirty ^ true;
                imageView = (ImageView) changePassActivity4.findCachedView(ResourceIds.imgConfNewPass);
                p3.y.c.j.c(imageView, "imgConfNewPass");
                myEditTextRegular = (MyEditTextRegular) ((ChangePassActivity) this.target).findCachedView(ResourceIds.etConfNewPass);
                p3.y.c.j.c(myEditTextRegular, "etConfNewPass");
                z = ((ChangePassActivity) this.target).isDirty;
                PasswordFieldUtils.INSTANCE.togglePasswordVisibility(imageView, myEditTextRegular, z);
                return;
            default:
                // Any kind other than 0 to 4 throws a NullPointerException, because null is what
                // is thrown.
                throw null;
        }
    }
}
