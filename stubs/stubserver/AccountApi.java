// The project's stand-in for the app's backend servers, used by the start command and the tests:
// the account endpoints (guest and taxi tokens, Encrypt, Login, Register and its OTP, forgotten
// and changed passwords, Logout, the profile, the device token).
package stubserver;

import org.json.JSONObject;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class AccountApi {

    private final StubStore s;

    AccountApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        server.on("GuestUser", this::guestUser);
        server.on("TaxiToken", this::taxiToken);
        server.on("Encrypt", this::encrypt);
        server.on("Login", this::login);
        server.on("Register", this::registerUser);
        server.on("RoadOTPVerfiy", this::verifyOtp);
        server.on("VerifyOTP", this::verifyOtp);
        server.on("ForgotPassword", this::forgotPassword);
        server.on("ChangePassword", this::changePassword);
        server.on("ResetPassword", this::changePassword);
        server.on("Logout", this::logout);
        server.on("GetUserProfile", this::getProfile);
        server.on("UpdateUserProfile", this::updateProfile);
        server.on("RemoveProfilePic", this::removePicture);
        server.on("DeviceToken", this::deviceToken);
    }

    private JSONObject guestUser(Req r) {
        String token = s.newToken("G-");
        s.guestTokens.add(token);
        return ok(token);
    }

    /** Needs a live guest or user token; answers Result.AccessToken. */
    private JSONObject taxiToken(Req r) throws Exception {
        String token = r.token();
        if (!s.tokenValid(token)) {
            return fail(401, r.ar() ? "انتهت صلاحية الجلسة" : "A valid access token is required.");
        }
        if (!r.has("AppName")) {
            return fail(500, "AppName is required.");
        }
        String taxi = s.newToken("T-");
        s.taxiTokens.put(taxi, token);
        return ok(new JSONObject().put("AccessToken", taxi).put("AppName", r.p("AppName")));
    }

    private JSONObject encrypt(Req r) throws Exception {
        if (!r.params.containsKey("Text")) {
            return fail(500, "Text is required.");
        }
        return ok(new JSONObject().put("OutputText", s.encrypt(r.params.get("Text"))));
    }

    private JSONObject login(Req r) throws Exception {
        String user = s.decrypt(r.p("Username"));
        String password = s.decrypt(r.p("Password"));
        if (user == null || password == null) {
            return fail(500, r.ar() ? "بيانات الدخول غير صالحة" : "The credentials could not be read. Please try again.");
        }
        JSONObject u = s.findUser(user);
        if (u == null || !password.equals(s.passwords.get(u.optString("UserID")))) {
            return fail(500, r.ar() ? "اسم المستخدم أو كلمة المرور غير صحيحة" : "Invalid user name or password.");
        }
        if (!u.optBoolean("Verified", false)) {
            return fail(500, r.ar() ? "لم يتم تأكيد رقم الهاتف بعد" : "Your mobile number is not verified yet.");
        }
        return ok(session(u), r.ar() ? "تم تسجيل الدخول" : "Login successful");
    }

    private JSONObject session(JSONObject u) throws Exception {
        String token = s.newToken("U-");
        s.userTokens.put(token, u.optString("UserID"));
        return new JSONObject().put("AccessToken", token).put("UserInfo", s.userInfo(u));
    }

    /** Stores an unverified user and sends it a 4-digit code; Result is the reference for RoadOTPVerfiy (Mode 2). */
    private JSONObject registerUser(Req r) throws Exception {
        String email = s.decrypt(r.p("EmailID"));
        String password = s.decrypt(r.p("Password"));
        if (email == null || password == null) {
            return fail(500, "The e-mail and password must be encrypted with Encrypt.");
        }
        String name = r.p("Name");
        String mobile = r.p("MobileNo");
        if (name.isEmpty() || email.trim().isEmpty() || mobile.replaceAll("\\D", "").length() < 7) {
            return fail(500, r.ar() ? "يرجى تعبئة جميع الحقول المطلوبة" : "Name, e-mail and mobile number are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(500, r.ar() ? "البريد الإلكتروني غير صالح" : "The e-mail address is not valid.");
        }
        if (password.length() < 8) {
            return fail(500, "The password must have at least 8 characters.");
        }
        JSONObject existing = s.findUser(email.trim());
        if (existing != null && existing.optBoolean("Verified")) {
            return fail(500, r.ar() ? "البريد الإلكتروني مسجل مسبقاً" : "This e-mail address is already registered.");
        }
        JSONObject byMobile = s.findUser(mobile);
        if (byMobile != null && byMobile.optBoolean("Verified")) {
            return fail(500, r.ar() ? "رقم الهاتف مسجل مسبقاً" : "This mobile number is already registered.");
        }
        if (existing != null) {
            s.users.remove(existing);
        }
        if (byMobile != null) {
            s.users.remove(byMobile);
        }
        String id = String.valueOf(s.nextId());
        JSONObject u = new JSONObject();
        u.put("UserID", id);
        u.put("UserLogin", email.trim());
        u.put("Name", name);
        u.put("EmailID", email.trim());
        u.put("MobileNo", mobile);
        String phone = r.p("PhoneNo");
        u.put("PhoneNo", phone.replaceAll("\\D", "").length() > 5 ? phone : "");
        u.put("Address", r.p("Address"));
        u.put("CountryID", r.p("CountryID"));
        u.put("CountryName", countryName(r.p("CountryID")));
        u.put("ProfilePath", "");
        u.put("CompanyID", JSONObject.NULL);
        u.put("IsPasswordForceUpdate", false);
        u.put("Verified", false);
        s.users.add(u);
        s.passwords.put(id, password);
        String reference = String.valueOf(s.nextId());
        u.put("RegistrationRef", reference);
        s.issueOtp("register", reference, mobile, email.trim());
        return ok(reference, r.ar() ? "تم إرسال رمز التحقق إلى هاتفك" : "A four digit code was sent to your mobile number.");
    }

    String countryName(String id) {
        org.json.JSONArray list = s.data().optJSONArray("countries");
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.optJSONObject(i).optString("CountryID").equals(id)) {
                return list.optJSONObject(i).optString("CountryName");
            }
        }
        return "";
    }

    /**
     * ComplaintId + Otp + Mode: Mode 2 verifies a registration and logs the user in
     * (Result{AccessToken, UserInfo}); Mode 0/1 (and 3..) verifies a guest's request (Result = its
     * reference); Mode "company" a company registration.
     */
    private JSONObject verifyOtp(Req r) throws Exception {
        String ref = r.has("ComplaintId") ? r.p("ComplaintId") : r.p("ComplaintID");
        String otp = r.p("Otp");
        String mode = r.p("Mode");
        String wrong = r.ar() ? "رمز التحقق غير صحيح" : "The code you entered is not correct.";
        if (mode.equals("2")) {
            JSONObject u = null;
            for (JSONObject x : s.users) {
                if (ref.equals(x.optString("RegistrationRef"))) {
                    u = x;
                }
            }
            if (u == null) {
                return fail(500, "No registration with this reference.");
            }
            if (!s.checkOtp("register", ref, otp)) {
                return fail(500, wrong);
            }
            u.put("Verified", true);
            u.remove("RegistrationRef");
            return ok(session(u), r.ar() ? "تم التحقق بنجاح" : "Your account is verified.");
        }
        if (mode.equalsIgnoreCase("company")) {
            JSONObject company = null;
            for (JSONObject c : s.companies) {
                if (ref.equals(c.optString("CompanyID"))) {
                    company = c;
                }
            }
            if (company == null) {
                return fail(500, "No company registration with this reference.");
            }
            if (!s.checkOtp("company", ref, otp)) {
                return fail(500, wrong);
            }
            company.put("Verified", true);
            JSONObject owner = s.findUser(company.optString("UserID"));
            if (owner != null) {
                owner.put("CompanyID", ref);
            }
            return ok(ref, "Verified");
        }
        int ticket;
        try {
            ticket = (int) Math.round(Double.parseDouble(ref));
        } catch (NumberFormatException e) {
            return fail(500, "No request with this reference.");
        }
        JSONObject req = s.requests.get(ticket);
        if (req == null) {
            return fail(500, "No request with this reference.");
        }
        if (!s.checkOtp("request", String.valueOf(ticket), otp)) {
            return fail(500, wrong);
        }
        req.put("Verified", true);
        if (req.optString("FinalStatus").equals("Pending verification")) {
            req.put("FinalStatus", "Submitted");
            req.getJSONArray("Actions").put(new JSONObject().put("ActionStatus", "Submitted").put("ActionDate", StubStore.now("dd/MM/yyyy")));
        }
        return ok(String.valueOf(ticket), r.ar() ? "تم التحقق بنجاح" : "Verified successfully.");
    }

    /** Username (encrypted e-mail, or plain): sends a 4-digit reset code to the account's e-mail. */
    private JSONObject forgotPassword(Req r) throws Exception {
        String name = plain(r.has("Username") ? r.p("Username") : r.has("EmailID") ? r.p("EmailID") : r.p("Email"));
        JSONObject u = s.findUser(name);
        if (u == null) {
            return fail(500, r.ar() ? "البريد الإلكتروني غير مسجل" : "This e-mail address is not registered.");
        }
        s.issueOtp("reset", u.optString("UserID"), u.optString("EmailID"), u.optString("MobileNo"));
        return ok(true, r.ar() ? "تم إرسال رمز من أربعة أرقام إلى بريدك الإلكتروني" : "Four digit OTP code sent to your registered email!");
    }

    /**
     * Reset (with Otp): Username/EmailID/Email + Otp + NewPassword (or Password). Change (without
     * Otp): UserID (or the token's user) + OldPassword + NewPassword. Passwords may come encrypted
     * (Encrypt) or plain.
     */
    private JSONObject changePassword(Req r) throws Exception {
        String newPassword = plain(r.has("NewPassword") ? r.p("NewPassword") : r.p("Password"));
        JSONObject u;
        if (r.has("Otp") || r.has("OTP")) {
            u = s.findUser(plain(r.has("Username") ? r.p("Username") : r.has("EmailID") ? r.p("EmailID") : r.p("Email")));
            if (u == null) {
                return fail(500, "This e-mail address is not registered.");
            }
            if (!s.checkOtp("reset", u.optString("UserID"), r.has("Otp") ? r.p("Otp") : r.p("OTP"))) {
                return fail(500, r.ar() ? "رمز التحقق غير صحيح" : "The code you entered is not correct.");
            }
        } else {
            u = s.userOf(r);
            if (u == null && r.has("Username")) {
                u = s.findUser(plain(r.p("Username")));
            }
            if (u == null) {
                return fail(401, "Please log in again.");
            }
            String old = plain(r.p("OldPassword"));
            if (!old.equals(s.passwords.get(u.optString("UserID")))) {
                return fail(500, r.ar() ? "كلمة المرور الحالية غير صحيحة" : "The current password is not correct.");
            }
        }
        if (newPassword.length() < 8) {
            return fail(500, "The new password must have at least 8 characters.");
        }
        if (r.has("ConfirmPassword") && !plain(r.p("ConfirmPassword")).equals(newPassword)) {
            return fail(500, "The passwords do not match.");
        }
        String userId = u.optString("UserID");
        s.passwords.put(userId, newPassword);
        u.put("IsPasswordForceUpdate", false);
        // A changed password ends the account's other sessions.
        String current = r.token();
        s.userTokens.entrySet().removeIf(e -> e.getValue().equals(userId) && !e.getKey().equals(current));
        return ok(true, r.ar() ? "تم تحديث كلمة المرور بنجاح" : "Your password has been successfully updated!");
    }

    /** Decrypts text made by Encrypt; anything else is taken as it is. */
    private String plain(String maybeEncrypted) {
        String p = s.decrypt(maybeEncrypted);
        return p != null ? p : maybeEncrypted;
    }

    private JSONObject logout(Req r) {
        String token = r.token();
        boolean known = s.userTokens.remove(token) != null | s.guestTokens.remove(token);
        s.taxiTokens.values().removeIf(t -> t.equals(token));
        return ok(known, "Logged out");
    }

    private JSONObject getProfile(Req r) {
        JSONObject u = s.userOf(r);
        if (u == null) {
            return fail(500, r.ar() ? "المستخدم غير موجود" : "User not found.");
        }
        return ok(s.userInfo(u));
    }

    /** Multipart: part profilemodel (JSON) and an optional file ProfilePic. */
    private JSONObject updateProfile(Req r) throws Exception {
        JSONObject model = r.json != null ? r.json : new JSONObject();
        String id = model.optString("UserID", r.p("UserID"));
        JSONObject u = s.findUser(id);
        if (u == null) {
            u = s.userOfToken(r.token());
        }
        if (u == null) {
            return fail(500, "User not found.");
        }
        boolean ar = model.optString("Lang", r.p("Lang")).equalsIgnoreCase("Ar");
        String name = model.optString("Name", u.optString("Name")).trim();
        if (name.isEmpty()) {
            return fail(500, ar ? "الاسم مطلوب" : "Name is required.");
        }
        u.put("Name", name);
        for (String k : new String[]{"MobileNo", "PhoneNo", "Address", "CountryID"}) {
            if (model.has(k)) {
                u.put(k, model.optString(k).trim());
            }
        }
        if (model.has("CountryName") && !model.optString("CountryName").trim().isEmpty()) {
            u.put("CountryName", model.optString("CountryName").trim());
        } else if (model.has("CountryID")) {
            u.put("CountryName", countryName(model.optString("CountryID")));
        }
        if (r.files.containsKey("ProfilePic")) {
            u.put("ProfilePath", "profile/" + u.optString("UserID") + "-" + s.nextId() + ".jpg");
            u.put("ProfilePicBytes", r.files.get("ProfilePic").length);
        }
        return ok(s.userInfo(u), ar ? "تم تحديث الملف الشخصي بنجاح" : "Your profile has been updated successfully.");
    }

    private JSONObject removePicture(Req r) throws Exception {
        JSONObject u = s.userOf(r);
        if (u == null) {
            return fail(500, "User not found.");
        }
        u.put("ProfilePath", "");
        u.remove("ProfilePicBytes");
        return ok(s.userInfo(u), r.ar() ? "تمت إزالة الصورة" : "Your profile picture was removed.");
    }

    private JSONObject deviceToken(Req r) throws Exception {
        String userId = r.has("UserId") ? r.p("UserId") : r.p("UserID");
        String token = r.p("DeviceToken");
        if (token.isEmpty()) {
            return fail(500, "DeviceToken is required.");
        }
        JSONObject entry = new JSONObject().put("UserId", userId).put("DeviceType", r.p("DeviceType"))
                .put("DeviceToken", token).put("DeviceVersion", r.p("DeviceVersion"));
        s.deviceTokens.put(userId, entry);
        return ok(true, "Device token saved");
    }
}
