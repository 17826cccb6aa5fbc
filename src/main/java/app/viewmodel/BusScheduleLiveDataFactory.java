/*
 * A zero-argument factory that gives a new, empty MutableLiveData for a BusScheduleModel on each
 * call; the schedule view model's liveDataBusSchedule field is built from its INSTANCE.
 */
package app.viewmodel;

import com.quasarex.model.BusScheduleModel;

public final class BusScheduleLiveDataFactory extends kotlin.jvm.internal.Lambda<androidx.lifecycle.MutableLiveData<BusScheduleModel>> implements kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<BusScheduleModel>> {
    public static final BusScheduleLiveDataFactory INSTANCE = new BusScheduleLiveDataFactory();

    @Override
    public final androidx.lifecycle.MutableLiveData<BusScheduleModel> invoke() {
        return new androidx.lifecycle.MutableLiveData<>();
    }

    public BusScheduleLiveDataFactory() {
        super(0);
    }

}
