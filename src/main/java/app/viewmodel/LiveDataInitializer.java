package app.viewmodel;

// Supplies the lazily created response flags of LoginViewModel
public final class LiveDataInitializer extends p3.y.c.k implements p3.y.b.a<d4.q.t<Boolean>> {
    public static final LiveDataInitializer apiInstance;
    public static final LiveDataInitializer encryptionInstance;
    public final int variant;

    @Override
    public final d4.q.t<Boolean> invoke() {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return new d4.q.t<>();
        }
        return new d4.q.t<>();
    }

    public LiveDataInitializer(int variant) {
        super(0);
        this.variant = variant;
    }

    static {
        LiveDataInitializer instance = new LiveDataInitializer(0);
        apiInstance = instance;
        instance = new LiveDataInitializer(1);
        encryptionInstance = instance;
    }
}
