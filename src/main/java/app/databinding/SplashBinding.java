/*
 * Declares the splash screen binding. It keeps the root ConstraintLayout and the splash container
 * as fields; the image view reaches the constructor but is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RelativeLayout splashContainer;

  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSplash, ConstraintLayout rootLayout, RelativeLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.splashContainer = splashContainer;
  }
}
