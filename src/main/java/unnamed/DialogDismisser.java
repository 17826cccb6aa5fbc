/*
 * For kind 1, closes and clears the shared progress dialog whenever a String arrives. Kind 0 only
 * casts the value. Both kinds exist as shared instances, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

public final class DialogDismisser<T> implements Observer<T> {
   public static final DialogDismisser plainInstance = new DialogDismisser(0);
   public static final DialogDismisser dismissingInstance = new DialogDismisser(1);
   public final int kind;

   public DialogDismisser(int i) {
      this.kind = i;
   }

   @Override
   public final void onChanged(T t) {
      if (this.kind != 0) {
         if (this.kind != 1) {
            throw null;
         }
         String str = (String) t;
         try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The field is cleared on both paths, so a failing dismiss leaves no stale dialog
            // behind.
            ProgressDialogs.progressDialog = null;
         } catch (Exception unused) {
             ProgressDialogs.progressDialog = null;
         }
         return;
      }
      String str = (String) t;
   }
}
