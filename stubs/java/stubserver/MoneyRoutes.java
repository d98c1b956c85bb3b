// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's money: the dashboard figures, the business hours, the balance with its paged log, one
 * log entry's details and withdrawing. The balance is kept as text with two decimals.
 */
public class MoneyRoutes {
    public static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String ORDER_INCOME = "订单收入";

    private BigDecimal balance = new BigDecimal("1234.50");
    /** Newest first. */
    private final List<Map<String, String>> log = new ArrayList<>();
    private int nextLogId = 1;
    /** While set, the money log answers with an error (tests use it to see the retry). */
    public volatile boolean failLog;

    public MoneyRoutes(StubServer s) {
        seed();
        s.route("biz/shop/shop/index", true, req -> dashboard());
        s.route("biz/shop/shop/set_time", true, req -> {
            String start = req.str("yy_stime");
            String end = req.str("yy_ltime");
            LocalTime from = time(start);
            LocalTime to = time(end);
            if (to.isBefore(from)) {
                throw new Refused("结束时间不能早于开始时间");
            }
            s.shop.put("yy_stime", start);
            s.shop.put("yy_ltime", end);
            return null;
        });
        s.route("biz/shop/money/log", true, req -> {
            if (failLog) {
                throw new Refused("服务器繁忙");
            }
            int page = Math.max(1, req.num("page", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (this) {
                int from = Math.min(log.size(), (page - 1) * PAGE_SIZE);
                data.put("money", balance());
                data.put("items", new ArrayList<>(log.subList(from, Math.min(log.size(), from + PAGE_SIZE))));
            }
            return data;
        });
        s.route("biz/shop/money/detail", true, req -> {
            Map<String, String> entry = entry(req.str("log_id"));
            if (entry == null) {
                throw new Refused("该记录不存在");
            }
            return entry;
        });
        s.route("biz/shop/money/withdraw", true, req -> withdraw(req.str("money")));
    }

    public synchronized String balance() {
        return balance.setScale(2).toPlainString();
    }

    public synchronized List<Map<String, String>> log() {
        return new ArrayList<>(log);
    }

    /** Two order incomes today, further incomes and one withdrawal on earlier days: two pages. */
    private void seed() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime today = LocalDate.now().atStartOfDay();
        add("提现", "-200.00", now.minusDays(14).withHour(9), "提现至银行卡");
        String[] moneys = {"35.00", "48.50", "22.00", "66.80", "19.90", "52.00", "31.50", "27.00", "44.00", "38.20", "25.00", "58.00", "40.00"};
        for (int i = moneys.length - 1; i >= 0; i--) {
            LocalDateTime at = i < 2 ? later(today, now.minusMinutes(30L * (i + 1))) : now.minusDays(i).withHour(12);
            add(ORDER_INCOME, "+" + moneys[i], at, "订单号 " + (20210400 + i));
        }
    }

    private static LocalDateTime later(LocalDateTime a, LocalDateTime b) {
        return a.isAfter(b) ? a : b;
    }

    private void add(String title, String money, LocalDateTime at, String intro) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("log_id", String.valueOf(nextLogId++));
        entry.put("title", title);
        entry.put("money", money);
        entry.put("time", at.format(TIME));
        entry.put("intro", intro);
        log.add(0, entry);
    }

    /** Today's order incomes: their sum and their number. */
    private synchronized Map<String, String> dashboard() {
        String today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
        BigDecimal turnover = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (Map<String, String> entry : log) {
            if (ORDER_INCOME.equals(entry.get("title")) && entry.get("time").startsWith(today)) {
                turnover = turnover.add(new BigDecimal(entry.get("money")));
                count++;
            }
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("turnover", turnover.toPlainString());
        data.put("order_count", String.valueOf(count));
        return data;
    }

    private synchronized Map<String, String> entry(String logId) {
        for (Map<String, String> entry : log) {
            if (entry.get("log_id").equals(logId)) {
                return entry;
            }
        }
        return null;
    }

    private synchronized Map<String, String> withdraw(String text) throws Refused {
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Refused("请输入提现金额");
        }
        if (amount.signum() <= 0) {
            throw new Refused("提现金额须大于0");
        }
        if (amount.scale() > 2) {
            throw new Refused("金额最多两位小数");
        }
        if (amount.compareTo(balance) > 0) {
            throw new Refused("可提现余额不足");
        }
        balance = balance.subtract(amount);
        add("提现", "-" + amount.setScale(2).toPlainString(), LocalDateTime.now(), "提现至银行卡");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("money", balance());
        return data;
    }

    private static LocalTime time(String text) throws Refused {
        try {
            return LocalTime.parse(text, DateTimeFormatter.ofPattern("HH:mm"));
        } catch (DateTimeParseException e) {
            throw new Refused("时间格式有误");
        }
    }
}
