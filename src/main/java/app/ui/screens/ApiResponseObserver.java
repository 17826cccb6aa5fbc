/*
 * Handles a string result posted for EnterUserDetailsFragment and ignores null or blank values. A
 * value that starts with "Success" (case-sensitive) is split on underscores, and its second piece
 * is passed as the reference id to the OTP-entry screen, together with the fragment's parameters
 * and roadOrTransport. Any other non-blank value is shown to the user in a general error dialog.
 */
package app.ui.screens;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.places.ActivityNavigator;
import app.dialog.MessageDialogs;
import app.ui.util.UiHelper;

import java.util.HashMap;
import java.util.List;
import kotlin.text.StringsKt;

public final class ApiResponseObserver<T> implements Observer<String> {
    public final EnterUserDetailsFragment fragment;

    public ApiResponseObserver(EnterUserDetailsFragment enterUserDetailsFragment) {
        this.fragment = enterUserDetailsFragment;
    }

    @Override
    public final void onChanged(String str) {
        // A null or blank string does nothing: there is no navigation and no dialog.
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            if (StringsKt.startsWith(str, "Success", false)) {
                Log.d("ApiResponse", str);
                // For "Success_ABC" the parts are ["Success", "ABC"], so "ABC" becomes the
                // reference id. The value must contain at least one underscore for the second
                // piece to exist.
                List parts = StringsKt.split(str, new String[]{"_"}, false, 0);
                String referenceId = (String) parts.get(1);
                ActivityNavigator instance = ActivityNavigator.instance;
                Activity activity = EnterUserDetailsFragment.getAct(this.fragment);
                HashMap<String, String> hashParams = this.fragment.hashParams;
                // The parameter map must be set at this point; when it is null, the else branch
                // throws instead of navigating.
                if (hashParams != null) {
                    String mobileNo = hashParams.get("MobileNo");
                    // A missing "MobileNo" entry is passed on as an empty string rather than null.
                    ActivityNavigator.openEnterOtp(instance, activity, mobileNo == null ? "" : mobileNo, false, referenceId, this.fragment.hashParams, this.fragment.roadOrTransport, 0, 0, false, null, 960);
                    return;
                } else {
                    p3.y.c.j.l();
                    throw null;
                }
            } else {
                MessageDialogs.instance.showGeneralError(EnterUserDetailsFragment.getAct(this.fragment), str);
            }
        }
    }
}
