/*
 * Reacts to String values on a ForgotPassActivity held in target, with type picking the behaviour.
 * Type 0 shows any non-blank value as an error. Type 1 moves the screen from its first step to its
 * second on any non-blank value. Type 2 passes the value to sendForgotPasswordRequest. Null or
 * whitespace-only values do nothing for types 0 and 1.
 */
package unnamed;

import android.widget.LinearLayout;

import app.ResourceIds;
import app.dialog.MessageDialogs;

import com.quasarex.view.ForgotPassActivity;
import kotlin.text.StringsKt;

public final class ForgotPassObserver<T> implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ForgotPassObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        boolean z2;
        switch (this.type) {
            case 0:
                String it = (String) obj;
                if (it != null) {
                    // For example, " x " trims to "x" and counts as present, while "  " trims to
                    // empty.
                    if (StringsKt.trim(it).toString().length() > 0) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    if (z2) {
                        MessageDialogs.instance.showGeneralError((ForgotPassActivity) this.target, it);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String it2 = (String) obj;
                if (it2 != null) {
                    if (StringsKt.trim(it2).toString().length() > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        LinearLayout linearLayout = (LinearLayout) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.linForgotPass1);
                        p3.y.c.j.c(linearLayout, "linForgotPass1");
                        // 8 is View.GONE and, below, 0 is View.VISIBLE, so the first step is
                        // removed from the layout and the second takes its place.
                        linearLayout.setVisibility(8);
                        LinearLayout linearLayout2 = (LinearLayout) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.linForgotPass2);
                        p3.y.c.j.c(linearLayout2, "linForgotPass2");
                        linearLayout2.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                String it3 = (String) obj;
                ForgotPassActivity forgotPassActivity = (ForgotPassActivity) this.target;
                p3.y.c.j.c(it3, "it");
                // Unlike types 0 and 1 there is no blank check, so the value goes to the request
                // as delivered.
                ForgotPassActivity.sendForgotPasswordRequest(forgotPassActivity, it3);
                return;
            default:
                // Only types 0, 1 and 2 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
