/*
 * Function object with no arguments that returns a new, empty MutableLiveData<Boolean> each time
 * it is invoked. Variants 0 and 1 build the same kind of holder, and the static block creates one
 * shared instance for each variant.
 */
package app.viewmodel;

// Supplies the lazily created response flags of LoginViewModel
public final class LiveDataInitializer extends kotlin.jvm.internal.Lambda<androidx.lifecycle.MutableLiveData<Boolean>> implements kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<Boolean>> {
    public static final LiveDataInitializer apiInstance;
    public static final LiveDataInitializer encryptionInstance;
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();
    /**
     * Selects the branch in invoke: only 0 and 1 are accepted, and any other value makes invoke
     * throw instead of returning a holder.
     */
    public final int variant;

    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> invoke() {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return new androidx.lifecycle.MutableLiveData<>();
        }
        return new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Each call returns a fresh holder with no initial value.
     */
    public LiveDataInitializer() {
        this(0);
    }

    public LiveDataInitializer(int variant) {
        // Arity 0 matches Function0, which is invoked with no arguments.
        super(0);
        this.variant = variant;
    }

    static {
        // LoginViewModel passes each of these instances to its own lazy field, so the two arrival
        // flags never share a holder.
        LiveDataInitializer instance = new LiveDataInitializer(0);
        apiInstance = instance;
        instance = new LiveDataInitializer(1);
        encryptionInstance = instance;
    }
}
