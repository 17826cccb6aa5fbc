package app.viewmodel;

public final class LiveDataInitializer extends p3.y.c.k implements p3.y.b.a<d4.q.t<Boolean>> {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    public LiveDataInitializer() {
        super(0);
    }

    /**
     * Each call returns a fresh holder with no initial value.
     */
    @Override
    public final d4.q.t<Boolean> invoke() {
        d4.q.t liveData = new d4.q.t();
        return liveData ;
    }
}
