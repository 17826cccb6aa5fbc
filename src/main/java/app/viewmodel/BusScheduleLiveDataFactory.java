package app.viewmodel;

import com.quasarex.model.BusScheduleModel;

/**
 * Keeps a single shared instance, but each invoke returns a separate, new holder for the bus
 * schedule model.
 */
public final class BusScheduleLiveDataFactory extends p3.y.c.k implements p3.y.b.a<d4.q.t<BusScheduleModel>> {
    public static final BusScheduleLiveDataFactory INSTANCE = new BusScheduleLiveDataFactory();

    @Override
    public final Object invoke() {
        return new d4.q.t<>();
    }

    public BusScheduleLiveDataFactory() {
        super(0);
    }

}
