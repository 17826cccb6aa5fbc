/*
 * Click handler for PermitAddCompanyFragment that asks Dexter for storage read, storage write and
 * camera permissions. Once CameraPermissionListener runs the granted action, the handler starts
 * the activity built by IntentFactory for a result.
 */
package app.ui.screens;

import android.content.Intent;
import android.view.View;

import app.places.CameraPermissionListener;
import app.places.IntentFactory;

import com.karumi.dexter.Dexter;

import p3.y.c.j;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermitAddCompanyFragment fragment;

    @Override
    public final void onClick(View it) {
        androidx.appcompat.app.AppCompatActivity act = PermitAddCompanyFragment.activityOf(this.fragment);
        final class PermissionGrantedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
            @Override
            public kotlin.Unit invoke() {
                // attachmentType is set before the launch, so it already holds 1 when the result
                // for request code 101 returns to the fragment.
                PermissionClickListener.this.fragment.attachmentType = 1;
                Intent myIntent = IntentFactory.createIntent();
                PermissionClickListener.this.fragment.startActivityForResult(myIntent, 101);
                return kotlin.Unit.INSTANCE;
            }

            PermissionGrantedAction() {
                super(0);
            }
        }

        PermissionGrantedAction onPermissionAllowed = new PermissionGrantedAction();
        j.g(act, "act");
        j.g(onPermissionAllowed, "onPermissionAllowed");
        // check() starts the request. The listener receives both the granted action and the
        // activity, so all outcomes are handled there.
        Dexter.withActivity(act).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}).withListener(new CameraPermissionListener(onPermissionAllowed, act)).check();
    }

    public PermissionClickListener(PermitAddCompanyFragment fragment) {
        this.fragment = fragment;
    }
}
