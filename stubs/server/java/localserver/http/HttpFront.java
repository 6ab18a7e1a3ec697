package localserver.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import localserver.data.Tables;
import localserver.net.Json;
import localserver.net.Kind;
import localserver.net.Registry;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.net.Session;
import localserver.net.Wire;

/**
 * The HTTP side on 127.0.0.1: on 8080 form POSTs (and GETs) by funcNo answered in JSON (HttpService), multipart
 * uploads, the push bus at /servlet/json (app_key, timestamp and sign = md5 of the sorted k=v&... and the app
 * secret of app_keys.tsv), and GETs of the files under data/files that replies point to; on 22016 the SZY quote
 * site, whose handlers are registered by path. A cookie keeps the session of a client.
 */
public class HttpFront {

    private static final String COOKIE = "LSSESSION";

    private final Registry registry;
    private final Tables tables;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final HttpServer main;
    private final HttpServer szy;

    public HttpFront(Registry registry, Tables tables) throws IOException {
        this.registry = registry;
        this.tables = tables;
        main = bind(Kind.HTTP.port);
        main.createContext("/", this::serve);
        szy = bind(Kind.SZY.port);
        szy.createContext("/", this::serveSzy);
        main.start();
        szy.start();
    }

    private static HttpServer bind(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "localserver-http-" + port);
            thread.setDaemon(true);
            return thread;
        }));
        return server;
    }

    public void stop() {
        main.stop(0);
        szy.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            File file = new File(new File(tables.dir(), "files"), path.replace("..", ""));
            if ("GET".equals(exchange.getRequestMethod()) && file.isFile()) {
                String type = Files.probeContentType(file.toPath());
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
                return;
            }
            Request request = request(exchange, path.startsWith("/servlet/json") ? Kind.BUS : Kind.HTTP);
            Reply reply;
            if (request.funcNo == null && registry.has(request.kind, path)) {
                // a function registered by path (a file that a part keeps, e.g. an uploaded picture)
                Request byPath = new Request(request.kind, path, request.params, request.session);
                byPath.header.putAll(request.header);
                reply = registry.dispatch(byPath);
            } else if (request.funcNo == null) {
                reply = "GET".equals(exchange.getRequestMethod()) ? null : Reply.error(-1, "缺少功能号funcNo");
            } else if (request.kind == Kind.BUS && !signed(request.params)) {
                reply = Reply.error(-1, "签名错误");
            } else {
                reply = registry.dispatch(request);
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply.file != null) {
                send(exchange, 200, reply.rawType, reply.file);
            } else {
                send(exchange, 200, "application/json;charset=utf-8", Json.reply(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** the SZY quote site: the path is the function; the handler reads the raw body and headers */
    private void serveSzy(HttpExchange exchange) throws IOException {
        try {
            Request request = request(exchange, Kind.SZY);
            Request byPath = new Request(Kind.SZY, exchange.getRequestURI().getPath(), request.params, request.session);
            byPath.header.putAll(request.header);
            byPath.body = request.body;
            if (!registry.has(Kind.SZY, byPath.funcNo)) {
                System.out.println("localserver SZY " + byPath.funcNo + " -> 404");
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Reply reply = registry.dispatch(byPath);
            if (reply.errorNo >= 400) {
                // an HTTP status (401: the token is unknown, the client registers again)
                send(exchange, reply.errorNo, "text/plain;charset=utf-8", reply.errorInfo.getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Map.Entry<String, Object> header : reply.top.entrySet()) {
                if (reply.raw != null) {
                    // a raw reply's top-level values are its response headers (t, pages, totalcount ...)
                    exchange.getResponseHeaders().set(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            send(exchange, 200, reply.raw != null ? reply.rawType : "application/json;charset=utf-8",
                    (reply.raw != null ? reply.raw : Json.reply(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** the form (query and body), the files of a multipart body, the headers and the cookie's session */
    private Request request(HttpExchange exchange, Kind kind) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        form(exchange.getRequestURI().getRawQuery(), params);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Request.Upload> files = new LinkedHashMap<>();
        if (contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        String funcNo = params.containsKey("funcNo") ? params.get("funcNo") : params.get("funcno");
        Request request = new Request(kind, funcNo, params, session(exchange));
        request.files.putAll(files);
        request.body = body;
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.header.put(header.getKey(), header.getValue().get(0));
        }
        return request;
    }

    private Session session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && COOKIE.equals(pair[0]) && sessions.containsKey(pair[1])) {
                    return sessions.get(pair[1]);
                }
            }
        }
        String id = Long.toHexString(System.nanoTime()) + Integer.toHexString(sessions.size());
        Session session = new Session();
        sessions.put(id, session);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
        return session;
    }

    /** the bus signature: md5 hex of the sorted k=v pairs but sign, joined by &, then the app's secret */
    private boolean signed(Map<String, String> params) {
        List<Map<String, String>> apps = tables.where("app_keys", "app_key", params.get("app_key"));
        if (apps.isEmpty() || params.get("sign") == null) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return params.get("sign").equals(Wire.md5Hex(text + apps.get(0).get("app_secret")));
    }

    static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
