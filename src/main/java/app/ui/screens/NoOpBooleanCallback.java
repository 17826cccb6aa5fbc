/*
 * Shared one-argument Kotlin callback that ignores its Boolean and returns Unit; the argument is
 * still unboxed, so a null input throws NullPointerException.
 */
package app.ui.screens;

public final class NoOpBooleanCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
   public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

   public NoOpBooleanCallback() {
      super(1);
   }

   @Override
   public kotlin.Unit invoke(Boolean o) {
      ((Boolean) o).booleanValue();
      return kotlin.Unit.INSTANCE;
   }
}
