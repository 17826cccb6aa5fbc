// The project's stand-in for the app's backend servers, used by the start command and the tests:
// requests the user files (transport complaints, lost items, suggestions, road complaints with
// photos, NOC requests with documents), their edits, the My requests / My complaints lists, the
// request details and the service rating. A guest's request waits for the OTP sent to its mobile.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class RequestsApi {

    private static final String[] NOC_MODES = {"", "Accident", "Handicapped", "NOC_Occ_RW", "NOC_Service", "Ins_Refund", "Comp_Certificate", "NOC_Const_RW"};
    private static final String[] NOC_TITLES = {"", "Evaluation request", "Road work NOC", "Occupation of right of way", "Service NOC",
            "Insurance refund", "Completion certificate", "Construction NOC"};

    private final StubStore s;

    RequestsApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        server.on("SaveTaxiComplaint", this::saveTransport);
        server.on("SaveRoad", this::saveRoad);
        server.on("SaveNOCForm", this::saveNoc);
        server.on("UpdateMyRequestForm", this::update);
        server.on("MyRequest", r -> list(r, false));
        server.on("MyComplaint", r -> list(r, true));
        server.on("MyRequestDetails", this::details);
        server.on("SaveServiceRating", this::rate);
        server.on("ValidateVehicle", this::validateVehicle);
    }

    /** Form (or JSON when CallBack is set): Mode 0 complaint, 1 lost item, 2 suggestion; Result = reference. */
    private JSONObject saveTransport(Req r) throws Exception {
        String mode = r.has("Mode") ? r.p("Mode") : "0";
        boolean ar = r.ar();
        if (r.p("Detail").isEmpty()) {
            return fail(500, ar ? "يرجى إدخال التفاصيل" : "Please enter the details.");
        }
        if (!r.p("IncidentDateTime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) {
            return fail(500, "IncidentDateTime must be yyyy-MM-dd HH:mm:ss.");
        }
        JSONObject form = formOf(r);
        form.put("Mode", mode);
        String vt = r.p("VehicleTypeId");
        form.put("VehicleTypeName", vehicleTypeName(vt, ar));
        form.put("VehicleFlag", vt.equals("3") || vt.equals("4") ? "2" : "1");
        String kind = mode.equals("1") ? "LostItem" : mode.equals("2") ? "Suggestion" : "Complaint";
        String title = mode.equals("1") ? "Lost item" : mode.equals("2") ? "Transport suggestion" : "Transport complaint";
        return file(r, kind, title, form);
    }

    /** Multipart: part RoadModel (JSON) and images Image1..n; Result = reference. */
    private JSONObject saveRoad(Req r) throws Exception {
        JSONObject model = r.json != null ? r.json : formOf(r);
        if (model.optString("Latitude").isEmpty() || model.optString("Longitude").isEmpty()) {
            return fail(500, "Please choose the location on the map.");
        }
        if (model.optString("Details", model.optString("Detail")).trim().isEmpty()) {
            return fail(500, "Please enter the details.");
        }
        JSONObject form = StubStore.copy(model);
        // The app sends Mode 1 (with CallBack) for a road suggestion and Mode 0 for a complaint.
        String m = model.optString("Mode");
        boolean suggestion = m.equals("1") || m.equals("2");
        form.put("Mode", suggestion ? "Suggestion" : "Complaint");
        form.put("Detail", model.optString("Details", model.optString("Detail")));
        form.put("CategoryName", roadCategoryName(model.optString("CategoryID"), "Ar".equalsIgnoreCase(model.optString("Lang"))));
        form.put("Attachments", attachments(r, null));
        copyGuestFields(r, form);
        return file(r, suggestion ? "RoadSuggestion" : "RoadComplaint", suggestion ? "Road suggestion" : "Road complaint", form);
    }

    /** Multipart: part NOCSaveModel or UpdateMyRequestModel (JSON) and one file per AttachmentID. */
    private JSONObject saveNoc(Req r) throws Exception {
        JSONObject model = r.json;
        if (model == null) {
            return fail(500, "The request form is missing.");
        }
        int mode;
        try {
            mode = Integer.parseInt(model.optString("Mode"));
        } catch (NumberFormatException e) {
            return fail(500, "Unknown NOC mode.");
        }
        if (mode < 1 || mode > 7) {
            return fail(500, "Unknown NOC mode.");
        }
        List<String> missing = new ArrayList<>();
        JSONArray required = CatalogueApi.nocAttachments(s, String.valueOf(mode), false);
        for (int i = 0; required != null && i < required.length(); i++) {
            JSONObject a = required.getJSONObject(i);
            if (a.optBoolean("AttchmentRequired") && !r.files.containsKey(a.optString("AttachmentID"))) {
                missing.add(a.optString("AttachmentName"));
            }
        }
        if (!missing.isEmpty()) {
            return fail(500, "Please attach: " + String.join(", ", missing));
        }
        JSONObject form = StubStore.copy(model);
        form.put("Mode", NOC_MODES[mode]);
        form.put("NocMode", mode);
        form.put("Attachments", attachments(r, null));
        decorateNoc(form, "Ar".equalsIgnoreCase(model.optString("Lang")));
        return file(r, "NOC", NOC_TITLES[mode], form);
    }

    /** Fills the names the detail screen shows for the ids the form sent, next to those ids, which the reopened form reads back. */
    private void decorateNoc(JSONObject form, boolean ar) throws Exception {
        JSONObject lists = s.obj("nocLists", ar);
        if (form.has("RequestID")) {
            form.put("RequestType", new JSONObject().put("RequestID", form.optString("RequestID")).put("RequestName", nocName(lists, form.optString("RequestID"))));
        }
        if (form.has("TransactionID")) {
            form.put("TransactionType", new JSONArray().put(new JSONObject().put("TransactionID", form.optString("TransactionID")).put("TransactionName", nocName(lists, form.optString("TransactionID")))));
        }
        if (form.has("ServiceID")) {
            form.put("ServiceType", new JSONObject().put("ServiceID", form.optString("ServiceID")).put("ServiceName", nocName(lists, form.optString("ServiceID")))
                    .put("ServiceOther", form.optString("ServiceOther")));
        }
        Object scopes = form.opt("ScopeofWork");
        if (scopes instanceof String) {
            try {
                scopes = new JSONArray((String) scopes);
            } catch (Exception e) {
                scopes = new JSONArray();
            }
        }
        if (scopes instanceof JSONArray) {
            JSONArray in = (JSONArray) scopes;
            JSONArray out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                JSONObject sc = in.optJSONObject(i);
                if (sc != null) {
                    out.put(new JSONObject().put("ScopeID", sc.optString("ScopeID")).put("ScopeName", nocName(lists, sc.optString("ScopeID")))
                            .put("Notes", sc.optString("Notes")));
                }
            }
            form.put("ScopeofWork", out);
        }
        Object tx = form.opt("TransactionType");
        if (tx instanceof String) {
            try {
                tx = new JSONArray((String) tx);
            } catch (Exception e) {
                tx = null;
            }
        }
        if (tx instanceof JSONArray && !form.has("TransactionID")) {
            JSONArray in = (JSONArray) tx;
            JSONArray out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                Object t = in.opt(i);
                String id = t instanceof JSONObject ? ((JSONObject) t).optString("TransactionID", ((JSONObject) t).optString("ServiceID")) : String.valueOf(t);
                out.put(new JSONObject().put("TransactionID", id).put("TransactionName", nocName(lists, id)));
            }
            form.put("TransactionType", out);
        }
    }

    private static String nocName(JSONObject lists, String id) {
        for (Iterator<String> it = lists.keys(); it.hasNext(); ) {
            JSONArray l = lists.optJSONArray(it.next());
            for (int i = 0; l != null && i < l.length(); i++) {
                JSONObject o = l.optJSONObject(i);
                if (o.optString("ServiceID").equals(id)) {
                    return o.optString("ServiceName");
                }
                JSONArray subs = o.optJSONArray("SubServiceType");
                for (int j = 0; subs != null && j < subs.length(); j++) {
                    if (subs.optJSONObject(j).optString("SubServiceID").equals(id)) {
                        return subs.optJSONObject(j).optString("SubServiceName");
                    }
                }
            }
        }
        return id;
    }

    /** Stores the request; a guest's waits for the OTP sent to its mobile number. */
    private JSONObject file(Req r, String kind, String title, JSONObject form) throws Exception {
        JSONObject user = s.userOf(r);
        if (user == null && form.has("UserID")) {
            user = s.findUser(form.optString("UserID"));
        }
        boolean guest = user == null;
        String mobile = guest ? form.optString("MobileNo", r.p("MobileNo")) : user.optString("MobileNo");
        if (guest && (form.optString("Name", r.p("Name")).isEmpty() || mobile.replaceAll("\\D", "").length() < 7)) {
            return fail(500, r.ar() ? "يرجى إدخال الاسم ورقم الهاتف" : "Please enter your name and mobile number.");
        }
        int ticket = s.nextId();
        JSONObject q = new JSONObject();
        q.put("TicketID", ticket);
        q.put("SRTAFollowUpID", "SR-" + ticket);
        q.put("UserID", guest ? "" : user.optString("UserID"));
        q.put("ApplicantName", guest ? form.optString("Name", r.p("Name")) : user.optString("Name"));
        q.put("MobileNo", mobile);
        q.put("EmailID", guest ? form.optString("EmailID", r.p("EmailID")) : user.optString("EmailID"));
        q.put("Kind", kind);
        q.put("TicketType", title);
        q.put("RequestTypeTitle", title);
        q.put("CreatedDate", StubStore.now("yyyy-MM-dd'T'HH:mm:ss"));
        q.put("RequestDate", StubStore.now("dd/MM/yyyy"));
        q.put("FinalStatus", guest ? "Pending verification" : "Submitted");
        q.put("IsRated", false);
        q.put("Rate", "0");
        q.put("Verified", !guest);
        q.put("Actions", new JSONArray().put(new JSONObject().put("ActionStatus", "Submitted").put("ActionDate", StubStore.now("dd/MM/yyyy"))));
        q.put("Form", form);
        s.requests.put(ticket, q);
        if (guest) {
            s.issueOtp("request", String.valueOf(ticket), mobile, q.optString("EmailID"));
        } else {
            s.addNotification(user.optString("UserID"), title + " received", "Your request SR-" + ticket + " was received.", 2, ticket,
                    "SR-" + ticket, "Submitted");
        }
        String msg = guest ? (r.ar() ? "تم إرسال رمز التحقق إلى هاتفك" : "A four digit code was sent to your mobile number.")
                : (r.ar() ? "تم تسجيل طلبك بنجاح" : "Your request was registered successfully.");
        return ok(ticket, msg);
    }

    /** Multipart: part UpdateMyRequestModel (JSON, with TicketID / SRTAFollowUpID) and new files. */
    private JSONObject update(Req r) throws Exception {
        JSONObject model = r.json != null ? r.json : formOf(r);
        JSONObject q = find(model.optString("TicketID", r.p("TicketID")), model.optString("SRTAFollowUpID", r.p("SRTAFollowUpID")));
        if (q == null) {
            // A logged-in user's new NOC request also arrives as UpdateMyRequestModel.
            if (r.path.contains("SaveNOCForm") || model.has("PlotNo") && !model.has("TicketID")) {
                return saveNoc(r);
            }
            return fail(500, "No request with this number.");
        }
        JSONObject user = s.userOf(r);
        if (user != null && !q.optString("UserID").isEmpty() && !q.optString("UserID").equals(user.optString("UserID"))) {
            return fail(401, "This request belongs to another user.");
        }
        String status = q.optString("FinalStatus").toLowerCase(Locale.ROOT);
        if (status.equals("closed") || status.equals("solved")) {
            return fail(500, r.ar() ? "لا يمكن تعديل طلب مغلق" : "A closed request cannot be changed.");
        }
        JSONObject form = q.getJSONObject("Form");
        String keepMode = form.optString("Mode");
        for (Iterator<String> it = model.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("Deleted_Files") && !k.equals("Mode") && !k.equals("TicketID") && !k.equals("AccessToken")) {
                form.put(k, model.get(k));
            }
        }
        if (form.getString("Mode").isEmpty()) {
            form.put("Mode", keepMode);
        }
        if (model.has("Details")) {
            form.put("Detail", model.optString("Details"));
        }
        JSONArray files = form.optJSONArray("Attachments");
        if (files == null) {
            files = new JSONArray();
        }
        JSONArray deleted = model.optJSONArray("Deleted_Files");
        if (deleted != null) {
            JSONArray kept = new JSONArray();
            for (int i = 0; i < files.length(); i++) {
                boolean gone = false;
                for (int j = 0; j < deleted.length(); j++) {
                    JSONObject d = deleted.optJSONObject(j);
                    gone |= d != null && d.optString("FileName").equals(files.getJSONObject(i).optString("FileName"));
                }
                if (!gone) {
                    kept.put(files.get(i));
                }
            }
            files = kept;
        }
        form.put("Attachments", attachments(r, files));
        if (q.getString("Kind").equals("NOC")) {
            decorateNoc(form, r.ar());
        }
        q.getJSONArray("Actions").put(new JSONObject().put("ActionStatus", "Updated").put("ActionDate", StubStore.now("dd/MM/yyyy")));
        return ok(q.getInt("TicketID"), r.ar() ? "تم تحديث طلبك" : "Your request was updated.");
    }

    private JSONObject list(Req r, boolean complaintsOnly) throws Exception {
        JSONObject user = s.userOf(r);
        if (user == null) {
            return fail(500, r.ar() ? "يرجى تسجيل الدخول" : "Please log in to see your requests.");
        }
        JSONArray all = new JSONArray();
        List<JSONObject> mine = s.requests();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject q = mine.get(i);
            if (!q.optString("UserID").equals(user.optString("UserID"))) {
                continue;
            }
            if (complaintsOnly && q.optString("Kind").equals("NOC")) {
                continue;
            }
            all.put(summary(q));
        }
        if (all.length() == 0) {
            // nothing filed is a non-success status: the app shows its empty state for it
            return fail(704, r.ar() ? "لا توجد طلبات" : "No requests found.");
        }
        return ok(CatalogueApi.page(all, r.i("PageNo", 1), 10));
    }

    private static JSONObject summary(JSONObject q) throws Exception {
        return new JSONObject()
                .put("TicketID", q.getInt("TicketID"))
                .put("SRTAFollowupID", q.getString("SRTAFollowUpID"))
                .put("SRTAFollowUpID", q.getString("SRTAFollowUpID"))
                .put("TicketType", q.getString("TicketType"))
                .put("RequestType", q.getString("RequestTypeTitle"))
                .put("RequestDate", q.getString("RequestDate"))
                .put("IsRated", q.getBoolean("IsRated"))
                .put("Rate", q.getString("Rate"))
                .put("FinalStatus", q.getString("FinalStatus"))
                .put("MyrequestActionModel", q.getJSONArray("Actions"));
    }

    private JSONObject details(Req r) throws Exception {
        JSONObject q = find(r.p("TicketID"), r.p("SRTAFollowUpID"));
        if (q == null) {
            return fail(500, "No request with this number.");
        }
        JSONObject d = StubStore.copy(q.getJSONObject("Form"));
        JSONObject sum = summary(q);
        for (Iterator<String> it = sum.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("RequestType") || !d.has("RequestType")) {
                d.put(k, sum.get(k));
            }
        }
        d.put("RequestTypeTitle", q.getString("RequestTypeTitle"));
        d.put("CreatedDate", q.getString("CreatedDate"));
        d.put("ApplicantName", q.getString("ApplicantName"));
        d.put("FormID", q.getInt("TicketID"));
        d.put("ID", q.getInt("TicketID"));
        // the app shows and edits the user's own text (road details, NOC comments) as Remarks
        d.put("Remarks", q.optString("Remarks", d.optString("Detail", d.optString("Comments", ""))));
        if (!d.has("Attachments")) {
            d.put("Attachments", new JSONArray());
        }
        d.remove("AccessToken");
        return ok(d);
    }

    private JSONObject rate(Req r) throws Exception {
        JSONObject q = find(r.p("TicketID"), r.p("SRTAFollowUpID"));
        if (q == null) {
            return fail(500, "No request with this number.");
        }
        int rating = r.i("Rating", 0);
        if (rating < 1 || rating > 5) {
            return fail(500, r.ar() ? "يرجى اختيار التقييم" : "Please choose a rating from 1 to 5.");
        }
        q.put("IsRated", true);
        q.put("Rate", String.valueOf(rating));
        q.put("RatingNotes", r.p("RatingNotes"));
        return ok(true, r.ar() ? "شكراً لتقييمك" : "Thank you for your rating.");
    }

    /** Mode 1 taxi / 2 bus, RegisterNo (plate, or short code + code number): the type of the vehicle seeded under it (URL absent in the app). */
    private JSONObject validateVehicle(Req r) throws Exception {
        String plate = (r.p("RegisterNo") + r.p("CodeNo")).replaceAll("\\s", "");
        JSONArray known = s.list("complaintVehicles", false);
        for (int i = 0; i < known.length(); i++) {
            JSONObject v = known.getJSONObject(i);
            if (v.optString("Mode").equals(r.p("Mode")) && v.optString("RegisterNo").equalsIgnoreCase(plate)) {
                return ok(new JSONObject().put("VehicleTypeId", v.optInt("VehicleTypeId")));
            }
        }
        return fail(704, r.ar() ? "لا توجد مركبة بهذا الرقم" : "No " + (r.p("Mode").equals("2") ? "bus" : "taxi") + " with this number was found.");
    }

    JSONObject find(String ticket, String followUp) {
        int id = -1;
        try {
            id = (int) Math.round(Double.parseDouble(ticket));
        } catch (Exception ignored) {
            // not a number
        }
        JSONObject q = s.requests.get(id);
        if (q == null && !followUp.isEmpty()) {
            for (JSONObject x : s.requests()) {
                if (x.optString("SRTAFollowUpID").equalsIgnoreCase(followUp)) {
                    q = s.requests.get(x.optInt("TicketID"));
                }
            }
        }
        return q;
    }

    private JSONObject formOf(Req r) throws Exception {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("AccessToken") && !e.getKey().equals("accessToken")) {
                o.put(e.getKey(), e.getValue());
            }
        }
        if (r.json != null && r.json.has("CallBack")) {
            o.put("CallBack", String.valueOf(r.json.optBoolean("CallBack")));
        }
        return o;
    }

    private void copyGuestFields(Req r, JSONObject form) throws Exception {
        for (String k : new String[]{"Name", "MobileNo", "PhoneNo", "EmailID"}) {
            if (!form.has(k) && r.has(k)) {
                form.put(k, r.p(k));
            }
        }
    }

    /** Stored files: the earlier ones plus this request's parts (the file bytes are not kept). */
    private JSONArray attachments(Req r, JSONArray earlier) throws Exception {
        JSONArray out = earlier == null ? new JSONArray() : earlier;
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = r.fileNames.getOrDefault(f.getKey(), f.getKey());
            out.put(new JSONObject().put("FileID", f.getKey()).put("FileName", name)
                    .put("FilePath", "attachments/" + s.nextId() + "-" + name).put("Size", f.getValue().length));
        }
        return out;
    }

    private String vehicleTypeName(String id, boolean ar) throws Exception {
        JSONObject types = s.obj("taxiTypes", ar);
        for (Iterator<String> it = types.keys(); it.hasNext(); ) {
            JSONArray l = types.getJSONArray(it.next());
            for (int i = 0; i < l.length(); i++) {
                if (l.getJSONObject(i).optString("VehicleId").equals(id)) {
                    return l.getJSONObject(i).optString("VehcileName");
                }
            }
        }
        return "";
    }

    private String roadCategoryName(String id, boolean ar) {
        JSONArray l = s.list("roadCategories", ar);
        for (int i = 0; i < l.length(); i++) {
            if (l.optJSONObject(i).optString("CategoryId").equals(id)) {
                return l.optJSONObject(i).optString("CategoryName");
            }
        }
        return "";
    }
}
