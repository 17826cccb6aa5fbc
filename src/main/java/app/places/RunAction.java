package app.places;

/**
 * Lambda that runs the wrapped action.
 */
public final class RunAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $action;

    public RunAction(kotlin.jvm.functions.Function0 action) {
        super(0);
        this.$action = action;
    }

    @Override
    public kotlin.Unit invoke() {
        // The wrapped action's result is dropped; kotlin.Unit.INSTANCE is always returned.
        this.$action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
