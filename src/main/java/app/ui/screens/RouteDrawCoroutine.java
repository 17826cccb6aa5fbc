package app.ui.screens;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;

/**
 * Draws directions on the controller's screen, from the route start point to the route end point
 * at $zoomLevel.
 */
public final class RouteDrawCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public final PlaceLocationCallback $controller;
    public w3.a.a0 $this_launch;
    public final JourneyPlannerRouteHistoryResult $route;
    public final int $zoomLevel;

    public RouteDrawCoroutine(JourneyPlannerRouteHistoryResult $route, int $zoomLevel, p3.w.d $completion, PlaceLocationCallback $controller) {
        super(2, $completion);
        this.$route = $route;
        this.$zoomLevel = $zoomLevel;
        this.$controller = $controller;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Each launch gets a fresh instance carrying the same route, zoom and controller, plus its
        // scope.
        RouteDrawCoroutine coroutine = new RouteDrawCoroutine(this.$route, this.$zoomLevel, dVar, this.$controller);
        coroutine.$this_launch = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) coroutine;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        JourneyPlannerRouteHistoryResult route = this.$route;
        int zoomLevel = this.$zoomLevel;
        PlaceLocationCallback controller = this.$controller;
        completion.getContext();
        w3.a.a0 scope = (w3.a.a0) obj;
        d4.v.w.i3(p3.r.a);
        TripHistoryFragment.drawDirections$default(controller.screen, new LatLng(route.getRouteStartLatitude(), route.getRouteStartLongitude()), new LatLng(route.getRouteEndLatitude(), route.getRouteEndLongitude()), zoomLevel, false, false, 8);
        return p3.r.a;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // Same drawing as in d. Both paths run it at once, without any suspension point.
        TripHistoryFragment.drawDirections$default(this.$controller.screen, new LatLng(this.$route.getRouteStartLatitude(), this.$route.getRouteStartLongitude()), new LatLng(this.$route.getRouteEndLatitude(), this.$route.getRouteEndLongitude()), this.$zoomLevel, false, false, 8);
        return p3.r.a;
    }
}
