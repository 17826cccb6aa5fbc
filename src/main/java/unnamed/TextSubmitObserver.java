/*
 * Routes String messages for a MyRequestsFragment to its screen, with the kind fixed at
 * construction. Kind 0 hides the shimmer and shows the text as an empty message in the fragment's
 * root view, leaving the progress dialog untouched. Kind 1 closes the shared progress dialog and
 * shows the text as a general error. Kind 2 closes it and shows a rating success dialog. Any other
 * kind throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.places.ScreenHelper;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.MyRequestsFragment;
import kotlin.text.StringsKt;

/**
 * Message observer for a MyRequestsFragment. Null text, or text that gives an empty result after
 * StringsKt.trim, is ignored and any progress dialog is left open.
 */
public final class TextSubmitObserver<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public TextSubmitObserver(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onChanged(T t) {
      boolean z;
      int i = this.kind;
      if (i != 0) {
         if (i == 1) {
            String str = (String) t;
            if (str != null) {
                // A message of only spaces, such as "  ", trims to length 0 and is dropped, while
                // " done " passes and is shown with its spaces kept.
                if (StringsKt.trim(str).toString().length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // The progress dialog is closed before the message dialog opens, so the
                    // message does not appear over a running progress dialog.
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.instance.showGeneralError(MyRequestsFragment.activityOf((MyRequestsFragment) this.target), str);
                }
            }
         } else if (i == 2) {
            String str2 = (String) t;
            if (str2 != null) {
                if (StringsKt.trim(str2).toString().length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused2) {
                        ProgressDialogs.progressDialog = null;
                    }
                    // The return only ends the method early; it does not change the outcome, since
                    // nothing follows in this branch.
                    MessageDialogs.showRatingSuccess$default(MessageDialogs.instance, MyRequestsFragment.activityOf((MyRequestsFragment) this.target), str2, null, 4);
                    return;
                }
            }
        } else {
            throw null;
         }
      } else {
          String str3 = (String) t;
          if (str3 != null) {
              if (StringsKt.trim(str3).toString().length() > 0) {
                  z = true;
              } else {
                  z = false;
              }
              if (z) {
                  // Hiding the shimmer first ends the loading state before the message is placed
                  // into the root view.
                  MyRequestsFragment.hideShimmer((MyRequestsFragment) this.target);
                  ScreenHelper.showEmptyMessage(MyRequestsFragment.activityOf((MyRequestsFragment) this.target), MyRequestsFragment.rootViewOf((MyRequestsFragment) this.target), str3);
              }
          }
      }
   }
}
