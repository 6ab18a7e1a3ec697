package com.drateto.core;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: an HTTP server on 127.0.0.1 that answers every request with the body set for its
 * path and records the path and headers of each request it got.
 */
public class LocalQuoteServer {
    public final List<String> paths = new CopyOnWriteArrayList<String>();
    public final List<Map<String, List<String>>> headers = new CopyOnWriteArrayList<Map<String, List<String>>>();
    private final Map<String, String> replies = new ConcurrentHashMap<String, String>();
    private final HttpServer server;

    public LocalQuoteServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            headers.add(exchange.getRequestHeaders());
            byte[] body = replies.getOrDefault(path, "").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void reply(String path, String body) {
        replies.put(path, body);
    }

    public String header(int request, String name) {
        List<String> values = headers.get(request).get(name);
        return values == null ? null : values.get(0);
    }

    public void stop() {
        server.stop(0);
    }
}
