/*
 * Calls onBackPressed on the host activity of RoadComplaintTypeFragment when the dialog this
 * listener is attached to is dismissed, so dismissing the dialog also performs the activity's back
 * handling.
 */
package app.ui.screens;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

public final class DismissBackHandler implements DialogInterface.OnDismissListener {
    public final RoadComplaintTypeFragment $host;

    public DismissBackHandler(RoadComplaintTypeFragment roadComplaintTypeFragment) {
        this.$host = roadComplaintTypeFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ComponentActivity act = this.$host.activity;
        // A missing activity ends in a throw rather than a silent dismiss.
        if (act != null) {
            act.onBackPressed();
        } else {
            p3.y.c.j.m("act");
            throw null;
        }
    }
}
