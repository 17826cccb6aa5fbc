package app.ui.screens;

/**
 * Shared one-argument callback that ignores its value. Because of unboxing, a null argument
 * throws.
 */
public final class IntegerNoOpLambda extends p3.y.c.k implements p3.y.b.l<Integer, p3.r> {
    public static final IntegerNoOpLambda INSTANCE = new IntegerNoOpLambda();

    public IntegerNoOpLambda() {
        super(1);
    }

    @Override // p3.y.b.l
    public p3.r invoke(Integer num) {
        num.intValue();
        return p3.r.a;
    }
}
