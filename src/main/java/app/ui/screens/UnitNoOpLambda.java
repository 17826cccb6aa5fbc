/*
 * Kotlin no-argument callback that does nothing and returns Unit; callers share the single
 * INSTANCE.
 */
package app.ui.screens;

public final class UnitNoOpLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final UnitNoOpLambda INSTANCE = new UnitNoOpLambda();

    public UnitNoOpLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
