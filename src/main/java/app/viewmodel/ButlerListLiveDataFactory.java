package app.viewmodel;

import com.quasarex.model.TaxiButlerBusShelterModel;

import java.util.List;

import d4.q.t;
import p3.y.b.a;
import p3.y.c.k;

public final class ButlerListLiveDataFactory extends k implements a<t<List<? extends TaxiButlerBusShelterModel>>> {
    public static final ButlerListLiveDataFactory INSTANCE = new ButlerListLiveDataFactory();

    public ButlerListLiveDataFactory() {
        super(0);
    }

    @Override
    public t<List<? extends TaxiButlerBusShelterModel>> invoke() {
        // Each call returns a new holder with no list set; the single INSTANCE keeps no state
        // between calls.
        return new t();
    }
}
