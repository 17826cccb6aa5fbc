/*
 * Closes the screen when a dialog goes away: any dismissal calls onBackPressed on the activity
 * that hosts the owning fragment.
 */
package app.ui.screens;

import android.content.DialogInterface;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final ComplaintInstructionsFragment owner;

    @Override
    public final void onDismiss(DialogInterface it) {
        ComplaintInstructionsFragment.getActivityOf(owner).onBackPressed();
    }

    public ActivityDismissListener(ComplaintInstructionsFragment fragment) {
        this.owner = fragment;
    }
}
