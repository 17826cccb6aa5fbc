/*
 * Supplies the list holders of the schedule view model. intercityFactory, publicTransportFactory
 * and toLocationsFactory are created once in the static block and passed to R1 for the view
 * model's Lazy fields. The three kinds differ only in which field uses them.
 */
package app.viewmodel;

import com.quasarex.model.BusScheduleFromToModel;

import java.util.List;

/**
 * One class builds three holders, chosen by kind: 0 for intercity, 1 for public transport and 2
 * for to-locations. Each call returns a new, empty androidx.lifecycle.MutableLiveData.
 */
public final class LiveDataListFactory extends kotlin.jvm.internal.Lambda<androidx.lifecycle.MutableLiveData<List<? extends BusScheduleFromToModel>>> implements kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<List<? extends BusScheduleFromToModel>>> {
    public static final LiveDataListFactory intercityFactory;
    public static final LiveDataListFactory publicTransportFactory;
    public static final LiveDataListFactory toLocationsFactory;
    public final int kind;

    @Override
    public final androidx.lifecycle.MutableLiveData<List<? extends BusScheduleFromToModel>> invoke() {
        switch (kind) {
            case 0:
                return new androidx.lifecycle.MutableLiveData<>();
            case 1:
                return new androidx.lifecycle.MutableLiveData<>();
            case 2:
                return new androidx.lifecycle.MutableLiveData<>();
            default:
                // Any kind other than 0, 1 or 2 throws a NullPointerException, so new
                // LiveDataListFactory(3) fails on its first invoke(), not when it is constructed.
                throw null;
        }
    }

    public LiveDataListFactory(final int i) {
        super(0);
        // kind is fixed at construction and read by every invoke().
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
