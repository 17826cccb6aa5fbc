package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ResourceIds;
import com.quasarex.view.SplashActivity;

import n.f.a.r.i.b;
import p3.y.c.j;

/**
 * Shows the splash background first, then chains the load of the giant wheel image.
 */
public final class SplashBgTarget extends n.f.a.r.h.f {
    public final SplashActivity activity;

    public SplashBgTarget(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void b(Object obj, b bVar) {
        Drawable drawable = (Drawable) obj;
        j.g(drawable, "resource");
        ImageView imageView = (ImageView) this.activity.findCachedView(ResourceIds.imgBg);
        j.c(imageView, "imgBg");
        imageView.setVisibility(0);
        ((ImageView) this.activity.findCachedView(ResourceIds.imgBg)).setImageDrawable(drawable);
        // The wheel load starts only after the background is visible. GiantWheelImageTarget
        // reaches the activity through this target.
        n.f.a.c.f(this.activity.getApplicationContext()).l(com.quasarex.R.drawable.splash_giant_wheel).B(new GiantWheelImageTarget(this));
    }
}
