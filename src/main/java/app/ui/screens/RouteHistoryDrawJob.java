package app.ui.screens;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;

/**
 * Holds the history entry, its list position and the owning fragment so the route can be drawn
 * when this job runs.
 */
public final class RouteHistoryDrawJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 p$;
    public final JourneyPlannerRouteHistoryResult $result;
    public final int $i;
    public final TripHistoryFragment this$0;

    public RouteHistoryDrawJob(JourneyPlannerRouteHistoryResult journeyPlannerRouteHistoryResult, int i, p3.w.d dVar, TripHistoryFragment tripHistoryFragment) {
        super(2, dVar);
        this.$result = journeyPlannerRouteHistoryResult;
        this.$i = i;
        this.this$0 = tripHistoryFragment;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Each call makes a fresh copy bound to the new completion and keeps obj as p$. The entry,
        // index and fragment are shared, not copied.
        RouteHistoryDrawJob routeHistoryDrawJob = new RouteHistoryDrawJob(this.$result, this.$i, dVar, this.this$0);
        routeHistoryDrawJob.p$ = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) routeHistoryDrawJob;
    }

    // Draws the route right away, without creating a new instance first.
    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d dVar = (p3.w.d) obj2;
        p3.y.c.j.g(dVar, "completion");
        dVar.getContext();
        d4.v.w.i3(p3.r.a);
        TripHistoryFragment.drawDirections$default(this.this$0, new LatLng(this.$result.getRouteStartLatitude(), this.$result.getRouteStartLongitude()), new LatLng(this.$result.getRouteEndLatitude(), this.$result.getRouteEndLongitude()), this.$i, false, true, 8);
        return p3.r.a;
    }

    @Override
    public final Object h(Object obj) {
        // h and d draw with identical arguments, so change them together.
        d4.v.w.i3(obj);
        TripHistoryFragment.drawDirections$default(this.this$0, new LatLng(this.$result.getRouteStartLatitude(), this.$result.getRouteStartLongitude()), new LatLng(this.$result.getRouteEndLatitude(), this.$result.getRouteEndLongitude()), this.$i, false, true, 8);
        return p3.r.a;
    }
}
