package app.ui.screens;

/**
 * This is a callable reference to NocInputFragment.onPlaceError, taking one Exception; getName and
 * x give its name and JVM signature.
 */
public final class PlaceErrorReference extends p3.y.c.h implements p3.y.b.l<Exception, p3.r> {
    public PlaceErrorReference(NocInputFragment nocInputFragment) {
        super(1, nocInputFragment);
    }

    @Override
    public final String getName() {
        return "onPlaceError";
    }

    @Override
    public final p3.a.f v() {
        return p3.y.c.y.a(NocInputFragment.class);
    }

    @Override
    public final String x() {
        return "onPlaceError(Ljava/lang/Exception;)V";
    }

    @Override
    public p3.r invoke(Exception exception) {
        // The exception is forwarded to logPlaceError, and p3.r.a is always returned.
        p3.y.c.j.g(exception, "p1");
        NocInputFragment.logPlaceError((NocInputFragment) this.g_2, exception);
        return p3.r.a;
    }
}
