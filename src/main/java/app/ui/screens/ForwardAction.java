package app.ui.screens;

import app.places.PlacesApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens PlacesApi from the journey planner fragment's host activity. Takes no arguments.
 */
public final class ForwardAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        PlacesApi.INSTANCE.open(this.source.getHostActivity());
        return Unit.INSTANCE;
    }

    public ForwardAction(JourneyPlannerFragment source) {
        super(0);
        this.source = source;
    }

    public final JourneyPlannerFragment source;
}
