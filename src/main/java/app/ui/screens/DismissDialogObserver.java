package app.ui.screens;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

/**
 * One shared instance serves every observer registration.
 */
public final class DismissDialogObserver<T>
        implements Observer<Boolean> {
    public static final DismissDialogObserver INSTANCE = new DismissDialogObserver<>();

    @Override
    public void onChanged(Boolean isLoading) {
        // Only true dismisses the progress dialog; false and null are ignored. If dismiss throws,
        // the reference is still cleared.
        if (isLoading != null && isLoading) {
            try {
                Dialog progressDialog = ProgressDialogs.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
        }
    }

    public DismissDialogObserver() {
    }
}
