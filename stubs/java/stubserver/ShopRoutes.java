// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The mine tab's part of the API: the shop's info and open status, logout, the agreement links
 * and the newest app version.
 */
public class ShopRoutes {
    /**
     * The newest version the update check offers; tests raise them.
     */
    public int newestVersionCode = 21042111;
    public String newestVersionName = "6.0.20210421";

    private final StubServer server;

    public ShopRoutes(StubServer s) {
        server = s;
        s.route("biz/shop/shop/info", true, req -> server.shop);
        s.route("biz/shop/shop/close_shop", true, req -> {
            String status = req.str("yy_status");
            if (!"1".equals(status) && !"0".equals(status)) {
                throw new Refused("营业状态不对");
            }
            server.shop.put("yy_status", status);
            return null;
        });
        s.route("biz/account/logout", true, req -> {
            StubServer.log("logout " + req.mobile + " register_id " + req.str("register_id"));
            server.endToken(req.token);
            return null;
        });
        s.route("biz/shop/shop/protocol", false, req -> {
            Map<String, Object> links = new LinkedHashMap<>();
            links.put("privacy_policy", server.url("page/privacy"));
            links.put("privacy_protocol", server.url("page/privacy"));
            links.put("protocol", server.url("page/protocol"));
            return links;
        });
        s.route("magic/version", false, req -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("version_code", String.valueOf(newestVersionCode));
            version.put("version_name", newestVersionName);
            version.put("download", server.url("download/waimaibiz.apk"));
            return version;
        });
    }
}
