// Small replacement for SimpleRatingBar (com.willy.ratingbar), written for this project.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** A rating bar whose stars grow briefly when the user sets a rating. */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        animate().scaleX(1.1f).scaleY(1.1f).setDuration(100)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(100)).start();
        return super.performClick();
    }
}
