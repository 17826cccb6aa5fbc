package app.ui.screens;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.reflect.KCallable;

/**
 * A bound function reference whose result type is known, so that a subclass may implement
 * Function1&lt;P, Unit&gt; (Function2, Function3, ...) as the compiled reference classes did.
 * kotlin.jvm.internal.FunctionReference implements the raw kotlin.Function, which Java does not
 * allow to be combined with a parameterised FunctionN. Subclasses override getName, getOwner and
 * getSignature exactly as they did on FunctionReference.
 */
public abstract class TypedFunctionReference<R> extends CallableReference implements FunctionBase<R> {
    private final int arity;

    public TypedFunctionReference(int arity) {
        this(arity, NO_RECEIVER);
    }

    public TypedFunctionReference(int arity, Object receiver) {
        super(receiver);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    protected KCallable computeReflected() {
        // No kotlin-reflect on the class path: the reference describes itself.
        return this;
    }
}
