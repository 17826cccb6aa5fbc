package app.ui;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callback that resets the rating images in the dialog and then highlights one of them.
 */
public final class HighlightImageSetter extends Lambda implements Function3<ImageView, Integer, n.o.a.a, Unit> {
    public static final HighlightImageSetter INSTANCE = new HighlightImageSetter();

    public HighlightImageSetter() {
        super(3);
    }

    public final void setHighlightImage(ImageView imgHighlight, int currentPosition, n.o.a.a dialogPlus) {
        Intrinsics.checkParameterIsNotNull(imgHighlight, "imgHighlight");
        Intrinsics.checkParameterIsNotNull(dialogPlus, "dialogPlus");
        // The reset comes first so that only the new image stays highlighted.
        RatingDialogInitializer.INSTANCE.initRatingImages(dialogPlus);
        // currentPosition is used directly as a drawable resource id, not as an index.
        imgHighlight.setImageResource(currentPosition);
    }

    @Override
    public Unit invoke(ImageView imageView, Integer num, n.o.a.a dialogPlus) {
        setHighlightImage(imageView, num.intValue(), dialogPlus);
        return Unit.INSTANCE;
    }
}
