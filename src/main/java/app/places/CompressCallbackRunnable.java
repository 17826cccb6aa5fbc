/*
 * Final step of image compression, run on the UI thread because CompressTask posts it with
 * runOnUiThread. It closes the shared progress dialog that ImagePicker.compressImage opened, then
 * hands the compressed file to the callback held by the CompressTask.
 */
package app.places;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import java.io.File;

public final class CompressCallbackRunnable implements Runnable {
    public final kotlin.jvm.internal.Ref.ObjectRef $compressedImage;
    public final CompressTask task;

    public CompressCallbackRunnable(CompressTask compressTask, kotlin.jvm.internal.Ref.ObjectRef compressedImage) {
        this.task = compressTask;
        this.$compressedImage = compressedImage;
    }

    @Override
    public final void run() {
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The static is cleared on both success and failure, so no dismissed or broken dialog
            // stays referenced.
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
            // failures while dismissing the progress dialog are ignored
        }
        kotlin.jvm.functions.Function1 onImageReturned = this.task.$onImageReturned;
        File file = (File) this.$compressedImage.element;
        onImageReturned.invoke(file);
    }
}
