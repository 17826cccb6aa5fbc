/*
 * Observes Boolean loading results for a FineEnquiryFragment2 and ends its loading UI. Both kinds
 * close and clear the shared progress dialog on every update, whatever the value. Only a true
 * value then hides the shimmer (kind 0) or the progress wheel (kind 1). Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;
import app.ui.screens.FineEnquiryFragment2;

import com.pnikosis.materialishprogress.ProgressWheel;

import androidx.core.view.ViewKt;

public final class LoadingStateObserver<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public LoadingStateObserver(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onChanged(T t) {
      int i = this.kind;
      if (i != 0) {
         if (i == 1) {
            Boolean bool = (Boolean) t;
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
            // A null or false value leaves the progress wheel as it is, and a missing wheel is
            // skipped rather than failing.
            if (bool != null && bool.booleanValue()) {
                ProgressWheel progressWheel = ((FineEnquiryFragment2) this.target).progressWheel;
                if (progressWheel != null) {
                    ViewKt.setVisible(progressWheel, false);
                    return;
                }
                return;
            }
            return;
         }
         throw null;
      } else {
         Boolean bool2 = (Boolean) t;
         try {
             Dialog dialog2 = ProgressDialogs.progressDialog;
             if (dialog2 != null) {
                 dialog2.dismiss();
             }
             ProgressDialogs.progressDialog = null;
         } catch (Exception unused2) {
             ProgressDialogs.progressDialog = null;
         }
         // A null value counts as false here, so hideShimmer runs only for Boolean.TRUE.
         if (bool2 != null && bool2.booleanValue()) {
            FineEnquiryFragment2.hideShimmer((FineEnquiryFragment2) this.target);
         }
      }
   }
}
