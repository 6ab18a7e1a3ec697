package localserver.quote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * Price warnings (HQ_WARN_URL on TK_SOCKET, keyed by UserID) and smart watch (HQ_SMART_WATCH_URL, which sends no
 * system id and so goes by HTTP, keyed by clientId), kept per user; both number their functions 1112201-1112205. A warning
 * is "type:value:times" (1 price above, 2 price below, 3 rise above %, 4 fall below %), a smart watch strategy
 * the same with the strategies of the setting screens; a strategy whose condition the last price meets reads as
 * triggered (status 1), one past its end date as expired (2), else as watching (0).
 */
final class Warnings {

    private static final String[] STRATEGIES = {"", "股价涨停", "股价跌停", "股价达到", "日涨幅涨停", "日跌幅跌停", "日涨幅达到",
            "日跌幅达到", "五分钟涨幅达到", "五分钟跌幅达到", "超越大盘涨幅", "超越大盘跌幅", "股价止盈", "股价止损", "涨幅止盈", "涨幅止损", "点位达到"};

    /** user -> "SH:600000" -> warnings (type, value, times) */
    private final Map<String, Map<String, List<String[]>>> warnings = new HashMap<>();
    /** client -> smart watch entries */
    private final Map<String, List<Map<String, Object>>> watches = new HashMap<>();
    private final Market market;
    private int nextId = 1;

    private Warnings(Market market) {
        this.market = market;
    }

    static void register(LocalServer server) {
        Warnings own = new Warnings(server.market);
        server.registry.register("1112201", own::setWarning, Kind.TK);
        server.registry.register("1112202", own::listWarnings, Kind.TK);
        server.registry.register("1112203", own::deleteWarnings, Kind.TK);
        server.registry.register("1112201", request -> own.watch(request, null), Kind.HTTP);
        server.registry.register("1112202", own::watches, Kind.HTTP);
        server.registry.register("1112203", own::unwatch, Kind.HTTP);
        server.registry.register("1112204", request -> own.watch(request, request.require("warnId")), Kind.HTTP);
        server.registry.register("1112205", request -> own.watch(request, null), Kind.HTTP);
        server.registry.register("803602", own::score, Kind.HTTP);
    }

    /** "HK:000700" (the own-stock agent's HK form) and "SH:600000" as the market data names them */
    private Market.Stock stock(String code) {
        Market.Stock stock = market.find(code);
        if (stock == null && code.contains(":0")) {
            stock = market.find(code.replace(":0", ":"));
        }
        if (stock == null && code.startsWith("HKIX:")) {
            stock = market.find(code.substring(5));
        }
        if (stock == null) {
            throw Reply.fail(-1, "找不到股票代码");
        }
        return stock;
    }

    private static String user(Request request, String name) {
        String user = request.get(name, "");
        if (user.isEmpty()) {
            throw Reply.fail(-1, "用户编号不能为空");
        }
        return user;
    }

    /** 1112201: the stock's warnings become those of WarnInfo ("1:8.2:3|2:7.1:3"); an empty one clears them */
    private synchronized Reply setWarning(Request request) {
        Map<String, List<String[]>> own = warnings.computeIfAbsent(user(request, "UserID"), k -> new LinkedHashMap<>());
        String key = stock(request.require("StockCode")).key();
        List<String[]> list = new ArrayList<>();
        for (String part : request.get("WarnInfo", "").split("\\|")) {
            String[] item = part.split(":");
            if (item.length >= 2 && !item[0].isEmpty()) {
                try {
                    Double.parseDouble(item[1]);
                } catch (NumberFormatException e) {
                    throw Reply.fail(-1, "预警值有误");
                }
                list.add(new String[]{item[0], item[1], item.length > 2 ? item[2] : "1"});
            }
        }
        own.remove(key);
        if (!list.isEmpty()) {
            own.put(key, list);
        }
        return Reply.ok();
    }

