/*
 * Runnable that clears the JourneyPlannerFragment's isSelectionPending flag when run and swallows
 * any exception raised while doing so.
 */
package app.ui.screens;

public final class ResetFlagRunnable2 implements Runnable {
    public final JourneyPlannerFragment owner;

    @Override
    public final void run() {
        try {
            owner.isSelectionPending = false;
        } catch (Exception ignored) {
        }
    }

    public ResetFlagRunnable2(JourneyPlannerFragment journeyPlannerFragment) {
        this.owner = journeyPlannerFragment;
    }
}
