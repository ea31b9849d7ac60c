// Stand-in for the app's backend server, which can't be had: a small in-memory HTTP server (JDK
// com.sun.net.httpserver + Gson) seeded from backend/seed.json. It answers the endpoints of
// network/AppUrlUtil in the {code, message, result} envelope that gago's NetWork reads, computing
// every reply from its store and the request; it also takes uploads and serves the stored files.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {

    /** Code of a request that needs a login it does not carry; the app sends the user to log in. */
    public static final int CODE_LOGIN = 900;
    public static final int CODE_BAD_REQUEST = 400;

    /** One endpoint: returns the reply's result, or throws Failure. */
    public interface Endpoint {
        Object handle(Call call) throws Failure;
    }

    /** A refused request: its code and message go into the envelope. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        store = Store.seeded(url());
        UserApi.register(this);
        HomeApi.register(this);
        ProducerApi.register(this);
        OrderApi.register(this);
        RecordApi.register(this);
        http.start();
    }

    /** Starts a server with a fresh store from the seed file, on a free local port. */
    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server at " + start().url());
    }

    /** The base URL the app is pointed at (ends with '/'). */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Call call = new Call(this, exchange, readAll(exchange.getRequestBody()));
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null && store.file(path) != null && "GET".equals(call.method)) {
                send(exchange, 200, "application/octet-stream", store.file(path));
                return;
            }
            if (endpoint == null && ("PUT".equals(call.method) || call.files.containsKey("file"))) {
                // An upload (OSS put, or the VOD upload's multipart "file") is kept under its path.
                store.putFile(path, "PUT".equals(call.method) ? call.body : call.files.get("file"));
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                if (endpoint == null) {
                    throw new Failure(404, "no such endpoint: " + path);
                }
                Object result = endpoint.handle(call);
                reply.put("code", 200);
                reply.put("message", "success");
                reply.put("result", result);
            } catch (Failure failure) {
                reply.put("code", failure.code);
                reply.put("message", failure.getMessage());
                reply.put("result", null);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its parameters (query, form or multipart fields), files, headers and user. */
    public static class Call {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final byte[] body;
        private final StandInServer server;
        private final HttpExchange exchange;

        Call(StandInServer server, HttpExchange exchange, byte[] body) {
            this.server = server;
            this.exchange = exchange;
            this.body = body;
            method = exchange.getRequestMethod();
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, params, files);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be present and non-empty. */
        public String required(String name) throws Failure {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(CODE_BAD_REQUEST, name + " is required");
            }
            return value;
        }

        /** The row of table whose key holds the parameter param; none is refused with 404 missing. */
        public JsonObject row(String table, String key, String param, String missing) throws Failure {
            JsonObject row = server.store.findFirst(table, key, required(param));
            if (row == null) {
                throw new Failure(404, missing);
            }
            return row;
        }

        public int intParam(String name, int fallback) throws Failure {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Failure(CODE_BAD_REQUEST, name + " is not a number");
            }
        }

        /** The user whose access-token the request carries, or null. */
        public JsonObject user() {
            String token = header("access-token");
            return token == null || token.isEmpty() ? null : server.store.findFirst("users", "accessToken", token);
        }

        /** The calling user; without a valid token the request is refused with the login code. */
        public JsonObject requireUser() throws Failure {
            JsonObject user = user();
            if (user == null) {
                throw new Failure(CODE_LOGIN, "please log in");
            }
            return user;
        }

        public Store store() {
            return server.store;
        }

        /** The base URL of this server, for the addresses it hands out. */
        public String baseUrl() {
            return server.url();
        }
    }
}
