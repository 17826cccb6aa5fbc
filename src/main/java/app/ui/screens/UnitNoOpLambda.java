package app.ui.screens;

/**
 * Shared zero-argument callback that does nothing. Reuse INSTANCE rather than creating new ones.
 */
public final class UnitNoOpLambda extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public static final UnitNoOpLambda INSTANCE = new UnitNoOpLambda();

    public UnitNoOpLambda() {
        super(0);
    }

    @Override // p3.y.b.a
    public p3.r invoke() {
        return p3.r.a;
    }
}
