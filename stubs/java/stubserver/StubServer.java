/*
 * Stand-in for the shop's backend server, which is not part of this repository: one program on the
 * JDK's own HTTP server with its state in memory, seeded with one shop and its owner's account.
 * Each Routes class beside it serves one part of the API. Start: java stubserver.StubServer [port].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    public static final String ERROR_TOKEN = "101";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> modules = new LinkedHashMap<>();
    /**
     * The shop's record, shared by the route modules: shop_title, face, kefu_phone, yy_status,
     * msg, verify (a map).
     */
    public final Map<String, Object> shop = new ConcurrentHashMap<>();

    public interface Handler {
        Object handle(Req req) throws Refused;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        shop.put("shop_title", "好味道外卖");
        shop.put("kefu_phone", "400-800-1234");
        shop.put("yy_status", "1");
        shop.put("msg", "1");
        Map<String, Object> verify = new LinkedHashMap<>();
        verify.put("verify", "1");
        verify.put("id_name", "王小明");
        verify.put("id_number", "110101199001011234");
        shop.put("verify", verify);
        shop.put("face", url("img/face.png"));
        http.createContext("/img/", exchange -> {
            byte[] png = Images.square(0xFFFF7A1A);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            answer(exchange, 200, png);
        });
        modules.put(AccountRoutes.class, new AccountRoutes(this));
        modules.put(ShopRoutes.class, new ShopRoutes(this));
        modules.put(OrderRoutes.class, new OrderRoutes(this));
        modules.put(MoneyRoutes.class, new MoneyRoutes(this));
        modules.put(ProductRoutes.class, new ProductRoutes(this));
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        log("listening on " + server.url(""));
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    public <T> T module(Class<T> type) {
        return type.cast(modules.get(type));
    }

    public String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return token;
    }

    public void endToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    public String mobileOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    /**
     * Serves POST /path with the handler; needsToken refuses an unknown token with error 101.
     */
    public void route(String path, boolean needsToken, Handler handler) {
        http.createContext("/" + path, exchange -> {
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                if (!exchange.getRequestURI().getPath().equals("/" + path)) {
                    answer(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req req = Req.read(exchange, this);
                if (needsToken && req.mobile == null) {
                    out.put("error", ERROR_TOKEN);
                    out.put("message", "请重新登录");
                } else {
                    Object result = handler.handle(req);
                    out.put("error", "0");
                    out.put("message", "ok");
                    if (result instanceof Reply) {
                        out.put("data", ((Reply) result).data == null ? new JsonObject() : ((Reply) result).data);
                        out.put("items", ((Reply) result).items);
                    } else {
                        out.put("data", result == null ? new JsonObject() : result);
                    }
                }
            } catch (Refused refused) {
                out.clear();
                out.put("error", "1");
                out.put("message", refused.getMessage());
            } catch (RuntimeException e) {
                out.clear();
                out.put("error", "500");
                out.put("message", "服务器错误");
                log(path + " failed: " + e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            answer(exchange, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * Serves GET /path as a plain HTML page.
     */
    public void page(String path, String html) {
        http.createContext("/" + path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            answer(exchange, 200, ("<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * Serves GET /path as a PNG that draw makes from the request's query parameters.
     */
    public void picture(String path, java.util.function.Function<Map<String, String>, byte[]> draw) {
        http.createContext("/" + path, exchange -> {
            Map<String, String> query = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            answer(exchange, 200, draw.apply(query));
        });
    }

    static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static JsonObject parse(String json) {
        try {
            return json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
