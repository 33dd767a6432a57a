// Stands in for the app's API server (the https://…example/… addresses and the callback ApiService's base URL), answering from stubs/data/api.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's API on this machine. Requests are told apart by path, then by the action field of the
 * body (JSON object or form fields; a query string adds fields too). Replies carry "error"
 * ("false"/"true") and "data" as the app's models read them. Registrations and ad removals are kept
 * in memory; a user is paid only while an ad removal recorded for that user is within its days.
 */
public final class ApiServer {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final String[] PATHS = {"/admin/api2023.php", "/app/admin/api.php", "/admin/api.php",
            "/admin/pdf-api.php", "/api/login", "/api/link-categories", "/api/link-subcategories", "/api/remove-ad",
            "/api/cms"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Path files;
    private final JsonObject data;
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final List<Map<String, String>> adRemovals = new ArrayList<>();

    private ApiServer(HttpServer server, Path dataDir, JsonObject data) {
        this.server = server;
        this.files = dataDir.resolve("files");
        this.data = data;
        count("categories", "no_of_subcategories", "subcategories", "maincat_id");
        count("subcategories", "childSubCategory", "child_subcategories", "subcategory_id");
        count("child_subcategories", "no_of_child", "children", "child_subcategory_id");
        count("children", "no_of_pdf", "pdfs", "child_id");
        count("link_categories", "no_of_subcategories", "link_subcategories", "maincat_id");
        count("link_subcategories", "childSubCategory", "links", "subcategory");
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one), with the data of system property gartetia.stubs.data. */
    public static ApiServer start(int port) {
        Path dir = Paths.get(System.getProperty("gartetia.stubs.data", "stubs/data"));
        try (Reader reader = Files.newBufferedReader(dir.resolve("api.json"), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer api = new ApiServer(http, dir, data);
            http.createContext("/", api::handle);
            http.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The device registrations received, each with the fields sent and the user_id given. */
    public synchronized List<Map<String, String>> registrations() {
        return new ArrayList<>(registrations);
    }

    /** The ad removals recorded, each with the fields sent and the time it was recorded. */
    public synchronized List<Map<String, String>> adRemovals() {
        return new ArrayList<>(adRemovals);
    }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API replacement listening on " + api.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonElement alias = data.getAsJsonObject("file_paths").get(path);
            int at = path.lastIndexOf("/files/");
            String name = alias != null ? alias.getAsString() : at >= 0 ? path.substring(at + 7) : null;
            if (name != null) {
                Path file = files.resolve(name).normalize();
                if (file.getParent().equals(files.normalize()) && Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                            : "application/octet-stream";
                    send(exchange, 200, type, body);
                } else {
                    sendJson(exchange, 404, reply(true, "No file named " + name));
                }
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new LinkedHashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), fields);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if ((contentType != null && contentType.contains("json")) || body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement value = e.getValue();
                    if (!value.isJsonNull()) {
                        fields.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } else {
                readForm(body, fields);
            }
            JsonObject reply = answer(route(path), fields);
            sendJson(exchange, reply == null ? 404 : 200, reply == null ? reply(true, "Unknown path " + path) : reply);
        } catch (RuntimeException e) {
            sendJson(exchange, 400, reply(true, "Bad request: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /** The reply for a known path, or null for an unknown one. */
    private JsonObject answer(String path, Map<String, String> f) {
        switch (path) {
            case "/admin/api2023.php":
                if (f.containsKey("category_slider_ver")) {
                    JsonObject reply = reply(false, "Sliders");
                    reply.add("data", data.get("sliders"));
                    reply.add("dataVersion", data.get("data_version"));
                    reply.add("category", data.get("categories"));
                    return reply;
                }
                if (f.containsKey("get_subcategory_by_maincategory")) {
                    return rows("subcategories", f, "maincat_id", "main_id");
                }
                break;
            case "/app/admin/api.php":
                if (f.containsKey("get_childsubcategory_by_subcategory")) {
                    return rows("child_subcategories", f, "maincat_id", "main_id", "subcategory_id", "subcatId");
                }
                break;
            case "/admin/api.php":
                if (f.containsKey("get_child_by_childsubcategory")) {
                    return rows("children", f, "maincat_id", "main_id", "subcategory_id", "subcatId",
                            "child_subcategory_id", "childcatId");
                }
                if (f.containsKey("check_purchase")) {
                    return purchase(f.get("user_id"));
                }
                break;
            case "/admin/pdf-api.php":
                if (f.containsKey("get_list_by_childsubcategory")) {
                    return rows("pdfs", f, "category", "main_id", "subcategory", "subcatId",
                            "child_subcategory_id", "chid_sub_catId", "child_id", "chid_Id");
                }
                break;
            case "/api/login":
                if (f.containsKey("user_signup")) {
                    return register(f);
                }
                break;
            case "/api/link-categories":
                if (f.containsKey("get_link_categories")) {
                    JsonObject reply = reply(false, "Link categories");
                    reply.add("data", new JsonArray());
                    reply.add("dataVersion", new JsonArray());
                    reply.add("category", data.get("link_categories"));
                    return reply;
                }
                break;
            case "/api/link-subcategories":
                if ("get_link_subcategory_by_link_maincategory".equals(f.get("action"))) {
                    return rows("link_subcategories", f, "maincat_id", "maincat_id");
                }
                if ("slider".equals(f.get("action"))) {
                    // A course-selection name or "important_books" comes without a main category id.
                    return blank(f.get("maincat_id")) ? rows("links", f, "subcategory", "subcategory_id")
                            : rows("links", f, "subcategory", "subcategory_id", "category", "maincat_id");
                }
                break;
            case "/api/remove-ad":
                if (f.containsKey("remove_ad")) {
                    return removeAd(f);
                }
                break;
            case "/api/cms":
                if (!blank(f.get("page"))) {
                    return cms(f.get("page"));
                }
                break;
            default:
                return null;
        }
        return reply(true, "Unknown request");
    }

    /** The rows of a table whose fields equal the request's: pairs of row field, request field. */
    private JsonObject rows(String table, Map<String, String> f, String... pairs) {
        for (int i = 1; i < pairs.length; i += 2) {
            if (blank(f.get(pairs[i]))) {
                return reply(true, pairs[i] + " is required");
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= f.get(pairs[i + 1]).equals(text(e.getAsJsonObject(), pairs[i]));
            }
            if (match) {
                out.add(e);
            }
        }
        JsonObject reply = reply(false, out.size() == 0 ? "No data found" : out.size() + " found");
        reply.add("data", out);
        return reply;
    }

    private synchronized JsonObject register(Map<String, String> f) {
        if (blank(f.get("name"))) {
            return reply(true, "name is required");
        }
        Map<String, String> user = null;
        for (Map<String, String> r : registrations) {
            if (r.get("name").equals(f.get("name"))) {
                user = r;
            }
        }
        boolean known = user != null;
        if (!known) {
            user = new LinkedHashMap<>(f);
            user.put("user_id", String.valueOf(1001 + registrations.size()));
            user.put("date_registered", LocalDate.now().toString());
            registrations.add(user);
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"user_id", "name", "email", "mobile", "profile", "fcm_id", "ip_address", "type",
                "date_registered"}) {
            d.addProperty(key, user.getOrDefault(key, ""));
        }
        d.addProperty("status", "1");
        d.addProperty("points", "0");
        JsonObject reply = reply(false, known ? "Already registered" : "Registered");
        reply.add("data", d);
        return reply;
    }

    private synchronized JsonObject removeAd(Map<String, String> f) {
        for (String key : new String[]{"user_id", "payment_id", "validity"}) {
            if (blank(f.get(key))) {
                return reply(true, key + " is required");
            }
        }
        if (!f.get("validity").matches("[1-9][0-9]{0,3}")) {
            return reply(true, "Invalid validity " + f.get("validity"));
        }
        Map<String, String> record = new LinkedHashMap<>(f);
        record.put("time", String.valueOf(System.currentTimeMillis()));
        adRemovals.add(record);
        return reply(false, "Ads removed for " + f.get("validity") + " days. Thank you!");
    }

    /** error "false" means paid, as the app reads it. */
    private synchronized JsonObject purchase(String userId) {
        if (blank(userId)) {
            return reply(true, "user_id is required");
        }
        boolean paid = false;
        long now = System.currentTimeMillis();
        for (Map<String, String> r : adRemovals) {
            paid |= userId.equals(r.get("user_id"))
                    && Long.parseLong(r.get("time")) + Long.parseLong(r.get("validity")) * DAY_MS > now;
        }
        JsonObject reply = reply(!paid, paid ? "Ads removed" : "No active plan");
        JsonObject d = new JsonObject();
        d.addProperty("res", paid ? "paid" : "unpaid");
        reply.add("data", d);
        return reply;
    }

    /** The page whose names the requested name contains, ignoring case. */
    private JsonObject cms(String page) {
        String wanted = page.toLowerCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("cms")) {
            for (JsonElement name : e.getAsJsonObject().getAsJsonArray("names")) {
                if (wanted.contains(name.getAsString())) {
                    JsonObject reply = reply(false, page);
                    reply.add("data", e.getAsJsonObject().get("content"));
                    return reply;
                }
            }
        }
        return reply(true, "No page named " + page);
    }

    /** Sets each row's count field to the number of rows of the child table that name its id. */
    private void count(String table, String field, String childTable, String childKey) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            String id = text(row.getAsJsonObject(), "id");
            int n = 0;
            for (JsonElement child : data.getAsJsonArray(childTable)) {
                n += id.equals(text(child.getAsJsonObject(), childKey)) ? 1 : 0;
            }
            row.getAsJsonObject().addProperty(field, n);
        }
    }

    private static String route(String path) {
        String best = "";
        for (String p : PATHS) {
            if (path.endsWith(p) && p.length() > best.length()) {
                best = p;
            }
        }
        return best;
    }

    private static JsonObject reply(boolean error, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", String.valueOf(error));
        reply.addProperty("message", message);
        return reply;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void readForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
