/*
 * Replacement for the outside servers the app talks to (the sound CDN, the ad-click API, the analytics endpoint),
 * listening on loopback. It serves the files of data/ beside it under /voice/, records each ad-click POST and each
 * uploaded event batch, answers the analytics time sync with its clock, and lists what it received at GET /received.
 * Start: java stubs/server/ReplacementServer.java [port] (8765 by default, the port the test settings in pom.xml name);
 * it prints the settings that point the app at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {
    private final HttpServer http;
    private final File dataDir;
    private final List<Map<String, String>> adClicks = new ArrayList<>();
    private final List<String> batches = new ArrayList<>();

    private ReplacementServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/voice/", this::serveFile);
        http.createContext("/PaishouApi/adClick", this::adClick);
        http.createContext("/analytics/", this::analytics);
        http.createContext("/received", this::received);
        http.start();
    }

    /** Starts on the given port (0: a free one), serving the files of dataDir. */
    public static ReplacementServer start(int port, File dataDir) throws IOException {
        return new ReplacementServer(port, dataDir);
    }

    /** Starts on a free port over stubs/server/data (the working directory is the repository root). */
    public static ReplacementServer start() throws IOException {
        return start(0, new File("stubs/server/data"));
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The settings (system properties) through which the app reads the URLs, pointed at this server. */
    public Map<String, String> settings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("phonefinder.cdn_url", baseUrl() + "voice/");
        settings.put("phonefinder.api_url", baseUrl());
        settings.put("phonefinder.analytics_url", baseUrl() + "analytics/");
        return settings;
    }

    public synchronized List<Map<String, String>> adClicks() {
        return new ArrayList<>(adClicks);
    }

    public synchronized List<String> batches() {
        return new ArrayList<>(batches);
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/voice/".length());
        File file = new File(dataDir, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "not found");
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void adClick(HttpExchange exchange) throws IOException {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type == null ? "" : type);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod()) || !boundary.find()) {
            send(exchange, 400, "{\"code\":400,\"msg\":\"multipart POST expected\",\"data\":null}");
            return;
        }
        Pattern part = Pattern.compile("name=\"([^\"]+)\"(.*?)\r\n\r\n(.*?)\r\n--" + Pattern.quote(boundary.group(1)), Pattern.DOTALL);
        Matcher m = part.matcher(body);
        while (m.find()) {
            String value = m.group(3);
            // A part sent as JSON (a quoted string) is stored as its value.
            if (m.group(2).contains("json") && value.startsWith("\"")) {
                value = value.substring(1, value.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
            }
            parts.put(m.group(1), value);
        }
        synchronized (this) {
            adClicks.add(parts);
        }
        send(exchange, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + adClicks().size() + "}");
    }

    /** POST analytics/sync answers the server time; POST analytics/report records the batch, then answers the same. */
    private void analytics(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/report") && body.startsWith("[") && !body.equals("[]")) {
            synchronized (this) {
                batches.add(body);
            }
        } else if (!path.endsWith("/sync") && !path.endsWith("/report")) {
            send(exchange, 404, "{\"code\":404}");
            return;
        }
        send(exchange, 200, "{\"code\":0,\"serverTime\":" + System.currentTimeMillis() + "}");
    }

    private void received(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("{\"adClicks\":[");
        List<Map<String, String>> clicks = adClicks();
        for (int i = 0; i < clicks.size(); i++) {
            json.append(i == 0 ? "{" : ",{");
            int j = 0;
            for (Map.Entry<String, String> e : clicks.get(i).entrySet()) {
                json.append(j++ == 0 ? "" : ",").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
            }
            json.append('}');
        }
        json.append("],\"batches\":[").append(String.join(",", batches())).append("]}");
        send(exchange, 200, json.toString());
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, new File("stubs/server/data"));
        System.out.println("Replacement server at " + server.baseUrl() + " (GET /received lists what it received)");
        server.settings().forEach((key, value) -> System.out.println("-D" + key + "=" + value));
    }
}
