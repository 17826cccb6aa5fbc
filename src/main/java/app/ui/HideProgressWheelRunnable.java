/*
 * Runnable that hides a TermsActivity's progress wheel by setting it to View.GONE (8); any
 * exception raised while doing so is swallowed.
 */
package app.ui;

import app.ResourceIds;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.TermsActivity;

import p3.y.c.j;

public final class HideProgressWheelRunnable implements Runnable {
    public final TermsActivity activity;

    public HideProgressWheelRunnable(TermsActivity termsActivity) {
        this.activity = termsActivity;
    }

    @Override
    public final void run() {
        try {
            ProgressWheel progressWheel = (ProgressWheel) this.activity.findViewById(ResourceIds.progressWheel);
            j.c(progressWheel, "progressWheel");
            progressWheel.setVisibility(8);
        } catch (Exception unused) {
        }
    }
}
