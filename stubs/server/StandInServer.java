package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 替身服务器：代替拿不到的机场服务器，在本机回环地址的空闲端口上跑（JDK 的 com.sun.net.httpserver），
 * 数据是类路径上的 server/data.json 读进内存的一份，接口只改内存、不写文件。
 * cn.norvedex 协议：POST /AppServer/interface/&lt;名字&gt;.aip，表单字段 header（JSON；无字段的接口不带），回平铺的 {code, message, ...}；
 * aip/interface/v2.aip 的名字取字段 action。airport.api 协议：POST /api/&lt;名字&gt;，回 {error, data}。
 * start() 把系统属性 airport.server 设为本服务器地址（ServerAddress 据此改写代码里的地址）。
 */
public final class StandInServer {

    private static final String AIP_PREFIX = "/AppServer/interface/";
    private static final String API_PREFIX = "/api/";
    private static final String V2 = "aip/interface/v2";

    private static final Map<String, Endpoint> AIP = new ConcurrentHashMap<>();
    private static final Map<String, Endpoint> API = new ConcurrentHashMap<>();

    private static StandInServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;

    /** 各组接口在这里登记，一组一行 */
    private static void registerAll() {
        AppEndpoints.register();
        HomeEndpoints.register();
    }

    public static void aip(String name, Endpoint e) {
        AIP.put(name, e);
    }

    public static void api(String name, Endpoint e) {
        API.put(name, e);
    }

    /** 启动（每个 JVM 一个；已在运行就返回它），数据从 data.json 重新读入 */
    public static synchronized StandInServer start() {
        if (running == null) {
            registerAll();
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("airport.server", running.url());
        }
        return running;
    }

    private StandInServer() throws IOException {
        data = loadData();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext(AIP_PREFIX, this::handleAip);
        http.createContext(API_PREFIX, this::handleApi);
        // 从守护线程启动：分发线程随之成为守护线程，不拦住 JVM 退出
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            executor.shutdown();
            if (running == this) {
                running = null;
                System.clearProperty("airport.server");
            }
        }
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("server/data.json");
        if (in == null) {
            throw new IOException("server/data.json not on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    private void handleAip(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(AIP_PREFIX.length());
        if (path.endsWith(".aip")) {
            path = path.substring(0, path.length() - 4);
        }
        try {
            Map<String, String> params = readParams(ex);
            JsonObject header = parseHeader(params.get("header"));
            // 无字段的接口（如 flight/airportList）不带 header
            if (header == null && params.containsKey("header")) {
                send(ex, 400, Reply.fail(400, "bad header"));
                return;
            }
            String name = V2.equals(path) ? params.get("action") : path;
            Endpoint e = name == null ? null : AIP.get(name);
            if (e == null) {
                send(ex, 404, Reply.fail(404, "unknown action " + name));
                return;
            }
            send(ex, 200, call(e, new Request(params, header, data)));
        } catch (Exception e) {
            send(ex, 500, Reply.fail(500, String.valueOf(e)));
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(API_PREFIX.length());
        try {
            Map<String, String> params = readParams(ex);
            Endpoint e = API.get(name);
            if (e == null) {
                send(ex, 404, Reply.error("unknown action " + name));
                return;
            }
            send(ex, 200, call(e, new Request(params, null, data)));
        } catch (Exception e) {
            send(ex, 500, Reply.error(String.valueOf(e)));
        }
    }

    /** 接口一个一个地读写共享数据 */
    private JsonObject call(Endpoint e, Request req) {
        synchronized (data) {
            return e.handle(req);
        }
    }

    private static JsonObject parseHeader(String s) {
        if (s == null) {
            return null;
        }
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** 查询串和 url 编码的表单体里的字段（UTF-8）；multipart 体还不读 */
    private static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return params;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
