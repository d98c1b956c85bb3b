// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: its JSON body (or the multipart part "json"), its token and its multipart parts.
 */
public class Req {
    public JsonObject body;
    public String token;
    /**
     * The mobile the token belongs to, or null for an unknown token.
     */
    public String mobile;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    static Req read(HttpExchange exchange, StubServer server) throws IOException {
        Req req = new Req();
        req.token = exchange.getRequestHeaders().getFirst("token");
        req.mobile = server.mobileOf(req.token);
        byte[] bytes = StubServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            req.readParts(bytes, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            req.body = StubServer.parse(req.fields.containsKey("json") ? req.fields.get("json") : req.fields.get("data"));
        } else {
            req.body = StubServer.parse(new String(bytes, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void readParts(byte[] bytes, String boundary) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] value = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * The body's value as text, or "" when it is missing.
     */
    public String str(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
