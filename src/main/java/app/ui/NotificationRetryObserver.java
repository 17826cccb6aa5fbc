/*
 * Observes a Boolean retry flag and calls the shared reload action only when the value is non-null
 * and true; null and false are ignored.
 */
package app.ui;

public final class NotificationRetryObserver<T> implements androidx.lifecycle.Observer {
    public final NotificationReloadAction reloader;

    public NotificationRetryObserver(final NotificationReloadAction notificationReloadAction) {
        this.reloader = notificationReloadAction;
    }

    @Override
    public void onChanged(Object o) {
        Boolean retry = (Boolean) o;

        if (retry != null && retry.booleanValue()) {
            this.reloader.reload();
        }
    }
}
