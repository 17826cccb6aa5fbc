/*
 * An RxJava consumer for the edit-profile screen. It ignores the emitted item and asks Dexter for
 * storage read, storage write and camera permissions, handing CameraPermissionListener the inner
 * action and the activity. That action builds the activity's EasyImage picker on first use only.
 * On every run it then posts PhotoOptionsDialogRunnable after 120 ms.
 */
package app.ui;

import android.os.Environment;
import android.os.Handler;

import com.karumi.dexter.Dexter;
import com.quasarex.view.EditProfileActivity;

import app.places.CameraPermissionListener;
import app.places.ImagePicker;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerPermissionHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final EditProfileActivity activity;

    @Override
    public final void accept(Object o) {
        EditProfileActivity act = this.activity;
        PermissionAllowedAction onPermissionAllowed = new PermissionAllowedAction();
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(onPermissionAllowed, "onPermissionAllowed");
        // The listener receives both the action and the activity.
        Dexter.withActivity(act)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA").withListener(new CameraPermissionListener(onPermissionAllowed,
                        act)).check();
    }

    public ImagePickerPermissionHandler(EditProfileActivity activity) {
        this.activity = activity;
    }

    public final class PermissionAllowedAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            EditProfileActivity editProfileActivity = ImagePickerPermissionHandler.this.activity;
            // The picker is built only while easyImage is null, so later runs reuse it and skip
            // the folder setup entirely.
            if (editProfileActivity.easyImage == null) {
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                Intrinsics.checkNotNullExpressionValue(picturesDir, "Environment.getExternalS…nment.DIRECTORY_PICTURES)");
                // The static cachePath is visible to any code reading ImagePicker. It points at a
                // subfolder of the public Pictures directory.
                ImagePicker.cachePath = picturesDir.getAbsolutePath() + "/Northwind_Transit";
                File folder = new File(ImagePicker.cachePath);
                // mkdirs is attempted only when the path is not already a directory.
                if (!folder.isDirectory()) {
                    folder.mkdirs();
                }

                pl.aprilapps.easyimage.EasyImage.Builder builder = new pl.aprilapps.easyimage.EasyImage.Builder(
                        editProfileActivity
                );
                String chooserTitle = "Pick Image";
                Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
                // The chooser offers camera and gallery together and allows one image per pick.
                // Images are not copied to the public gallery, and the folder name matches the
                // cache path's subfolder.
                builder.setChooserTitle("Pick Image");
                builder.setCopyImagesToPublicGalleryFolder(false);
                pl.aprilapps.easyimage.ChooserType chooserType = pl.aprilapps.easyimage.ChooserType.CAMERA_AND_GALLERY;
                Intrinsics.checkNotNullParameter(chooserType, "chooserType");
                builder.setChooserType(chooserType);
                String folderName = "Northwind_Transit";
                Intrinsics.checkNotNullParameter(folderName, "folderName");
                builder.setFolderName(folderName);
                builder.allowMultiple(false);
                editProfileActivity.easyImage = builder.build();
            }

            (new Handler()).postDelayed(new PhotoOptionsDialogRunnable(editProfileActivity), 120L);
            return Unit.INSTANCE;
        }

        PermissionAllowedAction() {
            super(0);
        }
    }
}
