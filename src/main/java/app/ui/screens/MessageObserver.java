/*
 * Handles each message for TollgateFinesFragment by closing the shared progress dialog and the
 * shimmer. The message is shown as empty-state text only when it is non-blank and the fragment is
 * on page 1.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;

import app.places.ScreenHelper;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

public final class MessageObserver<T> implements Observer<String> {
    public final TollgateFinesFragment fragment;

    public MessageObserver(TollgateFinesFragment tollgateFinesFragment) {
        this.fragment = tollgateFinesFragment;
    }

    @Override
    public final void onChanged(String str) {
        try {
            // The shared dialog reference is cleared even if dismiss throws.
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        TollgateFinesFragment.hideShimmer(this.fragment);
        // On later pages the message is dropped, so items already listed stay on screen; the
        // dialog and shimmer are still closed.
        if (str != null && UiHelper.trimmedStringLength(str) > 0 && this.fragment.pageNumber == 1) {
            ScreenHelper instance = ScreenHelper.instance;
            Activity activity = TollgateFinesFragment.fetchActivity(this.fragment);
            View view = TollgateFinesFragment.fetchView(this.fragment);
            instance.showEmptyMessage(activity, view, str, false);
        }
    }
}
