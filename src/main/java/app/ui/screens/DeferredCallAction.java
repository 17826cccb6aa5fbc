/*
 * Deferred action that, when invoked, shows PlacesApi's permission-denied dialog on the activity
 * of the given BusScheduleDetailFragment and returns Unit, acting as a no-argument Kotlin
 * function.
 */
package app.ui.screens;

import app.places.PlacesApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredCallAction extends Lambda<Unit> implements Function0<Unit> {
    public final BusScheduleDetailFragment fragment;

    public DeferredCallAction(BusScheduleDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        PlacesApi.INSTANCE.showPermissionDeniedDialog(BusScheduleDetailFragment.getActivity(this.fragment));
        return Unit.INSTANCE;
    }
}
