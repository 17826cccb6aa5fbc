/*
 * Checks a password field when it loses focus on a ChangePassActivity and, if the activity's
 * isValidPassword accepts the trimmed text, passes it to encryptText. Type 0 reads the
 * current-password field and sets requestCode to 1; type 1 reads the new-password field and sets
 * requestCode to 2. The activity's requestCode field is written just before encryptText runs,
 * recording which field was sent last. Other type codes throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quasarex.view.ChangePassActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import app.ResourceIds;
import kotlin.text.StringsKt;

public final class ChangePassFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public ChangePassFocusListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.type;
        if (i == 0) {
            // Gaining focus does nothing; only leaving the field starts the check.
            if (!hasFocus) {
                MyEditTextRegular myEditTextRegular = (MyEditTextRegular) ((ChangePassActivity) this.target).findCachedView(ResourceIds.etCurPass);
                p3.y.c.j.c(myEditTextRegular, "etCurPass");
                // String.valueOf turns a null Editable into the text "null" instead of failing,
                // and surrounding spaces are trimmed before validation and encryption.
                String currentPassword = StringsKt.trim(String.valueOf(myEditTextRegular.getText())).toString();
                if (((ChangePassActivity) this.target).isValidPassword(currentPassword)) {
                    ChangePassActivity changePassActivity = (ChangePassActivity) this.target;
                    changePassActivity.requestCode = 1;
                    ChangePassActivity.encryptText(changePassActivity, currentPassword);
                }
            }
        } else if (i == 1) {
            if (!hasFocus) {
                MyEditTextRegular myEditTextRegular2 = (MyEditTextRegular) ((ChangePassActivity) this.target).findCachedView(ResourceIds.etNewPass);
                p3.y.c.j.c(myEditTextRegular2, "etNewPass");
                String newPassword = StringsKt.trim(String.valueOf(myEditTextRegular2.getText())).toString();
                if (((ChangePassActivity) this.target).isValidPassword(newPassword)) {
                    ChangePassActivity changePassActivity2 = (ChangePassActivity) this.target;
                    changePassActivity2.requestCode = 2;
                    ChangePassActivity.encryptText(changePassActivity2, newPassword);
                }
            }
        } else {
            throw null;
        }
    }
}
