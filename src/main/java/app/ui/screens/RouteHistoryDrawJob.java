/*
 * A coroutine body that draws the directions for one saved route in TripHistoryFragment, from the
 * result's start coordinates to its end coordinates, passing the index $i on to drawDirections.
 * create builds a fresh copy bound to a new continuation and scope. invokeSuspend then performs
 * the draw with no suspension point, so the coroutine finishes in a single step.
 */
package app.ui.screens;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;

public final class RouteHistoryDrawJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    /**
     * The scope set by create; the drawing code never reads it.
     */
    public kotlinx.coroutines.CoroutineScope p$;
    public final JourneyPlannerRouteHistoryResult $result;
    /**
     * The route's position, passed unchanged to drawDirections.
     */
    public final int $i;
    public final TripHistoryFragment this$0;

    public RouteHistoryDrawJob(JourneyPlannerRouteHistoryResult journeyPlannerRouteHistoryResult, int i, kotlin.coroutines.Continuation dVar, TripHistoryFragment tripHistoryFragment) {
        super(2, dVar);
        this.$result = journeyPlannerRouteHistoryResult;
        this.$i = i;
        this.this$0 = tripHistoryFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Each start gets its own instance with the same result, index and fragment, because a
        // suspend lambda instance holds the state of one run.
        RouteHistoryDrawJob routeHistoryDrawJob = new RouteHistoryDrawJob(this.$result, this.$i, dVar, this.this$0);
        routeHistoryDrawJob.p$ = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) routeHistoryDrawJob;
    }

    // Draws the route right away, without creating a new instance first.
    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation dVar = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(dVar, "completion");
        dVar.getContext();
        d4.v.w.i3(kotlin.Unit.INSTANCE);
        // Makes the same drawDirections call, with the same arguments, as invokeSuspend, so either
        // entry point produces the same drawing.
        TripHistoryFragment.drawDirections$default(this.this$0, new LatLng(this.$result.getRouteStartLatitude(), this.$result.getRouteStartLongitude()), new LatLng(this.$result.getRouteEndLatitude(), this.$result.getRouteEndLongitude()), this.$i, false, true, 8);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        TripHistoryFragment.drawDirections$default(this.this$0, new LatLng(this.$result.getRouteStartLatitude(), this.$result.getRouteStartLongitude()), new LatLng(this.$result.getRouteEndLatitude(), this.$result.getRouteEndLongitude()), this.$i, false, true, 8);
        return kotlin.Unit.INSTANCE;
    }
}
