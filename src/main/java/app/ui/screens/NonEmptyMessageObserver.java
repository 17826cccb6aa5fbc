/*
 * Shows a message emitted by LiveData in PermitInfoFragment's empty layout when it is non-null and
 * its trimmedStringLength is positive. Unlike the list observer, it hides the shimmer only when
 * such a message arrives, so a null or blank emission leaves the shimmer running.
 */
package app.ui.screens;

import android.view.View;

import app.places.ScreenHelper;
import app.ui.util.UiHelper;
import kotlin.text.StringsKt;

public final class NonEmptyMessageObserver<T> implements androidx.lifecycle.Observer {
    public final PermitInfoFragment this$0;

    public NonEmptyMessageObserver(PermitInfoFragment permitInfoFragment) {
        this.this$0 = permitInfoFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            PermitInfoFragment.hideShimmer(this.this$0);
            ScreenHelper screenHelper = ScreenHelper.instance;
            androidx.appcompat.app.AppCompatActivity act = this.this$0.act;
            // Both act and vi must be set, and a missing one throws after the shimmer is already
            // hidden. The message is trimmed at both ends, so " No data " is shown as "No data".
            if (act != null) {
                View vi = this.this$0.vi;
                if (vi != null) {
                    ScreenHelper.showEmptyMessage$default(screenHelper, act, vi, StringsKt.trim(str).toString(), false, 8);
                } else {
                    p3.y.c.j.m("vi");
                    throw null;
                }
            } else {
                p3.y.c.j.m("act");
                throw null;
            }
        }
    }
}
