// The project's stand-in for the app's backend servers, used by the start command and the tests:
// fines enquiry and payment. The fines come from the data file; searches filter them, payment
// references group the chosen unpaid fines, and the payment page is a billing stand-in that
// reports every payment unpaid unless the test said otherwise (StubStore.payNextPayment /
// setPaymentGatewayPays); only then are the fines paid and a voucher issued.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class FinesApi {

    private final StubStore s;

    FinesApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        server.on("SearchFines", this::search);
        server.on("FineDetails", this::details);
        server.on("PaymentReference", this::reference);
        server.on("PaymentPendingDetails", this::pendingDetails);
        server.on("DeleteFinePayment", this::deleteFine);
        server.on("PaymentStart", this::start);
        server.on("PaymentReturn", this::paymentReturn);
        server.on("FineDashboardCount", this::counts);
        server.on("AddMyFineOptionDetails", this::optionDetails);
        server.on("AddMyFineOption", this::addOption);
        server.on("MyFinesList", this::myFines);
        server.on("PendingPayments", this::pending);
        server.on("PaymentVoucher", r -> vouchers(r, null));
        server.on("PaymentsList", r -> vouchers(r, null));
        server.on("PaymentEnquiry", this::enquiry);
        // The billing stand-in's pages (PaymentStart's PaymentUrl points here).
        server.on("PaymentGateway", this::gatewayPage);
    }

    private static boolean eq(String a, String b) {
        return a.trim().equalsIgnoreCase(b.trim());
    }

    private boolean matches(JSONObject f, String mode, String number, String state, String code) {
        switch (mode) {
            case "1":
                return eq(f.optString("TrafficFileNumber"), number);
            case "2":
                return eq(f.optString("LicenseNumber"), number) && (state.isEmpty() || eq(f.optString("LicenseState"), state));
            case "3":
                return eq(f.optString("PlateNumber"), number) && (state.isEmpty() || eq(f.optString("PlateState"), state))
                        && (code.isEmpty() || eq(f.optString("PlateCode"), code));
            case "4":
                return eq(f.optString("FineNumber"), number);
            default:
                return false;
        }
    }

    private boolean inOpenReference(JSONObject f) {
        synchronized (s.paymentRefs) {
            for (JSONObject p : s.paymentRefs.values()) {
                if (p.optString("Status").equals("Pending") && p.optJSONArray("FineIDs").toString().contains("\"" + f.optInt("FineID") + "\"")) {
                    return true;
                }
            }
        }
        return false;
    }

    private JSONObject fineModel(JSONObject f, boolean ar) throws Exception {
        JSONObject l = (JSONObject) StubStore.localize(f, ar);
        return new JSONObject()
                .put("FineID", String.valueOf(f.optInt("FineID")))
                .put("FineNumber", f.optInt("FineNumber"))
                .put("FineAmount", f.optInt("FineAmount"))
                .put("FineLocation", l.optString("FineLocation"))
                .put("FineDate", f.optString("FineDate"))
                .put("FineTime", f.optString("FineTime"))
                .put("FineType", l.optString("FineType"))
                .put("DiscountAmount", f.optDouble("DiscountAmount", 0))
                .put("Payable", !f.optBoolean("Paid") && !inOpenReference(f))
                .put("FineCategory", f.optString("FineSection"));
    }

    private JSONObject sections(List<JSONObject> list, String type, int page, boolean ar) throws Exception {
        JSONArray transport = new JSONArray();
        JSONArray toll = new JSONArray();
        for (JSONObject f : list) {
            (f.optString("FineSection").equals("Tollgate") ? toll : transport).put(fineModel(f, ar));
        }
        JSONArray wanted = type.equalsIgnoreCase("Tollgate") ? toll : transport;
        JSONObject paged = CatalogueApi.page(wanted, page, 10);
        JSONObject data = new JSONObject()
                .put("TransportSection", type.equalsIgnoreCase("Tollgate") ? transport : paged.getJSONArray("Data"))
                .put("TollgateSection", type.equalsIgnoreCase("Tollgate") ? paged.getJSONArray("Data") : toll);
        return new JSONObject().put("Data", data).put("Metadata", paged.getJSONArray("Metadata"));
    }

    /** Mode 1 traffic file, 2 licence (+state), 3 plate (+state, code), 4 fine number; unpaid fines only. */
    private JSONObject search(Req r) throws Exception {
        String mode = r.p("Mode");
        String number = r.p("SearchNumber");
        if (number.isEmpty()) {
            return fail(500, r.ar() ? "يرجى إدخال رقم البحث" : "Please enter the number to search for.");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject f : s.fines) {
            if (!f.optBoolean("Paid") && matches(f, mode, number, r.p("SearchState"), r.p("Searchcode"))) {
                found.add(f);
            }
        }
        return ok(sections(found, r.p("SearchType"), r.i("PageNumber", 1), r.ar()),
                found.isEmpty() ? (r.ar() ? "لا توجد مخالفات" : "No fines found.") : "Success");
    }

    private JSONObject fine(String idOrNumber) {
        for (JSONObject f : s.fines) {
            if (String.valueOf(f.optInt("FineID")).equals(idOrNumber) || String.valueOf(f.optInt("FineNumber")).equals(idOrNumber)) {
                return f;
            }
        }
        return null;
    }

    private JSONObject details(Req r) throws Exception {
        JSONObject f = fine(r.p("FineId"));
        if (f == null) {
            return fail(500, "No such fine.");
        }
        boolean ar = r.ar();
        JSONObject l = (JSONObject) StubStore.localize(f, ar);
        String state = stateName(f.optString("PlateState"), ar);
        return ok(new JSONObject()
                .put("FineInformation", fineModel(f, ar))
                .put("VehicleInformation", new JSONObject().put("TrafficFileNumber", f.optString("TrafficFileNumber"))
                        .put("OwnerName", l.optString("OwnerName")).put("PlateCode", f.optString("PlateCode"))
                        .put("PlateIssuedPlace", state).put("PlateNumber", f.optString("PlateNumber")).put("TrafficIssuedPlace", state))
                .put("DriverInformation", new JSONObject().put("DriverName", l.optString("DriverName")).put("DriverId", f.optString("LicenseNumber"))
                        .put("DriverMobile", f.optString("DriverMobile")).put("DriverNationality", l.optString("DriverNationality"))
                        .put("LicenseIssuedPlace", stateName(f.optString("LicenseState"), ar)).put("LicenseNumber", f.optString("LicenseNumber"))));
    }

    private String stateName(String code, boolean ar) {
        JSONArray states = s.list("issuedStates", ar);
        for (int i = 0; i < states.length(); i++) {
            if (states.optJSONObject(i).optString("StateCode").equalsIgnoreCase(code)) {
                return states.optJSONObject(i).optString("StateName");
            }
        }
        return code;
    }

    /** JSON {FineSection, UserID, Fines[{FineId, FineNumber}]}: groups unpaid fines under a new reference. */
    private JSONObject reference(Req r) throws Exception {
        JSONArray chosen = r.json == null ? null : r.json.optJSONArray("Fines");
        if (chosen == null || chosen.length() == 0) {
            return fail(500, r.ar() ? "يرجى اختيار مخالفة واحدة على الأقل" : "Please select at least one fine.");
        }
        JSONArray ids = new JSONArray();
        String section = r.p("FineSection");
        for (int i = 0; i < chosen.length(); i++) {
            JSONObject c = chosen.getJSONObject(i);
            JSONObject f = fine(c.optString("FineId", c.optString("FineID")));
            if (f == null) {
                f = fine(c.optString("FineNumber"));
            }
            if (f == null) {
                return fail(500, "No such fine: " + c);
            }
            if (f.optBoolean("Paid")) {
                return fail(500, "Fine " + f.optInt("FineNumber") + " is already paid.");
            }
            if (inOpenReference(f)) {
                return fail(500, r.ar() ? "المخالفة مدرجة في دفعة مفتوحة" : "Fine " + f.optInt("FineNumber") + " is already in an open payment.");
            }
            if (!section.isEmpty() && !section.equalsIgnoreCase(f.optString("FineSection"))) {
                return fail(500, "Fine " + f.optInt("FineNumber") + " is not a " + section + " fine.");
            }
            ids.put(String.valueOf(f.optInt("FineID")));
        }
        int id = s.nextId();
        JSONObject ref = new JSONObject().put("PaymentRefId", id).put("PaymentRefNumber", "PAY-" + id)
                .put("FineSection", section.isEmpty() ? fine(ids.getString(0)).optString("FineSection") : section)
                .put("UserID", r.p("UserID")).put("FineIDs", ids).put("Status", "Pending")
                .put("CreatedDate", StubStore.now("dd/MM/yyyy"));
        s.paymentRefs.put(id, ref);
        return ok(new JSONObject().put("PaymentRefId", id).put("PaymentRefNumber", "PAY-" + id));
    }

    private JSONObject ref(Req r) {
        return s.paymentRefs.get(r.i("PaymentRefId", -1));
    }

    private JSONObject detailOf(JSONObject ref, boolean ar) throws Exception {
        JSONObject fees = s.obj("paymentFees", ar);
        JSONArray fines = new JSONArray();
        int total = 0;
        int discount = 0;
        JSONArray ids = ref.getJSONArray("FineIDs");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject f = fine(ids.getString(i));
            int amount = f.optInt("FineAmount");
            int disc = (int) Math.round(f.optDouble("DiscountAmount", 0));
            total += amount;
            discount += disc;
            fines.put(new JSONObject().put("FineNumber", String.valueOf(f.optInt("FineNumber"))).put("FineDate", f.optString("FineDate"))
                    .put("FineAmount", amount).put("DiscountAmount", disc).put("PayableAmount", amount - disc));
        }
        int extra = 0;
        JSONObject out = new JSONObject().put("PaymentRefId", ref.getInt("PaymentRefId")).put("PaymentRefNumber", ref.getString("PaymentRefNumber"))
                .put("FineSection", ref.getString("FineSection")).put("Fines", fines);
        for (String k : new String[]{"AdditionalFee1", "AdditionalFee2", "AdditionalFee3"}) {
            JSONObject fee = fees.optJSONObject(k);
            if (fee != null) {
                out.put(k, new JSONObject().put("Text", fee.optString("Text")).put("Value", fee.optInt("Value")));
                extra += fee.optInt("Value");
            }
        }
        double vat = Math.round((extra) * fees.optDouble("VATPercent", 5)) / 100.0;
        double payable = total - discount + extra + vat;
        out.put("VAT", new JSONObject().put("Text", (ar ? "ضريبة القيمة المضافة " : "VAT ") + fees.optInt("VATPercent", 5) + "%").put("Value", vat));
        out.put("CreditCardNote", new JSONObject().put("Text", fees.optString("CreditCardNote")));
        out.put("TotalFineAmount", new JSONObject().put("Text", ar ? "إجمالي المخالفات" : "Total fines").put("Value", total));
        out.put("TotalDiscountedAmount", new JSONObject().put("Text", ar ? "إجمالي الخصم" : "Total discount").put("Value", discount));
        out.put("TotalPayableAmount", new JSONObject().put("Text", ar ? "المبلغ المستحق" : "Amount to pay").put("Value", payable));
        return out;
    }

    private JSONObject pendingDetails(Req r) throws Exception {
        JSONObject ref = ref(r);
        if (ref == null) {
            return fail(500, "No such payment reference.");
        }
        return ok(detailOf(ref, r.ar()));
    }

    private JSONObject deleteFine(Req r) throws Exception {
        JSONObject ref = ref(r);
        if (ref == null || !ref.getString("Status").equals("Pending")) {
            return fail(500, "No open payment with this reference.");
        }
        JSONObject f = fine(r.p("FineNumber"));
        JSONArray ids = ref.getJSONArray("FineIDs");
        JSONArray kept = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            if (f == null || !ids.getString(i).equals(String.valueOf(f.optInt("FineID")))) {
                kept.put(ids.getString(i));
            }
        }
        if (kept.length() == ids.length()) {
            return fail(500, "This fine is not in the payment.");
        }
        if (kept.length() == 0) {
            ref.put("Status", "Cancelled");
            ref.put("FineIDs", kept);
            return ok(new JSONObject().put("PaymentRefNumber", ref.getString("PaymentRefNumber")).put("PaymentRefId", ref.getInt("PaymentRefId"))
                    .put("Fines", new JSONArray()), "The payment is empty now.");
        }
        ref.put("FineIDs", kept);
        return ok(detailOf(ref, r.ar()), "The fine was removed from the payment.");
    }

    /** JSON {UserID, FineSection, PaymentRefId}: Result{PaymentUrl} = the billing stand-in's page. */
    private JSONObject start(Req r) throws Exception {
        JSONObject ref = ref(r);
        if (ref == null || !ref.getString("Status").equals("Pending")) {
            return fail(500, "No open payment with this reference.");
        }
        if (ref.optString("UserID").isEmpty()) {
            ref.put("UserID", r.p("UserID"));
        }
        String url = "https://payments.example/Live/V1/PaymentGateway?PaymentRefId=" + ref.getInt("PaymentRefId");
        return ok(new JSONObject().put("PaymentUrl", url));
    }

    /** The payment page: an HTML page whose status URL carries what the app forwards to PaymentReturn. */
    private JSONObject gatewayPage(Req r) throws Exception {
        JSONObject ref = ref(r);
        if (ref == null) {
            return fail(500, "No such payment reference.");
        }
        boolean pays = s.payEverything || s.payAllowed.contains(ref.getInt("PaymentRefId"));
        JSONObject detail = detailOf(ref, r.ar());
        String status = "https://payments.example/Live/V1/PaymentStatus?Paymentid=" + ref.getInt("PaymentRefId")
                + "&TP_Amount=" + detail.getJSONObject("TotalPayableAmount").getDouble("Value")
                + "&TP_ResultCode=" + (pays ? "0" : "1") + "&TP_RefNo=" + ref.getString("PaymentRefNumber")
                + "&TP_ReceiptNo=" + (pays ? "R" + ref.getInt("PaymentRefId") : "") + "&TP_PayMethod=CARD&TP_PaymentDate="
                + StubStore.now("yyyyMMddHHmmss") + "&TP_ExtraFees=0&TP_TaxFees=0&TP_SecHash=stub";
        String html = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + status.replace("&", "&amp;") + "\"></head>"
                + "<body><p>Payment " + ref.getString("PaymentRefNumber") + "</p><a id=\"status\" href=\"" + status.replace("&", "&amp;")
                + "\">Continue</a></body></html>";
        return new JSONObject().put("__html", html);
    }

    /**
     * The app forwards the status URL's parameters here. Paid only when the billing stand-in was
     * told to pay (and the result code is not a failure): the fines are paid and a voucher issued.
     */
    private JSONObject paymentReturn(Req r) throws Exception {
        JSONObject ref = ref(r);
        if (ref == null) {
            return fail(500, "No such payment reference.");
        }
        boolean pays = (s.payEverything || s.payAllowed.contains(ref.getInt("PaymentRefId")))
                && (r.p("TP_ResultCode").isEmpty() || r.p("TP_ResultCode").equals("0"));
        if (!ref.getString("Status").equals("Pending")) {
            return ref.getString("Status").equals("Paid") ? ok(ref.optString("VoucherNumber"), "Already paid.")
                    : fail(500, "This payment is closed.");
        }
        if (!pays) {
            ref.put("LastResult", "Unpaid");
            return fail(500, r.ar() ? "لم تتم عملية الدفع" : "The payment was not completed.");
        }
        JSONObject detail = detailOf(ref, false);
        JSONArray ids = ref.getJSONArray("FineIDs");
        for (int i = 0; i < ids.length(); i++) {
            fine(ids.getString(i)).put("Paid", true);
        }
        String voucher = "VCH-" + s.nextId();
        ref.put("Status", "Paid");
        ref.put("VoucherNumber", voucher);
        s.payAllowed.remove(ref.getInt("PaymentRefId"));
        JSONObject v = new JSONObject().put("GrandTotal", String.valueOf(detail.getJSONObject("TotalPayableAmount").getDouble("Value")))
                .put("PaymentNumber", voucher).put("PaymentVoucherPath", "https://payments.example/vouchers/" + voucher + ".pdf")
                .put("Result", 1).put("ResultText", "Success").put("TransactionDate", StubStore.now("dd/MM/yyyy"))
                .put("FineSection", ref.getString("FineSection")).put("UserID", ref.optString("UserID"))
                .put("PaymentRefNumber", ref.getString("PaymentRefNumber"));
        s.vouchers.add(v);
        return ok(voucher, r.ar() ? "تمت عملية الدفع بنجاح" : "Payment successful.");
    }

    private JSONObject counts(Req r) throws Exception {
        String user = r.p("UserID");
        int myFines = 0;
        for (JSONObject f : s.fines) {
            if (!f.optBoolean("Paid") && ownedBy(f, user)) {
                myFines++;
            }
        }
        int pending = pendingOf(user).size();
        int vouchers = 0;
        for (JSONObject v : s.vouchers) {
            vouchers += v.optString("UserID").equals(user) ? 1 : 0;
        }
        return ok(new JSONObject().put("MyFinesCount", myFines).put("PaymentPendingCount", pending).put("PaymentVoucherCount", vouchers));
    }

    private boolean ownedBy(JSONObject f, String user) {
        List<JSONObject> options = s.myFineOptions.getOrDefault(user, new ArrayList<>());
        for (JSONObject o : options) {
            boolean driver = o.optString("SearchType").equalsIgnoreCase("Driver");
            if (driver ? matches(f, "2", o.optString("SearchNumber"), o.optString("SearchState"), "")
                    : matches(f, "3", o.optString("SearchNumber"), o.optString("SearchState"), o.optString("SearchCode"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject optionDetails(Req r) throws Exception {
        List<JSONObject> options = s.myFineOptions.getOrDefault(r.p("UserID"), new ArrayList<>());
        if (options.isEmpty()) {
            return ok(new JSONObject().put("SearchType", "").put("SearchNumber", "").put("SearchState", "").put("SearchStateName", "").put("SearchCodeName", ""));
        }
        JSONObject o = options.get(options.size() - 1);
        return ok(new JSONObject().put("SearchType", o.optString("SearchType")).put("SearchNumber", o.optString("SearchNumber"))
                .put("SearchState", o.optString("SearchState")).put("SearchStateName", stateName(o.optString("SearchState"), r.ar()))
                .put("SearchCodeName", o.optString("SearchCode")));
    }

    private JSONObject addOption(Req r) throws Exception {
        String type = r.p("SearchType");
        if (!type.equalsIgnoreCase("Driver") && !type.equalsIgnoreCase("Vehicle")) {
            return fail(500, "SearchType must be Driver or Vehicle.");
        }
        if (r.p("SearchNumber").isEmpty() || r.p("SearchState").isEmpty()) {
            return fail(500, r.ar() ? "يرجى تعبئة جميع الحقول" : "Please fill in the number and the state.");
        }
        if (type.equalsIgnoreCase("Vehicle") && r.p("SearchCode").isEmpty()) {
            return fail(500, "Please choose the plate code.");
        }
        s.myFineOptions.computeIfAbsent(r.p("UserID"), k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                .add(new JSONObject().put("SearchType", type).put("SearchNumber", r.p("SearchNumber"))
                        .put("SearchState", r.p("SearchState")).put("SearchCode", r.p("SearchCode")));
        return ok(true, r.ar() ? "تمت الإضافة بنجاح" : "Added to My fines.");
    }

    private JSONObject myFines(Req r) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject f : s.fines) {
            if (!f.optBoolean("Paid") && ownedBy(f, r.p("UserID"))) {
                found.add(f);
            }
        }
        return ok(sections(found, r.p("SearchType"), r.i("PageNo", 1), r.ar()));
    }

    private List<JSONObject> pendingOf(String user) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (s.paymentRefs) {
            for (JSONObject p : s.paymentRefs.values()) {
                if (p.optString("Status").equals("Pending") && p.optString("UserID").equals(user)) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    private JSONObject pendingItem(JSONObject p) throws Exception {
        JSONObject d = detailOf(p, false);
        return new JSONObject().put("CreatedDate", p.getString("CreatedDate")).put("PaymentRefId", p.getInt("PaymentRefId"))
                .put("PaymentRefNumber", p.getString("PaymentRefNumber")).put("TotalItems", p.getJSONArray("FineIDs").length())
                .put("TotalPayableAmount", (int) Math.round(d.getJSONObject("TotalPayableAmount").getDouble("Value")))
                .put("FineSection", p.getString("FineSection"));
    }

    private JSONObject pending(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject p : pendingOf(r.p("UserID"))) {
            out.put(pendingItem(p));
        }
        return ok(out);
    }

    private JSONObject vouchers(Req r, String ignored) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = s.vouchers.size() - 1; i >= 0; i--) {
            JSONObject v = s.vouchers.get(i);
            if (v.optString("UserID").equals(r.p("UserID"))) {
                out.put(StubStore.copy(v));
            }
        }
        return ok(out);
    }

    private JSONObject enquiry(Req r) throws Exception {
        String number = r.p("PaymentRefNumber").toUpperCase(Locale.ROOT);
        if (number.isEmpty()) {
            return fail(500, r.ar() ? "يرجى إدخال رقم الدفع" : "Please enter the payment reference number.");
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : pendingOf(r.p("UserID"))) {
            if (p.optString("PaymentRefNumber").toUpperCase(Locale.ROOT).contains(number)) {
                out.put(pendingItem(p));
            }
        }
        return ok(out, out.length() == 0 ? "No payment found." : "Success");
    }
}
