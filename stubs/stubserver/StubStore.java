// The project's stand-in for the app's backend servers, used by the start command and the tests:
// this is its in-memory store. It is seeded from the data file (stubs/stubserver/data.json) and
// holds what the app's calls create: users, tokens, OTPs, device tokens, requests, notifications,
// companies, payments, journeys and taxi jobs. Tests read it through the public getters.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class StubStore {

    private final JSONObject data;
    private final SecretKey key;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(24000);

    // accounts
    final List<JSONObject> users = new CopyOnWriteArrayList<>();
    final Map<String, String> passwords = new ConcurrentHashMap<>();      // UserID -> plain password
    final Set<String> guestTokens = ConcurrentHashMap.newKeySet();
    final Map<String, String> userTokens = new ConcurrentHashMap<>();     // token -> UserID
    final Map<String, String> taxiTokens = new ConcurrentHashMap<>();     // taxi token -> gateway token
    /** Pending codes: "<kind>:<reference>" -> code, kinds: register, request, company, reset. */
    final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Last code sent to an address (mobile number, e-mail or reference). */
    final Map<String, String> lastOtp = new ConcurrentHashMap<>();
    final Map<String, JSONObject> deviceTokens = new ConcurrentHashMap<>();
    final List<JSONObject> notifications = new CopyOnWriteArrayList<>();

    // requests (complaints, road, NOC), keyed by TicketID
    final Map<Integer, JSONObject> requests = Collections.synchronizedMap(new LinkedHashMap<>());

    // permits
    final List<JSONObject> companies = new CopyOnWriteArrayList<>();
    final List<JSONObject> vehicles = new CopyOnWriteArrayList<>();
    final List<JSONObject> drivers = new CopyOnWriteArrayList<>();
    final List<JSONObject> representatives = new CopyOnWriteArrayList<>();
    final List<JSONObject> permissions = new CopyOnWriteArrayList<>();

    // fines and payments
    final List<JSONObject> fines = new CopyOnWriteArrayList<>();
    final Map<Integer, JSONObject> paymentRefs = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<JSONObject> vouchers = new CopyOnWriteArrayList<>();
    final Map<String, List<JSONObject>> myFineOptions = new ConcurrentHashMap<>();
    /** Payment references the gateway stand-in will report paid (set by a test). */
    final Set<Integer> payAllowed = ConcurrentHashMap.newKeySet();
    volatile boolean payEverything;

    // journeys
    final List<JSONObject> routeHistory = new CopyOnWriteArrayList<>();
    final List<JSONObject> favourites = new CopyOnWriteArrayList<>();
    final List<JSONObject> reminders = new CopyOnWriteArrayList<>();

    // taxi
    final Map<String, JSONObject> jobs = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<JSONObject> taxiRatings = new CopyOnWriteArrayList<>();

    final List<String> log = new CopyOnWriteArrayList<>();

    private StubStore(JSONObject data) throws Exception {
        this.data = data;
        KeyGenerator gen = KeyGenerator.getInstance("AES");
        gen.init(128);
        this.key = gen.generateKey();
        JSONArray seedUsers = data.optJSONArray("users");
        for (int i = 0; seedUsers != null && i < seedUsers.length(); i++) {
            JSONObject u = new JSONObject(seedUsers.getJSONObject(i).toString());
            passwords.put(u.getString("UserID"), u.getString("Password"));
            u.remove("Password");
            u.put("Verified", true);
            users.add(u);
            ids.set(Math.max(ids.get(), Integer.parseInt(u.getString("UserID"))));
        }
        JSONArray seedFines = data.optJSONArray("fines");
        for (int i = 0; seedFines != null && i < seedFines.length(); i++) {
            JSONObject f = new JSONObject(seedFines.getJSONObject(i).toString());
            f.put("Paid", false);
            fines.add(f);
        }
        JSONArray seedVouchers = data.optJSONArray("vouchers");
        for (int i = 0; seedVouchers != null && i < seedVouchers.length(); i++) {
            vouchers.add(new JSONObject(seedVouchers.getJSONObject(i).toString()));
        }
        JSONArray seedNotes = data.optJSONArray("notifications");
        for (int i = 0; seedNotes != null && i < seedNotes.length(); i++) {
            JSONObject n = seedNotes.getJSONObject(i);
            addNotification(n.getString("UserID"), n.getString("Title"), n.getString("Body"), n.optInt("TypeID", 0),
                    n.optInt("TicketID", 0), n.optString("SRTAFollowUpID", ""), n.optString("Status", ""));
        }
        JSONArray seedTrips = data.optJSONObject("taxi") == null ? null : data.optJSONObject("taxi").optJSONArray("trips");
        for (int i = 0; seedTrips != null && i < seedTrips.length(); i++) {
            JSONObject t = new JSONObject(seedTrips.getJSONObject(i).toString());
            t.put("step", TaxiApi.STATES.length - 1);
            jobs.put(t.getString("jobNo"), t);
        }
    }

    static StubStore load(Path file) {
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new StubStore(new JSONObject(text));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stub data " + file.toAbsolutePath() + ": " + e, e);
        }
    }

    // ================================================================ public API for tests

    /** The last one-time code the server sent to this mobile number, e-mail or reference, or null. */
    public String lastOtpFor(String addressOrReference) {
        String code = lastOtp.get(addressOrReference);
        if (code == null) {
            // "0507654321", "507654321" and "+971507654321" name the same mobile.
            String digits = addressOrReference.replaceAll("\\D", "").replaceFirst("^0+", "");
            for (Map.Entry<String, String> e : lastOtp.entrySet()) {
                String k = e.getKey().replaceAll("\\D", "").replaceFirst("^0+", "");
                if (digits.length() >= 7 && !k.isEmpty() && (k.endsWith(digits) || digits.endsWith(k))) {
                    code = e.getValue();
                }
            }
        }
        return code;
    }

    /** Copies of the accounts (without passwords). */
    public List<JSONObject> users() {
        return copies(users);
    }

    /** The account with this e-mail, mobile number or UserID, or null. */
    public JSONObject user(String emailMobileOrId) {
        JSONObject u = findUser(emailMobileOrId);
        return u == null ? null : copy(u);
    }

    /** The plain password the server holds for this account (e-mail, mobile or id), or null. */
    public String passwordOf(String emailMobileOrId) {
        JSONObject u = findUser(emailMobileOrId);
        return u == null ? null : passwords.get(u.optString("UserID"));
    }

    /** UserId -> {UserId, DeviceType, DeviceToken, DeviceVersion} as DeviceToken stored them. */
    public Map<String, JSONObject> deviceTokens() {
        return Collections.unmodifiableMap(deviceTokens);
    }

    public List<JSONObject> notifications() {
        return copies(notifications);
    }

    /** Every request filed (complaints, lost items, suggestions, road, NOC), oldest first. */
    public List<JSONObject> requests() {
        synchronized (requests) {
            return copies(new ArrayList<>(requests.values()));
        }
    }

    public List<JSONObject> companies() {
        return copies(companies);
    }

    /** Registers a verified company (CompanyNameEnglish, TrafficCodeNo, ...) as this user's; returns its CompanyID. */
    public String addCompany(String userId, JSONObject company) throws org.json.JSONException {
        JSONObject c = copy(company);
        String id = String.valueOf(nextId());
        c.put("CompanyID", id);
        c.put("UserID", userId);
        c.put("Verified", true);
        companies.add(c);
        findUser(userId).put("CompanyID", id);
        return id;
    }

    public List<JSONObject> vehicles() {
        return copies(vehicles);
    }

    public List<JSONObject> drivers() {
        return copies(drivers);
    }

    public List<JSONObject> representatives() {
        return copies(representatives);
    }

    public List<JSONObject> permissions() {
        return copies(permissions);
    }

    public List<JSONObject> fines() {
        return copies(fines);
    }

    public List<JSONObject> paymentReferences() {
        synchronized (paymentRefs) {
            return copies(new ArrayList<>(paymentRefs.values()));
        }
    }

    public List<JSONObject> vouchers() {
        return copies(vouchers);
    }

    public List<JSONObject> routeHistory() {
        return copies(routeHistory);
    }

    public List<JSONObject> favourites() {
        return copies(favourites);
    }

    public List<JSONObject> reminders() {
        return copies(reminders);
    }

    public List<JSONObject> taxiJobs() {
        synchronized (jobs) {
            return copies(new ArrayList<>(jobs.values()));
        }
    }

    public List<JSONObject> taxiRatings() {
        return copies(taxiRatings);
    }

    /** "METHOD /path" of every call served, in order (handy to see what a screen called). */
    public List<String> calls() {
        return new ArrayList<>(log);
    }

    /**
     * The billing stand-in: from now on the payment page reports this payment reference paid
     * (by default it reports every payment unpaid).
     */
    public void payNextPayment(int paymentRefId) {
        payAllowed.add(paymentRefId);
    }

    /** The billing stand-in reports every payment paid (true) or unpaid (false, the default). */
    public void setPaymentGatewayPays(boolean pays) {
        payEverything = pays;
    }

    /** Encrypts as the Encrypt endpoint does (to seed remembered credentials in a test). */
    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(ct, 0, all, iv.length, ct.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of something {@link #encrypt} made, or null if it was not made with this key. */
    public String decrypt(String cipherText) {
        try {
            byte[] all = Base64.getDecoder().decode(cipherText.trim());
            if (all.length < 32) {
                return null;
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds a notification to a user's inbox (as the back office would). Returns its NotificationID. */
    public int addNotification(String userId, String title, String body, int typeId, int ticketId, String followUpId, String status) {
        try {
            int id = nextId();
            JSONObject n = new JSONObject();
            n.put("NotificationID", id);
            n.put("UserID", userId);
            n.put("SRTAFollowUpID", followUpId);
            n.put("Title", title);
            n.put("Body", body);
            n.put("TypeID", typeId);
            n.put("PostedDate", now("dd/MM/yyyy hh:mm a"));
            n.put("IsRead", false);
            n.put("Status", status);
            n.put("TicketID", ticketId);
            notifications.add(n);
            return id;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the account change its password at the next log-in (UserInfo.IsPasswordForceUpdate), as the back office would. */
    public void requirePasswordChange(String emailMobileOrId) {
        JSONObject u = findUser(emailMobileOrId);
        if (u != null) {
            try {
                u.put("IsPasswordForceUpdate", true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Publishes a new app version for OSVersion (as the store release would): Android version and whether it is forced. */
    public void publishAppVersion(String androidVersion, boolean forceUpdate) {
        try {
            data.getJSONObject("osVersion").put("AndroidVersion", androidVersion).put("IsForceUpdate", forceUpdate);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a request's status (e.g. "Closed"), as the back office would. */
    public void setRequestStatus(int ticketId, String status) {
        JSONObject r = requests.get(ticketId);
        if (r != null) {
            try {
                r.put("FinalStatus", status);
                r.getJSONArray("Actions").put(new JSONObject().put("ActionStatus", status).put("ActionDate", now("dd/MM/yyyy")));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A company the back office has registered for the user (verified, as after its OTP); its CompanyID. */
    public String registeredCompany(String userId, String nameEnglish, String tradeLicenseNo) {
        try {
            return addCompany(userId, new JSONObject().put("CompanyNameEnglish", nameEnglish)
                    .put("TradeLicenseNo", tradeLicenseNo).put("TradeIssuePlace", "DXB")
                    .put("CompanyActivities", new JSONArray().put(new JSONObject().put("ActivityID", 1))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A vehicle already on the company's list (as AddNewVehicle keeps it); its VehicleId. */
    public String companyVehicle(String companyId, String plateNumber, String make) {
        try {
            String id = String.valueOf(nextId());
            vehicles.add(new JSONObject().put("VehicleId", id).put("CompanyId", companyId).put("PlateNumber", plateNumber)
                    .put("TrafficNumber", "T-" + plateNumber).put("PlateIssuePlace", "Dubai").put("PlateCode", "A")
                    .put("VehicleMake", make).put("VehicleModel", "2020").put("NumberofSeats", "14"));
            return id;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ================================================================ package helpers

    JSONObject data() {
        return data;
    }

    /** The data file's list under this key, with the Arabic or English texts. */
    JSONArray list(String key, boolean ar) {
        JSONArray a = data.optJSONArray(key);
        return a == null ? new JSONArray() : (JSONArray) localize(a, ar);
    }

    JSONObject obj(String key, boolean ar) {
        JSONObject o = data.optJSONObject(key);
        return o == null ? new JSONObject() : (JSONObject) localize(o, ar);
    }

    /**
     * A deep copy in which every field "X" that has a sibling "X_Ar" takes the Arabic text when ar
     * is true; the "_Ar" fields are left out either way.
     */
    static Object localize(Object v, boolean ar) {
        try {
            if (v instanceof JSONObject) {
                JSONObject in = (JSONObject) v;
                JSONObject out = new JSONObject();
                for (Iterator<String> it = in.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (k.endsWith("_Ar")) {
                        continue;
                    }
                    Object value = in.opt(k);
                    if (ar && in.has(k + "_Ar")) {
                        value = in.opt(k + "_Ar");
                    }
                    out.put(k, localize(value, ar));
                }
                return out;
            }
            if (v instanceof JSONArray) {
                JSONArray in = (JSONArray) v;
                JSONArray out = new JSONArray();
                for (int i = 0; i < in.length(); i++) {
                    out.put(localize(in.opt(i), ar));
                }
                return out;
            }
            return v;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    String newToken(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String newOtp() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    /** Issues a code for kind:reference and remembers it for each address given. */
    String issueOtp(String kind, String reference, String... addresses) {
        String code = newOtp();
        otps.put(kind + ":" + reference, code);
        lastOtp.put(reference, code);
        for (String a : addresses) {
            if (a != null && !a.trim().isEmpty()) {
                lastOtp.put(a.trim(), code);
            }
        }
        return code;
    }

    /** Checks and uses up a code. */
    boolean checkOtp(String kind, String reference, String code) {
        String want = otps.get(kind + ":" + reference);
        if (want != null && want.equals(code == null ? "" : code.trim())) {
            otps.remove(kind + ":" + reference);
            return true;
        }
        return false;
    }

    /** True for an empty token (none sent) or one the server issued and has not revoked. */
    boolean tokenAcceptable(String token) {
        return token == null || token.isEmpty() || guestTokens.contains(token) || userTokens.containsKey(token);
    }

    boolean tokenValid(String token) {
        return token != null && !token.isEmpty() && (guestTokens.contains(token) || userTokens.containsKey(token));
    }

    /** The user a token was issued to, or null for a guest or unknown token. */
    JSONObject userOfToken(String token) {
        String id = token == null ? null : userTokens.get(token);
        return id == null ? null : findUser(id);
    }

    JSONObject findUser(String emailMobileOrId) {
        if (emailMobileOrId == null) {
            return null;
        }
        String q = emailMobileOrId.trim();
        if (q.isEmpty()) {
            return null;
        }
        String digits = q.replaceAll("\\D", "");
        for (JSONObject u : users) {
            if (u.optString("UserID").equals(q) || u.optString("EmailID").equalsIgnoreCase(q)
                    || u.optString("UserLogin").equalsIgnoreCase(q)) {
                return u;
            }
        }
        if (digits.length() >= 7 && digits.length() == q.replaceAll("[\\s+\\-]", "").length()) {
            for (JSONObject u : users) {
                String m = u.optString("MobileNo").replaceAll("\\D", "");
                // "0501234567", "501234567" and "971501234567" all name +971501234567.
                String tail = digits.replaceFirst("^0+", "");
                if (!m.isEmpty() && (m.equals(digits) || m.endsWith(tail))) {
                    return u;
                }
            }
        }
        return null;
    }

    /** The user a request names: UserID/UserId param, else the token's user. */
    JSONObject userOf(StubServer.Req r) {
        String id = r.has("UserID") ? r.p("UserID") : r.p("UserId");
        JSONObject u = id.isEmpty() || id.equals("0") ? null : findUser(id);
        return u != null ? u : userOfToken(r.token());
    }

    /** The public view of an account, as Login and GetUserProfile return it. */
    JSONObject userInfo(JSONObject u) {
        try {
            JSONObject o = new JSONObject();
            for (String k : new String[]{"UserID", "CompanyID", "UserLogin", "Name", "EmailID", "MobileNo", "PhoneNo",
                    "Address", "CountryName", "CountryID", "ProfilePath"}) {
                Object v = u.opt(k);
                o.put(k, v == null || v == JSONObject.NULL ? (k.equals("CompanyID") ? JSONObject.NULL : "") : String.valueOf(v));
            }
            o.put("IsPasswordForceUpdate", u.optBoolean("IsPasswordForceUpdate", false));
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void log(String call, Map<String, String> params, JSONObject answer) {
        log.add(call);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            out.add(copy(o));
        }
        return Collections.unmodifiableList(out);
    }
}
