/*
 * Click handler on the tollgate fines screen that sends the fragment's whole selected-fines list
 * in one call, but only for a logged-in user; a blank stored user id opens the login screen
 * instead.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.places.PrefsHelper;
import com.quasarex.model.UserModel;
import com.quasarex.view.LoginActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.anko.internals.AnkoInternals;

public final class LoginRequiredClickListener implements View.OnClickListener{
    public final TollgateFinesFragment host;

    @Override
    public final void onClick(View view) {
        UserModel user = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String userId = prefs.getString("USER_ID", "");
        // A null id becomes empty and spaces are trimmed, so both "" and "  " lead to the login
        // screen.
        CharSequence trimmedUserId = StringsKt.trim((CharSequence) (userId != null ? userId : "")).toString();
        if (trimmedUserId.length() == 0) {
            Activity activity = TollgateFinesFragment.fetchActivity(this.host);
            // The flag mask 4 leaves the finish option unset
            boolean finishAffinity = (4 & 2) != 0;
            Intrinsics.checkParameterIsNotNull(activity, "act");

            // IS_FINISH is false here, unlike the single-fine checkout path, which passes true.
            Pair[] params = new Pair[]{new Pair<>("IS_FINISH", false)};
            AnkoInternals.internalStartActivity(activity, LoginActivity.class, params);
            if (finishAffinity) {
                activity.finishAffinity();
            }
            return;
        }
        TollgateFinesFragment fragment = this.host;
        // This path is reached only when the trimmed user id is non-empty.
        TollgateFinesFragment.sendSelectedFines(fragment, fragment.fines);
    }

    public LoginRequiredClickListener(TollgateFinesFragment fragment) {

        this.host = fragment;

    }

}
