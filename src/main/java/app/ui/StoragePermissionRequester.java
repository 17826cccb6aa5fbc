package app.ui;

import com.karumi.dexter.Dexter;
import com.quasarex.view.RoadComplaintActivity;

import f4.a.h.b;
import app.places.CameraPermissionListener;
import p3.r;
import p3.y.b.a;
import p3.y.c.j;
import p3.y.c.k;

/**
 * Asks for storage and camera permissions for RoadComplaintActivity in one Dexter check. The obj
 * argument is ignored. PermissionAllowedAction and the activity go to CameraPermissionListener.
 */
public final class StoragePermissionRequester<T> implements b<Object> {
    public final RoadComplaintActivity activity;

    @Override
    public final void a(Object obj) {
        RoadComplaintActivity roadComplaintActivity = activity;
        PermissionAllowedAction permissionAllowedAction = new PermissionAllowedAction();
        j.g(roadComplaintActivity, "act");
        j.g(permissionAllowedAction, "onPermissionAllowed");
        // All three permissions go into a single request, so the user sees one combined flow
        // rather than three separate prompts.
        Dexter.withActivity(roadComplaintActivity)
            .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            .withListener(new CameraPermissionListener(permissionAllowedAction, roadComplaintActivity)).check();
    }

    public StoragePermissionRequester(RoadComplaintActivity roadComplaintActivity) {
        this.activity = roadComplaintActivity;
    }

    // Runs once the requested permissions are granted.
    public final class PermissionAllowedAction extends k implements a<r> {
        @Override
        public r invoke() {
            RoadComplaintActivity.initImageChooser(StoragePermissionRequester.this.activity);
            return r.a;
        }

        public PermissionAllowedAction() {
            // Arity 0, because invoke takes no arguments.
            super(0);
        }
    }
}
