/*
 * Callback that unboxes the received Integer into a shared IntRef, so later listeners holding the
 * same ref can read the chosen value; a null argument throws on unboxing.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class IntValueSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Ref.IntRef value;

    @Override
    public Unit invoke(Integer obj) {
        this.value.element = ((Number) obj).intValue();

        return Unit.INSTANCE;
    }

    public IntValueSetter(Ref.IntRef value) {
        super(1);
        this.value = value;
    }
}
