/*
 * A bound Function1 for a CompletionAttachmentsFragment that, given a document position, asks the
 * user to confirm deleting that attached document. invoke resolves the localized message and No
 * label through the fragment's act, then shows a confirm dialog whose click listener is a
 * DismissDialogClickListener carrying the fragment and the position. This method itself removes
 * nothing. The reflection getters report the target as onDeleteDocClick(I)V on
 * CompletionAttachmentsFragment.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;

import com.quasarex.R;

import app.dialog.MessageDialogs;
import app.places.LocaleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DeleteDocClickRef extends TypedFunctionReference<Unit> implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer position) {
        int index = position.intValue();
        CompletionAttachmentsFragment fragment = (CompletionAttachmentsFragment) this.receiver;
        MessageDialogs dialogs = MessageDialogs.INSTANCE;
        // act must be initialised. It is checked once for the message text and again for the No
        // button label, and the same activity hosts the dialog.
        Activity act = fragment.act;
        if (act == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }
        Context applicationContext = act.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
        String message = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.sure_delete_attached_doc);
        Activity actForNo = fragment.act;
        if (actForNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }
        Context applicationContextForNo = actForNo.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContextForNo, "act.applicationContext");
        String noText = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContextForNo, R.string.no);
        // The position is captured in the listener so that the confirmed action applies to the
        // tapped row. The remaining arguments, including the trailing 168, are handed to the
        // $default overload exactly as written.
        MessageDialogs.showConfirmDialog$default(dialogs, act, message, R.drawable.ic_confirm_delete, null,
                new DismissDialogClickListener(fragment, index), null, true, null, noText, 168);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onDeleteDocClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CompletionAttachmentsFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onDeleteDocClick(I)V";
    }

    public DeleteDocClickRef(CompletionAttachmentsFragment fragment) {
        super(1, (Object) fragment);
    }
}
