// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The shop's orders: lists by type (paged, with the counts the order tab shows; "date" keeps
 * to the orders of that day, the start of their time), advance orders, search by order number
 * or phone, and the reply to a customer's reminder.
 */
public class OrderRoutes {
    public static final int PAGE_SIZE = 10;
    /** Every order, in id order; each a map of the fields the app reads. */
    public final List<Map<String, String>> orders = new ArrayList<>();

    public OrderRoutes(StubServer s) {
        seed("wait_jiedan", "待接单", 12, 2, 0);
        seed("wait_pei", "待配送", 3, 1, 1);
        seed("wait_ziti", "待自提", 2, 0, 1);
        seed("refund", "退款中", 2, 0, 0);
        seed("refunded", "已退款", 2, 0, 0);
        seed("cancel", "已取消", 3, 0, 0);
        seed("done", "已完成", 4, 1, 0);

        s.route("biz/waimai/order/order/items", true, req -> {
            Predicate<Map<String, String>> wanted = ofType(req.num("type", 0));
            if ("1".equals(req.str("yuding"))) {
                wanted = wanted.and(o -> "1".equals(o.get("yuding")));
            }
            String date = req.str("date");
            if (!date.isEmpty()) {
                wanted = wanted.and(o -> o.get("time").startsWith(date + " "));
            }
            String keyword = req.str("keyword");
            if (!keyword.isEmpty()) {
                wanted = wanted.and(o -> o.get("order_no").contains(keyword) || o.get("mobile").contains(keyword));
            }
            List<Map<String, String>> all = new ArrayList<>();
            for (Map<String, String> order : orders) {
                if (wanted.test(order)) {
                    all.add(order);
                }
            }
            int from = Math.max(0, req.num("page", 1) - 1) * PAGE_SIZE;
            Map<String, Object> data = counts();
            data.put("items", all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
            return data;
        });
        s.route("biz/waimai/order/cui_reply", true, req -> {
            Map<String, String> order = find(req.str("order_id"));
            if (order == null) {
                throw new Refused("订单不存在");
            }
            if (req.str("reply").isEmpty()) {
                throw new Refused("回复内容不能为空");
            }
            order.put("reply", req.str("reply"));
            order.put("cui", "0");
            return null;
        });
    }

    public Map<String, String> find(String orderId) {
        for (Map<String, String> order : orders) {
            if (order.get("order_id").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Types 18 to 22 are the order tab's pages (receive, send, take, reminder, refund); 1 to 4 are
     * in progress, refunded, cancelled and completed.
     */
    private static Predicate<Map<String, String>> ofType(int type) {
        switch (type) {
            case 18: return status("wait_jiedan");
            case 19: return status("wait_pei");
            case 20: return status("wait_ziti");
            case 21: return o -> "1".equals(o.get("cui"));
            case 22: return status("refund");
            case 1: return status("wait_jiedan").or(status("wait_pei")).or(status("wait_ziti"));
            case 2: return status("refunded");
            case 3: return status("cancel");
            case 4: return status("done");
            default: return o -> false;
        }
    }

    private static Predicate<Map<String, String>> status(String status) {
        return o -> status.equals(o.get("status"));
    }

    /** The badges: orders per page, and advance orders still to accept ("yuding"). */
    private Map<String, Object> counts() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wait_jiedan", count(ofType(18)));
        data.put("wait_pei", count(ofType(19)));
        data.put("wait_ziti", count(ofType(20)));
        data.put("cui", count(ofType(21)));
        data.put("refund", count(ofType(22)));
        data.put("yuding", count(ofType(18).and(o -> "1".equals(o.get("yuding")))));
        return data;
    }

    private String count(Predicate<Map<String, String>> wanted) {
        return String.valueOf(orders.stream().filter(wanted).count());
    }

    /** n orders of one status, the first advance ones advance orders, the first cui ones reminded. */
    private void seed(String status, String label, int n, int advance, int cui) {
        for (int i = 0; i < n; i++) {
            int id = orders.size() + 1;
            Map<String, String> order = new LinkedHashMap<>();
            order.put("order_id", String.valueOf(id));
            order.put("order_no", String.format("20210421%04d", id));
            order.put("time", String.format("2021-04-21 %02d:%02d", 8 + id / 6, id % 60));
            order.put("products", "黄焖鸡米饭 x" + (1 + id % 2) + "，可乐 x1");
            order.put("amount", String.format("%d.50", 20 + id));
            order.put("contact", "顾客" + id);
            order.put("mobile", String.format("1390000%04d", id));
            order.put("status", status);
            order.put("status_label", label);
            order.put("yuding", i < advance ? "1" : "0");
            order.put("cui", i < cui ? "1" : "0");
            order.put("reply", "");
            orders.add(order);
        }
    }
}
