package localserver.app;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import localserver.LocalServer;
import localserver.data.Accounts;
import localserver.data.Tables;
import localserver.net.Json;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The app part of the local server: launch, home, notices, agreements, upgrade, information collections,
 * feedback, the push bus, MQTT publishing and IM. Registered once by the start class; this class answers the start
 * and home functions of ZHYW (TK_SOCKET) and hands the rest to {@link InfoFunctions}, {@link FeedbackFunctions} and
 * {@link PushBus}.
 */
public final class AppFunctions {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** the agreement numbers each device signed (1108027) */
    private final Map<String, Set<String>> signed = new ConcurrentHashMap<>();
    /** the card types each mobile phone claimed (731524) */
    private final Map<String, Set<String>> claimed = new ConcurrentHashMap<>();
    private final Tables tables;
    private final Accounts accounts;

    private AppFunctions(LocalServer server) {
        tables = server.tables;
        accounts = server.accounts;
    }

    public static void register(LocalServer server) {
        AppFunctions app = new AppFunctions(server);
        Tables tables = server.tables;
        server.registry.register("1108004", request -> menus(tables, request, request.get("group_no")), Kind.TK);
        server.registry.register("1108005", request -> menus(tables, request, "home"), Kind.TK);
        server.registry.register("902302", request -> hotFollow(tables, request), Kind.TK);
        server.registry.register("398006", request -> products(tables, request), Kind.TK);
        server.registry.register("901901", app::tradeDate, Kind.TK);
        server.registry.register("1108000", app::notices, Kind.TK);
        server.registry.register("1108001", app::upgrade, Kind.TK);
        server.registry.register("1108017", app::questions, Kind.TK);
        server.registry.register("1108025", app::agreementConfig, Kind.TK);
        server.registry.register("1108026", app::agreements, Kind.TK);
        server.registry.register("1108027", app::sign, Kind.TK);
        server.registry.register("731523", app::mallActivity, Kind.TK);
        server.registry.register("731524", app::claimCards, Kind.TK);
        server.registry.register("1901", app::matchCheck, Kind.TK);
        InfoFunctions.register(server);
        FeedbackFunctions.register(server);
        PushBus.register(server);
    }

