/*
 * A two-argument callable reference bound to a CompletionAttachmentsFragment. Invoking it with an
 * int and a HorizontalProgressView forwards both to the fragment's static animateProgressView. The
 * reflection metadata names onStartUploadFile, taking an int and the progress view and returning
 * nothing.
 */
package app.ui.screens;

import com.moos.library.HorizontalProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ProgressUploadFunction extends FunctionReference implements Function2 {
    public ProgressUploadFunction(CompletionAttachmentsFragment completionAttachmentsFragment) {
        super(2, completionAttachmentsFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CompletionAttachmentsFragment.class);
    }

    @Override
    public final String getName() {
        return "onStartUploadFile";
    }

    @Override
    public final String getSignature() {
        return "onStartUploadFile(ILcom/moos/library/HorizontalProgressView;)V";
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed first argument is unwrapped through Number.intValue before the typed overload
        // runs.
        invoke(((Number) obj).intValue(), (HorizontalProgressView) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, HorizontalProgressView horizontalProgressView) {
        // The progress view must be non-null; the int is passed through as is.
        p3.y.c.j.g(horizontalProgressView, "p2");
        CompletionAttachmentsFragment.animateProgressView((CompletionAttachmentsFragment) this.receiver, i, horizontalProgressView);
    }
}
