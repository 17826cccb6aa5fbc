/*
 * Kotlin one-argument callback that ignores its Integer and returns Unit. Callers share INSTANCE,
 * but a null argument still throws when it is unboxed.
 */
package app.ui.screens;

public final class IntegerNoOpLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public static final IntegerNoOpLambda INSTANCE = new IntegerNoOpLambda();

    public IntegerNoOpLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public kotlin.Unit invoke(Integer num) {
        num.intValue();
        return kotlin.Unit.INSTANCE;
    }
}
