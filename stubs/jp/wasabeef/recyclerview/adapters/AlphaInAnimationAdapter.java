// Small replacement for recyclerview-animators (jp.wasabeef.recyclerview), written for this project.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Items fade in from transparent. */
public class AlphaInAnimationAdapter extends AnimationAdapter {

    @SuppressWarnings("rawtypes")
    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", 0f, 1f) };
    }
}
