// Small replacement for the animatedrv library (com.mlsdev.animatedrv), written for this project.
package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose items fade and slide in one after another whenever a layout animation is
 * scheduled (first layout, scheduleLayoutAnimation()).
 */
public class AnimatedRecyclerView extends RecyclerView {

    private static final long ITEM_DURATION_MS = 300;
    private static final float ITEM_DELAY = 0.15f;

    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the standard RecyclerView attributes in attrs take effect, and the fade-and-slide
        // animation is fixed, unlike the library, whose own layout attributes choose the
        // animation, its duration and the layout manager.
        setLayoutAnimation(new LayoutAnimationController(itemAnimation(), ITEM_DELAY));
    }

    private static Animation itemAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f));
        set.setDuration(ITEM_DURATION_MS);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }
}
