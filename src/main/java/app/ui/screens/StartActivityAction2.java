package app.ui.screens;

import android.content.Intent;

import app.places.IntentFactory;

import p3.r;
import p3.y.b.a;
import p3.y.c.k;

/**
 * Stores requestCode in selectedRequestCode and then starts the activity with the fixed request
 * code 101. The result handler must read selectedRequestCode to tell callers apart.
 */
public final class StartActivityAction2
        extends k implements a<r> {

    public final PermitRepresentativeFragment host;
    public final int requestCode;

    public StartActivityAction2(PermitRepresentativeFragment permitRepresentativeFragment, int i) {
        super(0);
        this.host = permitRepresentativeFragment;
        this.requestCode = i;
    }

    @Override
    public Object invoke() {
        this.host.selectedRequestCode = this.requestCode;
        Intent intent = IntentFactory.createIntent();
        this.host.startActivityForResult(intent, 101);
        return r.a;
    }
}
