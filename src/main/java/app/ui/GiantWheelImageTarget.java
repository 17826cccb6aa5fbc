/*
 * Glide target for the splash giant-wheel image, which SplashBgTarget loads after the background
 * is shown. Once the drawable is ready, it reveals imgGiantWheel, sets the image and starts a slow
 * spin. It then posts SplashImageLoader to a new Handler to run 1500 ms later.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.ResourceIds;
import com.bumptech.glide.request.transition.Transition;
import p3.y.c.j;

public final class GiantWheelImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final SplashBgTarget splashTarget;

    public GiantWheelImageTarget(SplashBgTarget splashBgTarget) {
        this.splashTarget = splashBgTarget;
    }

    @Override
    public void onResourceReady(Object obj, Transition bVar) {
        Drawable drawable = (Drawable) obj;
        j.g(drawable, "resource");
        ImageView imageView = (ImageView) this.splashTarget.activity.findViewById(ResourceIds.imgGiantWheel);
        j.c(imageView, "imgGiantWheel");
        imageView.setVisibility(0);
        ((ImageView) this.splashTarget.activity.findViewById(ResourceIds.imgGiantWheel)).setImageDrawable(drawable);
        // Mode 1 with pivots of 0.5 is Animation.RELATIVE_TO_SELF, so the image turns about its
        // own center, 180 degrees over 30000 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(30000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ((ImageView) this.splashTarget.activity.findViewById(ResourceIds.imgGiantWheel)).startAnimation(rotateAnimation);
        new Handler().postDelayed(new SplashImageLoader(this), 1500);
    }
}
