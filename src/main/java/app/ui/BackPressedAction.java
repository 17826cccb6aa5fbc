/*
 * Kotlin no-argument function that, when invoked, calls onBackPressed on the activity held by its
 * parent JourneyBusErrorObserver and returns Unit.
 */
package app.ui;

public final class BackPressedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final JourneyBusErrorObserver parent;

    public BackPressedAction(JourneyBusErrorObserver activityHolder) {
        super(0);
        this.parent = activityHolder;
    }

    @Override
    public kotlin.Unit invoke() {
        this.parent.activity.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
