/*
 * Drives the splash screen from login status strings observed through LiveData, with the kind
 * fixed at construction. Each kind acts only on non-blank strings, though kind 2 logs every value
 * first. Kind 0 closes the progress dialog, asks the splash view model to fetch a taxi token,
 * hides the splash animation and opens the dashboard. Kind 1 closes the dialog and shows the
 * string as an error, and kind 2 continues as a guest.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.quasarex.view.SplashActivity;

import java.util.HashMap;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.viewmodel.SplashViewModel;

import kotlin.text.StringsKt;

public final class SplashLoginObserver<T> implements Observer {
    // Selects which of the observer behaviours below this instance runs.
    public final int kind;
    /**
     * The SplashActivity that every kind casts to, for its view model, its disposables and its
     * navigation helpers.
     */
    public final Object target;

    public SplashLoginObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    String str = (String) obj;
                    // Logging happens before the blank check, so a null value is logged as the
                    // text null.
                    Log.d("LoginStatusMsg", "" + str);
                    if (str != null && StringsKt.trim(str).toString().length() > 0) {
                        SplashActivity.proceedAfterGuestLogin((SplashActivity) this.target, true);
                    }
                } else {
                    // Any kind above 2 throws a NullPointerException from throw null.
                    throw null;
                }
            } else {
                String str2 = (String) obj;
                if (str2 != null && StringsKt.trim(str2).toString().length() > 0) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.instance.showGeneralError((SplashActivity) this.target, str2);
                }
            }
        } else {
            String str3 = (String) obj;
            if (str3 != null && StringsKt.trim(str3).toString().length() > 0) {
                try {
                    Dialog dialog2 = ProgressDialogs.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                } catch (Exception unused2) {
                    ProgressDialogs.progressDialog = null;
                }
                // The request map holds a single entry, the app name, which fetchTaxiToken
                // receives along with the activity's disposables and application context.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("AppName", "SampleTransitClient");
                SplashActivity splashActivity = (SplashActivity) this.target;
                SplashViewModel splashViewModel = splashActivity.viewModel;
                io.reactivex.disposables.CompositeDisposable aVar = splashActivity.disposables;
                Context applicationContext = splashActivity.getApplicationContext();
                splashViewModel.fetchTaxiToken(aVar, applicationContext, hashMap);
                ((SplashActivity) this.target).hideSplashAnimation();
                Log.d("Hit_AccessToken", "GoToDashboard");
                SplashActivity.openDashboardFromNotification((SplashActivity) this.target);
            }
        }
    }
}
