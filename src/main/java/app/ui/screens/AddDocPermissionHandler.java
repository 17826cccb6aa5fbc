/*
 * Bound Kotlin function reference to the attachments fragment's add-document handler. Given an
 * attachment type, it asks for storage and camera permissions through Dexter and hands
 * CameraPermissionListener a StartActivityAction built for that type, along with the activity.
 */
package app.ui.screens;

import androidx.appcompat.app.AppCompatActivity;

import app.places.CameraPermissionListener;
import com.karumi.dexter.Dexter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AddDocPermissionHandler extends TypedFunctionReference<Unit> implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer position) {
        int type = position.intValue();
        CompletionAttachmentsFragment fragment = (CompletionAttachmentsFragment) this.receiver;
        AppCompatActivity activity = fragment.act;
        // The activity must be set before a click arrives; otherwise this throws
        // UninitializedPropertyAccessException naming act.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }
        StartActivityAction onPermissionAllowed = new StartActivityAction(fragment, type);
        Intrinsics.checkParameterIsNotNull(activity, "act");
        Intrinsics.checkParameterIsNotNull(onPermissionAllowed, "onPermissionAllowed");
        Dexter.withActivity(activity)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .withListener(new CameraPermissionListener(onPermissionAllowed, activity)).check();
        return Unit.INSTANCE;
    }

    public AddDocPermissionHandler(CompletionAttachmentsFragment fragment) {
        // Arity is 1, and the fragment passed here is what invoke reads back as receiver.
        super(1, fragment);
    }

    @Override
    public final String getName() {
        // getName, getOwner and getSignature describe the referenced member for Kotlin reflection;
        // the JVM descriptor (I)V means one int in and void out.
        return "onAddDocClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CompletionAttachmentsFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onAddDocClick(I)V";
    }
}
