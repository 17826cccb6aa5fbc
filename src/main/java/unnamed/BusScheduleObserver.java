/*
 * Reacts to strings posted to LiveData for a BusScheduleActivity, picking its reaction by the type
 * code fixed at construction. Types 0 and 1 behave the same: a non-blank message stops the
 * shimmer, closes the shared progress dialog held in ProgressDialogs and shows the text as a
 * general error. Type 2 instead stops the shimmer, clears the activity's selection and shows the
 * text as an empty-screen message. Null or blank strings are ignored by every type, and any other
 * type code throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import com.quasarex.view.BusScheduleActivity;

import app.places.ScreenHelper;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import kotlin.text.StringsKt;

public final class BusScheduleObserver<T> implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged; only 0, 1 and 2 are handled without throwing.
     */
    public final int type;
    /**
     * Cast to BusScheduleActivity in every branch, so a target of another class makes onChanged
     * fail with ClassCastException.
     */
    public final Object target;

    public BusScheduleObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    String message = (String) obj;
                    if (message != null) {
                        // Blank test: "   " trims to an empty string and nothing happens, while "
                        // No buses" trims to non-empty and the original untrimmed text is shown.
                        if (StringsKt.trim(message).toString().length() > 0 ? true : z) {
                            BusScheduleActivity.hideShimmer((BusScheduleActivity) this.target);
                            ((BusScheduleActivity) this.target).clearSelection(false, false);
                            ScreenHelper.showEmptyMessage$default(ScreenHelper.instance, (BusScheduleActivity) this.target, null, message, false, 10);
                            return;
                        }
                        return;
                    }
                    return;
                }
                throw null;
            }
            String errorMessage = (String) obj;
            if (errorMessage != null) {
                if (StringsKt.trim(errorMessage).toString().length() > 0) {
                    z = true;
                }
                if (z) {
                    BusScheduleActivity.hideShimmer((BusScheduleActivity) this.target);
                    // A failure inside dismiss is swallowed, and the static progressDialog is set
                    // to null on both paths so no stale dialog reference is kept.
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception e) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.instance.showGeneralError((BusScheduleActivity) this.target, errorMessage);
                }
            }
        } else {
            String errorMessage2 = (String) obj;
            if (errorMessage2 != null) {
                if (StringsKt.trim(errorMessage2).toString().length() > 0) {
                    z = true;
                }
                if (z) {
                    BusScheduleActivity.hideShimmer((BusScheduleActivity) this.target);
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception e) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.instance.showGeneralError((BusScheduleActivity) this.target, errorMessage2);
                }
            }
        }
    }
}
