// The project's stand-in for the app's backend servers, used by the start command and the tests:
// the permits and licensing system (company registration with its OTP, vehicles, drivers,
// representatives and their permissions) and its reference lists, kept per company in the store.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class PermitsApi {

    private final StubStore s;

    PermitsApi(StubStore store) {
        this.s = store;
    }

    void register(StubServer server) {
        for (String name : new String[]{"CompanyActivity", "SharjahCompanyActivity", "VehicleMake", "VehicleModel", "VehicleCategory",
                "PlateIssuePlace", "PlateCategory", "VehiclePlateCode", "DriverProfession", "VehiclePermit", "RequestType",
                "PermitDuration", "PassengerType"}) {
            server.on(name, r -> ok(lists(r).optJSONArray(name)));
        }
        server.on("VehicleTypeByMaker", r -> {
            JSONArray l = lists(r).getJSONObject("VehicleTypeByMaker").optJSONArray(r.p("VehicleId"));
            return ok(l == null ? new JSONArray() : l);
        });
        server.on("IssuedStates", r -> ok(s.list("issuedStates", r.ar())));
        server.on("PlateCode", r -> {
            JSONArray l = s.obj("plateCodes", r.ar()).optJSONArray(r.p("StateCode").toUpperCase(Locale.ROOT));
            return ok(l == null ? new JSONArray() : l);
        });
        server.on("TrafficNumber", this::trafficNumbers);
        server.on("UserEmailExist", this::emailExists);
        server.on("TrafficCodeExist", this::trafficCodeExists);
        server.on("RegisterPermitLicense", r -> registerCompany(r, false));
        server.on("AddSharjahCompany", r -> registerCompany(r, true));
        server.on("AddNewVehicle", this::addVehicle);
        server.on("AddNewDriver", this::addDriver);
        server.on("AddRepresentative", this::addRepresentative);
        server.on("VehicleList", r -> ok(ofCompany(s.vehicles, r)));
        server.on("DriverList", r -> ok(ofCompany(s.drivers, r)));
        server.on("RepresentativeList", r -> ok(ofCompany(s.representatives, r)));
        server.on("DriverPermissionInfo", this::driverInfo);
        server.on("RepPermissionInfo", this::repInfo);
        server.on("VehiclePermissionInfo", this::vehicleInfo);
        server.on("AddDriverPermission", r -> addPermission(r, "Driver"));
        server.on("AddRepPermission", r -> addPermission(r, "Rep"));
        server.on("AddVehiclePermission", r -> addPermission(r, "Vehicle"));
        server.on("PermissionList", this::permissionList);
    }

    private JSONObject lists(Req r) {
        return s.obj("permitLists", r.ar());
    }

    private JSONObject company(String id) {
        for (JSONObject c : s.companies) {
            if (c.optString("CompanyID").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private String companyIdOf(Req r, JSONObject model) {
        String id = model != null && model.has("CompanyID") ? model.optString("CompanyID") : r.has("CompanyId") ? r.p("CompanyId") : r.p("CompanyID");
        if (id.isEmpty() || id.equals("null")) {
            JSONObject u = s.userOf(r);
            id = u == null ? "" : u.optString("CompanyID", "");
        }
        return id;
    }

    private JSONObject trafficNumbers(Req r) throws Exception {
        JSONObject c = company(companyIdOf(r, null));
        JSONArray out = new JSONArray();
        if (c != null) {
            out.put(new JSONObject().put("TrafficNumber", c.optString("TrafficCodeNo")).put("IssuePlace", c.optString("TrafficIssuePlace")));
        }
        JSONArray seed = lists(r).optJSONArray("TrafficNumber");
        for (int i = 0; seed != null && i < seed.length(); i++) {
            out.put(seed.get(i));
        }
        return ok(out);
    }

    private JSONObject emailExists(Req r) {
        String email = r.p("Email");
        boolean taken = false;
        for (JSONObject c : s.companies) {
            taken |= c.optString("CompanyEmail").equalsIgnoreCase(email);
        }
        if (taken) {
            return fail(500, r.ar() ? "البريد الإلكتروني مسجل مسبقاً" : "This e-mail address is already registered.");
        }
        return ok(false, "Available");
    }

    private JSONObject trafficCodeExists(Req r) {
        String code = r.p("TrafficCode");
        for (JSONObject c : s.companies) {
            if (c.optString("TrafficCodeNo").equalsIgnoreCase(code)) {
                return fail(500, r.ar() ? "رمز المرور مسجل مسبقاً" : "This traffic code is already registered.");
            }
        }
        return ok(false, "Available");
    }

    /** A company waiting for its OTP (Mode "company"), from other emirates or local. */
    private JSONObject registerCompany(Req r, boolean local) throws Exception {
        JSONObject model = r.json != null ? StubStore.copy(r.json) : new JSONObject();
        if (r.json == null) {
            for (java.util.Map.Entry<String, String> e : r.params.entrySet()) {
                model.put(e.getKey(), e.getValue());
            }
        }
        JSONObject user = s.userOf(r);
        if (user == null && model.has("UserID")) {
            user = s.findUser(model.optString("UserID"));
        }
        if (user == null) {
            return fail(401, "Please log in first.");
        }
        if (r.files.isEmpty()) {
            return fail(500, r.ar() ? "يرجى إرفاق المستندات" : "Please attach the trade licence.");
        }
        String name = model.optString("CompanyNameEnglish", model.optString("CompanyName"));
        if (name.trim().isEmpty()) {
            return fail(500, "The company name is required.");
        }
        String id = String.valueOf(s.nextId());
        model.put("CompanyID", id);
        model.put("UserID", user.optString("UserID"));
        model.put("Local", local);
        model.put("Verified", false);
        model.put("Files", new JSONArray(r.files.keySet()));
        s.companies.add(model);
        // the forms tell the user where the code goes: the manager's mobile, a local company's owner's
        String to = model.optString(local ? "OwnerMobileNo" : "ManagerMobileNo", model.optString("CompanyEmail"));
        s.issueOtp("company", id, model.optString("CompanyEmail"), to);
        return ok(id, "A four digit code was sent to " + to + ".");
    }

    private JSONArray ofCompany(java.util.List<JSONObject> list, Req r) {
        String id = companyIdOf(r, null);
        JSONArray out = new JSONArray();
        for (JSONObject o : list) {
            if (o.optString("CompanyId").equals(id)) {
                out.put(StubStore.copy(o));
            }
        }
        return out;
    }

    private JSONObject checkCompany(Req r, JSONObject model, String[] required) {
        String id = companyIdOf(r, model);
        if (company(id) == null) {
            return fail(500, r.ar() ? "يرجى تسجيل الشركة أولاً" : "Please register your company first.");
        }
        for (String k : required) {
            if (model.optString(k).trim().isEmpty()) {
                return fail(500, k + " is required.");
            }
        }
        return null;
    }

    private String name(JSONArray list, String idKey, String id, String nameKey) {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o.optString(idKey).equals(id)) {
                return o.optString(nameKey);
            }
        }
        return id;
    }

    private JSONObject addVehicle(Req r) throws Exception {
        JSONObject m = r.json != null ? r.json : new JSONObject();
        JSONObject err = checkCompany(r, m, new String[]{"PlateNumber", "TrafficNumber"});
        if (err != null) {
            return err;
        }
        boolean ar = "Ar".equalsIgnoreCase(m.optString("Lang"));
        JSONObject l = s.obj("permitLists", ar);
        int id = s.nextId();
        JSONObject v = new JSONObject()
                .put("VehicleId", String.valueOf(id))
                .put("CompanyId", companyIdOf(r, m))
                .put("PlateNumber", m.optString("PlateNumber"))
                .put("TrafficNumber", m.optString("TrafficNumber"))
                .put("PlateIssuePlace", name(l.optJSONArray("PlateIssuePlace"), "PlateIssuedId", m.optString("PlateIssuedId"), "PlateIssued"))
                .put("PlateCode", name(l.optJSONArray("VehiclePlateCode"), "PlateCodeId", m.optString("PlateCodeId"), "PlateCode"))
                .put("PlateCategory", name(l.optJSONArray("PlateCategory"), "PlateCategoryId", m.optString("PlateCategoryId"), "PlateCategory"))
                .put("VehicleMake", makerOf(l, m.optString("VehicleTypeId")))
                .put("VehicleModel", name(l.optJSONArray("VehicleModel"), "VehicleModelId", m.optString("VehicleModelId"), "VehicleModel"))
                .put("VehicleCategory", name(l.optJSONArray("VehicleCategory"), "VehicleCategoryId", m.optString("VehicleCategoryId"), "VehicleCategory"))
                .put("NumberofSeats", m.optString("NumberofSeats"))
                .put("ChassisNumber", m.optString("ChassisNumber"))
                .put("EngineNumber", m.optString("EngineNumber"))
                .put("CreatedDate", StubStore.now("dd/MM/yyyy"))
                .put("ExpiryDate", m.optString("ExpiryDate"))
                .put("HasDocument", r.files.containsKey("VehicleDoc"));
        s.vehicles.add(v);
        return ok(String.valueOf(id), "The vehicle was added.");
    }

    private String makerOf(JSONObject lists, String typeId) {
        JSONObject byMaker = lists.optJSONObject("VehicleTypeByMaker");
        if (byMaker != null) {
            for (java.util.Iterator<String> it = byMaker.keys(); it.hasNext(); ) {
                String maker = it.next();
                JSONArray types = byMaker.optJSONArray(maker);
                for (int i = 0; types != null && i < types.length(); i++) {
                    if (types.optJSONObject(i).optString("VehicleTypeId").equals(typeId)) {
                        return name(lists.optJSONArray("VehicleMake"), "VehicleId", maker, "VehicleName") + " "
                                + types.optJSONObject(i).optString("VehicleType");
                    }
                }
            }
        }
        return "";
    }

    private JSONObject addDriver(Req r) throws Exception {
        JSONObject m = r.json != null ? r.json : new JSONObject();
        JSONObject err = checkCompany(r, m, new String[]{"DriverNameEnglish", "LicenseNumber"});
        if (err != null) {
            return err;
        }
        boolean ar = "Ar".equalsIgnoreCase(m.optString("Lang"));
        JSONObject l = s.obj("permitLists", ar);
        int id = s.nextId();
        JSONArray permits = m.optJSONArray("DriverVehilcePermit");
        StringBuilder permitted = new StringBuilder();
        for (int i = 0; permits != null && i < permits.length(); i++) {
            String pid = permits.optJSONObject(i) != null ? permits.optJSONObject(i).optString("VehiclePermitId") : permits.optString(i);
            permitted.append(permitted.length() > 0 ? ", " : "").append(name(l.optJSONArray("VehiclePermit"), "VehiclePermitId", pid, "VehiclePermitName"));
        }
        JSONObject d = new JSONObject()
                .put("ID", id)
                .put("DriverId", String.valueOf(id))
                .put("CompanyId", companyIdOf(r, m))
                .put("DriverName", ar && !m.optString("DriverNameArabic").isEmpty() ? m.optString("DriverNameArabic") : m.optString("DriverNameEnglish"))
                .put("LicenseIssued", name(s.list("issuedStates", ar), "StateCode", m.optString("LicensePlaceIssueId"), "StateName"))
                .put("Nationality", new AccountApi(s).countryName(m.optString("CountryID")))
                .put("DriverLicenseNumber", m.optString("LicenseNumber"))
                .put("MobileNumber", m.optString("MobileNumber"))
                .put("Profession", name(l.optJSONArray("DriverProfession"), "ProfessionId", m.optString("ProfessionId"), "ProfessionName"))
                .put("SponsorName", m.optString("SponsorName"))
                .put("VehiclePermitted", permitted.toString())
                .put("Files", new JSONArray(r.files.keySet()));
        s.drivers.add(d);
        return ok(String.valueOf(id), "The driver was added.");
    }

    private JSONObject addRepresentative(Req r) throws Exception {
        JSONObject m = r.json != null ? r.json : new JSONObject();
        JSONObject err = checkCompany(r, m, new String[]{"RepNameEnglish", "EmiratesId"});
        if (err != null) {
            return err;
        }
        boolean ar = "Ar".equalsIgnoreCase(m.optString("Lang"));
        int id = s.nextId();
        JSONObject rep = new JSONObject()
                .put("ID", id)
                .put("RepId", String.valueOf(id))
                .put("CompanyId", companyIdOf(r, m))
                .put("RepresentativeName", ar && !m.optString("RepNameArabic").isEmpty() ? m.optString("RepNameArabic") : m.optString("RepNameEnglish"))
                .put("Nationality", new AccountApi(s).countryName(m.optString("CountryID")))
                .put("Profession", m.optString("Profession"))
                .put("SponsorName", m.optString("SponsorName"))
                .put("PermitNo", m.optString("PermitNumber"))
                .put("Duration", name(s.obj("permitLists", ar).optJSONArray("PermitDuration"), "DurationID", m.optString("PermitDuration"), "DurationValue"))
                .put("RequestType", name(s.obj("permitLists", ar).optJSONArray("RequestType"), "RequestTypeCode", m.optString("TypeCode"), "RequestTypeName"))
                .put("RequestNumber", "RP-" + id)
                .put("RequestPermitId", String.valueOf(id));
        s.representatives.add(rep);
        return ok(String.valueOf(id), "The representative was added.");
    }

    private JSONObject byId(java.util.List<JSONObject> list, String key, String id) {
        for (JSONObject o : list) {
            if (o.optString(key).equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JSONObject driverInfo(Req r) throws Exception {
        JSONObject d = byId(s.drivers, "DriverId", r.p("DriverID"));
        if (d == null) {
            return fail(500, "No such driver.");
        }
        return ok(new JSONObject().put("DriverID", d.optString("DriverId")).put("DriverName", d.optString("DriverName"))
                .put("DriverLicenseNumber", d.optString("DriverLicenseNumber")).put("CompanyID", d.optString("CompanyId"))
                .put("IssuedPlace", d.optString("LicenseIssued")).put("SponsorName", d.optString("SponsorName"))
                .put("MobileNumber", d.optString("MobileNumber")).put("VehiclePermitted", d.optString("VehiclePermitted"))
                .put("Nationality", d.optString("Nationality")).put("Profession", d.optString("Profession")));
    }

    private JSONObject repInfo(Req r) throws Exception {
        JSONObject d = byId(s.representatives, "RepId", r.p("RepID"));
        if (d == null) {
            return fail(500, "No such representative.");
        }
        return ok(new JSONObject().put("ReprsentativeName", d.optString("RepresentativeName")).put("SponsorName", d.optString("SponsorName"))
                .put("Profession", d.optString("Profession")).put("Nationality", d.optString("Nationality")));
    }

    private JSONObject vehicleInfo(Req r) throws Exception {
        JSONObject v = byId(s.vehicles, "VehicleId", r.p("VehicleID"));
        if (v == null) {
            return fail(500, "No such vehicle.");
        }
        JSONObject c = company(v.optString("CompanyId"));
        JSONObject ci = new JSONObject().put("CompanyID", v.optString("CompanyId"))
                .put("CompanyName", c == null ? "" : c.optString(r.ar() ? "CompanyNameArabic" : "CompanyNameEnglish", c.optString("CompanyNameEnglish")))
                .put("TradeLicenseNo", c == null ? "" : c.optString("TradeLicenseNo"))
                .put("TradeIssuePlace", c == null ? "" : name(s.list("issuedStates", r.ar()), "StateCode", c.optString("TradeIssuePlace"), "StateName"))
                .put("CompanyActivity", c == null ? "" : activities(c, r.ar()));
        JSONObject vi = new JSONObject().put("VehicleID", v.optString("VehicleId")).put("PlateNumber", v.optString("PlateNumber"))
                .put("PlateIssuedPlace", v.optString("PlateIssuePlace")).put("PlateCode", v.optString("PlateCode"))
                .put("PlateCategory", v.optString("PlateCategory"))
                .put("TrafficNumber", v.optString("TrafficNumber")).put("VehicleMake", v.optString("VehicleMake"))
                .put("VehicleModel", v.optString("VehicleModel")).put("Seats", v.optString("NumberofSeats"));
        return ok(new JSONObject().put("CompanyInformation", ci).put("VehicleInformation", vi));
    }

    /** The names of the company's activities: those it ticked (other emirates) or its permit type (local). */
    private String activities(JSONObject c, boolean ar) {
        JSONObject l = s.obj("permitLists", ar);
        JSONArray ticked = c.optJSONArray("CompanyActivities");
        if (ticked == null) {
            return name(l.optJSONArray("SharjahCompanyActivity"), "ActivityID", c.optString("PermitTypeId"), "ActivityName");
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < ticked.length(); i++) {
            JSONObject a = ticked.optJSONObject(i);
            names.append(names.length() > 0 ? ", " : "").append(name(l.optJSONArray("CompanyActivity"), "ActivityID", a == null ? ticked.optString(i) : a.optString("ActivityID"), "ActivityName"));
        }
        return names.toString();
    }

    /** A permission request for a driver, a representative or a vehicle; the user is told by a notification. */
    private JSONObject addPermission(Req r, String kind) throws Exception {
        JSONObject m = r.json != null ? r.json : new JSONObject();
        for (java.util.Map.Entry<String, String> e : r.params.entrySet()) {
            if (!m.has(e.getKey())) {
                m.put(e.getKey(), e.getValue());
            }
        }
        String targetKey = kind.equals("Driver") ? "DriverID" : kind.equals("Rep") ? "RepID" : "VehicleID";
        String target = m.optString(targetKey);
        java.util.List<JSONObject> list = kind.equals("Driver") ? s.drivers : kind.equals("Rep") ? s.representatives : s.vehicles;
        JSONObject subject = byId(list, kind.equals("Driver") ? "DriverId" : kind.equals("Rep") ? "RepId" : "VehicleId", target);
        if (subject == null) {
            return fail(500, "No such " + kind.toLowerCase(Locale.ROOT) + ".");
        }
        if (m.optString("PermitDuration").isEmpty()) {
            return fail(500, r.ar() ? "يرجى اختيار مدة التصريح" : "Please choose the permit duration.");
        }
        int id = s.nextId();
        JSONObject p = new JSONObject()
                .put("RequestPermitID", String.valueOf(id))
                .put("CompanyID", subject.optString("CompanyId"))
                .put("RequestNo", "PR-" + id)
                .put("Status", "Submitted")
                .put("CreatedDate", StubStore.now("yyyy-MM-dd'T'HH:mm:ss"))
                .put("ExpiryDate", m.optString("ContractExpiryDate", ""))
                .put("VehicleID", kind.equals("Vehicle") ? target : "")
                .put("DriverID", kind.equals("Driver") ? target : "")
                .put("RepID", kind.equals("Rep") ? target : "")
                .put("PermitNo", m.optString("PermitNumber", "PN-" + id))
                .put("Kind", kind);
        s.permissions.add(p);
        JSONObject u = s.userOf(r);
        if (u != null) {
            int type = kind.equals("Vehicle") ? 14 : kind.equals("Driver") ? 15 : 16;
            s.addNotification(u.optString("UserID"), "Permission request received", "Your request PR-" + id + " was received.", type, id, target, "Submitted");
        }
        return kind.equals("Vehicle") ? ok(new JSONObject().put("RequestPermitID", String.valueOf(id)), "Your request was submitted.")
                : ok("PR-" + id, "Your request was submitted.");
    }

    private JSONObject permissionList(Req r) {
        String mode = r.p("Mode").toLowerCase(Locale.ROOT);
        String id = r.p("PermitID");
        JSONArray out = new JSONArray();
        for (JSONObject p : s.permissions) {
            boolean match = mode.startsWith("veh") ? p.optString("VehicleID").equals(id)
                    : mode.startsWith("dri") ? p.optString("DriverID").equals(id)
                    : mode.startsWith("rep") ? p.optString("RepID").equals(id)
                    : id.equals(p.optString("VehicleID")) || id.equals(p.optString("DriverID")) || id.equals(p.optString("RepID"));
            if (match) {
                out.put(StubStore.copy(p));
            }
        }
        return ok(out);
    }
}
