// The project's stand-in for the app's backend servers, used by the start command and the tests:
// the taxi side. The gateway's taxi lists (vehicle types, pickup notes, cancel reasons, driver
// photo, trip rating) and the :9101 dispatch server (taxidispatch/*): address search by text and by
// coordinates, nearby vehicles of its fleet, fare estimates from the trip's distance, booking, a job
// that moves through its states on each status call, the vehicle's location, cancelling, and each
// user's jobs. Dispatch calls must carry a taxi token the TaxiToken endpoint issued.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.taxiFail;
import static stubserver.StubServer.taxiOk;

final class TaxiApi {

    /** The states a job goes through, one per jobstatus call. */
    static final String[] STATES = {"PENDING", "DISPATCHED", "ARRIVED", "ONBOARD", "COMPLETED"};

    /** A 1x1 PNG, the driver photo DriverInfo hands out. */
    private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private final StubStore s;

    TaxiApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        server.on("VehicleType", r -> ok(taxi(r).getJSONArray("vehicleTypes")));
        server.on("TaxiDriverNotes", r -> ok(taxi(r).getJSONArray("driverNotes")));
        server.on("TaxiCancellation", r -> ok(taxi(r).getJSONArray("cancelReasons")));
        server.on("DriverInfo", this::driverInfo);
        server.on("SaveTaxiRating", this::rate);
        server.onTaxi("searchAddrByKeyword", auth(this::byKeyword));
        server.onTaxi("searchAddrByLatLon", auth(this::byLatLon));
        server.onTaxi("nearbyvehicles", auth(this::nearby));
        server.onTaxi("getFare", auth(this::fare));
        server.onTaxi("book", auth(this::book));
        server.onTaxi("jobstatus", auth(r -> job(r, true)));
        server.onTaxi("jobdetails", auth(r -> job(r, false)));
        server.onTaxi("vehiclelocation", auth(this::vehicleLocation));
        server.onTaxi("cancel", auth(this::cancel));
        server.onTaxi("jobsummary", auth(this::summary));
    }

    private JSONObject taxi(Req r) {
        return s.obj("taxi", r.ar());
    }

    private StubServer.Endpoint auth(StubServer.Endpoint e) {
        return r -> {
            String t = r.taxiToken();
            if (t.isEmpty() || !s.taxiTokens.containsKey(t)) {
                return taxiFail("Invalid or missing access token.");
            }
            return e.handle(r);
        };
    }

    /** The user behind a taxi token (its gateway token's user), or null for a guest. */
    private JSONObject userOf(Req r) {
        String gateway = s.taxiTokens.get(r.taxiToken());
        return gateway == null ? null : s.userOfToken(gateway);
    }

    private static double first(Req r, double dflt, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.d(k, dflt);
            }
        }
        return dflt;
    }

    private static String firstText(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.p(k);
            }
        }
        return "";
    }

    private JSONObject address(JSONObject p) throws Exception {
        return new JSONObject().put("addrRef", p.optString("place_id")).put("addrText", p.optString("description"))
                .put("lat", p.optDouble("lat")).put("lon", p.optDouble("lng"));
    }

    private JSONObject byKeyword(Req r) throws Exception {
        String q = r.p("keyword").toLowerCase(Locale.ROOT).trim();
        JSONArray out = new JSONArray();
        JSONArray places = s.list("places", r.ar());
        for (int i = 0; i < places.length() && !q.isEmpty(); i++) {
            if (places.getJSONObject(i).optString("description").toLowerCase(Locale.ROOT).contains(q)) {
                out.put(address(places.getJSONObject(i)));
            }
        }
        return taxiOk(new JSONObject().put("addresses", out));
    }

    private JSONObject byLatLon(Req r) throws Exception {
        double lat = r.d("lat", Double.NaN);
        double lon = r.d("lon", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            return taxiFail("lat and lon are required.");
        }
        JSONArray places = s.list("places", r.ar());
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            double d = TransitApi.km(lat, lon, p.optDouble("lat"), p.optDouble("lng"));
            if (d < bestKm) {
                bestKm = d;
                best = p;
            }
        }
        JSONObject a = address(best);
        a.put("lat", lat).put("lon", lon);
        if (bestKm > 0.3) {
            a.put("addrText", (r.ar() ? "بالقرب من " : "Near ") + best.optString("description"));
        }
        return taxiOk(new JSONObject().put("addresses", new JSONArray().put(a)));
    }

    private boolean busy(String vehicleId) {
        for (JSONObject j : s.taxiJobs()) {
            String st = j.optString("jobStatus");
            if (vehicleId.equals(j.optString("vehicleId")) && !st.equals("COMPLETED") && !st.equals("CANCELLED")) {
                return true;
            }
        }
        return false;
    }

    private List<JSONObject> freeNear(double lat, double lon, double maxKm) {
        JSONArray fleet = s.data().optJSONObject("taxi").optJSONArray("fleet");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < fleet.length(); i++) {
            JSONObject v = fleet.optJSONObject(i);
            double d = TransitApi.km(lat, lon, v.optDouble("lat"), v.optDouble("lon"));
            if (d <= maxKm && !busy(v.optString("vehicleId"))) {
                JSONObject c = StubStore.copy(v);
                try {
                    c.put("_km", d);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                out.add(c);
            }
        }
        out.sort((a, b) -> Double.compare(a.optDouble("_km"), b.optDouble("_km")));
        return out;
    }

    private JSONObject nearby(Req r) throws Exception {
        double lat = first(r, Double.NaN, "lat", "latitude", "pickupAddrLat", "pickupLat");
        double lon = first(r, Double.NaN, "lon", "longitude", "pickupAddrLon", "pickupLon");
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            return taxiFail("The pickup position is required.");
        }
        JSONArray out = new JSONArray();
        for (JSONObject v : freeNear(lat, lon, 15)) {
            out.put(new JSONObject().put("vehicleId", v.optString("vehicleId")).put("veh_lat", v.optDouble("lat")).put("veh_lon", v.optDouble("lon")));
        }
        return taxiOk(new JSONObject().put("vehicles", out));
    }

    private JSONObject vehicleType(Req r) {
        JSONArray types = s.data().optJSONObject("taxi").optJSONArray("vehicleTypes");
        String want = firstText(r, "vehicleType", "vehicleTypeId", "VehicleTypeId", "vehType");
        for (int i = 0; i < types.length(); i++) {
            if (types.optJSONObject(i).optString("Id").equals(want)) {
                return types.optJSONObject(i);
            }
        }
        return types.optJSONObject(0);
    }

    private JSONObject fare(Req r) throws Exception {
        double[] t = trip(r);
        if (t == null) {
            return taxiFail("Pickup and drop-off positions are required.");
        }
        double k = TransitApi.km(t[0], t[1], t[2], t[3]) * 1.3;
        JSONObject type = vehicleType(r);
        double base = type.optDouble("BaseFare", 12) + k * type.optDouble("FarePerKm", 1.8);
        long lo = Math.max(Math.round(type.optDouble("BaseFare", 12)), Math.round(base * 0.9));
        long hi = Math.round(base * 1.2) + 1;
        return taxiOk(new JSONObject().put("estFareLo", lo).put("estFareHi", hi).put("distanceKm", Math.round(k * 10) / 10.0));
    }

    private static double[] trip(Req r) {
        double a = first(r, Double.NaN, "pickupAddrLat", "pickupLat");
        double b = first(r, Double.NaN, "pickupAddrLon", "pickupLon");
        double c = first(r, Double.NaN, "dropoffAddrLat", "dropoffLat");
        double d = first(r, Double.NaN, "dropoffAddrLon", "dropoffLon");
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return null;
        }
        if (Double.isNaN(c) || Double.isNaN(d)) {
            c = a;
            d = b;
        }
        return new double[]{a, b, c, d};
    }

    /** Books a job with the nearest free vehicle (assigned on the first status call). */
    private JSONObject book(Req r) throws Exception {
        double[] t = trip(r);
        if (t == null) {
            return taxiFail("The pickup position is required.");
        }
        JSONObject user = userOf(r);
        String jobNo = String.valueOf(s.nextId());
        double k = TransitApi.km(t[0], t[1], t[2], t[3]) * 1.3;
        JSONObject type = vehicleType(r);
        JSONObject job = new JSONObject()
                .put("jobNo", jobNo).put("jobStatus", STATES[0])
                .put("UserID", user == null ? "" : user.optString("UserID"))
                .put("mobile", user == null ? firstText(r, "mobile", "mobileNo", "phone") : user.optString("MobileNo"))
                .put("pickupLoc", firstText(r, "pickupAddrText", "pickupAddr", "pickupLoc", "pickupAddress"))
                .put("dropoffLoc", firstText(r, "dropoffAddrText", "dropoffAddr", "dropoffLoc", "dropoffAddress"))
                .put("pickupLat", t[0]).put("pickupLon", t[1]).put("dropoffLat", t[2]).put("dropoffLon", t[3])
                .put("note", firstText(r, "note", "notes", "pickupNote", "driverNote"))
                .put("vehicleType", type.optString("VehicleType"))
                .put("fare", String.valueOf(Math.round(type.optDouble("BaseFare", 12) + k * type.optDouble("FarePerKm", 1.8))))
                .put("pickupTime", StubStore.now("yyyy-MM-dd'T'HH:mm:ss"))
                .put("rating", "0").put("step", 0);
        if (job.getString("pickupLoc").isEmpty()) {
            job.put("pickupLoc", String.format(Locale.ROOT, "%.5f,%.5f", t[0], t[1]));
        }
        if (job.getString("dropoffLoc").isEmpty()) {
            job.put("dropoffLoc", String.format(Locale.ROOT, "%.5f,%.5f", t[2], t[3]));
        }
        s.jobs.put(jobNo, job);
        return taxiOk(new JSONObject().put("jobNo", jobNo).put("jobStatus", STATES[0]));
    }

    private JSONObject jobView(JSONObject j) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"jobNo", "jobStatus", "taxiNo", "driverName", "companyName", "pickupTime", "rating", "driverId",
                "driverMobile", "pickupLoc", "dropoffLoc", "fare", "vehicleId", "pickupLat", "pickupLon", "dropoffLat", "dropoffLon"}) {
            if (j.has(k)) {
                o.put(k, j.get(k));
            }
        }
        return o;
    }

    /** jobNo: the job; a status call moves it one state on (assigning a vehicle when it leaves PENDING). */
    private JSONObject job(Req r, boolean advance) throws Exception {
        JSONObject j = s.jobs.get(r.p("jobNo"));
        if (j == null) {
            return taxiFail("No such job.");
        }
        if (advance && !j.getString("jobStatus").equals("CANCELLED")) {
            int step = Math.min(STATES.length - 1, j.getInt("step") + 1);
            if (step == 1 && !j.has("vehicleId")) {
                List<JSONObject> free = freeNear(j.getDouble("pickupLat"), j.getDouble("pickupLon"), 50);
                if (free.isEmpty()) {
                    return taxiOk(jobView(j));
                }
                JSONObject v = free.get(0);
                j.put("vehicleId", v.optString("vehicleId")).put("taxiNo", v.optString("taxiNo")).put("driverName", v.optString("driverName"))
                        .put("driverId", v.optString("driverId")).put("driverMobile", v.optString("driverMobile"))
                        .put("companyName", v.optString("companyName")).put("vehLat", v.optDouble("lat")).put("vehLon", v.optDouble("lon"));
            }
            j.put("step", step);
            j.put("jobStatus", STATES[step]);
        }
        return taxiOk(jobView(j));
    }

    /** The car moves halfway to the pickup (before ONBOARD) or to the drop-off (ONBOARD) on each call. */
    private JSONObject vehicleLocation(Req r) throws Exception {
        JSONObject j = s.jobs.get(r.p("jobNo"));
        if (j == null || !j.has("vehicleId")) {
            return taxiFail("No vehicle for this job yet.");
        }
        String st = j.getString("jobStatus");
        boolean toDrop = st.equals("ONBOARD") || st.equals("COMPLETED");
        double tLat = toDrop ? j.getDouble("dropoffLat") : j.getDouble("pickupLat");
        double tLon = toDrop ? j.getDouble("dropoffLon") : j.getDouble("pickupLon");
        double lat = j.getDouble("vehLat");
        double lon = j.getDouble("vehLon");
        if (st.equals("ARRIVED") || st.equals("COMPLETED")) {
            lat = tLat;
            lon = tLon;
        } else {
            lat += (tLat - lat) / 2;
            lon += (tLon - lon) / 2;
        }
        j.put("vehLat", lat).put("vehLon", lon);
        return taxiOk(new JSONObject().put("jobNo", j.getString("jobNo")).put("lat", lat).put("lon", lon).put("jobStatus", st));
    }

    private JSONObject cancel(Req r) throws Exception {
        JSONObject j = s.jobs.get(r.p("jobNo"));
        if (j == null) {
            return taxiFail("No such job.");
        }
        String st = j.getString("jobStatus");
        if (st.equals("ONBOARD") || st.equals("COMPLETED") || st.equals("CANCELLED")) {
            return taxiFail("This job can no longer be cancelled.");
        }
        j.put("jobStatus", "CANCELLED").put("cancelReason", r.p("reason"));
        return taxiOk(new JSONObject().put("jobNo", j.getString("jobNo")).put("jobStatus", "CANCELLED"));
    }

    /** mobile (+countryCode): the jobs booked by that mobile number or by the token's user. */
    private JSONObject summary(Req r) throws Exception {
        JSONObject user = userOf(r);
        String digits = r.p("mobile").replaceAll("\\D", "").replaceFirst("^0+", "");
        JSONArray out = new JSONArray();
        List<JSONObject> all = s.taxiJobs();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject j = all.get(i);
            String m = j.optString("mobile").replaceAll("\\D", "");
            boolean mine = user != null && user.optString("UserID").equals(j.optString("UserID"))
                    || digits.length() >= 7 && m.endsWith(digits);
            if (mine) {
                out.put(jobView(j));
            }
        }
        return taxiOk(new JSONObject().put("jobs", out));
    }

    private JSONObject driverInfo(Req r) throws Exception {
        String code = r.p("TaxiCode");
        JSONArray fleet = s.data().optJSONObject("taxi").optJSONArray("fleet");
        for (int i = 0; i < fleet.length(); i++) {
            JSONObject v = fleet.optJSONObject(i);
            if (code.equalsIgnoreCase(v.optString("taxiNo")) || code.equalsIgnoreCase(v.optString("vehicleId")) || code.equalsIgnoreCase(v.optString("driverId"))) {
                return ok(new JSONObject().put("DriverImage", PHOTO).put("DriverName", v.optString("driverName")));
            }
        }
        return fail(500, "No such taxi.");
    }

    private JSONObject rate(Req r) throws Exception {
        int rating = r.i("Rating", 0);
        if (rating < 1 || rating > 5) {
            return fail(500, r.ar() ? "يرجى اختيار التقييم" : "Please choose a rating from 1 to 5.");
        }
        JSONObject j = s.jobs.get(r.p("JobNumber"));
        if (j == null) {
            return fail(500, "No such trip.");
        }
        j.put("rating", String.valueOf(rating));
        s.taxiRatings.add(new JSONObject().put("UserID", r.p("UserID")).put("JobNumber", r.p("JobNumber")).put("Rating", rating)
                .put("RatingNotes", r.p("RatingNotes")));
        return ok(true, r.ar() ? "شكراً لتقييمك" : "Thank you for your rating.");
    }
}
