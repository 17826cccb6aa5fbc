package app.ui.screens;

import app.places.PlacesHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that, when invoked, shows the permission-denied dialog on the fragment's
 * activity.
 */
public final class DeferredCallAction extends Lambda<Unit> implements Function0<Unit> {
    public final BusScheduleListFragment fragment;

    public DeferredCallAction(BusScheduleListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        PlacesHelper.INSTANCE.showPermissionDeniedDialog(BusScheduleListFragment.getActivity(this.fragment));
        return Unit.INSTANCE;
    }
}
