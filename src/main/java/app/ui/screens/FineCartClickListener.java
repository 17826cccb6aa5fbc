/*
 * Click handler that checks out one fine, gated on login. If the stored user id is blank it opens
 * the login screen; otherwise it submits a one-element list holding this fine through
 * FineEnquiryFragment2.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.places.PrefsHelper;
import com.quasarex.model.FineModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.LoginActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.anko.internals.AnkoInternals;

public final class FineCartClickListener implements View.OnClickListener {
    public final FineEnquiryFragment2 owner;
    public final FineModel fine;

    @Override
    public final void onClick(View view) {
        UserModel user = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        // The preferences holder must be set up before any click; otherwise
        // UninitializedPropertyAccessException naming prefs is thrown.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String userId = prefs.getString("USER_ID", "");
        // A missing id falls back to empty, and because of trimming an id of only spaces, such as
        // "  ", also counts as not logged in.
        CharSequence trimmedUserId = StringsKt.trim((CharSequence) (userId != null ? userId : "")).toString();
        if (trimmedUserId.length() == 0) {
            // Not logged in: open the login screen
            Activity activity = FineEnquiryFragment2.getActivity(owner);
            // IS_FINISH is true on this path, while the tollgate screen's login path passes false.
            Pair[] params = new Pair[]{new Pair<>("IS_FINISH", true)};
            AnkoInternals.internalStartActivity(activity, LoginActivity.class, params);
            return;
        }
        ArrayList fines = new ArrayList<>();
        fines.add(this.fine);
        FineEnquiryFragment2.submitSelectedFines(owner, fines);
    }

    public FineCartClickListener(FineEnquiryFragment2 owner, FineModel fine) {
        this.owner = owner;
        this.fine = fine;
    }
}
