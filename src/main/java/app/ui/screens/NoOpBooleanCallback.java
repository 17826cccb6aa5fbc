package app.ui.screens;

/**
 * Shared callback that ignores its Boolean.
 */
public final class NoOpBooleanCallback extends p3.y.c.k implements p3.y.b.l<Boolean, p3.r> {
   public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

   public NoOpBooleanCallback() {
      super(1);
   }

   /**
    * Unboxing throws NullPointerException on a null argument.
    */
   @Override
   public Object invoke(Object o) {
      ((Boolean) o).booleanValue();
      return p3.r.a;
   }
}
