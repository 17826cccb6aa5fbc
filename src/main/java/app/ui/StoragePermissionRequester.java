/*
 * RxJava Consumer that, on every emission, asks Dexter for read and write external storage
 * permissions plus the camera permission for RoadComplaintActivity. The emitted value is ignored.
 * CameraPermissionListener receives the activity and a PermissionAllowedAction, whose invoke calls
 * initImageChooser on the activity held by the outer instance.
 */
package app.ui;

import com.karumi.dexter.Dexter;
import com.quasarex.view.RoadComplaintActivity;

import io.reactivex.functions.Consumer;
import app.places.CameraPermissionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionRequester<T> implements Consumer<Object> {
    public final RoadComplaintActivity activity;

    @Override
    public final void accept(Object obj) {
        RoadComplaintActivity roadComplaintActivity = activity;
        PermissionAllowedAction permissionAllowedAction = new PermissionAllowedAction();
        j.g(roadComplaintActivity, "act");
        j.g(permissionAllowedAction, "onPermissionAllowed");
        // All three permissions go through one multi-permission request, and its outcome is handed
        // to CameraPermissionListener.
        Dexter.withActivity(roadComplaintActivity)
            .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            .withListener(new CameraPermissionListener(permissionAllowedAction, roadComplaintActivity)).check();
    }

    public StoragePermissionRequester(RoadComplaintActivity roadComplaintActivity) {
        this.activity = roadComplaintActivity;
    }

    // Runs once the requested permissions are granted.
    public final class PermissionAllowedAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            // As an inner class, the action reads the activity through the enclosing requester and
            // needs no field of its own.
            StoragePermissionRequester.this.activity.initImageChooser();
            return Unit.INSTANCE;
        }

        public PermissionAllowedAction() {
            super(0);
        }
    }
}
