/*
 * Handles a tap on one option of CameraGalleryDialog. Id 0 opens the camera and id 1 opens the
 * gallery, each through the activity's image chooser and each after dismissing the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quasarex.view.RoadComplaintActivity;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int $id;
    /**
     * These fields are stored as Object and cast in onClick: dialog to Dialog and owner to
     * CameraGalleryDialog, so any other types fail there.
     */
    public final Object dialog;
    public final Object owner;

    public DialogOptionClickListener(int i, Object obj, Object obj2) {
        this.$id = i;
        this.owner = obj;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            ((Dialog) this.dialog).dismiss();
            RoadComplaintActivity cameraActivity = ((CameraGalleryDialog) this.owner).activity;
            pl.aprilapps.easyimage.EasyImage cameraChooser = cameraActivity.getImageChooser();
            // When getImageChooser returns null, the tap only closes the dialog.
            if (cameraChooser != null) {
                cameraChooser.openCameraForImage(cameraActivity);
            }
        } else if (i == 1) {
            ((Dialog) this.dialog).dismiss();
            RoadComplaintActivity galleryActivity = ((CameraGalleryDialog) this.owner).activity;
            pl.aprilapps.easyimage.EasyImage galleryChooser = galleryActivity.getImageChooser();
            if (galleryChooser != null) {
                galleryChooser.openGallery(galleryActivity);
            }
        } else {
            // Any id other than 0 or 1 raises a NullPointerException.
            throw null;
        }
    }
}
