package com.zsxf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the maker's backend server and for the chat model's endpoint (neither can be had):
 * a small HTTP server on loopback that answers each request of the app's client library by looking
 * it up in a JSON data file (stubs/backend-data.json, where "{server}" stands for this server's own
 * address), and serves the pages that the data names. The chat endpoint is no model: its reply is
 * the request's prompt, continued by itself, with the bad words left out, cut at the first end word
 * and at the asked length.
 * <p>
 * Start: {@code BackendServer [port [data file]]}, port 8686 by default, where the app looks
 * unless the system property {@code soundwave.backend.url} says otherwise.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 8686;
    public static final String DEFAULT_DATA = "stubs/backend-data.json";

    private final HttpServer server;
    private final JsonObject data;
    private final List<Map.Entry<String, JsonObject>> requests = new CopyOnWriteArrayList<>();

    public BackendServer(int port, String dataJson) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = JsonParser.parseString(dataJson.replace("{server}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String file = args.length > 1 ? args[1] : DEFAULT_DATA;
        BackendServer server = new BackendServer(port, readData(file));
        System.out.println("backend stand-in listening on " + server.url());
    }

    public static String readData(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests made so far to that path (e.g. "/device/add", the registered devices). */
    public List<JsonObject> requests(String path) {
        return requests.stream().filter(request -> request.getKey().equals(path))
                .map(Map.Entry::getValue).collect(Collectors.toList());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject request = JsonParser.parseReader(new InputStreamReader(
                        exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                requests.add(new SimpleEntry<>(path, request));
                JsonObject answer = answer(path, request);
                int status = answer == null ? 404 : "401".equals(text(answer, "code")) ? 401 : 200;
                send(exchange, status, answer == null ? null : answer.toString(), "application/json");
            } else {
                String page = page(path);
                send(exchange, page == null ? 404 : 200, page, "text/html; charset=utf-8");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, null, "text/plain");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject request) {
        switch (path) {
            case "/config":
                JsonArray values = new JsonArray();
                JsonElement value = data.getAsJsonObject("config").get(text(request, "keyword"));
                if (value != null) values.add(value);
                return ok("data", values);
            case "/ad/plat":
                return platformAd(text(request, "adType"), text(request, "adPosition"));
            case "/ad/list":
                JsonObject list = new JsonObject();
                list.add("dataList", rows("adLists", text(request, "code")));
                return ok("data", list);
            case "/user/info":
                return user(text(request, "token"));
            case "/video/list":
                return videos(text(request, "categoryId"), number(request, "pageIndex", 1),
                        number(request, "pageSize", 10));
            case "/version":
                JsonElement latest = data.getAsJsonObject("versions").get(text(request, "appId"));
                return latest == null ? error("1", "unknown app") : ok("data", latest);
            case "/device/add":
                return ok(null, null);
            case "/chat":
                JsonObject reply = new JsonObject();
                reply.addProperty("text", chat(request.getAsJsonObject("data")));
                return ok("data", reply);
            default:
                return null;
        }
    }

    private JsonObject platformAd(String adType, String adPosition) {
        for (JsonElement element : data.getAsJsonArray("platAds")) {
            JsonObject ad = element.getAsJsonObject();
            if (Objects.equals(adType, text(ad, "adType")) && Objects.equals(adPosition, text(ad, "adPosition"))) {
                return ad.has("code") ? error(text(ad, "code"), "custom ad") : ok("data", ad.get("ad"));
            }
        }
        return error("1", "no ad");
    }

    private JsonObject user(String token) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject().deepCopy();
            if (Objects.equals(token, text(user, "token"))) {
                user.remove("token");
                return ok("data", user);
            }
        }
        return error("401", "token invalid"); // answered as HTTP 401
    }

    private JsonObject videos(String categoryId, int pageIndex, int pageSize) {
        JsonArray all = rows("videos", categoryId);
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < Math.min(all.size(), pageIndex * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject answer = ok("rows", page);
        answer.addProperty("total", String.valueOf(all.size()));
        return answer;
    }

    private String chat(JsonObject request) {
        JsonObject param = request.getAsJsonObject("param");
        String prompt = text(request, "prompt");
        String reply = prompt + "。" + prompt + "。";
        for (JsonElement bad : param.getAsJsonArray("bad_words")) {
            reply = reply.replace(bad.getAsString(), "");
        }
        for (JsonElement end : param.getAsJsonArray("end_words")) {
            int at = reply.indexOf(end.getAsString());
            if (at >= 0) reply = reply.substring(0, at);
        }
        return reply.substring(0, Math.min(reply.length(), number(param, "generate_length", reply.length())));
    }

    /** A page the data names by its path, else a page made of the list row that links here. */
    private String page(String path) {
        JsonElement page = data.getAsJsonObject("pages").get(path);
        if (page != null) return page.getAsString();
        String link = url() + path;
        for (String list : data.getAsJsonObject("videos").keySet()) {
            for (JsonElement row : rows("videos", list)) {
                if (link.equals(text(row.getAsJsonObject(), "link"))) {
                    return "<html><body><h1>" + text(row.getAsJsonObject(), "title") + "</h1><p>"
                            + text(row.getAsJsonObject(), "keywords") + "</p></body></html>";
                }
            }
        }
        return null;
    }

    private JsonArray rows(String section, String key) {
        JsonElement rows = key == null ? null : data.getAsJsonObject(section).get(key);
        return rows == null ? new JsonArray() : rows.getAsJsonArray();
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject answer = error("0", "success");
        if (name != null) answer.add(name, value);
        return answer;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject object, String name, int fallback) {
        String value = text(object, name);
        return value == null ? fallback : Integer.parseInt(value);
    }
}
