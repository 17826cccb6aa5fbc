/*
 * Reacts to Boolean results on a ChangePassActivity held in target. Both types act only on true,
 * ignoring null and false. They dismiss and clear the shared progress dialog, lock part of the
 * form, then empty and hide the error text. Type 0 disables the four PIN digit fields of
 * myPinView. Type 1 disables the current-password field and its container.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RelativeLayout;

import app.ResourceIds;
import app.places.PinInputView;
import app.dialog.ProgressDialogs;

import com.quasarex.view.ChangePassActivity;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class ChangePassObserver<T> implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ChangePassObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean it = (Boolean) obj;
                // A null value is treated like false, so nothing changes.
                if (it != null && it.booleanValue()) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused) {
                        ProgressDialogs.progressDialog = null;
                    }
                    // The PIN fields are read through myPinView; if it is null, this branch ends
                    // in throw null, a NullPointerException, before the error text is touched.
                    PinInputView pinInputView = ((ChangePassActivity) this.target).myPinView;
                    if (pinInputView != null) {
                        pinInputView.getEtOtp1().setEnabled(false);
                        pinInputView.getEtOtp2().setEnabled(false);
                        pinInputView.getEtOtp3().setEnabled(false);
                        pinInputView.getEtOtp4().setEnabled(false);
                    } else {
                        p3.y.c.j.m("myPinView");
                        throw null;
                    }
                    ChangePassActivity changePassActivity = (ChangePassActivity) this.target;
                    int i = ResourceIds.txtError;
                    // The error view is looked up by its resource id through the activity's view
                    // cache.
                    MyTextViewRegular myTextViewRegular = (MyTextViewRegular) changePassActivity.findCachedView(i);
                    p3.y.c.j.c(myTextViewRegular, "txtError");
                    p3.y.c.j.g(myTextViewRegular, "txt");
                    String str = "";
                    myTextViewRegular.setText(str);
                    // 8 is View.GONE, so the hidden error text takes no layout space.
                    myTextViewRegular.setVisibility(8);
                }
                return;
            case 1:
                Boolean it2 = (Boolean) obj;
                if (it2 != null && it2.booleanValue()) {
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused2) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MyEditTextRegular myEditTextRegular = (MyEditTextRegular) ((ChangePassActivity) this.target).findCachedView(ResourceIds.etCurPass);
                    p3.y.c.j.c(myEditTextRegular, "etCurPass");
                    // The field and its wrapping layout are both disabled, so neither reacts to
                    // input any longer.
                    myEditTextRegular.setEnabled(false);
                    RelativeLayout relativeLayout = (RelativeLayout) ((ChangePassActivity) this.target).findCachedView(ResourceIds.relCurPass);
                    p3.y.c.j.c(relativeLayout, "relCurPass");
                    relativeLayout.setEnabled(false);
                    ChangePassActivity changePassActivity2 = (ChangePassActivity) this.target;
                    int i2 = ResourceIds.txtError;
                    MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) changePassActivity2.findCachedView(i2);
                    p3.y.c.j.c(myTextViewRegular2, "txtError");
                    p3.y.c.j.g(myTextViewRegular2, "txt");
                    String str2 = "";
                    myTextViewRegular2.setText(str2);
                    // Same clearing as type 0, so the form shows no leftover error.
                    myTextViewRegular2.setVisibility(8);
                }
                return;
            default:
                // Only types 0 and 1 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
