// The project's stand-in for the app's backend servers, used by the start command and the tests:
// the catalogue endpoints (GetService in all its kinds, news, search, notifications, the counters,
// countries and codes, social media and the small reference lists), answered from the data file
// and the store, in English or Arabic as the request's Lang asks.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class CatalogueApi {

    private final StubStore s;

    CatalogueApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        server.on("GetService", this::getService);
        server.on("GetNews", this::news);
        server.on("SearchService", this::search);
        server.on("NotificationList", this::notificationList);
        server.on("NotificationRead", this::notificationRead);
        server.on("MyRequestCount", this::requestCount);
        server.on("CountryList", r -> ok(s.list("countries", r.ar())));
        server.on("MobileCode", r -> ok(codes("mobileCodes", "MobileCode")));
        server.on("PhoneCode", r -> ok(codes("phoneCodes", "PhoneCode")));
        server.on("OSVersion", r -> ok(s.obj("osVersion", r.ar())));
        server.on("SocialMedia", this::socialMedia);
        server.on("SayerCard", this::sayerCard);
        server.on("RoadCategory", r -> ok(s.list("roadCategories", r.ar())));
        server.on("TaxiType", this::taxiType);
        server.on("TaxiShortCode", r -> ok(s.list("taxiShortCodes", r.ar())));
        server.on("NOCCategory", r -> ok(s.list("nocCategories", r.ar())));
        server.on("NOCList", this::nocList);
        server.on("NOCAttachment", r -> ok(nocAttachments(s, r.p("Mode"), r.ar())));
    }

    private JSONArray codes(String key, String field) throws Exception {
        JSONArray in = s.data().optJSONArray(key);
        JSONArray out = new JSONArray();
        for (int i = 0; in != null && i < in.length(); i++) {
            out.put(new JSONObject().put(field, in.getString(i)));
        }
        return out;
    }

    private JSONObject getService(Req r) throws Exception {
        String service = r.p("Service");
        boolean ar = r.ar();
        switch (service.toLowerCase(Locale.ROOT)) {
            case "servicelist":
                return ok(s.list("serviceList", ar));
            case "mainservice":
                return ok(s.list("mainServices", ar));
            case "terms":
                return ok(s.obj("terms", ar));
            case "aboutus":
                return ok(s.obj("aboutUs", ar));
            case "contactus":
                return ok(s.list("contactUs", ar));
            case "complaint_transport":
            case "complaint_road": {
                JSONObject all = s.obj("instructions", ar);
                return ok(all.optJSONArray(service.equalsIgnoreCase("complaint_road") ? "Complaint_Road" : "Complaint_Transport"));
            }
            case "noccategory_sub":
            case "evaluation":
            case "insurance_refund":
            case "completion_certificate": {
                JSONObject noc = s.obj("instructions", ar).getJSONObject("NOC");
                noc.put("ServiceTitle", nocTitle(service, r.p("ServiceID"), ar));
                return ok(noc);
            }
            case "licensesystem": {
                JSONArray out = new JSONArray();
                JSONArray all = s.list("licenseSystem", ar);
                for (int i = 0; i < all.length(); i++) {
                    JSONObject o = all.getJSONObject(i);
                    out.put(new JSONObject().put("ServiceId", o.getString("ServiceId")).put("ServiceText", o.getString("ServiceText"))
                            .put("ServiceIcon", o.getString("ServiceIcon")));
                }
                return ok(out);
            }
            case "licensesystem_sub": {
                JSONArray all = s.list("licenseSystem", ar);
                for (int i = 0; i < all.length(); i++) {
                    JSONObject o = all.getJSONObject(i);
                    if (o.getString("ServiceId").equals(r.p("ServiceID"))) {
                        return ok(new JSONObject().put("ServiceTitle", o.getString("ServiceText"))
                                .put("RegFormName", o.getString("RegFormName")).put("NonRegFormName", nonRegFormName(o, r))
                                .put("ServiceResponseModel", s.obj("instructions", ar).getJSONArray("licensesystem_sub")));
                    }
                }
                return fail(500, ar ? "الخدمة غير متوفرة" : "This service is not available.");
            }
            default:
                return fail(500, ar ? "الخدمة غير متوفرة" : "Unknown service: " + service);
        }
    }

    /** "NoService" hides the start button: it is meant for a user without a company, not for one who has registered it. */
    private String nonRegFormName(JSONObject service, Req r) {
        JSONObject u = s.userOf(r);
        boolean registered = u != null && !u.isNull("CompanyID") && !u.optString("CompanyID").isEmpty();
        return registered && service.optString("NonRegFormName").equals("NoService") ? service.optString("RegFormName") : service.optString("NonRegFormName");
    }

    private String nocTitle(String service, String serviceId, boolean ar) {
        if (service.equalsIgnoreCase("NOCCategory_Sub")) {
            JSONArray cats = s.list("nocCategories", ar);
            for (int i = 0; i < cats.length(); i++) {
                if (cats.optJSONObject(i).optString("CategoryId").equals(serviceId)) {
                    return cats.optJSONObject(i).optString("CategoryName");
                }
            }
            return ar ? "طلب عدم ممانعة" : "NOC request";
        }
        switch (service.toLowerCase(Locale.ROOT)) {
            case "evaluation":
                return ar ? "طلب تقييم" : "Evaluation request";
            case "insurance_refund":
                return ar ? "استرداد التأمين" : "Insurance refund";
            default:
                return ar ? "شهادة إنجاز" : "Completion certificate";
        }
    }

    /** PageNo (1-based): Result{Data[], Metadata[{MORERECORDPRESENT, PageNo}]}. */
    private JSONObject news(Req r) throws Exception {
        JSONArray all = s.list("news", r.ar());
        int size = Math.max(1, s.data().optInt("newsPageSize", 4));
        return ok(page(all, r.i("PageNo", 1), size));
    }

    static JSONObject page(JSONArray all, int pageNo, int size) throws Exception {
        int page = Math.max(1, pageNo);
        JSONArray data = new JSONArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(all.length(), from + size); i++) {
            data.put(all.get(i));
        }
        int more = all.length() > from + size ? 1 : 0;
        JSONArray meta = new JSONArray().put(new JSONObject().put("MORERECORDPRESENT", more).put("PageNo", page)
                .put("TotalRecords", all.length()));
        return new JSONObject().put("Data", data).put("Metadata", meta);
    }

    /** SearchString: every word must occur in the service's English or Arabic name. */
    private JSONObject search(Req r) throws Exception {
        String text = r.p("SearchString").toLowerCase(Locale.ROOT);
        JSONArray out = new JSONArray();
        if (text.isEmpty()) {
            return ok(out);
        }
        String[] words = text.split("\\s+");
        Set<String> seen = new HashSet<>();
        List<JSONObject> candidates = new ArrayList<>();
        JSONArray grid = s.data().optJSONArray("serviceList");
        for (int i = 0; grid != null && i < grid.length(); i++) {
            JSONObject o = grid.getJSONObject(i);
            candidates.add(new JSONObject().put("id", o.getString("ServiceId")).put("en", o.getString("ServiceText"))
                    .put("ar", o.optString("ServiceText_Ar")).put("mode", ""));
        }
        JSONArray mains = s.data().optJSONArray("mainServices");
        for (int i = 0; mains != null && i < mains.length(); i++) {
            JSONArray subs = mains.getJSONObject(i).optJSONArray("MainServiceList");
            for (int j = 0; subs != null && j < subs.length(); j++) {
                JSONObject o = subs.getJSONObject(j);
                candidates.add(new JSONObject().put("id", o.getString("ServiceID")).put("en", o.getString("ServiceName"))
                        .put("ar", o.optString("ServiceName_Ar")).put("mode", ""));
            }
        }
        JSONArray lic = s.data().optJSONArray("licenseSystem");
        for (int i = 0; lic != null && i < lic.length(); i++) {
            JSONObject o = lic.getJSONObject(i);
            candidates.add(new JSONObject().put("id", o.getString("ServiceId")).put("en", o.getString("ServiceText"))
                    .put("ar", o.optString("ServiceText_Ar")).put("mode", "licensesystem_sub"));
        }
        for (JSONObject c : candidates) {
            String hay = (c.getString("en") + " " + c.getString("ar")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= hay.contains(w);
            }
            if (all && seen.add(c.getString("id"))) {
                out.put(new JSONObject().put("ServiceId", Integer.parseInt(c.getString("id")))
                        .put("ServiceName", r.ar() && !c.getString("ar").isEmpty() ? c.getString("ar") : c.getString("en"))
                        .put("PassingParameter", c.getString("mode")));
            }
        }
        // nothing found is a non-success status: the app shows its "not found" state for it
        return out.length() > 0 ? ok(out) : fail(704, r.ar() ? "لا توجد نتائج" : "No services match your search.");
    }

    private JSONObject notificationList(Req r) throws Exception {
        JSONObject u = s.userOf(r);
        if (u == null) {
            return fail(500, r.ar() ? "يرجى تسجيل الدخول" : "Please log in to see your notifications.");
        }
        JSONArray list = new JSONArray();
        int unread = 0;
        List<JSONObject> all = s.notifications;
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject n = all.get(i);
            if (n.optString("UserID").equals(u.optString("UserID"))) {
                JSONObject c = StubStore.copy(n);
                c.remove("UserID");
                list.put(c);
                if (!n.optBoolean("IsRead")) {
                    unread++;
                }
            }
        }
        return ok(new JSONObject().put("NewNotificationCount", unread).put("NotificationLists", list));
    }

    private JSONObject notificationRead(Req r) throws Exception {
        int id = r.i("NotificationID", -1);
        for (JSONObject n : s.notifications) {
            if (n.optInt("NotificationID") == id) {
                n.put("IsRead", true);
                return ok(true, "Updated");
            }
        }
        return fail(500, "No such notification.");
    }

    private JSONObject requestCount(Req r) throws Exception {
        JSONObject u = s.userOf(r);
        if (u == null) {
            return fail(500, "User not found.");
        }
        String id = u.optString("UserID");
        int total = 0;
        int solved = 0;
        for (JSONObject q : s.requests()) {
            if (id.equals(q.optString("UserID"))) {
                total++;
                String st = q.optString("FinalStatus").toLowerCase(Locale.ROOT);
                if (st.equals("closed") || st.equals("solved") || st.equals("completed")) {
                    solved++;
                }
            }
        }
        int payments = 0;
        for (JSONObject v : s.vouchers) {
            if (id.equals(v.optString("UserID"))) {
                payments++;
            }
        }
        return ok(new JSONObject().put("UserID", Integer.parseInt(id)).put("TotalRequests", total).put("SolvedRequests", solved)
                .put("PendingRequests", total - solved).put("MyPaymentCount", payments));
    }

    private JSONObject socialMedia(Req r) throws Exception {
        JSONObject all = s.obj("socialMedia", r.ar());
        String mode = r.p("Mode");
        if (mode.equalsIgnoreCase("Instagram")) {
            return ok(all.getJSONObject("Instagram"));
        }
        if (mode.equalsIgnoreCase("Twitter")) {
            return ok(all.getJSONArray("Twitter"));
        }
        return fail(500, "Mode must be Twitter or Instagram.");
    }

    /** The gateway's list form, or the HTML form that the api.transport host served. */
    private JSONObject sayerCard(Req r) throws Exception {
        JSONObject ins = s.obj("instructions", r.ar());
        if (r.host.startsWith("api.transport.")) {
            return ok(new JSONObject().put("response", ins.getString("SayerCardHtml")));
        }
        return ok(ins.getJSONArray("SayerCard"));
    }

    private JSONObject taxiType(Req r) throws Exception {
        String mode = r.has("Mode") ? r.p("Mode") : "0";
        JSONObject all = s.obj("taxiTypes", r.ar());
        JSONArray list = all.optJSONArray(mode);
        return list == null ? fail(500, "Mode must be 0 (taxi) or 1 (bus).") : ok(list);
    }

    private JSONObject nocList(Req r) throws Exception {
        JSONObject all = s.obj("nocLists", r.ar());
        JSONArray list = all.optJSONArray(r.p("Mode"));
        return list == null ? ok(new JSONArray()) : ok(list);
    }

    /** The documents a NOC mode asks for; an entry without "Modes" is asked for in every mode. */
    static JSONArray nocAttachments(StubStore s, String mode, boolean ar) {
        JSONArray all = s.list("nocAttachments", ar);
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.optJSONObject(i);
            JSONArray modes = (JSONArray) o.remove("Modes");
            boolean asked = modes == null;
            for (int j = 0; modes != null && j < modes.length(); j++) {
                asked |= modes.optString(j).equals(mode);
            }
            if (asked) {
                out.put(o);
            }
        }
        return out;
    }
}
