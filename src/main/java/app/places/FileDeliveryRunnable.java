/*
 * UI-thread runnable posted by DocumentPickTask that passes the accepted File to the task's
 * onFileReceived callback.
 */
package app.places;

import java.io.File;

public final class FileDeliveryRunnable implements Runnable {
    public final File $file;
    public final DocumentPickTask task;

    public FileDeliveryRunnable(DocumentPickTask documentPickTask, File file) {
        this.task = documentPickTask;
        this.$file = file;
    }

    @Override
    public final void run() {
        this.task.$onFileReceived.invoke(this.$file);
    }
}
