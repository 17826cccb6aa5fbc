/*
 * Zero-argument callback that records the given request code on the fragment as its attachment
 * target, then launches the IntentFactory intent for a result.
 */
package app.ui.screens;

import android.content.Intent;

import app.places.IntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartActivityAction2
        extends Lambda<Unit> implements Function0<Unit> {

    public final PermitRepresentativeFragment host;
    public final int requestCode;

    public StartActivityAction2(PermitRepresentativeFragment permitRepresentativeFragment, int i) {
        super(0);
        this.host = permitRepresentativeFragment;
        this.requestCode = i;
    }

    @Override
    public Unit invoke() {
        this.host.setAttachmentTarget(this.requestCode);
        Intent intent = IntentFactory.createIntent();
        // The launch always uses 101. The value passed to the constructor reaches the fragment
        // only through setAttachmentTarget, which runs first.
        this.host.startActivityForResult(intent, 101);
        return Unit.INSTANCE;
    }
}
