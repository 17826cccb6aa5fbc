/*
 * A zero-argument factory for the schedule view model's status text holders. The five named static
 * instances differ only in kind, 0 to 4, and each call gives a new, empty MutableLiveData of
 * String.
 */
package app.viewmodel;

public final class StringLiveDataFactory extends kotlin.jvm.internal.Lambda<androidx.lifecycle.MutableLiveData<String>> implements kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<String>> {
    public static final StringLiveDataFactory addRouteHistoryMsgFactory;
    public static final StringLiveDataFactory busLocationMsgFactory;
    public static final StringLiveDataFactory busScheduleMsgFactory;
    public static final StringLiveDataFactory fromLocationMsgFactory;
    public static final StringLiveDataFactory toLocationMsgFactory;
    public final int kind;
    /**
     * INSTANCE is set before the static block runs, because static initializers run in textual
     * order; through the no-argument constructor it has kind 0, the same as
     * addRouteHistoryMsgFactory.
     */
    public static final StringLiveDataFactory INSTANCE = new StringLiveDataFactory();

    public StringLiveDataFactory() {
        this(0);
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<String> invoke() {
        switch (kind) {
            case 0:
                return new androidx.lifecycle.MutableLiveData<>();
            case 1:
                return new androidx.lifecycle.MutableLiveData<>();
            case 2:
                return new androidx.lifecycle.MutableLiveData<>();
            case 3:
                return new androidx.lifecycle.MutableLiveData<>();
            case 4:
                return new androidx.lifecycle.MutableLiveData<>();
            default:
                // Kinds outside 0 to 4 throw a NullPointerException when invoked.
                throw null;
        }
    }

    public StringLiveDataFactory(final int i) {
        super(0);
        kind = i;
    }


    static {
        // The kind numbers are: 0 route history text, 1 bus location text, 2 schedule text, 3
        // from-location text, 4 to-location text; BusScheduleActivityViewModel passes each one to
        // its matching Lazy field.
        StringLiveDataFactory addRouteHistoryMsg = new StringLiveDataFactory(0);
        addRouteHistoryMsgFactory = addRouteHistoryMsg;
        StringLiveDataFactory busLocationMsg = new StringLiveDataFactory(1);
        busLocationMsgFactory = busLocationMsg;
        StringLiveDataFactory busScheduleMsg = new StringLiveDataFactory(2);
        busScheduleMsgFactory = busScheduleMsg;
        StringLiveDataFactory fromLocationMsg = new StringLiveDataFactory(3);
        fromLocationMsgFactory = fromLocationMsg;
        StringLiveDataFactory toLocationMsg = new StringLiveDataFactory(4);
        toLocationMsgFactory = toLocationMsg;
    }
}
