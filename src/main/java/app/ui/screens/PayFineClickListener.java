/*
 * Click handler for paying one fine. If the stored USER_ID preference is blank after trimming, it
 * opens the login screen. Otherwise it wraps the fine in a one-element list and passes it to the
 * fragment's sendSelectedFines. PrefsHelper.prefs must be set before a click, or the click throws.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.quasarex.model.FineModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.LoginActivity;

import java.util.ArrayList;

import app.places.PrefsHelper;

public final class PayFineClickListener implements View.OnClickListener {
    public final TollgateFinesFragment owner;
    public final FineModel fine;

    public PayFineClickListener(TollgateFinesFragment owner, FineModel fine) {
        this.owner = owner;
        this.fine = fine;
    }

    @Override
    public final void onClick(View it) {
        boolean shouldFinishAffinity;
        UserModel value = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        p3.y.c.j.g("USER_ID", "key");
        SharedPreferences sharedPrefs = PrefsHelper.prefs;
        boolean z = false;
        if (sharedPrefs == null) {
            p3.y.c.j.m("prefs");
            throw null;
        }
        // A null id is treated as empty, and whitespace-only ids count as logged out; for example,
        // "  " trims to "" with length 0 and leads to login.
        String userId = sharedPrefs.getString("USER_ID", "");
        CharSequence charSequence = kotlin.text.StringsKt.trim(userId != null ? userId : "").toString();
        if (charSequence != null && charSequence.length() > 0) {
            z = true;
        }
        // Not logged in: open the login screen instead of paying
        if (!z) {
            Activity act = TollgateFinesFragment.fetchActivity(this.owner);
            // 4 & 2 is 0, so shouldFinishAffinity is false and the activity stack is left in place
            // after login starts.
            if ((4 & 2) != 0) {
                shouldFinishAffinity = true;
            } else {
                shouldFinishAffinity = false;
            }
            p3.y.c.j.g(act, "act");
            Class<LoginActivity> klass = LoginActivity.class;
            kotlin.Pair[] params = new kotlin.Pair[1];
            // IS_FINISH=false is passed to LoginActivity as an intent extra through Anko's
            // internalStartActivity.
            params[0] = new kotlin.Pair<>("IS_FINISH", Boolean.valueOf(false));
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(act, klass, params);
            if (shouldFinishAffinity) {
                act.finishAffinity();
            }
            return;
        }
        // A single fine goes through the same list-based send path used for several selected
        // fines.
        ArrayList finesList = new ArrayList();
        finesList.add(this.fine);
        TollgateFinesFragment.sendSelectedFines(this.owner, finesList);
    }
}
