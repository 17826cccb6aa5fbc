package app.main.places;

import android.animation.Animator;
import android.view.View;

/**
 * End of the dashboard drawer's collapse animation: the services list, now 0 pixels tall, is
 * hidden so it takes no space until it is expanded again.
 */
public final class CollapseAnimatorListener implements Animator.AnimatorListener {
    public final View layout;

    public CollapseAnimatorListener(View layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
