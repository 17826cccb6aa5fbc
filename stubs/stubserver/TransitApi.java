// The project's stand-in for the app's backend servers, used by the start command and the tests:
// the bus network (stops, routes and timetables from the data file): the bus schedule (V1), the
// journey planner (V2: stops, stops near a point, departures after a time, route stops, route step
// details, history, favourites, reminders, share links, live bus position), landmarks, taxi
// butlers / bus shelters, and the Google web services (straight-line directions, geocode, place
// autocomplete / details / nearby from the data file's places).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class TransitApi {

    private final StubStore s;

    TransitApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        server.on("V1", "BusStopFrom", this::v1From);
        server.on("V1", "BusStopTo", this::v1To);
        server.on("V1", "BusSchedule", this::v1Schedule);
        server.on("V2", "BusStopFrom", this::v2From);
        server.on("V2", "BusStopTo", this::v2To);
        server.on("V2", "BusSchedule", this::v2Schedule);
        server.on("BusStops", this::stopsNear);
        server.on("BusScheduleDetails", this::stepDetails);
        server.on("AddRouteHistory", this::addHistory);
        server.on("RouteHistory", this::history);
        server.on("FavouriteRoutes", this::favouritesList);
        server.on("AddFavouriteRoute", this::addFavourite);
        server.on("DeleteFavouriteRoute", this::deleteFavourite);
        server.on("RouteReminder", r -> ok(s.list("reminders", r.ar())));
        server.on("AddRouteReminder", this::addReminder);
        server.on("BusScheduleShareLink", this::share);
        server.on("BusRoutes", this::routes);
        server.on("BusRouteStops", this::routeStops);
        server.on("Landmarks", this::landmarks);
        server.on("VehicleMonitoringVehicleId", this::vehiclePosition);
        server.on("Locations", r -> {
            JSONArray l = s.obj("locations", r.ar()).optJSONArray(r.has("Mode") ? r.p("Mode") : "0");
            return l == null ? fail(500, "Mode must be 0 (taxi butlers) or 1 (bus shelters).") : ok(l);
        });
        server.onGoogle("directions/json", this::directions);
        server.onGoogle("geocode/json", this::geocode);
        server.onGoogle("place/autocomplete/json", this::autocomplete);
        server.onGoogle("place/details/json", this::placeDetails);
        server.onGoogle("place/nearbysearch/json", this::nearby);
    }

    // ------------------------------------------------------------------ network helpers

    private JSONArray stops(boolean ar) {
        return s.list("busStops", ar);
    }

    private JSONObject stop(int id, boolean ar) {
        JSONArray all = stops(ar);
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("StopID") == id) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /** Routes of a kind ("public"/"intercity"), or all when kind is null. */
    private List<JSONObject> routes(String kind, boolean ar) {
        JSONArray all = s.list("busRoutes", ar);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.optJSONObject(i);
            if (kind == null || r.optString("Kind").equals(kind)) {
                out.add(r);
            }
        }
        return out;
    }

    private static String kindV1(String mode) {
        return mode.equals("1") ? "intercity" : mode.equals("2") ? "public" : null;
    }

    private static String kindV2(String mode) {
        return mode.equals("1") ? "intercity" : mode.equals("0") ? "public" : null;
    }

    private static int indexOf(JSONObject route, int stopId) {
        JSONArray st = route.optJSONArray("Stops");
        for (int i = 0; st != null && i < st.length(); i++) {
            if (st.optInt(i) == stopId) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject routeBetween(String kind, int from, int to, boolean ar) {
        for (JSONObject r : routes(kind, ar)) {
            int a = indexOf(r, from);
            int b = indexOf(r, to);
            if (a >= 0 && b > a) {
                return r;
            }
        }
        return null;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim().substring(0, 2));
    }

    private static String hhmm(int minutes) {
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The time of day a request names (BusTime "... 08:30", "8:30 PM"), else now. */
    private static int requestedMinutes(String text) {
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*([AaPp][Mm])?").matcher(text == null ? "" : text);
        int found = -1;
        while (m.find()) {
            int h = Integer.parseInt(m.group(1));
            int min = Integer.parseInt(m.group(2));
            if (m.group(3) != null) {
                boolean pm = m.group(3).equalsIgnoreCase("pm");
                h = h % 12 + (pm ? 12 : 0);
            }
            found = h * 60 + min;
        }
        if (found >= 0) {
            return found;
        }
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private JSONObject nearestStop(double lat, double lng, boolean ar) {
        JSONArray all = stops(ar);
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (int i = 0; i < all.length(); i++) {
            JSONObject st = all.optJSONObject(i);
            double d = km(lat, lng, st.optDouble("Latitude"), st.optDouble("Longitude"));
            if (d < bestKm) {
                bestKm = d;
                best = st;
            }
        }
        return best;
    }

    private int stopIdOf(Req r, String idKey, String latKey, String lngKey) {
        int id = r.i(idKey, 0);
        if (id > 0) {
            return id;
        }
        if (r.has(latKey) && r.has(lngKey)) {
            JSONObject st = nearestStop(r.d(latKey, 0), r.d(lngKey, 0), false);
            return st == null ? 0 : st.optInt("StopID");
        }
        return 0;
    }

    // ------------------------------------------------------------------ V1 bus schedule

    private JSONObject v1From(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (int id : stopsOnRoutes(kindV1(r.p("Mode")), r.ar(), -1).keySet()) {
            out.put(new JSONObject().put("StopFromID", String.valueOf(id)).put("StopName", stop(id, r.ar()).optString("StopName")));
        }
        return ok(out);
    }

    private JSONObject v1To(Req r) throws Exception {
        String kind = kindV1(r.has("mode") ? r.p("mode") : r.p("Mode"));
        JSONArray out = new JSONArray();
        for (int id : stopsOnRoutes(kind, r.ar(), r.i("StopFromID", 0)).keySet()) {
            out.put(new JSONObject().put("StopToID", String.valueOf(id)).put("RouteFrom", stop(id, r.ar()).optString("StopName")));
        }
        return ok(out);
    }

    private JSONObject v1Schedule(Req r) throws Exception {
        int from = r.i("StopFromID", 0);
        int to = r.i("StopToID", 0);
        JSONObject route = routeBetween(kindV1(r.p("Mode")), from, to, r.ar());
        // the buses also run a route backwards (the swapped ends), leaving its last stop at the same times
        boolean back = route == null && (route = routeBetween(kindV1(r.p("Mode")), to, from, r.ar())) != null;
        if (route == null) {
            return fail(500, r.ar() ? "لا توجد حافلة بين المحطتين" : "No bus runs between these stops.");
        }
        int last = route.getJSONArray("Stops").length() - 1;
        int a = back ? last - indexOf(route, from) : indexOf(route, from);
        int b = back ? last - indexOf(route, to) : indexOf(route, to);
        int gap = route.optInt("MinutesBetweenStops", 10);
        JSONArray mains = new JSONArray();
        JSONArray deps = route.getJSONArray("Departures");
        for (int d = 0; d < deps.length(); d++) {
            int start = minutes(deps.getString(d));
            JSONArray subs = new JSONArray();
            for (int i = a; i <= b; i++) {
                subs.put(new JSONObject().put("BusTime", hhmm(start + i * gap))
                        .put("BusStopName", stop(route.getJSONArray("Stops").getInt(back ? last - i : i), r.ar()).optString("StopName")));
            }
            mains.put(new JSONObject().put("DepatureTime", hhmm(start + a * gap)).put("ArrivalTime", hhmm(start + b * gap)).put("SubStopModel", subs));
        }
        return ok(new JSONObject().put("LineNumber", route.getString("RouteNumber")).put("TicketFare", String.valueOf(route.optInt("Fare")))
                .put("MainStopModel", mains));
    }

    // ------------------------------------------------------------------ V2 journey planner

    private JSONObject address(JSONObject st, JSONObject route, boolean from) throws Exception {
        return new JSONObject().put("Latitude", st.optDouble("Latitude")).put("Longitude", st.optDouble("Longitude"))
                .put(from ? "StopFromID" : "StopToID", String.valueOf(st.optInt("StopID"))).put(from ? "StopToID" : "StopFromID", "")
                .put("StopName", st.optString("StopName")).put("StopNumber", String.valueOf(st.optInt("StopNumber")))
                .put("RouteID", route == null ? "" : String.valueOf(route.optInt("RouteId")))
                .put("RouteNumber", route == null ? "" : route.optString("RouteNumber"))
                .put("RouteName", route == null ? "" : route.optString("RouteName"));
    }

    private JSONObject v2From(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, JSONObject> e : stopsOnRoutes(kindV2(r.p("Mode")), r.ar(), -1).entrySet()) {
            out.put(address(stop(e.getKey(), r.ar()), e.getValue(), true));
        }
        return ok(out);
    }

    private JSONObject v2To(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, JSONObject> e : stopsOnRoutes(kindV2(r.p("Mode")), r.ar(), r.i("StopFromID", 0)).entrySet()) {
            out.put(address(stop(e.getKey(), r.ar()), e.getValue(), false));
        }
        return ok(out);
    }

    /**
     * The stops of this kind's routes, each once with the first route found for it: with from < 0
     * every stop a ride can start at (all but a route's last), else the stops after stop from.
     */
    private Map<Integer, JSONObject> stopsOnRoutes(String kind, boolean ar, int from) throws Exception {
        Map<Integer, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject route : routes(kind, ar)) {
            JSONArray st = route.getJSONArray("Stops");
            int a = from < 0 ? -1 : indexOf(route, from);
            int start = from < 0 ? 0 : a < 0 ? st.length() : a + 1;
            int end = from < 0 ? st.length() - 1 : st.length();
            for (int i = start; i < end; i++) {
                out.putIfAbsent(st.getInt(i), route);
            }
        }
        return out;
    }

    /** Latitude, Longitude: the stops within 3 km, nearest first (the nearest one if none is that close). */
    private JSONObject stopsNear(Req r) throws Exception {
        double lat = r.d("Latitude", Double.NaN);
        double lng = r.d("Longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return fail(500, "Latitude and Longitude are required.");
        }
        JSONArray all = stops(r.ar());
        List<JSONObject> near = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject st = all.getJSONObject(i);
            st.put("_km", km(lat, lng, st.optDouble("Latitude"), st.optDouble("Longitude")));
            near.add(st);
        }
        near.sort((a, b) -> Double.compare(a.optDouble("_km"), b.optDouble("_km")));
        JSONArray out = new JSONArray();
        for (JSONObject st : near) {
            if (st.optDouble("_km") <= 3 || out.length() == 0) {
                out.put(address(st, null, true));
            }
        }
        return ok(out);
    }

    private JSONObject favouriteOf(String user, String mode, int from, int to) {
        for (JSONObject f : s.favourites) {
            if (f.optString("UserID").equals(user) && f.optString("Mode").equals(mode) && f.optInt("StopFromID") == from && f.optInt("StopToID") == to) {
                return f;
            }
        }
        return null;
    }

    /** The departures after BusTime between two stops (or the stops nearest the given points). */
    private JSONObject v2Schedule(Req r) throws Exception {
        int from = stopIdOf(r, "StopFromID", "StopFromLat", "StopFromLng");
        int to = stopIdOf(r, "StopToID", "StopToLat", "StopToLng");
        String mode = r.has("Mode") ? r.p("Mode") : "0";
        boolean ar = r.ar();
        JSONObject route = routeBetween(kindV2(mode), from, to, ar);
        if (route == null) {
            route = routeBetween(null, from, to, ar);
        }
        JSONObject fav = favouriteOf(r.p("UserID"), mode, from, to);
        JSONObject result = new JSONObject().put("IsFavouriteRoute", fav != null).put("FavouriteId", fav == null ? 0 : fav.optInt("FavouriteId"))
                .put("RequestedDateTime", r.p("BusTime"));
        JSONArray mains = new JSONArray();
        JSONArray alternatives = new JSONArray();
        if (route == null) {
            for (JSONObject other : routes(null, ar)) {
                if (indexOf(other, from) >= 0 || indexOf(other, to) >= 0) {
                    alternatives.put(new JSONObject().put("BusTime", r.p("BusTime")).put("Lang", r.p("Lang")).put("Mode", mode)
                            .put("RouteName", other.optString("RouteName")).put("StopFromID", from).put("StopToID", to)
                            .put("StopFromLat", r.p("StopFromLat")).put("StopFromLng", r.p("StopFromLng"))
                            .put("StopToLat", r.p("StopToLat")).put("StopToLng", r.p("StopToLng")).put("UserID", r.i("UserID", 0)));
                }
            }
            result.put("MainStopModel", mains).put("AlternativeRoutes", alternatives);
            return ok(result, ar ? "لا توجد حافلة مباشرة" : "No direct bus between these places.");
        }
        int a = indexOf(route, from);
        int b = indexOf(route, to);
        int gap = route.optInt("MinutesBetweenStops", 10);
        int after = requestedMinutes(r.p("BusTime"));
        JSONArray deps = route.getJSONArray("Departures");
        JSONObject fromStop = stop(from, ar);
        JSONObject toStop = stop(to, ar);
        double distance = km(fromStop.optDouble("Latitude"), fromStop.optDouble("Longitude"), toStop.optDouble("Latitude"), toStop.optDouble("Longitude"));
        for (int d = 0; d < deps.length(); d++) {
            int start = minutes(deps.getString(d));
            int dep = start + a * gap;
            if (dep < after) {
                continue;
            }
            int arr = start + b * gap;
            String timeId = String.valueOf(route.optInt("RouteId") * 100 + d);
            JSONArray steps = new JSONArray();
            for (int i = a; i <= b; i++) {
                JSONObject st = stop(route.getJSONArray("Stops").getInt(i), ar);
                steps.put(new JSONObject().put("Action", i == a ? "Board" : i == b ? "Alight" : "Pass")
                        .put("Coordinates", new JSONObject().put("Latitude", st.optDouble("Latitude")).put("Longitude", st.optDouble("Longitude")))
                        .put("Description", st.optString("StopName")).put("Time", hhmm(start + i * gap)));
            }
            JSONObject step = new JSONObject().put("RouteId", String.valueOf(route.optInt("RouteId"))).put("RouteNumber", route.optString("RouteNumber"))
                    .put("RouteTimeId", timeId).put("Steps", steps).put("StopFrom", fromStop.optString("StopName")).put("StopTo", toStop.optString("StopName"))
                    .put("VehicleId", route.optInt("VehicleId")).put("IsVehicleTrackEnable", route.optBoolean("Trackable"));
            mains.put(new JSONObject().put("DepatureTime", hhmm(dep)).put("ArrivalTime", hhmm(arr)).put("DurationTime", arr - dep)
                    .put("Distance", String.format(Locale.ROOT, "%.1f km", distance)).put("RouteDirction", route.optString("RouteName"))
                    .put("RouteId", String.valueOf(route.optInt("RouteId"))).put("RouteNumber", route.optString("RouteNumber"))
                    .put("RouteTimeId", timeId).put("TicketFare_Normal", String.valueOf(route.optInt("Fare")))
                    .put("TicketFare_SayerCard", String.valueOf(route.optInt("FareSayer")))
                    .put("IsVehicleTrackEnable", route.optBoolean("Trackable")).put("VehicleId", String.valueOf(route.optInt("VehicleId")))
                    .put("RouteSteps", new JSONArray().put(step)));
        }
        result.put("MainStopModel", mains).put("AlternativeRoutes", alternatives);
        return ok(result, mains.length() == 0 ? (ar ? "لا توجد رحلات بعد هذا الوقت" : "No more departures after this time.") : "Success");
    }

    /** RouteId + RouteTimeId: the stops of that departure with their times (URL absent in the app). */
    private JSONObject stepDetails(Req r) throws Exception {
        int routeId = r.i("RouteId", 0);
        int timeId = r.i("RouteTimeId", -1);
        for (JSONObject route : routes(null, r.ar())) {
            if (route.optInt("RouteId") == routeId) {
                JSONArray deps = route.getJSONArray("Departures");
                int d = timeId - routeId * 100;
                if (d < 0 || d >= deps.length()) {
                    return fail(500, "No such departure.");
                }
                int start = minutes(deps.getString(d));
                JSONArray out = new JSONArray();
                JSONArray st = route.getJSONArray("Stops");
                for (int i = 0; i < st.length(); i++) {
                    JSONObject stop = stop(st.getInt(i), r.ar());
                    out.put(new JSONObject().put("BusTime", hhmm(start + i * route.optInt("MinutesBetweenStops", 10)))
                            .put("Latitude", String.valueOf(stop.optDouble("Latitude"))).put("Longitude", String.valueOf(stop.optDouble("Longitude")))
                            .put("StopName", stop.optString("StopName")));
                }
                return ok(out);
            }
        }
        return fail(500, "No such route.");
    }

    private JSONObject journey(Req r, String idKey, int id) throws Exception {
        int from = stopIdOf(r, "StopFromID", "StopFromLat", "StopFromLng");
        int to = stopIdOf(r, "StopToID", "StopToLat", "StopToLng");
        JSONObject fs = stop(from, false);
        JSONObject ts = stop(to, false);
        return new JSONObject().put(idKey, id).put("UserID", r.p("UserID")).put("Mode", r.has("Mode") ? r.p("Mode") : "0")
                .put("BusTime", r.p("BusTime")).put("StopFromID", from).put("StopToID", to)
                .put("RouteStartLatitude", r.has("StopFromLat") ? r.d("StopFromLat", 0) : fs == null ? 0 : fs.optDouble("Latitude"))
                .put("RouteStartLongitude", r.has("StopFromLng") ? r.d("StopFromLng", 0) : fs == null ? 0 : fs.optDouble("Longitude"))
                .put("RouteEndLatitude", r.has("StopToLat") ? r.d("StopToLat", 0) : ts == null ? 0 : ts.optDouble("Latitude"))
                .put("RouteEndLongitude", r.has("StopToLng") ? r.d("StopToLng", 0) : ts == null ? 0 : ts.optDouble("Longitude"))
                .put("RouteStartName", r.has("StopFromName") ? r.p("StopFromName") : fs == null ? "" : fs.optString("StopName"))
                .put("RouteEndName", r.has("StopToName") ? r.p("StopToName") : ts == null ? "" : ts.optString("StopName"));
    }

    private JSONObject addHistory(Req r) throws Exception {
        if (r.p("UserID").isEmpty() || r.p("UserID").equals("0")) {
            return ok(false, "Success");
        }
        s.routeHistory.add(journey(r, "HistoryId", s.nextId()));
        return ok(true, "Success");
    }

    private JSONObject history(Req r) throws Exception {
        JSONArray out = new JSONArray();
        String mode = r.has("Mode") ? r.p("Mode") : "0";
        for (int i = s.routeHistory.size() - 1; i >= 0; i--) {
            JSONObject h = s.routeHistory.get(i);
            if (h.optString("UserID").equals(r.p("UserID")) && h.optString("Mode").equals(mode)) {
                JSONObject c = StubStore.copy(h);
                JSONObject fav = favouriteOf(h.optString("UserID"), mode, h.optInt("StopFromID"), h.optInt("StopToID"));
                c.put("IsFavouriteRoute", fav != null).put("FavouriteId", fav == null ? 0 : fav.optInt("FavouriteId"));
                out.put(c);
            }
        }
        return ok(out);
    }

    private JSONObject favouritesList(Req r) throws Exception {
        JSONArray out = new JSONArray();
        String mode = r.has("Mode") ? r.p("Mode") : "0";
        for (JSONObject f : s.favourites) {
            if (f.optString("UserID").equals(r.p("UserID")) && f.optString("Mode").equals(mode)) {
                out.put(StubStore.copy(f));
            }
        }
        return ok(out);
    }

    /** Same parameters as AddRouteHistory (URL absent in the app); Result{FavouriteId}. */
    private JSONObject addFavourite(Req r) throws Exception {
        if (r.p("UserID").isEmpty() || r.p("UserID").equals("0")) {
            return fail(500, r.ar() ? "يرجى تسجيل الدخول" : "Please log in to keep favourites.");
        }
        JSONObject j = journey(r, "FavouriteId", s.nextId());
        JSONObject existing = favouriteOf(r.p("UserID"), j.getString("Mode"), j.getInt("StopFromID"), j.getInt("StopToID"));
        if (existing != null) {
            return ok(new JSONObject().put("FavouriteId", existing.getInt("FavouriteId")), "Already a favourite.");
        }
        s.favourites.add(j);
        return ok(new JSONObject().put("FavouriteId", j.getInt("FavouriteId")), r.ar() ? "تمت الإضافة إلى المفضلة" : "Added to favourites.");
    }

    private JSONObject deleteFavourite(Req r) {
        int id = r.i("FavouriteId", -1);
        boolean removed = s.favourites.removeIf(f -> f.optInt("FavouriteId") == id);
        return removed ? ok(true, r.ar() ? "تمت الإزالة من المفضلة" : "Removed from favourites.") : fail(500, "No such favourite.");
    }

    private JSONObject addReminder(Req r) throws Exception {
        if (r.p("UserID").isEmpty() || r.p("UserID").equals("0")) {
            return fail(500, r.ar() ? "يرجى تسجيل الدخول" : "Please log in to set reminders.");
        }
        if (!r.has("ReminderId") || !r.has("RouteTimeId")) {
            return fail(500, "Please choose a reminder.");
        }
        s.reminders.add(new JSONObject().put("UserID", r.p("UserID")).put("Mode", r.p("Mode")).put("RouteId", r.p("RouteId"))
                .put("RouteTimeId", r.p("RouteTimeId")).put("ReminderId", r.p("ReminderId")));
        return ok(true, r.ar() ? "تم ضبط التذكير" : "Reminder set.");
    }

    private JSONObject share(Req r) throws Exception {
        String link = "https://transit.example/trip?from=" + r.p("StopFromID") + "&to=" + r.p("StopToID") + "&route=" + r.p("RouteId")
                + "&time=" + r.p("RouteTimeId") + "&mode=" + r.p("Mode");
        return ok(new JSONObject().put("ShareLink", link));
    }

    private JSONObject routes(Req r) throws Exception {
        String mode = r.has("Mode") ? r.p("Mode") : "0";
        JSONArray out = new JSONArray();
        for (JSONObject route : routes(kindV2(mode), r.ar())) {
            JSONArray st = route.getJSONArray("Stops");
            int first = st.getInt(0);
            int last = st.getInt(st.length() - 1);
            JSONObject fav = favouriteOf(r.p("UserID"), mode, first, last);
            out.put(new JSONObject().put("RouteId", route.getInt("RouteId")).put("RouteNumber", route.getString("RouteNumber"))
                    .put("RouteStartName", stop(first, r.ar()).optString("StopName")).put("RouteEndName", stop(last, r.ar()).optString("StopName"))
                    .put("StopFromID", first).put("StopToID", last).put("TicketFare_Normal", String.valueOf(route.optInt("Fare")))
                    .put("IsFavouriteRoute", fav != null).put("FavouriteId", fav == null ? 0 : fav.optInt("FavouriteId")));
        }
        return ok(out);
    }

    private JSONObject routeStops(Req r) throws Exception {
        for (JSONObject route : routes(null, r.ar())) {
            if (route.optInt("RouteId") == r.i("RouteId", -1)) {
                JSONArray going = new JSONArray();
                JSONArray back = new JSONArray();
                JSONArray st = route.getJSONArray("Stops");
                for (int i = 0; i < st.length(); i++) {
                    going.put(routeStop(route, stop(st.getInt(i), r.ar())));
                    back.put(routeStop(route, stop(st.getInt(st.length() - 1 - i), r.ar())));
                }
                return ok(new JSONObject().put("GoingRoutes", going).put("ReturnRoutes", back));
            }
        }
        return fail(500, "No such route.");
    }

    private static JSONObject routeStop(JSONObject route, JSONObject st) throws Exception {
        return new JSONObject().put("Latitude", String.valueOf(st.optDouble("Latitude"))).put("Longitude", String.valueOf(st.optDouble("Longitude")))
                .put("RouteNumber", route.optString("RouteNumber")).put("StopId", st.optInt("StopID")).put("StopName", st.optString("StopName"))
                .put("StopNumber", st.optInt("StopNumber"));
    }

    private JSONObject landmarks(Req r) throws Exception {
        JSONArray all = s.list("landmarks", r.ar());
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject l = all.getJSONObject(i);
            out.put(new JSONObject().put("ImagePath", l.optString("ImagePath")).put("LandmarkName", l.optString("LandmarkName"))
                    .put("Latitude", String.valueOf(l.optDouble("Latitude"))).put("Longitude", String.valueOf(l.optDouble("Longitude")))
                    .put("Phone", l.optString("Phone")).put("duration", "").put("Mode", l.optInt("Mode")));
        }
        return ok(out);
    }

    /** VehicleId: where that route's bus is now, worked out from its timetable and the clock. */
    private JSONObject vehiclePosition(Req r) throws Exception {
        int vehicle = r.i("VehicleId", -1);
        boolean ar = r.ar();
        for (JSONObject route : routes(null, ar)) {
            if (route.optInt("VehicleId") != vehicle) {
                continue;
            }
            JSONArray st = route.getJSONArray("Stops");
            int gap = route.optInt("MinutesBetweenStops", 10);
            int now = requestedMinutes(null);
            int start = minutes(route.getJSONArray("Departures").getString(0));
            JSONArray deps = route.getJSONArray("Departures");
            for (int d = 0; d < deps.length(); d++) {
                if (minutes(deps.getString(d)) <= now) {
                    start = minutes(deps.getString(d));
                }
            }
            double progress = Math.max(0, Math.min(st.length() - 1, (now - start) / (double) gap));
            int prev = (int) Math.floor(progress);
            int next = Math.min(st.length() - 1, prev + 1);
            JSONObject ps = stop(st.getInt(prev), ar);
            JSONObject ns = stop(st.getInt(next), ar);
            double f = progress - prev;
            double lat = ps.optDouble("Latitude") + (ns.optDouble("Latitude") - ps.optDouble("Latitude")) * f;
            double lng = ps.optDouble("Longitude") + (ns.optDouble("Longitude") - ps.optDouble("Longitude")) * f;
            JSONArray path = new JSONArray();
            for (int i = 0; i < st.length(); i++) {
                JSONObject x = stop(st.getInt(i), ar);
                path.put(new JSONObject().put("StopId", x.optInt("StopID")).put("StopNumber", x.optInt("StopNumber")).put("RouteNumber", route.optString("RouteNumber"))
                        .put("StopName", x.optString("StopName")).put("Latitude", String.valueOf(x.optDouble("Latitude"))).put("Longitude", String.valueOf(x.optDouble("Longitude"))));
            }
            JSONObject origin = stop(st.getInt(0), ar);
            JSONObject dest = stop(st.getInt(st.length() - 1), ar);
            JSONObject res = new JSONObject()
                    .put("VehicleId", vehicle)
                    .put("VehicleCurrentLocation", new JSONObject().put("Latitude", String.valueOf(lat)).put("Longitude", String.valueOf(lng)))
                    .put("PreviousStop", stopPoint(ps)).put("NextStop", stopPoint(ns)).put("Delay", "0")
                    .put("OriginName", origin.optString("StopName")).put("OriginRef", String.valueOf(origin.optInt("StopID")))
                    .put("OriginRefLocation", location(origin)).put("OriginAimedDepartureTime", hhmm(start))
                    .put("DestinationName", dest.optString("StopName")).put("DestinationRef", String.valueOf(dest.optInt("StopID")))
                    .put("DestinationRefLocation", location(dest)).put("DestinationAimedArrivalTime", hhmm(start + (st.length() - 1) * gap))
                    .put("PublishedLineName", route.optString("RouteNumber")).put("LineRef", String.valueOf(route.optInt("RouteId")))
                    .put("DirectionRef", "outbound").put("ResponseTimestamp", StubStore.now("yyyy-MM-dd'T'HH:mm:ss"))
                    .put("ValidUntil", StubStore.now("yyyy-MM-dd'T'HH:mm:ss")).put("PathLine", path);
            return ok(res);
        }
        return fail(500, ar ? "لا تتوفر بيانات الحافلة" : "This bus cannot be tracked.");
    }

    private static JSONObject location(JSONObject st) throws Exception {
        return new JSONObject().put("Latitude", String.valueOf(st.optDouble("Latitude"))).put("Longitude", String.valueOf(st.optDouble("Longitude")));
    }

    private static JSONObject stopPoint(JSONObject st) throws Exception {
        return new JSONObject().put("StopPointName", st.optString("StopName")).put("StopPointRef", String.valueOf(st.optInt("StopID")))
                .put("Location", location(st));
    }

    // ------------------------------------------------------------------ Google web services

    private JSONArray places(boolean ar) {
        return s.list("places", ar);
    }

    /** "lat,lng", "place_id:ID" or text naming one of the data file's places; null if none. */
    private double[] point(String text, boolean ar) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        Matcher m = Pattern.compile("^\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*$").matcher(t);
        if (m.matches()) {
            return new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
        }
        String id = t.startsWith("place_id:") ? t.substring(9) : t;
        JSONArray all = places(ar);
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.optJSONObject(i);
            if (p.optString("place_id").equals(id) || p.optString("description").toLowerCase(Locale.ROOT).contains(t.toLowerCase(Locale.ROOT))) {
                return new double[]{p.optDouble("lat"), p.optDouble("lng")};
            }
        }
        return null;
    }

    private static JSONObject latLng(double lat, double lng) throws Exception {
        return new JSONObject().put("lat", lat).put("lng", lng);
    }

    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.ROOT, "%.1f km", km);
    }

    static String durationText(long seconds) {
        long mins = Math.max(1, Math.round(seconds / 60.0));
        if (mins < 60) {
            return mins + (mins == 1 ? " min" : " mins");
        }
        long h = mins / 60;
        long m = mins % 60;
        return h + (h == 1 ? " hour" : " hours") + (m == 0 ? "" : " " + m + (m == 1 ? " min" : " mins"));
    }

    /** Google's polyline encoding. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : (v << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** A straight-line route from origin to destination (through any waypoints). */
    private JSONObject directions(Req r) throws Exception {
        // Unlike Google's Directions service, which follows roads or transit lines, this stub
        // joins the origin, the waypoints and the destination with straight segments. Each point
        // is either raw coordinates or one of the data file's places, and geocoded_waypoints is
        // always returned empty.
        boolean ar = r.ar();
        double[] from = point(r.p("origin"), ar);
        double[] to = point(r.p("destination"), ar);
        if (from == null || to == null) {
            return new JSONObject().put("status", "NOT_FOUND").put("routes", new JSONArray()).put("geocoded_waypoints", new JSONArray());
        }
        List<double[]> stops = new ArrayList<>();
        stops.add(from);
        String wp = r.p("waypoints");
        if (!wp.isEmpty()) {
            for (String w : wp.split("\\|")) {
                double[] p = point(w.replace("via:", ""), ar);
                if (p != null) {
                    stops.add(p);
                }
            }
        }
        stops.add(to);
        String mode = r.has("mode") ? r.p("mode").toLowerCase(Locale.ROOT) : "driving";
        // Durations come from fixed speeds over the straight-line distance, not from Google's
        // travel-time data. The speeds are 5 km/h walking, 15 bicycling, 25 transit and 40
        // otherwise; for example, 10 km driving gives 10 / 40 * 3600 = 900 s, shown as "15 mins".
        double kmh = mode.equals("walking") ? 5 : mode.equals("bicycling") ? 15 : mode.equals("transit") ? 25 : 40;
        JSONArray steps = new JSONArray();
        List<double[]> line = new ArrayList<>();
        double total = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            double[] a = stops.get(i);
            double[] b = stops.get(i + 1);
            double k = km(a[0], a[1], b[0], b[1]);
            total += k;
            List<double[]> seg = new ArrayList<>();
            for (int j = 0; j <= 10; j++) {
                seg.add(new double[]{a[0] + (b[0] - a[0]) * j / 10.0, a[1] + (b[1] - a[1]) * j / 10.0});
            }
            line.addAll(i == 0 ? seg : seg.subList(1, seg.size()));
            long secs = Math.round(k / kmh * 3600);
            steps.put(new JSONObject().put("distance", new JSONObject().put("text", distanceText(k)).put("value", Math.round(k * 1000)))
                    .put("duration", new JSONObject().put("text", durationText(secs)).put("value", secs))
                    .put("start_location", latLng(a[0], a[1])).put("end_location", latLng(b[0], b[1]))
                    .put("polyline", new JSONObject().put("points", encode(seg))).put("travel_mode", mode.toUpperCase(Locale.ROOT))
                    .put("html_instructions", "Head to " + String.format(Locale.ROOT, "%.5f,%.5f", b[0], b[1])));
        }
        long secs = Math.round(total / kmh * 3600);
        JSONObject leg = new JSONObject()
                .put("distance", new JSONObject().put("text", distanceText(total)).put("value", Math.round(total * 1000)))
                .put("duration", new JSONObject().put("text", durationText(secs)).put("value", secs))
                .put("start_location", latLng(from[0], from[1])).put("end_location", latLng(to[0], to[1]))
                .put("start_address", nearestPlaceName(from, ar)).put("end_address", nearestPlaceName(to, ar))
                .put("steps", steps);
        JSONObject bounds = new JSONObject()
                .put("northeast", latLng(Math.max(from[0], to[0]), Math.max(from[1], to[1])))
                .put("southwest", latLng(Math.min(from[0], to[0]), Math.min(from[1], to[1])));
        JSONObject route = new JSONObject().put("bounds", bounds).put("legs", new JSONArray().put(leg))
                .put("overview_polyline", new JSONObject().put("points", encode(line))).put("summary", "Straight line")
                .put("warnings", new JSONArray()).put("waypoint_order", new JSONArray());
        return new JSONObject().put("status", "OK").put("routes", new JSONArray().put(route)).put("geocoded_waypoints", new JSONArray());
    }

    private JSONObject nearestPlace(double[] p, boolean ar) {
        JSONArray all = places(ar);
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (int i = 0; i < all.length(); i++) {
            JSONObject x = all.optJSONObject(i);
            double d = km(p[0], p[1], x.optDouble("lat"), x.optDouble("lng"));
            if (d < bestKm) {
                bestKm = d;
                best = x;
            }
        }
        return best;
    }

    private String nearestPlaceName(double[] p, boolean ar) {
        JSONObject x = nearestPlace(p, ar);
        return x == null ? String.format(Locale.ROOT, "%.5f,%.5f", p[0], p[1]) : x.optString("description");
    }

    private static JSONObject placeResult(JSONObject p) throws Exception {
        String desc = p.optString("description");
        return new JSONObject().put("place_id", p.optString("place_id")).put("formatted_address", desc)
                .put("name", desc.split(",")[0]).put("vicinity", desc)
                .put("geometry", new JSONObject().put("location", latLng(p.optDouble("lat"), p.optDouble("lng"))))
                .put("types", new JSONArray().put("point_of_interest"));
    }

    /** latlng: the nearest of the data file's places (address: the places whose text matches). */
    private JSONObject geocode(Req r) throws Exception {
        boolean ar = r.ar();
        JSONArray results = new JSONArray();
        if (r.has("latlng")) {
            // Reverse geocoding here gives at most one result: the data file's place nearest the
            // point, however far away it is, with its location replaced by the queried point.
            // Google instead returns several address results for the point itself.
            double[] p = point(r.p("latlng"), ar);
            JSONObject x = p == null ? null : nearestPlace(p, ar);
            if (x != null) {
                JSONObject res = placeResult(x);
                res.getJSONObject("geometry").put("location", latLng(p[0], p[1]));
                results.put(res);
            }
        } else {
            // Forward geocoding only matches the data file's place descriptions by lowercase
            // substring. An empty or missing address gives ZERO_RESULTS here, where Google answers
            // a request without an address with INVALID_REQUEST.
            JSONArray all = places(ar);
            String q = r.p("address").toLowerCase(Locale.ROOT);
            for (int i = 0; i < all.length() && !q.isEmpty(); i++) {
                if (all.getJSONObject(i).optString("description").toLowerCase(Locale.ROOT).contains(q)) {
                    results.put(placeResult(all.getJSONObject(i)));
                }
            }
        }
        return new JSONObject().put("status", results.length() == 0 ? "ZERO_RESULTS" : "OK").put("results", results);
    }

    private JSONObject autocomplete(Req r) throws Exception {
        boolean ar = r.ar();
        String q = r.p("input").toLowerCase(Locale.ROOT).trim();
        JSONArray out = new JSONArray();
        JSONArray all = places(ar);
        // Predictions come only from the data file's places whose description contains every
        // whitespace-separated word of the input, not from Google's place index.
        for (int i = 0; i < all.length() && !q.isEmpty(); i++) {
            JSONObject p = all.getJSONObject(i);
            String desc = p.optString("description");
            boolean hit = true;
            for (String w : q.split("\\s+")) {
                hit &= desc.toLowerCase(Locale.ROOT).contains(w);
            }
            if (hit) {
                String[] parts = desc.split(",", 2);
                out.put(new JSONObject().put("place_id", p.optString("place_id")).put("description", desc)
                        .put("structured_formatting", new JSONObject().put("main_text", parts[0].trim())
                                .put("secondary_text", parts.length > 1 ? parts[1].trim() : ""))
                        .put("types", new JSONArray().put("point_of_interest")));
            }
        }
        return new JSONObject().put("status", out.length() == 0 ? "ZERO_RESULTS" : "OK").put("predictions", out);
    }

    private JSONObject placeDetails(Req r) throws Exception {
        JSONArray all = places(r.ar());
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("place_id").equals(r.p("place_id"))) {
                return new JSONObject().put("status", "OK").put("result", placeResult(all.getJSONObject(i)));
            }
        }
        return new JSONObject().put("status", "NOT_FOUND");
    }

    private JSONObject nearby(Req r) throws Exception {
        double[] p = point(r.p("location"), r.ar());
        if (p == null) {
            return new JSONObject().put("status", "INVALID_REQUEST").put("results", new JSONArray());
        }
        // A missing radius defaults to 5000 m here, where Google's nearby search rejects a request
        // that has neither a radius nor rankby=distance.
        double radiusKm = r.d("radius", 5000) / 1000.0;
        List<JSONObject> hits = new ArrayList<>();
        JSONArray all = places(r.ar());
        for (int i = 0; i < all.length(); i++) {
            JSONObject x = all.getJSONObject(i);
            double d = km(p[0], p[1], x.optDouble("lat"), x.optDouble("lng"));
            if (d <= radiusKm) {
                x.put("_km", d);
                hits.add(x);
            }
        }
        // Results are ordered nearest first, whereas Google's nearby search ranks by prominence
        // unless rankby=distance is given.
        hits.sort((a, b) -> Double.compare(a.optDouble("_km"), b.optDouble("_km")));
        JSONArray out = new JSONArray();
        for (JSONObject x : hits) {
            out.put(placeResult(x));
        }
        return new JSONObject().put("status", out.length() == 0 ? "ZERO_RESULTS" : "OK").put("results", out);
    }
}
