/*
 * An Rx consumer that, on any emitted item, uses Dexter to request storage read, storage write and
 * camera permissions for the OtherEmiratesTradeLicenseFragment's activity.
 * CameraPermissionListener is handed the inner PermissionAllowedAction, which starts the intent
 * from IntentFactory.createIntent on the fragment with request code 101. The result therefore
 * returns to that fragment's onActivityResult under 101.
 */
package app.ui.screens;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;

import app.places.CameraPermissionListener;
import app.places.IntentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultListener<T>
        implements io.reactivex.functions.Consumer<Object> {
    @Override
    public final void accept(Object o) {
        AppCompatActivity act = OtherEmiratesTradeLicenseFragment.getActivity(this.host);
        PermissionAllowedAction onPermissionAllowed = new PermissionAllowedAction();
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(onPermissionAllowed, "onPermissionAllowed");
        // All three permissions are requested in a single check call, and the emitted value is not
        // used.
        Dexter.withActivity(act).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new CameraPermissionListener(onPermissionAllowed, act)).check();
    }

    public PermissionResultListener(OtherEmiratesTradeLicenseFragment host) {
        this.host = host;
    }

    final class PermissionAllowedAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            Intent intent = IntentFactory.createIntent();
            // The fragment starts the activity, not the activity itself, so it is the fragment
            // that receives the result.
            PermissionResultListener.this.host.startActivityForResult(intent, 101);
            return Unit.INSTANCE;
        }

        PermissionAllowedAction() {
            super(0);
        }
    }

    public final OtherEmiratesTradeLicenseFragment host;
}
