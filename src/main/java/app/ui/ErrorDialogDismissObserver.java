/*
 * Closes the shared progress dialog once an error message arrives. A null or blank string is
 * ignored; otherwise the dialog is dismissed, the static reference is cleared and any exception is
 * swallowed. One shared instance serves every registration.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

public final class ErrorDialogDismissObserver<T> implements androidx.lifecycle.Observer {
		public static final ErrorDialogDismissObserver instance = new ErrorDialogDismissObserver<>();
		
		@Override
		public void onChanged(Object obj) {
				String it = (String) obj;
				if (it != null && app.ui.util.UiHelper.trimmedLength(it) > 0) {
						try {
								Dialog dialog = ProgressDialogs.progressDialog;
								if (dialog != null) {
										dialog.dismiss();
								}
								ProgressDialogs.progressDialog = (Dialog) null;
						} catch (Exception unused) {
						}
				}
		}
}
