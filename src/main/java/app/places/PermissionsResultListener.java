/*
 * Adapts a Dexter multi-permission request to two plain callbacks. onGranted runs when every
 * requested permission was granted, and onDenied runs otherwise. No rationale is shown; the
 * request simply continues.
 */
package app.places;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Permissions result listener.
 * Callback to get permission result from user
 *
 */

public final class PermissionsResultListener implements MultiplePermissionsListener {
    public final kotlin.jvm.functions.Function0 onGranted;
    public final kotlin.jvm.functions.Function0 onDenied;

    public PermissionsResultListener(kotlin.jvm.functions.Function0 granted, kotlin.jvm.functions.Function0 denied) {
        onGranted = granted;
        onDenied = denied;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the request without a rationale lets the permission flow go on. A null token
        // is ignored.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report invokes neither callback. A single denied permission among several is
        // enough to take the onDenied path.
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                onGranted.invoke();
            } else {
                onDenied.invoke();
            }
        }
    }
}
