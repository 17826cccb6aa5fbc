/*
 * Observes error messages for the fine enquiry screen. Every update closes the shared progress
 * dialog. The message is shown in the screen's empty-state layout only when it is non-null,
 * trimmedStringLength reports more than 0, and the fragment is on page 1. Messages that arrive for
 * later pages are dropped once the dialog is closed.
 */
package app.ui.screens;

import android.app.Dialog;

import app.dialog.ProgressDialogs;
import app.places.ScreenHelper;
import app.ui.util.UiHelper;

public final class ErrorMessageObserver2<T> implements androidx.lifecycle.Observer {
    public final FineEnquiryFragment2 fragment;

    public ErrorMessageObserver2(FineEnquiryFragment2 fineEnquiryFragment2) {
        this.fragment = fineEnquiryFragment2;
    }

    @Override
    public void onChanged(Object o) {
        String str = (String) o;
        boolean z = true;
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        if (str != null) {
            String str2 = str;
            // The message counts only when its trimmed length is above 0. Otherwise z turns false
            // and nothing is shown.
            if (UiHelper.trimmedStringLength(str2) <= 0) {
                z = false;
            }
            if (z) {
                FineEnquiryFragment2 fineEnquiryFragment2 = this.fragment;
                if (fineEnquiryFragment2.pageNumber == 1) {
                    ScreenHelper.showEmptyMessage$default(ScreenHelper.instance, FineEnquiryFragment2.access$getAct$p(fineEnquiryFragment2), FineEnquiryFragment2.access$getRootView$p(this.fragment), str2, false, 8);
                }
            }
        }
    }
}
