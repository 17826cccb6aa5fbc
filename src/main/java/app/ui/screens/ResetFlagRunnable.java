/*
 * Runnable that sets the given JourneyPlannerFragment's isSelectionPending flag back to false when
 * it runs.
 */
package app.ui.screens;

public final class ResetFlagRunnable implements Runnable {
    public final JourneyPlannerFragment fragment;

    public ResetFlagRunnable(JourneyPlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            this.fragment.isSelectionPending = false;
        } catch (Exception e) {
        }
    }
}
