package app.ui.screens;

import app.places.PlacesHelper;

public final class ReloadAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final BusScheduleDetailFragment fragment;

    public ReloadAction(BusScheduleDetailFragment busScheduleDetailFragment) {
        super(0);
        this.fragment = busScheduleDetailFragment;
    }

    @Override
    public p3.r invoke() {
        // This gives the fragment's activity and two callback actions built from this action to
        // runWithCallbacks, and always returns p3.r.a.
        PlacesHelper.INSTANCE.runWithCallbacks(BusScheduleDetailFragment.getActivity(this.fragment), new ActivityDialogAction(this), new ClearUserDataAction(this));
        return p3.r.a;
    }
}
