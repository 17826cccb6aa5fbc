/*
 * Action that stores its int in the fragment's selectedIndex and then starts the intent from
 * IntentFactory.buildIntent for a result.
 */
package app.ui.screens;

import android.content.Intent;

import app.places.IntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final CompletionAttachmentsFragment fragment;

    public final int requestCode;

    @Override
    public Unit invoke() {
        this.fragment.selectedIndex = this.requestCode;
        Intent intent = IntentFactory.buildIntent();
        CompletionAttachmentsFragment completionAttachmentsFragment = this.fragment;
        // The request code sent is always the fragment's pickRequestCode; the constructor's int
        // only reaches selectedIndex, which is written first.
        completionAttachmentsFragment.startActivityForResult(intent, completionAttachmentsFragment.pickRequestCode);

        return Unit.INSTANCE;
    }

    public StartActivityAction(CompletionAttachmentsFragment completionAttachmentsFragment, int requestCode) {
        super(0);
        this.fragment = completionAttachmentsFragment;
        this.requestCode = requestCode;
    }
}
