/*
 * Unlocks a fragment by setting isLocked to false on the fragment held by a DriverRouteObserver.
 * Kinds 0 and 1 do the same thing; any other kind throws a NullPointerException.
 */
package unnamed;

import app.ui.screens.DriverRouteObserver;

public final class ResetFlagRunnable implements Runnable {
    public final int kind;
    /**
     * The fragment is read through this observer when run is called, not when the runnable is
     * built.
     */
    public final Object observer;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DriverRouteObserver) this.observer).fragment.isLocked = false;
                return;
            case 1:
                ((DriverRouteObserver) this.observer).fragment.isLocked = false;
                return;
            default:
                throw null;
        }
    }

    public ResetFlagRunnable(int kind, Object observer) {
        this.kind = kind;
        this.observer = observer;
    }
}
