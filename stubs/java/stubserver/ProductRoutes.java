// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Products: each product's attributes (a key and its values), its specifications with their
 * photos, and the shop owner's identity submission.
 */
public class ProductRoutes {
    /**
     * product_id -> its attributes in order, each {"key": String, "val": List of String}.
     */
    public final Map<String, List<Map<String, Object>>> attrs = new ConcurrentHashMap<>();
    /**
     * spec_id -> the specification: spec_id, product_id, spec_name, price, package_price,
     * sale_type, sale_sku, spec_photo.
     */
    public final Map<String, Map<String, Object>> specs = new ConcurrentHashMap<>();
    /**
     * Photo URL -> the uploaded bytes, served at that URL.
     */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final StubServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);

    public ProductRoutes(StubServer s) {
        server = s;
        attrs.put("1", new ArrayList<>(List.of(attr("辣度", List.of("微辣", "中辣", "特辣")),
                attr("温度", List.of("常温", "加冰")))));
        attrs.put("2", new ArrayList<>(List.of(attr("份量", List.of("小份", "大份")))));
        Map<String, Object> spec = new LinkedHashMap<>();
        spec.put("product_id", "1");
        spec.put("spec_name", "大份");
        spec.put("price", "18");
        spec.put("package_price", "1");
        spec.put("sale_type", "0");
        spec.put("sale_sku", "");
        spec.put("spec_photo", s.url("img/upload?id=spec-1"));
        saveSpec(String.valueOf(nextId.getAndIncrement()), spec);
        s.route("biz/waimai/product/product/get_specification", true, this::getSpecification);
        s.route("biz/waimai/product/product/set_specification", true, this::setSpecification);
        s.route("biz/waimai/product/product/spec/create", true, this::createSpec);
        s.route("biz/waimai/product/product/spec/update", true, this::updateSpec);
        s.route("bizshop/info/dianzhu", true, this::dianzhu);
        s.picture("img/upload", query -> {
            byte[] bytes = photos.get(s.url("img/upload?id=" + query.get("id")));
            return bytes != null ? bytes : Images.square(0xFFCCCCCC);
        });
    }

    private static Map<String, Object> attr(String key, List<String> values) {
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("key", key);
        attr.put("val", new ArrayList<>(values));
        return attr;
    }

    private List<Map<String, Object>> product(Req req) throws Refused {
        List<Map<String, Object>> list = attrs.get(req.str("product_id"));
        if (list == null) {
            throw new Refused("商品不存在");
        }
        return list;
    }

    private Object getSpecification(Req req) throws Refused {
        List<Map<String, Object>> list = product(req);
        synchronized (list) {
            return new Reply(null, new ArrayList<>(list));
        }
    }

    private static int indexOf(List<Map<String, Object>> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("key").equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty old_key adds, an empty specification deletes old_key, both replace old_key.
     * A specification is {"key": name, "val": [values]}.
     */
    private Object setSpecification(Req req) throws Refused {
        List<Map<String, Object>> list = product(req);
        String oldKey = req.str("old_key");
        String text = req.str("specification");
        synchronized (list) {
            int old = indexOf(list, oldKey);
            if (!oldKey.isEmpty() && old < 0) {
                throw new Refused("属性不存在");
            }
            if (text.isEmpty()) {
                if (old < 0) {
                    throw new Refused("属性不存在");
                }
                list.remove(old);
                return null;
            }
            Map<String, Object> attr = parseAttr(text);
            int same = indexOf(list, (String) attr.get("key"));
            if (same >= 0 && same != old) {
                throw new Refused("属性已存在");
            }
            if (old < 0) {
                list.add(attr);
            } else {
                list.set(old, attr);
            }
        }
        return null;
    }

    private static Map<String, Object> parseAttr(String text) throws Refused {
        JsonObject json = StubServer.parse(text);
        JsonElement key = json.get("key");
        JsonElement val = json.get("val");
        if (key == null || !key.isJsonPrimitive() || key.getAsString().trim().isEmpty()
                || val == null || !val.isJsonArray()) {
            throw new Refused("属性格式不正确");
        }
        List<String> values = new ArrayList<>();
        for (JsonElement value : (JsonArray) val) {
            values.add(value.getAsString());
        }
        return attr(key.getAsString().trim(), values);
    }

    private Object createSpec(Req req) throws Refused {
        product(req);
        Map<String, Object> spec = specFields(req);
        spec.put("product_id", req.str("product_id"));
        String id = String.valueOf(nextId.getAndIncrement());
        spec.put("spec_photo", photo(req, "spec_photo", "spec-" + id, ""));
        return saveSpec(id, spec);
    }

    private Object updateSpec(Req req) throws Refused {
        String id = req.str("spec_id");
        Map<String, Object> old = specs.get(id);
        if (old == null) {
            throw new Refused("规格不存在");
        }
        Map<String, Object> spec = specFields(req);
        spec.put("product_id", old.get("product_id"));
        spec.put("spec_photo", photo(req, "spec_photo", "spec-" + id, (String) old.get("spec_photo")));
        return saveSpec(id, spec);
    }

    private Map<String, Object> saveSpec(String id, Map<String, Object> spec) {
        spec.put("spec_id", id);
        specs.put(id, spec);
        return spec;
    }

    /**
     * spec_name, price and package_price are needed; sale_type 1 (custom stock) needs sale_sku.
     */
    private static Map<String, Object> specFields(Req req) throws Refused {
        Map<String, Object> spec = new LinkedHashMap<>();
        for (String key : new String[]{"spec_name", "price", "package_price"}) {
            if (req.str(key).isEmpty()) {
                throw new Refused("请将信息补充完整");
            }
            spec.put(key, req.str(key));
        }
        int saleType = req.num("sale_type", 0) == 1 ? 1 : 0;
        if (saleType == 1 && req.str("sale_sku").isEmpty()) {
            throw new Refused("请将信息补充完整");
        }
        spec.put("sale_type", String.valueOf(saleType));
        spec.put("sale_sku", saleType == 1 ? req.str("sale_sku") : "");
        return spec;
    }

    /**
     * Keeps the uploaded file part under a new URL; without one, the URL given as kept.
     */
    private String photo(Req req, String part, String name, String kept) {
        byte[] bytes = req.files.get(part);
        if (bytes == null || bytes.length == 0) {
            return kept;
        }
        String url = server.url("img/upload?id=" + name + "-" + System.nanoTime());
        photos.put(url, bytes);
        return url;
    }

    /**
     * The owner's identity: name, ID number and both photos are needed; the shop's verify data
     * becomes "0" (under review) with them.
     */
    private Object dianzhu(Req req) throws Refused {
        if (req.str("id_name").isEmpty() || req.str("id_number").isEmpty()
                || req.files.get("id_photo") == null || req.files.get("shop_photo") == null) {
            throw new Refused("请将信息补充完整");
        }
        Map<String, Object> verify = new LinkedHashMap<>();
        verify.put("verify", "0");
        verify.put("id_name", req.str("id_name"));
        verify.put("id_number", req.str("id_number"));
        verify.put("id_photo", photo(req, "id_photo", "id_photo", ""));
        verify.put("shop_photo", photo(req, "shop_photo", "shop_photo", ""));
        server.shop.put("verify", verify);
        return null;
    }
}
