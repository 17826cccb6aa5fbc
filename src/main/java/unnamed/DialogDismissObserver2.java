/*
 * Holds three shared observers, one per kind. When a Boolean LiveData delivers true, each
 * dismisses the global ProgressDialogs dialog and clears its static field. The three branches hold
 * the same code, and the kind only tells the instances apart. Null and false values are ignored,
 * so the dialog stays open until a true arrives.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

public final class DialogDismissObserver2<T>
implements Observer {
    /**
     * The static block builds these in kind order: dismissOnDataObserver 0, dismissOnUserObserver
     * 1, dismissOnResultObserver 2. The declaration order here does not match.
     */
    public static final DialogDismissObserver2 dismissOnDataObserver;
    public static final DialogDismissObserver2 dismissOnResultObserver;
    public static final DialogDismissObserver2 dismissOnUserObserver;
    public final int kind;

    static {
        dismissOnDataObserver = new DialogDismissObserver2<>(0);
        dismissOnUserObserver = new DialogDismissObserver2<>(1);
        dismissOnResultObserver = new DialogDismissObserver2<>(2);
    }

    public DialogDismissObserver2(int n) {
        this.kind = n;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast runs before the kind check, so a non-Boolean value throws ClassCastException
        // for every kind.
        Boolean bl = (Boolean)o;
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    // Any kind outside 0 to 2 throws a NullPointerException. The constructor is
                    // the only place a kind is set.
                    throw null;
                }
                // The null check comes first, so a null value skips the unboxing and changes
                // nothing.
                if (bl != null && bl.booleanValue()) {
                    // Exceptions from dismiss are swallowed. The catch then clears
                    // the field as well.
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    }
                    catch (Exception exception) {
                        ProgressDialogs.progressDialog = null;
                    }
                }
                return;
            }
            // Kind 1 runs the same steps as kind 2.
            if (bl != null && bl.booleanValue()) {
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                }
                catch (Exception exception) {
                    ProgressDialogs.progressDialog = null;
                }
            }
            return;
        }
        // Kind 0 runs the same steps again.
        if (bl != null && bl.booleanValue()) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            }
            catch (Exception exception) {
                ProgressDialogs.progressDialog = null;
            }
        }
    }
}
