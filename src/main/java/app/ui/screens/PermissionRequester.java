/*
 * RxJava consumer that, on each emitted item, asks Dexter for storage read, storage write and
 * camera permissions on the host's activity. The CameraPermissionListener receives a function that
 * builds an image intent and starts it from the host fragment.
 */
package app.ui.screens;

import android.content.Intent;

import com.karumi.dexter.Dexter;

import app.places.CameraPermissionListener;
import app.places.IntentFactory;

public final class PermissionRequester<T> implements io.reactivex.functions.Consumer<Object> {
    public final AddVehicleFragment host;

    public PermissionRequester(AddVehicleFragment host) {
        this.host = host;
    }

    @Override
    public final void accept(Object it) {
        androidx.appcompat.app.AppCompatActivity activity = AddVehicleFragment.activityOf(this.host);

        // Opens the picker once all permissions are granted
        final class StartIntentAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
            public StartIntentAction() {
                super(0);
            }

            @Override
            public kotlin.Unit invoke() {
                Intent intent = IntentFactory.createImageIntent();
                // Starting from the fragment rather than the activity sends the result to the
                // fragment's onActivityResult under request code 101.
                PermissionRequester.this.host.startActivityForResult(intent, 101);
                return kotlin.Unit.INSTANCE;
            }
        }
        StartIntentAction onPermissionAllowed = new StartIntentAction();
        p3.y.c.j.g(activity, "act");
        p3.y.c.j.g(onPermissionAllowed, "onPermissionAllowed");
        // Dexter receives the activity itself, so the permission prompts appear over it.
        Dexter.withActivity(activity)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .withListener(new CameraPermissionListener(onPermissionAllowed, activity)).check();
    }
}
