/*
 * Click handler for the camera and gallery rows of the PhotoOptionsDialogRunnable dialog, which
 * passes itself as owner. Option 0 dismisses the dialog and opens the camera, and option 1
 * dismisses it and opens the gallery, both through the EditProfileActivity's easyImage. When
 * easyImage is null only the dismiss happens.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quasarex.view.EditProfileActivity;

public final class PhotoOptionClickListener implements View.OnClickListener {
    public final int option;
    public final Object owner;
    public final Object dialog;


    @Override
    public final void onClick(View view) {
        int i = this.option;
        if (i == 0) {
            ((Dialog)this.dialog).dismiss();
            EditProfileActivity act = ((PhotoOptionsDialogRunnable)owner).activity;
            pl.aprilapps.easyimage.EasyImage easyImg = act.easyImage;
            if (easyImg != null) {
                easyImg.openCameraForImage(act);
                return;
            }
            return;
        }
        // Any option other than 0 or 1 throws a NullPointerException through throw null, before
        // the dialog is dismissed.
        if (i != 1) {
            throw null;
        }
        ((Dialog)dialog).dismiss();
        EditProfileActivity act = ((PhotoOptionsDialogRunnable)owner).activity;
        pl.aprilapps.easyimage.EasyImage easyImg = act.easyImage;
        if (easyImg != null) {
            easyImg.openGallery(act);
        }
    }

    public PhotoOptionClickListener(int option, Object owner, Object dialog) {
        this.option = option;
        this.owner = owner;
        this.dialog = dialog;
    }

}
