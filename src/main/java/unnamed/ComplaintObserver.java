/*
 * Observes string LiveData for a MyComlaintsActivity and reacts according to the type code given
 * at construction. Type 0 treats the text as an empty-screen message, stopping the shimmer first;
 * type 1 closes the shared progress dialog and shows the text as a general error; type 2 closes
 * the progress dialog and shows the text in the rating-success dialog. Null or blank strings are
 * ignored in each branch, and other type codes throw a NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import com.quasarex.view.MyComlaintsActivity;

import app.places.ScreenHelper;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import kotlin.text.StringsKt;

public final class ComplaintObserver<T> implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ComplaintObserver(int i, Object obj) {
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
                        // The ternary is true for any text holding a non-whitespace character;
                        // all-space text returns with the progress dialog left as it is.
                        if (StringsKt.trim(message).toString().length() > 0 ? true : z) {
                            // The progress dialog is closed before the success dialog opens; an
                            // exception from dismiss is dropped and the static reference is still
                            // set to null.
                            try {
                                Dialog dialog = ProgressDialogs.progressDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ProgressDialogs.progressDialog = null;
                            } catch (Exception e) {
                                ProgressDialogs.progressDialog = null;
                            }
                            MessageDialogs.showRatingSuccess$default(MessageDialogs.instance, (MyComlaintsActivity) this.target, message, null, 4);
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
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception e) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.instance.showGeneralError((MyComlaintsActivity) this.target, errorMessage);
                }
            }
        } else {
            String screenMessage = (String) obj;
            if (screenMessage != null) {
                if (StringsKt.trim(screenMessage).toString().length() > 0) {
                    z = true;
                }
                if (z) {
                    // Unlike types 1 and 2, this branch leaves the progress dialog untouched.
                    MyComlaintsActivity.hideShimmer((MyComlaintsActivity) this.target);
                    ScreenHelper.showEmptyMessage((MyComlaintsActivity) this.target, null, screenMessage);
                }
            }
        }
    }
}
