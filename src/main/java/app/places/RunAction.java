package app.places;

/**
 * Lambda that runs the wrapped action.
 */
public final class RunAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final p3.y.b.a<p3.r> $action;

    public RunAction(p3.y.b.a action) {
        super(0);
        this.$action = action;
    }

    @Override
    public Object invoke() {
        // The wrapped action's result is dropped; p3.r.a is always returned.
        this.$action.invoke();
        return p3.r.a;
    }
}
