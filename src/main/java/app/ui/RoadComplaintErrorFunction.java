package app.ui;

import com.quasarex.view.RoadComplaintActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback of the current-place lookup that RoadComplaintActionListener starts; the
 * exception goes to the activity's onPlaceError, as PlacePickedReference hands a found place to
 * onPlacePicked.
 */
public final class RoadComplaintErrorFunction extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final RoadComplaintActivity activity;

    public RoadComplaintErrorFunction(RoadComplaintActivity roadComplaintActivity) {
        super(1);
        this.activity = roadComplaintActivity;
    }

    @Override
    public Unit invoke(Exception exception) {
        this.activity.onPlaceError(exception);
        return Unit.INSTANCE;
    }
}
