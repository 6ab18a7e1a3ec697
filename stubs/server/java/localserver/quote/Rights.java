package localserver.quote;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * A phone's quote rights on ZHYW_SOCKET_URL (TK_SOCKET), from quote_rights.tsv and what 660011 grants: the
 * BS-point indices (398005, each product with rights_flag 1 while it is valid today) and the level-2 quotes
 * (660012 queries, 660011 opens or extends them by `day` days).
 */
final class Rights {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private final List<Map<String, String>> rights;

    private Rights(LocalServer server) {
        rights = server.tables.rows("quote_rights");
    }

    static void register(LocalServer server) {
        Rights own = new Rights(server);
        server.registry.register("398005", own::products, Kind.TK);
        server.registry.register("660012", own::levelTwo, Kind.TK);
        server.registry.register("660011", own::openLevelTwo, Kind.TK);
    }

    private static String phone(Request request, String name) {
        String phone = request.get(name, "");
        if (phone.isEmpty()) {
            throw Reply.fail(-1, "手机号不能为空");
        }
        return phone;
    }

    private static boolean valid(Map<String, String> right) {
        String today = LocalDate.now().format(DAY);
        return right.get("start_date").compareTo(today) <= 0 && right.get("end_date").compareTo(today) >= 0;
    }

    /** 398005: the phone's BS-point products, rights_flag 1 while valid */
    private synchronized Reply products(Request request) {
        String phone = phone(request, "mobile_phone");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> right : rights) {
            if (right.get("mobile").equals(phone) && !"LEVEL2".equals(right.get("product_code"))) {
                rows.add(Reply.map("product_code", right.get("product_code"), "rights_flag", valid(right) ? "1" : "0",
                        "start_date", right.get("start_date"), "end_date", right.get("end_date")));
            }
        }
        return Reply.rows(rows);
    }

    private Map<String, String> levelTwoRight(String phone) {
        for (Map<String, String> right : rights) {
            if (right.get("mobile").equals(phone) && "LEVEL2".equals(right.get("product_code"))) {
                return right;
            }
        }
        return null;
    }

    /** 660012: user_per_state 1 while the phone's level-2 right is valid, with its type and period */
    private synchronized Reply levelTwo(Request request) {
        Map<String, String> right = levelTwoRight(phone(request, "user_phone"));
        if (right == null) {
            return Reply.row(Reply.map("user_per_state", "0", "user_per_type", "", "user_start_time", "", "user_expire_time", ""));
        }
        return Reply.row(Reply.map("user_per_state", valid(right) ? "1" : "0", "user_per_type", right.getOrDefault("user_per_type", "1"),
                "user_start_time", right.get("start_date"), "user_expire_time", right.get("end_date")));
    }

    /** 660011: level-2 from today (or from the end of a valid right) for `day` days */
    private synchronized Reply openLevelTwo(Request request) {
        String phone = phone(request, "user_phone");
        int days = request.getInt("day", 0);
        if (days <= 0) {
            throw Reply.fail(-1, "权限时长有误");
        }
        Map<String, String> right = levelTwoRight(phone);
        boolean active = right != null && valid(right);
        if (right == null) {
            right = new java.util.HashMap<>();
            right.put("mobile", phone);
            right.put("product_code", "LEVEL2");
            rights.add(right);
        }
        LocalDate from = active ? LocalDate.parse(right.get("end_date"), DAY) : LocalDate.now();
        if (!active) {
            right.put("start_date", LocalDate.now().format(DAY));
        }
        right.put("end_date", from.plusDays(days).format(DAY));
        right.put("user_per_type", request.get("user_per_type", "1"));
        return Reply.ok();
    }
}
