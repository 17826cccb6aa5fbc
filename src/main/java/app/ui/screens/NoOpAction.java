package app.ui.screens;

/**
 * Shared action that does nothing.
 */
public final class NoOpAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
   public static final NoOpAction INSTANCE = new NoOpAction();

   public NoOpAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      return p3.r.a;
   }
}
