// Stand-in for the app's backend (stubs/, see README): keeps users and bookings in memory, seeded from /backend-seed.json.
package com.torvonia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BackendServer extends NanoHTTPD {
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), bookings = new LinkedHashMap<>();
    private final File uploads;

    public BackendServer(int port) {
        super("localhost", port);
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("users")) users.put(s(e.getAsJsonObject(), "user_id"), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("bookings")) bookings.put(s(e.getAsJsonObject(), "booking_id"), e.getAsJsonObject());
            uploads = Files.createTempDirectory("backend-uploads").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized JsonObject user(String id) { return users.get(id); }

    public synchronized JsonObject booking(String id) { return bookings.get(id); }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (session.getMethod() == Method.GET && uri.matches("/uploads/[\\w-]+\\.jpg")) {
                File f = new File(uploads, uri.substring(9));
                if (f.isFile()) return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new FileInputStream(f), f.length());
            } else if (session.getMethod() == Method.POST && uri.startsWith("/api/")) {
                Map<String, String> files = new HashMap<>(), q = new HashMap<>();
                session.getHeaders().computeIfPresent("content-type", (k, v) -> v.contains("charset") ? v : v + "; charset=UTF-8");
                session.parseBody(files);
                q.putAll(session.getParms());
                for (String k : new ArrayList<>(files.keySet())) // a part with a content type but no file name is a text field
                    if (q.get(k) == null) q.put(k, new String(Files.readAllBytes(new File(files.remove(k)).toPath()), StandardCharsets.UTF_8));
                JsonObject answer;
                try {
                    answer = call(uri.substring(5), q, files);
                } catch (RuntimeException | IOException e) {
                    answer = fail("Bad request: " + e.getMessage());
                }
                if (answer != null) return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", answer.toString());
            }
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
    }

    /** Answers one API call; null for an unknown call (404). */
    private JsonObject call(String name, Map<String, String> q, Map<String, String> files) throws IOException {
        JsonObject u = users.get(p(q, "user_id")), b = bookings.get(p(q, "booking_id"));
        switch (name) {
            case "login":
                for (JsonObject x : users.values())
                    if (s(x, "email").equalsIgnoreCase(p(q, "email").trim()) && s(x, "password").equals(p(q, "password")))
                        return ok("Login successful.", copy(x, "password"));
                return fail("Invalid e-mail or password.");
            case "settings":
                if (u == null || !List.of("emailcheck", "notification", "message").contains(p(q, "type"))) return fail("Unknown user or setting.");
                u.addProperty(p(q, "type"), p(q, "value"));
                return ok("Settings saved.", null);
            case "change_password":
                if (u == null || !s(u, "password").equals(p(q, "old_password")) || p(q, "new_password").isEmpty())
                    return fail("Current password is wrong.");
                u.addProperty("password", p(q, "new_password"));
                return ok("Password changed.", null);
            case "add_cargo": {
                if (u == null || p(q, "pickuplocation").isEmpty() || p(q, "dropofflocation").isEmpty() || p(q, "vehicletype").isEmpty())
                    return fail("Missing booking details.");
                int max = 100;
                for (String id : bookings.keySet()) max = Math.max(max, Integer.parseInt(id));
                JsonObject nb = new JsonObject();
                nb.addProperty("booking_id", String.valueOf(max + 1));
                nb.addProperty("user_id", p(q, "user_id"));
                nb.addProperty("status", "0");
                for (String k : new String[] {"date", "time", "pickuplocation", "dropofflocation", "specific_pickuplocation",
                        "specific_dropofflocation", "pickuplat", "pickuplong", "droplat", "droplong", "vehicletype",
                        "assistance_person", "assembly_cargo", "fragile", "message_delivery_boy"}) nb.addProperty(k, p(q, k));
                for (int i = 1; i <= 3; i++) {
                    String url = upload(files, "consignment_image" + i);
                    nb.addProperty("consignment_image" + i, url == null ? "" : url);
                }
                nb.addProperty("driver_id", "");
                nb.addProperty("quoteoffer", "");
                nb.add("quotes", new JsonArray());
                nb.addProperty("driverrating", "0");
                nb.addProperty("userrating", "0");
                nb.addProperty("reviewdelivery", "");
                bookings.put(s(nb, "booking_id"), nb);
                return ok("Your booking has been placed.", view(nb, false));
            }
            case "my_bookings": {
                if (u == null) return fail("Unknown user.");
                boolean driver = isDriver(u);
                JsonArray list = new JsonArray();
                for (JsonObject x : bookings.values())
                    if (s(x, driver ? "driver_id" : "user_id").equals(s(u, "user_id"))) list.add(view(x, driver));
                return ok("Bookings.", list);
            }
            case "view_quotes": {
                if (b == null) return fail("Unknown booking.");
                JsonArray list = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("quotes")) {
                    JsonObject d = users.get(s(e.getAsJsonObject(), "driver_id")), o = new JsonObject();
                    o.addProperty("booking_id", s(b, "booking_id"));
                    o.addProperty("driver_id", s(e.getAsJsonObject(), "driver_id"));
                    o.addProperty("drivername", s(d, "username"));
                    o.addProperty("driver_profile_pic", s(d, "user_profile_pic"));
                    o.addProperty("avgratingdriver", avg(d));
                    o.addProperty("vehicletype", s(d, "vehicletype"));
                    o.addProperty("quoteoffer", s(e.getAsJsonObject(), "quoteoffer"));
                    list.add(o);
                }
                return ok("Quotes.", list);
            }
            case "accept_quote":
                if (b != null && s(b, "status").equals("0"))
                    for (JsonElement e : b.getAsJsonArray("quotes"))
                        if (s(e.getAsJsonObject(), "driver_id").equals(p(q, "driver_id"))) {
                            b.addProperty("status", "1");
                            b.addProperty("driver_id", p(q, "driver_id"));
                            b.addProperty("quoteoffer", s(e.getAsJsonObject(), "quoteoffer"));
                            return ok("Quote accepted.", null);
                        }
                return fail("Quote can not be accepted.");
            case "offer_accepted":
                return b == null || s(b, "driver_id").isEmpty() ? fail("No accepted offer for this booking.") : ok("Offer accepted.", view(b, false));
            case "track_driver": {
                if (b == null || s(b, "driver_id").isEmpty() || !s(b, "driver_id").equals(p(q, "driver_id"))) return fail("Driver not found for this booking.");
                JsonObject d = users.get(s(b, "driver_id")), o = new JsonObject();
                for (String k : new String[] {"username", "contact", "latitude", "longitude"}) o.addProperty(k, s(d, k));
                return ok("Driver location.", o);
            }
            case "delivery_completed":
                if (b == null || !s(b, "status").equals("1") || !s(b, "driver_id").equals(p(q, "driver_id"))) return fail("Delivery can not be completed.");
                b.addProperty("status", "2");
                return ok("Delivery completed.", null);
            case "profile": {
                if (u == null) return fail("Unknown user.");
                JsonObject o = new JsonObject();
                for (String k : new String[] {"user_profile_pic", "contact", "username", "email", "vehicletype", "platenumber"}) o.addProperty(k, s(u, k));
                o.addProperty("rating", avg(u));
                int done = 0;
                for (JsonObject x : bookings.values())
                    if (s(x, "status").equals("2") && (s(x, "driver_id").equals(s(u, "user_id")) || s(x, "user_id").equals(s(u, "user_id")))) done++;
                o.addProperty("completeddelvery", String.valueOf(done));
                return ok("Profile.", o);
            }
            case "update_profile":
            case "driver_update_profile":
                if (u == null || p(q, "username").trim().isEmpty()) return fail("Unknown user or empty name.");
                for (String k : new String[] {"username", "address", "contact", "email", "countrycode", "platenumber", "vehicletype"})
                    if (q.containsKey(k)) u.addProperty(k, p(q, k));
                for (String k : new String[] {"user_profile_pic", "vehicleimage1", "vehicleimage2", "vehicleimage3"}) {
                    String url = upload(files, k);
                    if (url != null) u.addProperty(k, url);
                }
                return ok("Profile updated.", copy(u, "password"));
            case "rate_driver":
            case "rate_user": {
                double r = Double.parseDouble(p(q, "ratevalue").trim());
                if (b == null || !s(b, "status").equals("2") || !s(b, "user_id").equals(p(q, "user_id"))
                        || !s(b, "driver_id").equals(p(q, "driver_id")) || r < 1 || r > 5) return fail("Rating not possible.");
                boolean ofDriver = name.equals("rate_driver");
                b.addProperty(ofDriver ? "driverrating" : "userrating", p(q, "ratevalue").trim());
                if (ofDriver) b.addProperty("reviewdelivery", p(q, "reviewdelivery"));
                return ok("Thank you for your rating.", null);
            }
            default:
                return null;
        }
    }

    /** The booking as seen by its customer (byDriver false) or its driver. */
    private JsonObject view(JsonObject b, boolean byDriver) {
        JsonObject v = copy(b, "quotes", "userrating"), d = users.get(s(b, "driver_id")), c = users.get(s(b, "user_id"));
        v.addProperty("drivername", s(d, "username"));
        v.addProperty("driver_profile_pic", s(d, "user_profile_pic"));
        v.addProperty("avgratingdriver", avg(d));
        v.addProperty("username", s(c, "username"));
        v.addProperty("user_profile_pic", s(c, "user_profile_pic"));
        v.addProperty("rating", s(b, "status").equals("0") ? "0" : avg(byDriver ? c : d));
        if (byDriver) v.addProperty("driverrating", s(b, "userrating"));
        return v;
    }

    /** Mean of the ratings the user received on completed bookings, "0" if none. */
    private String avg(JsonObject u) {
        if (u == null) return "0";
        String rated = isDriver(u) ? "driverrating" : "userrating", party = isDriver(u) ? "driver_id" : "user_id";
        double sum = 0;
        int n = 0;
        for (JsonObject x : bookings.values()) {
            double r = s(x, rated).isEmpty() ? 0 : Double.parseDouble(s(x, rated));
            if (s(x, "status").equals("2") && s(x, party).equals(s(u, "user_id")) && r > 0) {
                sum += r;
                n++;
            }
        }
        return n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    /** Copies an uploaded part into the uploads folder; its URL, or null if the part was not sent. */
    private String upload(Map<String, String> files, String part) throws IOException {
        // NanoHTTPD 2.3.1 appends the file's index to the part name from the second file part on
        String key = files.keySet().stream().filter(k -> k.matches(part + "\\d*")).findFirst().orElse(null);
        if (key == null) return null;
        String name = UUID.randomUUID() + ".jpg";
        Files.copy(new File(files.get(key)).toPath(), new File(uploads, name).toPath());
        return "http://localhost:" + getListeningPort() + "/uploads/" + name;
    }

    private static boolean isDriver(JsonObject u) { return s(u, "user_type").equals("2"); }

    private static String p(Map<String, String> q, String k) { return q.getOrDefault(k, ""); }

    private static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static JsonObject copy(JsonObject o, String... except) {
        JsonObject c = o.deepCopy();
        for (String k : except) c.remove(k);
        return c;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("response", "true");
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response", "false");
        o.addProperty("message", message);
        return o;
    }
}
