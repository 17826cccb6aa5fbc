/*
 * Background step run through doAsync for a loaded bus schedule. It marks which main stops start
 * expanded, logs each main stop with its sub-stops, then posts BusScheduleRunnable to the
 * activity's UI thread. The flags are set before the post, so the UI step sees them.
 */
package app.ui;

import android.util.Log;

import com.quasarex.model.BusMainStopModel;
import com.quasarex.model.BusScheduleModel;
import com.quasarex.model.BusSubStopModel;
import com.quasarex.view.BusScheduleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class BusStopsLogTask extends Lambda<kotlin.Unit> implements Function1<AnkoAsyncContext<BusScheduleActivity>, Unit> {
    public final BusScheduleObserver4<?> observer;
    public final BusScheduleModel model;

    public BusStopsLogTask(BusScheduleObserver4<?> observer, BusScheduleModel model) {
        // Arity 1: invoke takes the single AnkoAsyncContext receiver, which the body does not use.
        super(1);
        this.observer = observer;
        this.model = model;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<BusScheduleActivity> receiver) {
        Iterable<BusMainStopModel> mainStops = this.model.getArrayBusMainStopModel();
        // A null main-stop list skips the loop, but the UI runnable is still posted.
        if (mainStops != null) {
            int index = 0;
            for (BusMainStopModel mainStop : mainStops) {
                // Only the first main stop starts expanded
                mainStop.setExpanded(index == 0);
                Log.d("BusMainStop", "---------------------------");
                Log.d("BusMainStop", "" + mainStop);
                Iterable<BusSubStopModel> subStops = mainStop.getArrayBusSubStopModel();
                if (subStops != null) {
                    for (BusSubStopModel subStop : subStops) {
                        Log.d("BusSubStop", "" + subStop);
                    }
                }
                Log.d("BusMainStop", "---------------------------");
                // With three main stops the flags end as true, false, false; later stops are
                // always set false, which clears any earlier expanded state.
                index++;
            }
        }
        this.observer.activity.runOnUiThread(new BusScheduleRunnable(this));
        return Unit.INSTANCE;
    }
}
