/*
 * First Glide target of the splash screen. Once the background drawable is ready, it reveals imgBg
 * and sets the image. Only then does it start loading the giant-wheel drawable into a
 * GiantWheelImageTarget, so the wheel and its spin always come after the background.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ResourceIds;
import com.quasarex.view.SplashActivity;

import com.bumptech.glide.request.transition.Transition;
import p3.y.c.j;

public final class SplashBgTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final SplashActivity activity;

    public SplashBgTarget(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResourceReady(Object obj, Transition bVar) {
        Drawable drawable = (Drawable) obj;
        j.g(drawable, "resource");
        ImageView imageView = (ImageView) this.activity.findViewById(ResourceIds.imgBg);
        j.c(imageView, "imgBg");
        imageView.setVisibility(0);
        ((ImageView) this.activity.findViewById(ResourceIds.imgBg)).setImageDrawable(drawable);
        // Passing this lets the wheel target reach the activity through its splashTarget field.
        com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(com.quasarex.R.drawable.splash_giant_wheel).into(new GiantWheelImageTarget(this));
    }
}
