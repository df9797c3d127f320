// Stand-in for the calendar API (JSON over HTTP, as network/ApiService calls it): login and the events, state in memory, seeded from standin/seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarServer {
    /** The service credentials the app sends with its login (ws_user, ws_password). */
    public static final String WS_USER = "YOUR_API_KEY", WS_PASSWORD = "YOUR_SECRET_KEY";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern UPDATE = Pattern.compile("calander/(\\d+)/update"), DELETE = Pattern.compile("calander/delete/(\\d+)");

    private final HttpServer server;
    private final JsonArray users;
    private final Map<String, String> staffNames = new HashMap<>();
    private final Map<Integer, JsonObject> events = new HashMap<>();
    /** Access token -> user name. */
    private final Map<String, String> tokens = new HashMap<>();
    private int nextId = 1;

    private CalendarServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                CalendarServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        for (JsonElement s : seed.getAsJsonArray("staff")) {
            staffNames.put(str(s.getAsJsonObject(), "staffCode"), str(s.getAsJsonObject(), "fullName"));
        }
        if (seed.has("events")) {
            for (JsonElement e : seed.getAsJsonArray("events")) {
                JsonObject in = e.getAsJsonObject();
                save(new JsonObject(), in, toStored(str(in, "task_date")), toStored(str(in, "end_date")), 1);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    /** Starts on the port (0: a free one). */
    public static CalendarServer start(int port) throws IOException {
        CalendarServer s = new CalendarServer(port);
        s.server.start();
        return s;
    }

    /** The base URL for the setting api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("calendar stand-in: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8000).url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject out;
        if (path.equals("login")) {
            out = login(form(body));
        } else if (!tokens.containsKey(bearer(ex))) {
            send(ex, 401, answer(401, "Unauthorized", null));
            return;
        } else {
            Matcher update = UPDATE.matcher(path), delete = DELETE.matcher(path);
            if (path.equals("calander/all")) {
                out = all(form(body));
            } else if (path.equals("calander/create")) {
                out = write(new JsonObject(), new JsonParser().parse(body).getAsJsonObject(), user(bearer(ex)));
            } else if (update.matches()) {
                JsonObject event = events.get(Integer.parseInt(update.group(1)));
                out = event == null ? answer(404, "Event not found", null)
                        : write(event, new JsonParser().parse(body).getAsJsonObject(), event.get("user_id").getAsInt());
            } else if (delete.matches()) {
                out = events.remove(Integer.parseInt(delete.group(1))) == null
                        ? answer(404, "Event not found", null) : answer(200, "Event deleted", null);
            } else {
                send(ex, 404, answer(404, "Not found", null));
                return;
            }
        }
        send(ex, 200, out);
    }

    private JsonObject login(Map<String, String> f) {
        if (WS_USER.equals(f.get("ws_user")) && WS_PASSWORD.equals(f.get("ws_password"))) {
            for (JsonElement u : users) {
                JsonObject user = u.getAsJsonObject();
                if (str(user, "username").equals(f.get("username")) && str(user, "password").equals(f.get("password"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, f.get("username"));
                    JsonObject auth = new JsonObject();
                    auth.addProperty("token_type", "Bearer");
                    auth.addProperty("access_token", token);
                    auth.addProperty("refresh_token", UUID.randomUUID().toString());
                    auth.addProperty("expires_in", 3600);
                    return answer(200, "Logged in", auth);
                }
            }
        }
        return answer(401, "Wrong user name or password", null);
    }

    /** A page of events: sort desc-time is the newest task date first (else the oldest first). */
    private JsonObject all(Map<String, String> f) {
        List<JsonObject> list = new ArrayList<>(events.values());
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject e) -> str(e.getAsJsonObject("task_date"), "date"))
                .thenComparing(e -> e.get("id").getAsInt());
        list.sort("desc-time".equals(f.get("sort")) ? byTime.reversed() : byTime);
        int from = Math.min(list.size(), Integer.parseInt(f.getOrDefault("last_element", "0")));
        int to = Math.min(list.size(), from + Integer.parseInt(f.getOrDefault("page_size", "20")));
        JsonArray data = new JsonArray();
        list.subList(from, to).forEach(data::add);
        return answer(200, "OK", data);
    }

    /** Checks an EventRequest (dates as dd/MM/yyyy HH:mm) and stores it into event. */
    private JsonObject write(JsonObject event, JsonObject in, int userId) {
        if (str(in, "name").trim().isEmpty()) {
            return answer(422, "The name field is required", null);
        }
        String start = toStored(str(in, "task_date")), end = toStored(str(in, "end_date"));
        if (start == null || (end == null && !str(in, "end_date").trim().isEmpty())) {
            return answer(422, "Dates must be dd/MM/yyyy HH:mm", null);
        }
        if (in.has("codes") && !in.get("codes").isJsonNull()) {
            for (JsonElement c : in.getAsJsonArray("codes")) {
                if (!staffNames.containsKey(c.getAsString())) {
                    return answer(422, "Unknown staff code " + c.getAsString(), null);
                }
            }
        }
        boolean created = !event.has("id");
        save(event, in, start, end, userId);
        return answer(200, created ? "Event created" : "Event updated", null);
    }

    private void save(JsonObject event, JsonObject in, String start, String end, int userId) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!event.has("id")) {
            event.addProperty("id", nextId++);
            event.addProperty("created_at", now);
            event.addProperty("num_done", 0);
            event.addProperty("num_repeat", 0);
            event.addProperty("recurring", 0);
            event.addProperty("status", 0);
            event.add("partners", new JsonArray());
        }
        event.addProperty("name", str(in, "name"));
        event.addProperty("description", str(in, "description"));
        event.addProperty("notification_type", in.has("notification_type") ? in.get("notification_type").getAsInt() : 2);
        event.add("task_date", date(start));
        event.add("end_date", end == null ? JsonNull.INSTANCE : date(end));
        event.addProperty("user_id", userId);
        event.addProperty("updated_at", now);
        JsonArray staff = new JsonArray();
        if (in.has("codes") && !in.get("codes").isJsonNull()) {
            for (JsonElement c : in.getAsJsonArray("codes")) {
                JsonObject u = new JsonObject();
                u.addProperty("code", c.getAsString());
                u.addProperty("full_name", staffNames.get(c.getAsString()));
                staff.add(u);
            }
        }
        event.add("users", staff);
        events.put(event.get("id").getAsInt(), event);
    }

    /** dd/MM/yyyy HH:mm (as the app sends) or yyyy-MM-dd HH:mm:ss (the seed) to yyyy-MM-dd HH:mm:ss; null if neither. */
    private static String toStored(String text) {
        for (String pattern : new String[]{"dd/MM/yyyy HH:mm", "yyyy-MM-dd HH:mm:ss"}) {
            SimpleDateFormat in = new SimpleDateFormat(pattern);
            in.setLenient(false);
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(in.parse(text.trim()));
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static JsonObject date(String stored) {
        JsonObject d = new JsonObject();
        d.addProperty("date", stored);
        d.addProperty("timezone_type", 3);
        d.addProperty("timezone", "UTC");
        return d;
    }

    private int user(String token) {
        for (int i = 0; i < users.size(); i++) {
            if (str(users.get(i).getAsJsonObject(), "username").equals(tokens.get(token))) {
                return i + 1;
            }
        }
        return 0;
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
