/*
 * Coroutine body that draws directions for a saved journey-planner route on controller.screen. It
 * goes from the route's start coordinates to its end coordinates at the captured zoom level.
 * create copies the captured route, zoom level and controller into a new instance bound to the
 * launching scope. invoke and invokeSuspend both call drawDirections$default with the same
 * arguments and return Unit without suspending.
 */
package app.ui.screens;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;

public final class RouteDrawCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    /**
     * Holder whose screen field is the TripHistoryFragment the directions are drawn on.
     */
    public final PlaceLocationCallback $controller;
    /**
     * Set only on instances made by create; the constructor leaves it null.
     */
    public kotlinx.coroutines.CoroutineScope $this_launch;
    /**
     * Route whose start and end latitude and longitude become the two LatLng endpoints.
     */
    public final JourneyPlannerRouteHistoryResult $route;
    public final int $zoomLevel;

    public RouteDrawCoroutine(JourneyPlannerRouteHistoryResult $route, int $zoomLevel, kotlin.coroutines.Continuation $completion, PlaceLocationCallback $controller) {
        super(2, $completion);
        this.$route = $route;
        this.$zoomLevel = $zoomLevel;
        this.$controller = $controller;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        RouteDrawCoroutine coroutine = new RouteDrawCoroutine(this.$route, this.$zoomLevel, dVar, this.$controller);
        coroutine.$this_launch = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        JourneyPlannerRouteHistoryResult route = this.$route;
        int zoomLevel = this.$zoomLevel;
        PlaceLocationCallback controller = this.$controller;
        completion.getContext();
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        d4.v.w.i3(kotlin.Unit.INSTANCE);
        TripHistoryFragment.drawDirections$default(controller.screen, new LatLng(route.getRouteStartLatitude(), route.getRouteStartLongitude()), new LatLng(route.getRouteEndLatitude(), route.getRouteEndLongitude()), zoomLevel, false, false, 8);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        TripHistoryFragment.drawDirections$default(this.$controller.screen, new LatLng(this.$route.getRouteStartLatitude(), this.$route.getRouteStartLongitude()), new LatLng(this.$route.getRouteEndLatitude(), this.$route.getRouteEndLongitude()), this.$zoomLevel, false, false, 8);
        return kotlin.Unit.INSTANCE;
    }
}
