/*
 * A shared three-argument function for a rating dialog. It first has RatingStarsReset reset the
 * dialog's rating images, then sets the given drawable resource on the tapped image. This order
 * lets the new image replace whatever the reset applied.
 */
package app.ui;

import android.widget.ImageView;

import com.orhanobut.dialogplus.DialogPlus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HighlightImageFunction extends Lambda<Unit> implements Function3<ImageView, Integer, DialogPlus, Unit> {
    public static final HighlightImageFunction instance = new HighlightImageFunction();

    public final void invoke(ImageView imgHighlight, int imageVector, DialogPlus dialogPlus) {
        Intrinsics.checkNotNullParameter(imgHighlight, "imgHighlight");
        Intrinsics.checkNotNullParameter(dialogPlus, "dialogPlus");
        RatingStarsReset.INSTANCE.resetRatingImages(dialogPlus);
        Intrinsics.checkNotNullParameter(imgHighlight, "receiver$0");
        imgHighlight.setImageResource(imageVector);
    }

    @Override
    public Unit invoke(ImageView imageView, Integer imageVector, DialogPlus dialogPlus) {
        // The generic entry point unboxes the Integer resource id, delegates to the typed
        // overload, and returns Unit for Kotlin callers.
        invoke((ImageView) imageView, ((Number) imageVector).intValue(), (DialogPlus) dialogPlus);
        return Unit.INSTANCE;
    }

    public HighlightImageFunction() {
        super(3);
    }
}
