package app.viewmodel;

public final class LiveDataInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<Boolean>> {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    public LiveDataInitializer() {
        super(0);
    }

    /**
     * Each call returns a fresh holder with no initial value.
     */
    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> invoke() {
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        return liveData ;
    }
}
