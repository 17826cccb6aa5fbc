/*
 * Click handler for the transport attachment on the add-company screen. It asks for storage and
 * camera permissions through Dexter. It gives CameraPermissionListener an action that, once run,
 * sets attachmentType to 2 and opens the file picker.
 */
package app.ui.screens;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.places.CameraPermissionListener;
import app.places.IntentFactory;
import com.karumi.dexter.Dexter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransportAttachClickListener implements View.OnClickListener {
    public final PermitAddCompanyFragment host;

    @Override
    public final void onClick(View it) {
        AppCompatActivity activity = PermitAddCompanyFragment.activityOf(this.host);

        final class PermissionAllowedAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // attachmentType is set before the picker starts. The Sayer listener sets 3 and
                // uses the same request code 101, so the stored type is the only difference
                // between the two picks.
                TransportAttachClickListener.this.host.attachmentType = 2;
                Intent intent = IntentFactory.createPickerIntent();
                TransportAttachClickListener.this.host.startActivityForResult(intent, 101);
                return Unit.INSTANCE;
            }

            public PermissionAllowedAction() {
                super(0);
            }
        }
        PermissionAllowedAction onPermissionAllowed = new PermissionAllowedAction();

        // A null activity fails here, before any permission request is made.
        Intrinsics.checkParameterIsNotNull(activity, "act");
        Intrinsics.checkParameterIsNotNull(onPermissionAllowed, "onPermissionAllowed");
        Dexter.withActivity(activity)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .withListener(new CameraPermissionListener(onPermissionAllowed, activity)).check();
    }

    public TransportAttachClickListener(PermitAddCompanyFragment host)
    {
        this.host = host;
    }

}
