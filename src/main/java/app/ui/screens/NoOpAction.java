/*
 * Shared zero-argument Kotlin action whose invoke does nothing and returns Unit, for callers that
 * need a callback with no work.
 */
package app.ui.screens;

public final class NoOpAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public static final NoOpAction INSTANCE = new NoOpAction();

   public NoOpAction() {
      super(0);
   }

   @Override
   public kotlin.Unit invoke() {
      return kotlin.Unit.INSTANCE;
   }
}
