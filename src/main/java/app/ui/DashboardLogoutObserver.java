/*
 * Handles the result of a logout request on the dashboard, closing the shared progress dialog in
 * every case. On true it clears the session live data and blanks the stored access token and the
 * CurJobNo and SourceLatLng preferences. It then empties the stored user fields, persists that
 * user model and asks the splash view model for a guest token. On false nothing beyond closing the
 * dialog happens.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;
import app.places.PrefsHelper;
import app.places.SessionStore;
import app.viewmodel.SplashViewModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardLogoutObserver<T> implements Observer<Boolean> {
    public final DashboardActivity activity;

    public DashboardLogoutObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean it) {
        // If dismiss throws, the static reference is still cleared, so it is not left pointing at
        // the old dialog.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        // A null value throws here, after the dialog has already been closed.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            SessionStore.INSTANCE.clearLiveData();
            SessionStore.INSTANCE.saveAccessToken(this.activity, "");
            // Each preference write is skipped when the shared preferences object has not been
            // set.
            SharedPreferences jobPreferences = PrefsHelper.prefs;
            if (jobPreferences != null) {
                SharedPreferences.Editor editor = jobPreferences.edit();
                editor.putString("CurJobNo", "");
                editor.apply();
            }
            SharedPreferences sourcePreferences = PrefsHelper.prefs;
            if (sourcePreferences != null) {
                SharedPreferences.Editor editor = sourcePreferences.edit();
                editor.putString("SourceLatLng", "");
                editor.apply();
            }
            // The same user model instance is cleared field by field and then written back, so the
            // stored copy holds empty credentials and remember-me off.
            UserModel localUserModel = this.activity.getUserModel();
            localUserModel.setUserRememberMe(false);
            localUserModel.setUserId("");
            localUserModel.setUserEmail("");
            localUserModel.setUserPassword("");
            localUserModel.setUserTelNumber("");
            localUserModel.setUserMobileNumber("");
            localUserModel.setCompanyId("");
            UserModel.Companion.storeLocalUserModel(this.activity, localUserModel);
            // The guest token is requested only after all user state is cleared; if viewModel was
            // never assigned, the code throws instead.
            SplashViewModel viewModel = this.activity.viewModel;
            if (viewModel != null) {
                viewModel.fetchGuestToken(this.activity.getDisposables(), this.activity);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
