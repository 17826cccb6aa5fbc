/*
 * Click handler that makes fine submission depend on a stored user id. It reads USER_ID from the
 * shared preferences in PrefsHelper. A blank id opens LoginActivity with IS_FINISH set to true,
 * while a non-blank one submits the owner fragment's fines through submitSelectedFines.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.places.PrefsHelper;

import com.quasarex.model.UserModel;
import com.quasarex.view.LoginActivity;

public final class LoginCheckClickListener implements View.OnClickListener {
    public final FineEnquiryFragment2 owner;

    public LoginCheckClickListener(FineEnquiryFragment2 fineEnquiryFragment2) {
        this.owner = fineEnquiryFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        p3.y.c.j.g("USER_ID", "key");
        SharedPreferences sharedPreferences = PrefsHelper.prefs;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("USER_ID", "");
            if (string == null) {
                string = "";
            }
            // Trimming means an id made only of spaces counts as absent; for example, "  " becomes
            // "" and sends the user to login.
            String trimmedId = kotlin.text.StringsKt.trim(string).toString();
            boolean hasUserId = trimmedId != null && trimmedId.length() > 0;
            if (!hasUserId) {
                FineEnquiryFragment2 fineEnquiryFragment2 = this.owner;
                Activity activity = FineEnquiryFragment2.getActivity(fineEnquiryFragment2);
                p3.y.c.j.g(activity, "act");
                Class<LoginActivity> cls = LoginActivity.class;
                kotlin.Pair[] jVarArr = {new kotlin.Pair("IS_FINISH", Boolean.TRUE)};
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, cls, jVarArr);
                // This click ends without submitting; the fines are sent only on a later click,
                // once an id is stored.
                return;
            }
            FineEnquiryFragment2 fineEnquiryFragment22 = this.owner;
            FineEnquiryFragment2.submitSelectedFines(fineEnquiryFragment22, fineEnquiryFragment22.fines);
            return;
        }
        // Reached when PrefsHelper.prefs was never assigned; the method then throws instead of
        // going on.
        p3.y.c.j.m("prefs");
        throw null;
    }
}
