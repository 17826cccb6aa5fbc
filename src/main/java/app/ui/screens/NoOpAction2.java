/*
 * Shared callback that does nothing and returns Unit, for call sites that need a Function0 but
 * have no action to take.
 */
package app.ui.screens;

public final class NoOpAction2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpAction2() {
        super(0);
    }
}
