// Stand-in for the maker's resource API server (not served): a small local HTTP server.
package stark.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves tag resource lists page by page from res-data.json and the placeholder images under
 * img/, both next to this class on the classpath:
 * GET /api/tag/getTagResourceList/{tagId}?page=P&pageSize=N (page from 0) and GET /img/{file}.
 */
@SuppressWarnings("unchecked")
public class ResServer {
    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private static HttpServer server;
    private static String baseUrl;

    /**
     * Starts the server on 127.0.0.1 (port 0 = any free port), points StkResApi at it through the
     * system property stk.res.server and returns its base URL. A running server is reused.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        Map<String, Object> data = (Map<String, Object>) new Gson().fromJson(read("res-data.json"), Map.class);
        Map<String, Object> tags = (Map<String, Object>) data.get("tags");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(LIST_PATH, exchange -> answerList(exchange, tags));
        server.createContext("/img/", ResServer::answerImage);
        server.start();
        System.setProperty("stk.res.server", baseUrl);
        return baseUrl;
    }

    /** Stops the server and clears stk.res.server. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("stk.res.server");
        }
    }

    /** Runs the server until the process is killed; the port is the first argument (default 8123). */
    public static void main(String[] args) throws IOException {
        System.out.println("Resource server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8123));
    }

    private static void answerList(HttpExchange exchange, Map<String, Object> tags) throws IOException {
        String tagId = exchange.getRequestURI().getPath().substring(LIST_PATH.length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        List<Object> items = (List<Object>) tags.getOrDefault(tagId, new ArrayList<>());
        List<Map<String, Object>> beans = new ArrayList<>();
        int from = Math.min(page * pageSize, items.size());
        for (Object entry : items.subList(from, Math.min(from + pageSize, items.size()))) {
            Map<String, Object> item = (Map<String, Object>) entry;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("name", item.get("name"));
            bean.put("url", baseUrl + "/img/" + item.get("image"));
            beans.add(bean);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "ok");
        answer.put("data", beans);
        String json = new Gson().toJson(answer);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void answerImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        InputStream in = name.contains("/") ? null : ResServer.class.getResourceAsStream("img/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream stream = in) {
            String type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png"
                    : "application/octet-stream";
            send(exchange, 200, type, stream.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = ResServer.class.getResourceAsStream(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
