/*
 * LiveData observer that, on each update, first dismisses and clears the shared progress dialog
 * held in ProgressDialogs. It then stores the delivered list on the fragment as companyActivities.
 */
package app.ui.screens;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import java.util.ArrayList;

public final class DialogDismissObserver<T> implements androidx.lifecycle.Observer {
    public final SharjahRegistrationFragment fragment;

    public DialogDismissObserver(SharjahRegistrationFragment sharjahRegistrationFragment) {
        this.fragment = sharjahRegistrationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            // The static is cleared even when dismiss throws, so no stale dialog reference is
            // kept.
            ProgressDialogs.progressDialog = null;
        }
        if (arrayList != null) {
            // A null update leaves the previously stored list in place.
            this.fragment.companyActivities = arrayList;
        }
    }
}
