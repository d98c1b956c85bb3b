// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts: login, the sign-up SMS code with its image code, sign-up, and the plain pages.
 */
public class AccountRoutes {
    /**
     * mobile -> password.
     */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /**
     * The last SMS code sent to each mobile.
     */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /**
     * The image code last drawn for each mobile; one request to magic/sendsms uses it up.
     */
    public final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    public AccountRoutes(StubServer s) {
        server = s;
        passwords.put("13800138000", "123456");
        s.route("biz/account/login", false, this::login);
        s.route("magic/sendsms", false, this::sendSms);
        s.route("biz/account/setmobile", false, this::setMobile);
        picture(s, "magic/verify");
        page(s, "page/protocol", "用户协议", "商家入驻平台须遵守本协议。");
        page(s, "page/privacy", "隐私政策", "我们只为提供服务收集必要的信息。");
        page(s, "page/about.html", "使用说明", "在订单管理中接单、发货，在我的中设置店铺。");
        page(s, "page/identify", "资质认证", "请提交身份证与门店照片，审核通过后即可营业。");
        page(s, "page/forget", "找回密码", "请联系客服 400-800-1234 重置密码。");
    }

    private static void page(StubServer s, String path, String title, String text) {
        s.page(path, "<title>" + title + "</title><h3>" + title + "</h3><p>" + text + "</p>");
    }

    private Object login(Req req) throws Refused {
        String mobile = req.str("mobile");
        String password = passwords.get(mobile);
        if (password == null) {
            throw new Refused("账号不存在");
        }
        if (!password.equals(req.str("passwd"))) {
            throw new Refused("密码错误");
        }
        return Map.of("token", server.newToken(mobile));
    }

    /**
     * The first request for a mobile sends a code; later ones first want the image code drawn for
     * it. A wrong image code is refused and dropped, so the next request asks for a new one.
     */
    private Object sendSms(Req req) throws Refused {
        String mobile = req.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        String imgCode = req.str("img_code");
        String drawn = imageCodes.remove(mobile);
        if (!imgCode.isEmpty() && drawn != null) {
            if (!imgCode.equals(drawn)) {
                throw new Refused("图形验证码错误");
            }
        } else if (smsCodes.containsKey(mobile)) {
            return Map.of("sms_code", "1");
        }
        String code = digits(6);
        smsCodes.put(mobile, code);
        StubServer.log("sms to " + mobile + ": " + code);
        return Map.of("sms_code", "0");
    }

    private Object setMobile(Req req) throws Refused {
        String mobile = req.str("mobile");
        String sms = smsCodes.get(mobile);
        if (sms == null || !sms.equals(req.str("sms"))) {
            throw new Refused("短信验证码错误");
        }
        if (req.str("passwd").length() < 6) {
            throw new Refused("密码不小于6位");
        }
        if (passwords.putIfAbsent(mobile, req.str("passwd")) != null) {
            throw new Refused("该手机号已注册");
        }
        smsCodes.remove(mobile);
        return Map.of("token", server.newToken(mobile));
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /**
     * GET path?mobile=...: draws a new 4-digit image code for the mobile and answers it as a PNG.
     */
    private void picture(StubServer s, String path) {
        s.picture(path, query -> {
            String mobile = query.getOrDefault("mobile", "").trim();
            String code = digits(4);
            imageCodes.put(mobile, code);
            return Images.png(draw(code));
        });
    }

    /**
     * 3x5 block glyphs of the digits 0-9, one row of bits per string.
     */
    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private static int[][] draw(String code) {
        int scale = 6;
        int width = code.length() * 4 * scale + 2 * scale;
        int height = 7 * scale;
        int[][] pixels = new int[height][width];
        for (int[] row : pixels) {
            java.util.Arrays.fill(row, 0xFFF2F2F2);
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = GLYPHS[code.charAt(i) - '0'];
            for (int bit = 0; bit < 15; bit++) {
                if (glyph.charAt(bit) != '1') {
                    continue;
                }
                int top = (1 + bit / 3) * scale;
                int left = (2 + i * 4 + bit % 3) * scale;
                for (int y = top; y < top + scale; y++) {
                    java.util.Arrays.fill(pixels[y], left, left + scale, 0xFF2C8BF2);
                }
            }
        }
        return pixels;
    }
}
