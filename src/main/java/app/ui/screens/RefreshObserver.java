/*
 * Calls DelayedStartAction.refreshWithDelay on every LiveData emission, whatever the value,
 * including null.
 */
package app.ui.screens;

public final class RefreshObserver<T> implements androidx.lifecycle.Observer {
    public final DelayedStartAction $task;

    public RefreshObserver(DelayedStartAction delayedStartAction) {
        this.$task = delayedStartAction;
    }

    @Override
    public void onChanged(Object obj) {
        this.$task.refreshWithDelay();
    }
}
