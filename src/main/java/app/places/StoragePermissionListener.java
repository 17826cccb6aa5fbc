/*
 * Dexter multi-permission listener for storage. A rationale prompt is answered by continuing the
 * request at once, so no rationale is shown. When Dexter reports, onGranted runs only when every
 * requested permission is granted. Any denial shows a short toast asking for storage permission to
 * download the file.
 */
package app.places;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Action run with no arguments once every permission is granted; its return value is ignored.
     */
    public final kotlin.jvm.functions.Function0 onGranted;

    public StoragePermissionListener(kotlin.jvm.functions.Function0 onGranted, androidx.appcompat.app.AppCompatActivity activity) {
        this.onGranted = onGranted;
        this.activity = activity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report is ignored, so neither the callback nor the toast runs.
        if (multiplePermissionsReport != null) {
            boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
            String str = "Please allow storage permission to download file";
            if (areAllPermissionsGranted) {
                this.onGranted.invoke();
                return;
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, str, 0).show();
        }
    }
}