    /** 1112202: one row a warning, of the stocks of StockCodeList (all without it) */
    private synchronized Reply listWarnings(Request request) {
        String user = user(request, "UserID");
        List<String> only = new ArrayList<>();
        for (String code : request.get("StockCodeList", "").split("\\|")) {
            if (!code.isEmpty()) {
                only.add(stock(code).key());
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> entry : warnings.getOrDefault(user, new HashMap<>()).entrySet()) {
            if (only.isEmpty() || only.contains(entry.getKey())) {
                Market.Stock stock = market.find(entry.getKey());
                for (String[] warning : entry.getValue()) {
                    rows.add(Reply.map("UserId", user, "StockCode", entry.getKey(), "StockName", stock.name, "WarnType", warning[0],
                            "WarnValue", warning[1], "WarnCount", warning[2], "ValidWarnCount", met(stock, warning[0], warning[1]) ? "0" : warning[2]));
                }
            }
        }
        return Reply.rows(rows);
    }

    /** 1112203: the warnings of the stocks of StockCodeList go */
    private synchronized Reply deleteWarnings(Request request) {
        Map<String, List<String[]>> own = warnings.getOrDefault(user(request, "UserID"), new HashMap<>());
        for (String code : request.require("StockCodeList").split("\\|")) {
            own.remove(stock(code).key());
        }
        return Reply.ok();
    }

    /** whether the last price meets a warning (1 price at or above, 2 at or below, 3 rise at or above %, 4 fall) */
    private static boolean met(Market.Stock stock, String type, String value) {
        double v = Double.parseDouble(value);
        switch (type) {
            case "1": return stock.last() >= v;
            case "2": return stock.last() <= v;
            case "3": return stock.changeRate() >= v;
            case "4": return stock.changeRate() <= -v;
            default: return false;
        }
    }

    /** 1112201/1112205 (new) and 1112204 (warnId: replaces that entry): one entry a strategy of warnInfo */
    private synchronized Reply watch(Request request, String warnId) {
        String client = user(request, "clientId");
        Market.Stock stock = stock(request.require("stockCode"));
        List<Map<String, Object>> own = watches.computeIfAbsent(client, k -> new ArrayList<>());
        if (warnId != null && !own.removeIf(entry -> warnId.equals(entry.get("warnId")))) {
            throw Reply.fail(-1, "盯盘策略不存在");
        }
        String info = request.get("warnInfo", "");
        for (String part : info.split("\\|")) {
            String[] item = part.split(":");
            if (item.length < 2 || item[0].isEmpty()) {
                if (!info.isEmpty() && part.equals(info)) {
                    throw Reply.fail(-1, "盯盘策略有误");
                }
                continue;
            }
            int strategy = Integer.parseInt(item[0]);
            String name = strategy > 0 && strategy < STRATEGIES.length ? STRATEGIES[strategy] : "提醒" + strategy;
            boolean noValue = strategy == 1 || strategy == 2 || strategy == 4 || strategy == 5;
            boolean percent = strategy >= 4 && strategy <= 11 || strategy >= 14 && strategy <= 15;
            own.add(Reply.map("warnId", warnId != null ? warnId : String.valueOf(nextId++), "userID", client,
                    "stockCode", stock.key(), "warnType", request.get("warnType", "0"), "strategy", item[0],
                    "strategyType", request.get("strategyType", ""), "warnValue", item[1],
                    "warnCount", item.length > 2 ? item[2] : "1", "effect_end", request.get("effectEnd", ""),
                    "strategyDes", name + (noValue ? "" : " " + item[1] + (percent ? "%" : ""))));
        }
        return Reply.ok();
    }

    /** 1112202: the client's entries of the asked status, warnType, stock and strategy */
    private synchronized Reply watches(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String today = String.valueOf(Charts.today());
        for (Map<String, Object> entry : watches.getOrDefault(user(request, "clientId"), new ArrayList<>())) {
            Market.Stock stock = market.find(String.valueOf(entry.get("stockCode")));
            String end = String.valueOf(entry.get("effect_end")).replaceAll("[^0-9]", "");
            String status = !end.isEmpty() && end.length() == 8 && end.compareTo(today) < 0 ? "2"
                    : triggered(stock, String.valueOf(entry.get("strategy")), String.valueOf(entry.get("warnValue"))) ? "1" : "0";
            Map<String, Object> row = new LinkedHashMap<>(entry);
            row.put("status", status);
            row.put("nowPrice", stock.last());
            if (matches(request, "status", status) && matches(request, "warnType", row.get("warnType"))
                    && matches(request, "stockCode", row.get("stockCode")) && matches(request, "strategy", row.get("strategy"))) {
                rows.add(row);
            }
        }
        return Reply.rows(rows);
    }

    private static boolean matches(Request request, String name, Object value) {
        String asked = request.get(name, "");
        return asked.isEmpty() || asked.equals(String.valueOf(value));
    }

    /** a strategy the last price meets: the limits, a price or a day's change reached (up or down) */
    private boolean triggered(Market.Stock stock, String strategy, String value) {
        double v;
        try {
            v = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            v = 0;
        }
        double rate = stock.changeRate();
        double limit = Fields.limitRate(stock) * 100;
        switch (strategy) {
            case "1": return rate >= limit - 0.01;
            case "2": return rate <= -limit + 0.01;
            case "6": case "14": return rate >= v;
            case "7": case "15": return rate <= -Math.abs(v);
            case "12": case "16": return stock.last() >= v;
            case "13": return stock.last() <= v;
            default: return false;
        }
    }

    /**
     * 803602: the composite score (0-100) of a stock ("600000.XSHG"/".XSHE") that the information watch shows: 50,
     * and 5 a point of today's change, and 10 for each time its volume passes the days' average
     */
    private Reply score(Request request) {
        String code = request.require("sec_ucode");
        Market.Stock stock = stock((code.endsWith(".XSHE") ? "SZ:" : "SH:") + code.replaceAll("\\..*", ""));
        double score = 50 + stock.changeRate() * 5 + (Fields.volumeRatio(stock) - 1) * 10;
        return Reply.row(Reply.map("sec_ucode", code, "composite_score", Math.round(Math.max(0, Math.min(100, score)))));
    }

    /** 1112203: the entries of warnIds ("1|2") go */
    private synchronized Reply unwatch(Request request) {
        List<String> ids = java.util.Arrays.asList(request.require("warnIds").split("[|,]"));
        for (List<Map<String, Object>> own : watches.values()) {
            for (Iterator<Map<String, Object>> it = own.iterator(); it.hasNext(); ) {
                if (ids.contains(String.valueOf(it.next().get("warnId")))) {
                    it.remove();
                }
            }
        }
        return Reply.ok();
    }
}
