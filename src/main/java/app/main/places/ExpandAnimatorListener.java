package app.main.places;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * End of the dashboard drawer's expand animation: the services list keeps the height it was
 * animated to, so it stays open at the target height once the animator stops.
 */
public final class ExpandAnimatorListener implements Animator.AnimatorListener {
    public final View layout;
    public final int targetHeight;

    public ExpandAnimatorListener(View layout, int targetHeight) {
        this.layout = layout;
        this.targetHeight = targetHeight;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = targetHeight;
        layout.setLayoutParams(params);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
