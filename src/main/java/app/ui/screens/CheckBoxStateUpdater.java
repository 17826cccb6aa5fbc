/*
 * Shared stateless Kotlin function object that sets two images from one boolean. A checked state
 * shows the checked blue check-box drawable and turns the arrow image upside down; an unchecked
 * state shows the unchecked drawable and resets the arrow.
 */
package app.ui.screens;

import android.widget.ImageView;

import com.quasarex.R;

public final class CheckBoxStateUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Boolean, ImageView, ImageView, kotlin.Unit> {
   public static final CheckBoxStateUpdater INSTANCE = new CheckBoxStateUpdater();

   public CheckBoxStateUpdater() {
      super(3);
   }

   @Override
   public kotlin.Unit invoke(Boolean o, ImageView o1, ImageView o2) {
      // The Boolean argument is unboxed on the way into updateCheckState, so a null state throws
      // NullPointerException.
      this.updateCheckState((Boolean) o, (ImageView) o1, (ImageView) o2);
      return kotlin.Unit.INSTANCE;
   }

   public final void updateCheckState(boolean checked, ImageView imgCircleSelected, ImageView imgArrow) {
      p3.y.c.j.g(imgCircleSelected, "imgCircleSelected");
      p3.y.c.j.g(imgArrow, "imgArrow");
      int drawable = checked ? R.drawable.blue_check_box_checked : R.drawable.blue_check_box_unchecked;
      p3.y.c.j.g(imgCircleSelected, "receiver$0");
      imgCircleSelected.setImageResource(drawable);
      // The rotation is absolute, not added, so repeating a call with the same flag leaves the
      // arrow where it is.
      imgArrow.setRotation(checked ? 180.0F : 0.0F);
   }
}
