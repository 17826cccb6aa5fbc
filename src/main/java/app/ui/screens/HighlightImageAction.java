/*
 * Stateless three-argument function, shared through INSTANCE, that closes the given ActionDialog
 * via DismissDialogAction and then shows the given drawable resource in the image view. invoke
 * only unboxes the Integer and delegates to highlightImage, so a null resource throws
 * NullPointerException.
 */
package app.ui.screens;

import android.widget.ImageView;

import app.widgets.dialog.ActionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class HighlightImageAction extends Lambda<Unit> implements Function3<ImageView, Integer, ActionDialog, Unit> {
    public static final HighlightImageAction INSTANCE = new HighlightImageAction();

    public HighlightImageAction() {
        super(3);
    }

    @Override
    public Unit invoke(ImageView obj, Integer obj2, ActionDialog obj3) {
        highlightImage(obj, obj2.intValue(), obj3);
        return Unit.INSTANCE;
    }

    public final void highlightImage(ImageView imgHighlight, int resource, ActionDialog dialogPlus) {
        DismissDialogAction.INSTANCE.dismiss(dialogPlus);
        imgHighlight.setImageResource(resource);
    }
}
