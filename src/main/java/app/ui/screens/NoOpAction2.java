package app.ui.screens;

/**
 * Shared callback that takes no arguments and does nothing. Reuse INSTANCE instead of creating new
 * ones.
 */
public final class NoOpAction2 extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    @Override
    public Object invoke() {
        return p3.r.a;
    }

    public NoOpAction2() {
        super(0);
    }
}