    /** 1108004 (launch banner and settings by group_no) and 1108005 (the home tab's quick menus) of the channel */
    static Reply menus(Tables tables, Request request, String group) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> menu : tables.rows("menus")) {
            if ((group == null || group.equals(menu.get("group_no")))
                    && request.get("channel", menu.get("channel")).equals(menu.get("channel")) && "1".equals(menu.get("is_open"))) {
                rows.add(menu);
            }
        }
        rows.sort(Comparator.comparingInt(row -> Integer.parseInt(row.get("sort"))));
        return Reply.rows(rows);
    }

    /** 902302: one row holding, for each group of group_no ("t_g;t_j;g_z;lczq"), the list of its entries */
    static Reply hotFollow(Tables tables, Request request) {
        Map<String, Object> row = Reply.map();
        for (String group : request.require("group_no").split(";")) {
            List<Map<String, String>> entries = tables.where("hot_follow", "group_no", group);
            entries.sort(Comparator.comparingInt(entry -> Integer.parseInt(entry.get("sort"))));
            row.put(group, entries);
        }
        return Reply.row(row);
    }

    /** 398006: the products of product_codes ("A;B") on sale in channel_source */
    static Reply products(Tables tables, Request request) {
        List<String> codes = Arrays.asList(request.require("product_codes").split(";"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> product : tables.rows("products")) {
            if (codes.contains(product.get("product_code")) && "1".equals(product.get("state"))
                    && request.get("channel_source", product.get("channel_source")).equals(product.get("channel_source"))) {
                rows.add(product);
            }
        }
        return Reply.rows(rows);
    }

    /** 901901: whether today is a trade date (a weekday that holidays.tsv does not list) */
    Reply tradeDate(Request request) {
        LocalDate today = LocalDate.now();
        boolean trading = today.getDayOfWeek() != DayOfWeek.SATURDAY && today.getDayOfWeek() != DayOfWeek.SUNDAY
                && tables.where("holidays", "date", today.format(DAY)).isEmpty();
        return Reply.row(Reply.map("init_date", today.format(DAY), "is_trade_date", trading ? "1" : "0"));
    }

    /** 1108000: the notices of the channel and soft_no whose version range holds the app's version_code */
    Reply notices(Request request) {
        int version = request.getInt("version_code", 0);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> notice : tables.where("notices", "channel", request.get("channel", "1"))) {
            if (request.get("soft_no", notice.get("soft_no")).equals(notice.get("soft_no"))
                    && version >= Integer.parseInt(notice.get("min_version")) && version <= Integer.parseInt(notice.get("max_version"))) {
                rows.add(notice);
            }
        }
        return Reply.rows(rows);
    }

    /** 1108001: the newest version of soft_no in the channel when it is newer than version_code, else no row */
    Reply upgrade(Request request) {
        int version = Integer.parseInt(request.require("version_code"));
        Map<String, String> newest = null;
        for (Map<String, String> row : tables.where("upgrades", "channel", request.get("channel", "1"))) {
            int code = Integer.parseInt(row.get("version_code"));
            if (request.get("soft_no", row.get("soft_no")).equals(row.get("soft_no")) && code > version
                    && (newest == null || code > Integer.parseInt(newest.get("version_code")))) {
                newest = row;
            }
        }
        return newest == null ? Reply.ok() : Reply.row(newest);
    }

    /** 1108017: the common questions of the channel, as one row whose problem_info is the JSON list of them */
    Reply questions(Request request) {
        List<Map<String, String>> problems = tables.where("questions", "channel", request.get("channel", "1"));
        problems.sort(Comparator.comparingInt(row -> Integer.parseInt(row.get("orderline"))));
        return problems.isEmpty() ? Reply.ok() : Reply.row(Reply.map("problem_info", Json.toJson(problems)));
    }

    /** 1108025: the agreement configuration agreement_config_no (its version, its agreements and the dialog's text) */
    Reply agreementConfig(Request request) {
        return Reply.rows(tables.where("agreement_configs", "agreement_config_no", request.require("agreement_config_no")));
    }

    /** 1108026: the agreement agreement_no, or every agreement; detail_flag "0" leaves the contents out */
    Reply agreements(Request request) {
        String number = request.get("agreement_no", null);
        List<Map<String, String>> rows = number == null ? tables.rows("agreements") : tables.where("agreements", "agreement_no", number);
        if (number != null && rows.isEmpty()) {
            throw Reply.fail(-1, "协议" + number + "不存在");
        }
        if ("0".equals(request.get("detail_flag", "1"))) {
            rows.forEach(row -> row.remove("agreement_content"));
        }
        return Reply.rows(rows);
    }

    /** 1108027: the device (device_id, may be unknown) signs the agreements agreement_nos ("A,B" or "A|B"); each must exist */
    Reply sign(Request request) {
        String device = request.get("device_id", "");
        List<String> numbers = Arrays.asList(request.require("agreement_nos").split("[,|;]"));
        for (String number : numbers) {
            if (tables.where("agreements", "agreement_no", number).isEmpty()) {
                throw Reply.fail(-1, "协议" + number + "不存在");
            }
        }
        signed.computeIfAbsent(device, key -> ConcurrentHashMap.newKeySet()).addAll(numbers);
        return Reply.row(Reply.map("device_id", device, "agreement_nos", String.join(",", signed.get(device))));
    }

    /** 731523: the cards of the mall's running activities that mobile_phone may still claim today */
    Reply mallActivity(Request request) {
        String phone = request.require("mobile_phone");
        String today = LocalDate.now().format(DAY);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> card : tables.rows("mall_cards")) {
            if (today.compareTo(card.get("claim_start_time")) >= 0 && today.compareTo(card.get("claim_end_time")) <= 0
                    && !claimed.getOrDefault(phone, new HashSet<>()).contains(card.get("card_type_id"))) {
                rows.add(card);
            }
        }
        return Reply.rows(rows);
    }

    /** 731524: mobile_phone claims the cards card_type_ids ("a,b"); a card claimed before or not running is refused */
    Reply claimCards(Request request) {
        String phone = request.require("mobile_phone");
        List<String> ids = Arrays.asList(request.require("card_type_ids").split(","));
        List<String> open = new ArrayList<>();
        for (Map<String, Object> card : mallActivity(request).rows) {
            open.add(String.valueOf(card.get("card_type_id")));
        }
        for (String id : ids) {
            if (!open.contains(id)) {
                throw Reply.fail(-1, "卡券" + id + "已领取或不在领取时间内");
            }
        }
        claimed.computeIfAbsent(phone, key -> ConcurrentHashMap.newKeySet()).addAll(ids);
        return Reply.row(Reply.map("mobile_phone", phone, "card_type_ids", String.join(",", ids)));
    }

    /** 1901: after a login of client_id (SSO), whether the trade customer cust_code's ID card or risk assessment (client_checks.tsv) has expired */
    Reply matchCheck(Request request) {
        String client = request.require("client_id");
        String customer = request.get("cust_code", "");
        if (!customer.isEmpty() && accounts.all().stream().noneMatch(account -> customer.equals(account.info.get("client_id")))) {
            throw Reply.fail(-1, "客户" + customer + "不存在");
        }
        String today = LocalDate.now().format(DAY);
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, String> check : tables.where("client_checks", "client_id", customer)) {
            if (today.compareTo(check.get("id_end_date")) > 0) {
                matches.add(Reply.map("idEndFlag", "1", "match_info", "您的身份证件已于" + check.get("id_end_date") + "到期，请及时更新。"));
            } else if (today.compareTo(check.get("risk_end_date")) > 0) {
                matches.add(Reply.map("idEndFlag", "0", "match_info", "您的风险测评已于" + check.get("risk_end_date") + "到期，请重新测评。"));
            }
        }
        return Reply.row(Reply.map("client_id", client, "match_list", Json.toJson(matches)));
    }
}
