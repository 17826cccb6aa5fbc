package app.viewmodel;

import com.quasarex.model.BusScheduleFromToModel;

import java.util.List;

/**
 * One class builds three holders, chosen by kind: 0 for intercity, 1 for public transport and 2
 * for to-locations. Each call returns a new, empty d4.q.t.
 */
public final class LiveDataListFactory extends p3.y.c.k implements p3.y.b.a<d4.q.t<List<? extends BusScheduleFromToModel>>> {
    public static final LiveDataListFactory intercityFactory;
    public static final LiveDataListFactory publicTransportFactory;
    public static final LiveDataListFactory toLocationsFactory;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new d4.q.t<>();
            case 1:
                return new d4.q.t<>();
            case 2:
                return new d4.q.t<>();
            default:
                // Any kind outside 0–2 throws a NullPointerException, since throw null does that
                // in Java.
                throw null;
        }
    }

    public LiveDataListFactory(final int i) {
        super(0);
        kind = i;
    }


    static {
        LiveDataListFactory intercity = new LiveDataListFactory(0);
        intercityFactory = intercity;
        LiveDataListFactory publicTransport = new LiveDataListFactory(1);
        publicTransportFactory = publicTransport;
        LiveDataListFactory toLocations = new LiveDataListFactory(2);
        toLocationsFactory = toLocations;
    }
}
