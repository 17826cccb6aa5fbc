/*
 * Stateless three-argument callback, shared through INSTANCE, that runs RatingDialogInitializer on
 * the given dialog and then sets the image view to the passed resource id. The generic invoke
 * unboxes the Integer and delegates to setHighlightImage.
 */
package app.ui;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HighlightImageSetter extends Lambda<Unit> implements Function3<ImageView, Integer, com.orhanobut.dialogplus.DialogPlus, Unit> {
    public static final HighlightImageSetter INSTANCE = new HighlightImageSetter();

    public HighlightImageSetter() {
        super(3);
    }

    public final void setHighlightImage(ImageView imgHighlight, int currentPosition, com.orhanobut.dialogplus.DialogPlus dialogPlus) {
        Intrinsics.checkParameterIsNotNull(imgHighlight, "imgHighlight");
        Intrinsics.checkParameterIsNotNull(dialogPlus, "dialogPlus");
        // The dialog initializer runs before the image changes. currentPosition is used directly
        // as a drawable resource id, not as an index.
        RatingDialogInitializer.INSTANCE.invoke(dialogPlus);
        imgHighlight.setImageResource(currentPosition);
    }

    @Override
    public Unit invoke(ImageView imageView, Integer num, com.orhanobut.dialogplus.DialogPlus dialogPlus) {
        // A null Integer throws NullPointerException while it is being unboxed.
        setHighlightImage(imageView, num.intValue(), dialogPlus);
        return Unit.INSTANCE;
    }
}
