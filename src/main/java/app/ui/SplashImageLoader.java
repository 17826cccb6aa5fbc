package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quasarex.view.SplashActivity;

import app.ResourceIds;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Posted by GiantWheelImageTarget 1.5 seconds after the wheel starts turning: drives the bus along
 * the bottom of the splash screen, then goes on to the language selection or the session start
 * (proceedFurther). SplashActivity.hideSplashAnimation ends both animations.
 */
public final class SplashImageLoader implements Runnable {
    public final GiantWheelImageTarget wheelTarget;

    public SplashImageLoader(GiantWheelImageTarget giantWheelImageTarget) {
        this.wheelTarget = giantWheelImageTarget;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.wheelTarget.splashTarget.activity;
        ImageView imgBus = (ImageView) activity.findViewById(ResourceIds.imgBus);
        if (imgBus != null) {
            imgBus.setVisibility(View.VISIBLE);
            // From off the left edge across the screen at a constant speed, for as long as
            // proceedFurther waits.
            TranslateAnimation busAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.3f,
                    Animation.RELATIVE_TO_PARENT, 1.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
            busAnimation.setDuration(1500);
            busAnimation.setInterpolator(new LinearInterpolator());
            imgBus.startAnimation(busAnimation);
        }
        // Tied to the activity's lifecycle: nothing runs once the splash screen is gone.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> ProceedFurtherCoroutineKt.proceedFurther(activity, continuation));
    }
}
