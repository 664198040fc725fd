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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /**
     * GET /file/&lt;名字&gt;?..：由请求算出的文件内容，null 为 404；/web/&lt;页&gt; 和 /img/&lt;图&gt; 由名为 web、img 的文件答，
     * 页名、图名在字段 name 里
     */
    private static final Map<String, Function<Request, byte[]>> FILE = new ConcurrentHashMap<>();

    private static StandInServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;

    /** 各组接口在这里登记，一组一行 */
    private static void registerAll() {
        AppEndpoints.register();
        HomeEndpoints.register();
        FoodEndpoints.register();
        FlightEndpoints.register();
        CoreEndpoints.register();
        ServiceEndpoints.register();
        MenuEndpoints.register();
        ZenFlightEndpoints.register();
        MapEndpoints.register();
        ZenShopEndpoints.register();
        StartEndpoints.register();
        UserEndpoints.register();
    }

    public static void aip(String name, Endpoint e) {
        AIP.put(name, e);
    }

    public static void api(String name, Endpoint e) {
        API.put(name, e);
    }

    public static void file(String name, Function<Request, byte[]> e) {
        FILE.put(name, e);
    }

    /** 启动（每个 JVM 一个；已在运行就返回它，数据照旧）；新启动的（首次或 stop() 之后）从 data.json 读入数据 */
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
        http.createContext("/file/", this::handleFile);
        http.createContext("/web/", this::handleFile);
        http.createContext("/img/", this::handleFile);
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

    /** 内存中的数据（测试读服务器生成的验证码等） */
    public JsonObject data() {
        return data;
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
            JsonObject reply = call(e, new Request(params, header, data));
            if (reply.has(Reply.PNG)) {
                sendBytes(ex, "image/png", Base64.getDecoder().decode(reply.get(Reply.PNG).getAsString()));
            } else {
                send(ex, 200, reply);
            }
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

    private void handleFile(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/", 3);
        boolean named = !"file".equals(path[1]);
        Function<Request, byte[]> e = FILE.get(named ? path[1] : path[2]);
        byte[] bytes = null;
        if (e != null) {
            Map<String, String> params = readParams(ex);
            if (named) {
                params.put("name", path[2]);
            }
            Request req = new Request(params, null, data);
            synchronized (data) {
                bytes = e.apply(req);
            }
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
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

    /**
     * 查询串和 url 编码的表单体里的字段（UTF-8）；multipart 体的文字部分按字段读，
     * 文件部分记为 名字=文件名、名字.bytes=内容（Base64）
     */
    private static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            parseMultipart(body.toByteArray(), type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 一字节一字符，部分的字节数不变
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                params.put(name.group(1), file.group(1));
                params.put(name.group(1) + ".bytes",
                        Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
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
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendBytes(ex, status, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        sendBytes(ex, 200, bytes);
    }

    private static void sendBytes(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
