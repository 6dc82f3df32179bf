// Stand-in for the app maker's server (http://<host>:8080/VtsGpsTracker/...): answers from the records in stubs/data.json.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Backend {
    /** The loopback address the stand-ins listen on (stubs/hosts points the app there). */
    static final String HOST = System.getenv().getOrDefault("STANDIN_HOST", "127.0.0.1");
    static JsonObject db;
    static final Map<String, Function<Map<String, String>, JsonElement>> PATHS = new HashMap<>();
    // record selector (key in a record's "_k") <- request parameter (lower case, without '_')
    static final String[][] SEL = {{"c", "companyid"}, {"b", "branchid"}, {"v", "vendorid"}, {"trip", "tripid"},
            {"route", "routeid"}, {"wh", "warehouseid"}, {"parking", "parkingid"}, {"option", "option"}, {"type", "alertid"}};
    static final String[] VEH = {"vehicleid", "vehicleno", "vehicleregno", "imei", "deviceimei", "deviceid"};
    static final String[] FROM = {"fromdate", "startdate", "vstartdate", "dateandtime", "date"}, TO = {"todate", "enddate", "venddate"};

    static class Status extends RuntimeException {
        final int code; final JsonElement body;
        Status(int code, JsonElement body) { super(null, null, false, false); this.code = code; this.body = body; }
    }

    static void p(String path, Function<Map<String, String>, JsonElement> h) { PATHS.put(path, h); }

    static {
        // Each call for a user in the records gets a new random token that is kept nowhere; no
        // path here reads a token, so every request is answered without one.
        p("/oauth/token", r -> {
            JsonObject u = user(r.get("username"), r.get("password"));
            if (u == null) throw new Status(400, o("error", "invalid_grant", "error_description", "Bad credentials"));
            return o("value", UUID.randomUUID().toString(), "tokenType", "bearer", "expiresIn", 43199, "refreshToken", o("value", UUID.randomUUID().toString()));
        });
        p("/login", r -> { JsonObject u = user(r.get("username"), r.get("password")); return u == null ? db.get("loginFailed") : u.get("login"); });
        p("/forgetPassword/forgotPassword", r -> o("sucess", all("users").stream().anyMatch(u -> str(u, "email").equalsIgnoreCase(r.getOrDefault("email", "")))));
        p("/getPassword", r -> o("al", arr(sel("users", r).stream().filter(u -> str(u, "user_name").equals(r.get("username")))
                .map(u -> o("userPassword", str(u, "password"))).collect(Collectors.toList()))));
        p("/ChangePassword", r -> {
            JsonObject u = user(r.get("username"), r.get("oldpassword"));
            if (u == null || !has(r.get("newpassword"))) return o("messsage", "Old password is incorrect", "sucess", false);
            u.addProperty("password", r.get("newpassword"));
            return o("messsage", "Password changed successfully", "sucess", true);
        });
        p("/getVehicles2", r -> {
            List<JsonObject> l = sel("vehicles", r);
            // Paging applies only when index is 0 or more and recordsno is above 0 (num gives -1
            // for absent or bad text); otherwise the whole list comes back. With six vehicles,
            // index 4 and recordsno 10 give subList(4, 6), the last two.
            int i = num(r.get("index")), n = num(r.get("recordsno"));
            return A("al", i >= 0 && n > 0 ? l.subList(Math.min(i, l.size()), Math.min(i + n, l.size())) : l);
        });
        p("/getFreeVehicles", r -> A("al", free(r)));
        p("/getAllVehiclesCount", r -> o("vehicleCount", o("allVehicle", sel("vehicles", r).size(), "assignVehicle", assigned(r).size(),
                "availableVehicle", free(r).size(), "movingVehicle", live(r, "moving").size(), "idleVehicleCount", live(r, "idle").size(),
                "inactiveDeviceCount", live(r, "nodata").size())));
        p("/getDropdownList", r -> o("data", as(sel("vehicles", r), "registrationNumber=registration_number,vehicleId=vehicle_id,deviceImei=device_imei")));
        p("/hub/getLocation", r -> A("al", sel("live", r)));
        p("/hub/getVehicleCount", r -> A("idleList", live(r, "idle"), "noDataList", live(r, "nodata")));
        p("/hub/getLocationForSingleVehicle", r -> sel("live", r).stream().findFirst().orElse(new JsonObject()));
        p("/getDevicesV2", r -> o("al", sel("devices", r)));
        p("/getDriversV2", r -> o("driverList", sel("drivers", r)));
        p("/getVendorDetail", r -> o("al", sel("vendors", r)));
        p("/getCompanyClientDetail", r -> o("al", sel("clients", r)));
        p("/hub/getWarehouse", r -> o("warehouseList", sel("warehouses", r)));
        p("/hub/getContactPerson", r -> o("contactPersons", inner("warehouses", r, "_contacts")));
        p("/getParkinglot", r -> A("parking", sel("parkings", r)));
        p("/getParkingContact", r -> A("parkingContact", inner("parkings", r, "_contacts")));
        p("/getLatLongForParkingCount", r -> {
            List<JsonObject> lots = sel("parkings", r), live = sel("live", r);
            return A("fpcd", lots.stream().map(l -> o("count", live.stream().filter(v -> k(v, "parking").equals(str(l, "id"))).count(),
                    "parkingName", l.get("name"), "parkingAddress", l.get("address"))).collect(Collectors.toList()),
                    "colors", lots.stream().map(l -> l.get("_color")).collect(Collectors.toList()));
        });
        p("/getGroup", r -> o("groupDetails", sel("groups", r)));
        p("/getAllVehicleGroup", r -> {
            JsonObject m = new JsonObject();
            sel("groups", r).forEach(g -> m.add(str(g, "groupId"), g.get("_vehicles")));
            return o("list", m);
        });
        p("/route/getRoute", r -> o("routePlannerList", sel("routes", r)));
        p("/route/getStop", r -> o("hubpoints", inner("routes", r, "_hubpoints")));
        p("/getTrip", r -> B("tripPlannerList", sel("trips", r)));
        p("/getTripDateDetails2", r -> B("onGoingTrips", trips(r, "ongoing"), "todayTrips", trips(r, "today"),
                "completedTrips", trips(r, "completed"), "upComingTrips", trips(r, "upcoming")));
        p("/getTripDateDetailsForAlerts", r -> B("tripPlannerList2", sel("trips", r)));
        p("/getAssignedVehiclesLisV2", r -> o("data", as(assigned(r), "vehicleName=vehicle_name,regNo=registration_number,driverName=driver_name,"
                + "deviceImei=device_imei,driverMob=driver_mobile,tripFlag=trip_flag,scheduleDate=scheduledate,tripStartDate=_start,tripEndDate=_end,tripId=id,vehicleId=vehicle_id")));
        p("/getTripStopDetails", r -> o("data", sel("tripStops", r)));
        p("/followedRoute", r -> o("hubpoints", inner("followedRoutes", r, "_hubpoints")));
        p("/getTripHistory1", r -> B("tripPlannerList1", sel("tripHistory", r)));
        p("/alert/getTripsAlerts2", r -> o("data", sel("tripAlerts", r)));
        p("/alert/viewAllTripAlerts", r -> o("data", sel("tripAlerts", r)));
        p("/alert/clearTripAlerts", r -> {
            JsonArray sent = JsonParser.parseString(r.getOrDefault("data", "[]")).getAsJsonArray(), all = db.getAsJsonArray("tripAlerts");
            int before = all.size();
            for (JsonElement s : sent)
                for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
                    JsonObject a = it.next().getAsJsonObject();
                    // An alert is dropped when every field of some sent object equals the alert's
                    // field of that name; empty sent objects match nothing. The change stays in
                    // memory until /standin/reset or a restart.
                    if (s.getAsJsonObject().size() > 0 && s.getAsJsonObject().entrySet().stream().allMatch(e -> e.getValue().equals(a.get(e.getKey())))) it.remove();
                }
            return o("message", (before - all.size()) + " trip alerts cleared");
        });
        p("/alert/alertsNotificationV2", r -> o("data", sel("alerts", r)));
        p("/alert/alertsBasedOnDateAndTypeV2", r -> o("data", sel("alerts", r)));
        p("/alert/alertMaster", r -> o("data", sel("alertTypes", r)));
        p("/ExpiryDoc/getExpiryDocDetails", r -> {
            JsonObject c = new JsonObject();
            String[][] docs = {{"fc", "vehicles", "fc_expiry_date"}, {"tax", "vehicles", "tax_expiry_date"}, {"insurance", "vehicles", "insurance_expiry_date"},
                    {"permit", "vehicles", "parmit_expiry_date"}, {"dLValidity", "drivers", "dlValidity"}, {"driverBadge", "drivers", "driverBadgeExpiryDate"}};
            LocalDate today = LocalDate.now();
            for (String[] d : docs) {
                List<LocalDate> ex = sel(d[1], r).stream().map(x -> date(str(x, d[2]))).filter(Objects::nonNull).collect(Collectors.toList());
                // Counts per document kind: E for dates before today, ES for today through 30 days
                // on, NE for later ones; dates that cannot be parsed are left out.
                c.addProperty(d[0] + "E", ex.stream().filter(x -> x.isBefore(today)).count());
                c.addProperty(d[0] + "ES", ex.stream().filter(x -> !x.isBefore(today) && !x.isAfter(today.plusDays(30))).count());
                c.addProperty(d[0] + "NE", ex.stream().filter(x -> x.isAfter(today.plusDays(30))).count());
            }
            return o("expiryCount", arr(List.of(c)));
        });
        p("/getOverSpeedingReportV2/preview", r -> A("osArr", sel("overspeed", r)));
        p("/getStartStopDetailedV2/preview", r -> A("ssdArr", sel("startStop", r)));
        p("/getGeoFencingReportV2/preview", r -> A("gfArr", sel("geofence", r)));
        p("/getDailyVehicleActivityReport2V3/preview", r -> A("dvArr", sel("dailyActivity", r)));
        p("/getFleetUtitlizationReportV2/preview", r -> A("fuArr", sel("fleet", r)));
        p("/daily/reportsV2", r -> o("fleetReportList", sel("fleet", r)));
        p("/daily/reports/trip", r -> o("tripReports", sel("fleetTrips", r)));
        p("/daily/reports/halt", r -> o("reports", sel("fleetHalts", r)));
        p("/viewdistanceTimeReportVehicleWise", r -> o("al1", sel("distance", r)));
        // a month's summary per vehicle, kept by how many months before the current one it is; dated its last day, or today
        p("/getKMSummaryV2", r -> {
            LocalDate start = date(first(r, FROM)), now = LocalDate.now(), end = start.withDayOfMonth(start.lengthOfMonth());
            // back counts calendar months from the from date's month to this one, so a from date
            // three months ago keeps the summaries with months "3". The reply date is the last day
            // of that month, or today for the current month.
            String back = String.valueOf(ChronoUnit.MONTHS.between(YearMonth.from(start), YearMonth.from(now)));
            return A("travelSummaryKms", sel("travelSummary", r).stream().filter(x -> k(x, "months").equals(back))
                    .map(x -> merge(x.deepCopy(), o("date", (end.isAfter(now) ? now : end).toString()))).collect(Collectors.toList()));
        });
        p("/getDailyData", r -> A("ddArr", as(sel("vehicles", r), "driver_Name=driver_name,vehicle_Name=vehicle_name,vehicle_Num=registration_number,imei=device_imei")));
        p("/getFuelRefillReportV2", r -> A("fuelDetails", sel("fuelRefills", r)));
        p("/getFuelCapacity", r -> o("data", as(sel("vehicles", r), "fuel_capacity=_fuel_capacity,mobile=_driver_mobile,reg_number=registration_number")));
        p("/getDailyFuelConsumptionReport/preview", r -> o("data", sel("fuelDaily", r)));
        p("/getDevicesReport/preview", r -> o("data", sel("inactiveDevices", r)));
        p("/getExpenseSummary", r -> arr(expenses(r, "exDate")));
        p("/getDriverExpense", r -> arr(expenses(r, "driverName")));
        p("/getCategoryWiseExpense", r -> arr(expenses(r, "expenseCategory")));
        p("/getVehicleExpense", r -> arr(expenses(r, "vehicleNo")));
        // readings stored per vehicle and day in "positions": [time, lat, lng, speed, heading, fuel, moving, received, processed]
        p("/getMapDataV2", r -> {
            List<JsonObject> days = sel("positions", r);
            return A("dmdArr1", o("startLoc", days.isEmpty() ? "" : str(days.get(0), "start"), "endLoc", days.isEmpty() ? "" : str(days.get(days.size() - 1), "end"),
                    "arrayList", points(days, (d, q) -> o("latitude", q.get(1), "longitude", q.get(2), "logTime", time(d, q)))));
        });
        p("/getSpeedData", r -> A("dsd", points(sel("positions", r), (d, q) -> o("speed", q.get(3).getAsLong(), "logTime", millis(d, q)))));
        p("/getFuelData", r -> A("dfd", points(sel("positions", r), (d, q) -> o("datetime", millis(d, q), "fuel", q.get(5),
                "device_imei", vehicle(d).get("device_imei"), "reg_no", vehicle(d).get("registration_number")))));
        p("/devices/device/reports", r -> o("report", points(sel("positions", r), (d, q) -> o("createdDate", k(d, "d") + " " + q.get(7).getAsString(),
                "deviceDateAndTime", time(d, q), "latitude", q.get(1).getAsString(), "longitude", q.get(2).getAsString(), "processed", q.get(8).getAsInt() == 1))));
        p("/devices/reports/report", r -> o("reports", sel("positions", r).stream().map(d -> {
            JsonArray q = d.getAsJsonArray("pts"), last = q.get(q.size() - 1).getAsJsonArray();
            JsonObject v = vehicle(d);
            return o("deviceImei", v.get("device_imei"), "vehicleRegistrationNo", v.get("registration_number"), "vehicleModel", v.get("vehicle_model"),
                    "battery", d.get("battery"), "deviceDateAndTime", time(d, last), "latitude", last.get(1).getAsString(),
                    "longitude", last.get(2).getAsString(), "rowCount", String.valueOf(q.size()));
        }).collect(Collectors.toList())));
        p("/viewDeviceLocationReport", Backend::locationReport);
        p("/viewReportsVehicleWise", Backend::locationReport);
    }

    static JsonElement locationReport(Map<String, String> r) {
        List<JsonObject> dv = sel("driverVehicle", r);
        return o("driverVehicleDetails", dv, "locationDetails", points(sel("positions", r), (d, q) -> {
            JsonObject x = dv.stream().filter(a -> k(a, "veh").equals(k(d, "veh"))).findFirst().orElse(new JsonObject()).deepCopy();
            alias(x, "driver_dl_number=dl_no,driver_mobile=driver_mob,vehicle_regNo=reg_no");
            return merge(x, o("device_mobile", vehicle(d).get("_mobile"), "vehicle_speed", q.get(3).getAsString(), "device_latitude", q.get(1).getAsString(),
                    "device_longitude", q.get(2).getAsString(), "location_time", time(d, q), "location_address", d.get("area"), "altitude", d.get("altitude")));
        }));
    }

    static List<JsonObject> live(Map<String, String> r, String state) {
        return sel("live", r).stream().filter(x -> k(x, "state").equals(state)).collect(Collectors.toList());
    }

    static List<JsonObject> trips(Map<String, String> r, String cat) {
        return sel("trips", r).stream().filter(x -> k(x, "cat").equals(cat)).collect(Collectors.toList());
    }

    // trips that hold a vehicle now: ongoing or due today
    static List<JsonObject> assigned(Map<String, String> r) {
        List<JsonObject> l = trips(r, "ongoing");
        l.addAll(trips(r, "today"));
        return l;
    }

    static List<JsonObject> free(Map<String, String> r) {
        Set<String> busy = assigned(r).stream().map(t -> k(t, "veh")).collect(Collectors.toSet());
        return sel("vehicles", r).stream().filter(v -> !busy.contains(k(v, "veh"))).collect(Collectors.toList());
    }

    static List<JsonObject> expenses(Map<String, String> r, String order) {
        List<JsonObject> l = sel("expenses", r);
        l.sort(Comparator.comparing((JsonObject x) -> str(x, order)).thenComparing(x -> str(x, "exDate")));
        return l;
    }

    static JsonElement inner(String table, Map<String, String> r, String key) {
        JsonArray a = new JsonArray();
        sel(table, r).forEach(x -> { if (x.has(key)) a.addAll(x.getAsJsonArray(key)); });
        return a;
    }

    interface Pt { JsonObject f(JsonObject day, JsonArray q); }

    static List<JsonObject> points(List<JsonObject> days, Pt f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : days) for (JsonElement q : d.getAsJsonArray("pts")) l.add(f.f(d, q.getAsJsonArray()));
        return l;
    }

    static String time(JsonObject day, JsonArray q) { return k(day, "d") + " " + q.get(0).getAsString(); }

    static long millis(JsonObject day, JsonArray q) {
        return LocalDateTime.parse(time(day, q).replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static JsonObject vehicle(JsonObject rec) {
        return all("vehicles").stream().filter(v -> k(v, "veh").equals(k(rec, "veh"))).findFirst().orElse(new JsonObject());
    }

    // ---- selection: a record is kept when every selector it carries agrees with the request ----
    static List<JsonObject> sel(String table, Map<String, String> r) {
        LocalDate[] rg = range(r);
        String veh = first(r, VEH);
        return all(table).stream().filter(x -> {
            for (String[] s : SEL) {
                String want = r.get(s[1]), got = k(x, s[0]);
                // A request value of "0" matches everything, except for the option selector.
                if (has(got) && has(want) && !(want.equals("0") && !s[0].equals("option")) && !got.equals(want)) return false;
            }
            // The vehicle parameter may be the vehicle id, its registration number in any case, or
            // its IMEI.
            if (has(k(x, "veh")) && has(veh) && !veh.equals("0") && !vehicleKeys(k(x, "veh")).contains(veh.toLowerCase())) return false;
            String d = k(x, "d");
            // A record with a day "d" must lie within the range, both ends included; a lone from
            // date means that one day.
            return !has(d) || rg == null || !(LocalDate.parse(d).isBefore(rg[0]) || LocalDate.parse(d).isAfter(rg[1]));
        }).collect(Collectors.toList());
    }

    static Set<String> vehicleKeys(String id) {
        JsonObject v = vehicle(o("_k", o("veh", id)));
        return new HashSet<>(List.of(id, str(v, "registration_number").toLowerCase(), str(v, "device_imei")));
    }

    static LocalDate[] range(Map<String, String> r) {
        LocalDate f = date(first(r, FROM)), t = date(first(r, TO));
        return f == null ? null : new LocalDate[]{f, t == null ? f : t};
    }

    static final Pattern YMD = Pattern.compile("(\\d{4})-?(\\d{1,2})-?(\\d{1,2})"), DMY = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})");

    static LocalDate date(String s) {
        if (!has(s)) return null;
        Matcher m = YMD.matcher(s);
        // Year-first digits, with or without dashes, are tried before day-first forms split by -
        // or /; a string with neither gives null.
        if (m.find()) return LocalDate.of(num(m.group(1)), num(m.group(2)), num(m.group(3)));
        m = DMY.matcher(s);
        return m.find() ? LocalDate.of(num(m.group(3)), num(m.group(2)), num(m.group(1))) : null;
    }

    // ---- records ----
    static List<JsonObject> all(String table) {
        List<JsonObject> l = new ArrayList<>();
        if (db.has(table)) db.getAsJsonArray(table).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static JsonObject user(String name, String password) {
        return all("users").stream().filter(u -> str(u, "user_name").equals(name) && str(u, "password").equals(password)).findFirst().orElse(null);
    }

    // a record's selector; company, branch and vendor of a vehicle's records are the vehicle's own
    static String k(JsonObject rec, String key) {
        JsonObject k = rec.getAsJsonObject("_k");
        if (k == null) return "";
        if (k.has(key)) return k.get(key).getAsString();
        // Only the one-letter keys c, b and v fall back to the vehicle; any other key missing from
        // "_k" gives an empty string.
        return k.has("veh") && "cbv".contains(key) && key.length() == 1 ? k(vehicle(rec), key) : "";
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String first(Map<String, String> r, String... keys) {
        for (String k : keys) if (has(r.get(k))) return r.get(k);
        return null;
    }

    static boolean has(String s) { return s != null && !s.isEmpty() && !s.equals("null"); }

    static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; }
    }

    // ---- replies ----
    static JsonObject A(Object... kv) { return merge(o("messsage", "Success", "status", "OK", "errorcode", 200, "sucess", true), o(kv)); }

    static JsonObject B(Object... kv) { return merge(o("message", "Success", "success", "Success", "status", true), o(kv)); }

    static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    // copies of the records, each also under the names another reply model reads
    static List<JsonObject> as(List<JsonObject> l, String spec) {
        return l.stream().map(x -> { JsonObject y = x.deepCopy(); alias(y, spec); return y; }).collect(Collectors.toList());
    }

    static void alias(JsonObject x, String spec) {
        for (String s : spec.split(",")) { String[] p = s.split("="); if (x.has(p[1])) x.add(p[0], x.get(p[1])); }
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return arr((Collection<?>) v);
    }

    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        c.forEach(x -> a.add(json(x)));
        return a;
    }

    // hidden keys ("_k" selectors and the like) never leave the server
    static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(strip(x))); return a; }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        // Keys starting with '_' go at every depth, so aliases that as() made from such fields
        // (tripStartDate from _start) still go out under their plain name.
        e.getAsJsonObject().entrySet().stream().filter(x -> !x.getKey().startsWith("_")).forEach(x -> o.add(x.getKey(), strip(x.getValue())));
        return o;
    }

    // ---- HTTP ----
    static Map<String, String> params(HttpExchange x) throws java.io.IOException {
        Map<String, String> m = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), m);
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{"))
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> m.put(key(e.getKey()),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        else form(body, m);
        return m;
    }

    static String key(String k) { return k.replace("_", "").toLowerCase(); }

    static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(key(k), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void handle(HttpExchange x) throws java.io.IOException {
        int code = 200;
        JsonElement reply;
        // Removes /VtsGpsTracker and any trailing slashes, so /login/ finds /login. An unknown
        // path answers 404, a thrown Status its own code and body, and any other runtime exception
        // 500.
        String path = x.getRequestURI().getPath().substring("/VtsGpsTracker".length()).replaceAll("/+$", "");
        try {
            Function<Map<String, String>, JsonElement> h = PATHS.get(path);
            if (h == null) throw new Status(404, o("error", "Not Found", "path", path));
            reply = h.apply(params(x));
        } catch (Status s) {
            code = s.code; reply = s.body;
        } catch (RuntimeException e) {
            code = 500; reply = o("error", String.valueOf(e));
        }
        byte[] b = strip(reply).toString().getBytes(StandardCharsets.UTF_8);
        System.out.println(x.getRequestMethod() + " " + path + " -> " + code + " (" + b.length + " bytes)");
        x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        x.sendResponseHeaders(code, b.length);
        try (OutputStream os = x.getResponseBody()) { os.write(b); }
    }

    // the trackers' messages keep the live records current, as the devices' feed does on the real server
    static void follow() {
        try {
            MqttClient c = new MqttClient("tcp://" + HOST + ":1884", "standin-backend", new MemoryPersistence());
            MqttConnectOptions o = new MqttConnectOptions();
            o.setAutomaticReconnect(true);
            c.connect(o);
            IMqttMessageListener l = (t, m) -> {
                JsonObject p = JsonParser.parseString(new String(m.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (Backend.class) {
                    for (JsonObject x : all("live")) {
                        // A message updates the live records whose deviceIMEI equals its imei;
                        // speed is kept when the message has none. Without a broker on port 1884,
                        // the live records stay as loaded.
                        if (!str(x, "deviceIMEI").equals(str(p, "imei"))) continue;
                        x.add("latLng", p.get("latLng")); x.add("moving", p.get("ismoving")); x.add("heading", p.get("Heading")); x.add("updateddate", p.get("utcDateTime"));
                        if (p.has("speed")) x.add("speed", p.get("speed"));
                    }
                }
            };
            c.subscribe("VTS/#", 0, l);
            c.subscribe("VTS_VEHICLE_STATUS/#", 0, l);
        } catch (Exception e) {
            System.out.println("no broker on 1884, live records stay as stored: " + e);
        }
    }

    static final Pattern DAY = Pattern.compile("\\b\\d{4}-\\d{2}-\\d{2}\\b");

    /** The data file's records as of today: each date in them moves by the days from the file's "day" to today. */
    static JsonObject load(String file) {
        JsonObject data = read(file);
        return move(data, shift(data)).getAsJsonObject();
    }

    /** Whole days from the day the data file was written for (its "day") to today. */
    public static long shift(JsonObject data) {
        return ChronoUnit.DAYS.between(LocalDate.parse(data.get("day").getAsString()), LocalDate.now());
    }

    static JsonElement move(JsonElement e, long days) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(move(x, days))); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), move(x.getValue(), days))); return o; }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        // Only whole yyyy-mm-dd words inside string values change. With "day" ten days back, each
        // of them moves ten days later, so the gaps between dates stay.
        return new JsonPrimitive(DAY.matcher(e.getAsString()).replaceAll(m -> LocalDate.parse(m.group()).plusDays(days).toString()));
    }

    public static JsonObject read(String file) {
        try {
            return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0] : "stubs/data.json";
        db = load(file);
        // tests that write (clear trip alerts) put the records back as the data file holds them
        p("/standin/reset", r -> { db = load(file); return o("reset", true); });
        HttpServer s = HttpServer.create(new InetSocketAddress(HOST, 8080), 0);
        // One lock on Backend.class, also taken by the MQTT listener, serves requests one at a
        // time, so reset, alert clearing and live updates never interleave.
        s.createContext("/VtsGpsTracker", x -> { synchronized (Backend.class) { handle(x); } });
        s.start();
        follow();
        System.out.println("stand-in backend on :8080/VtsGpsTracker, " + PATHS.size() + " paths");
    }
}
