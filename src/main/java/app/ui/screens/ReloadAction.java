package app.ui.screens;

import app.places.PlacesApi;

public final class ReloadAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final BusScheduleDetailFragment fragment;

    public ReloadAction(BusScheduleDetailFragment busScheduleDetailFragment) {
        super(0);
        this.fragment = busScheduleDetailFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        // This gives the fragment's activity and two callback actions built from this action to
        // runWithCallbacks, and always returns kotlin.Unit.INSTANCE.
        PlacesApi.INSTANCE.checkLocationSettings(BusScheduleDetailFragment.getActivity(this.fragment), new ActivityDialogAction(this), new ClearUserDataAction(this));
        return kotlin.Unit.INSTANCE;
    }
}
