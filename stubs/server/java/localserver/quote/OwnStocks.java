package localserver.quote;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Json;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * Own stocks kept per user (UserID, the login phone) on TK_SOCKET (HQ_SYSC_OPTIONAL_URL): groups ("Main" is
 * 我的自选) of "SH:600000" with their type. Lists come as "Main@SH:600000-9|SZ:000001-0$$group@..."; the client
 * sends the MD5 of its own list and takes the server's when they differ.
 */
final class OwnStocks {

    /** user -> group -> "SH:600000" -> type */
    private final Map<String, Map<String, Map<String, String>>> users = new HashMap<>();
    private final Market market;

    private OwnStocks(Market market) {
        this.market = market;
    }

    static void register(LocalServer server) {
        OwnStocks own = new OwnStocks(server.market);
        server.registry.register("1112401", request -> own.change(request, "StockInfoList", true, true), Kind.TK);
        server.registry.register("1112111", request -> own.change(request, "StockInfoList", true, true), Kind.TK);
        server.registry.register("1112403", request -> own.change(request, "StockInfoList", true, false), Kind.TK);
        server.registry.register("1112103", request -> own.change(request, "StockInfoList", true, false), Kind.TK);
        server.registry.register("1112404", request -> own.change(request, "StockInfoList", false, false), Kind.TK);
        server.registry.register("1112106", request -> own.change(request, "stockcodeStr", false, false), Kind.TK);
        server.registry.register("1112406", request -> own.setGroup(request), Kind.TK);
        server.registry.register("1112405", request -> own.addGroup(request), Kind.TK);
        server.registry.register("1112407", request -> own.deleteGroups(request), Kind.TK);
        server.registry.register("1112402", request -> own.compare(request, true), Kind.TK);
        server.registry.register("1112107", request -> own.compare(request, false), Kind.TK);
    }

    private Map<String, Map<String, String>> groups(Request request) {
        String user = request.get("UserID", "");
        if (user.isEmpty()) {
            throw Reply.fail(-1, "用户编号不能为空");
        }
        return users.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    /** adds (or, with add false, removes) the listed stocks; replace first clears every group */
    private synchronized Reply change(Request request, String name, boolean add, boolean replace) {
        Map<String, Map<String, String>> groups = groups(request);
        if (replace) {
            groups.clear();
        }
        for (String part : request.get(name, "").split("\\$\\$")) {
            String group = part.contains("@") ? part.substring(0, part.indexOf('@')) : "Main";
            Map<String, String> stocks = groups.computeIfAbsent(group, k -> new LinkedHashMap<>());
            for (String item : part.substring(part.indexOf('@') + 1).split("\\|")) {
                String[] fields = item.trim().split("-");
                if (fields[0].contains(":")) {
                    if (add) {
                        stocks.put(fields[0], fields.length > 1 ? fields[1] : "0");
                    } else if (part.contains("@")) {
                        stocks.remove(fields[0]);
                    } else {
                        groups.values().forEach(each -> each.remove(fields[0]));
                    }
                }
            }
        }
        return Reply.ok();
    }

    /** 1112406: the group (GroupName) takes the listed stocks, in their order */
    private synchronized Reply setGroup(Request request) {
        Map<String, String> stocks = groups(request).computeIfAbsent(request.require("GroupName"), k -> new LinkedHashMap<>());
        stocks.clear();
        for (String item : request.get("StockInfoList", "").split("\\|")) {
            String[] fields = item.trim().split("-");
            if (fields[0].contains(":")) {
                stocks.put(fields[0], fields.length > 1 ? fields[1] : "0");
            }
        }
        return Reply.ok();
    }

    private synchronized Reply addGroup(Request request) {
        Map<String, Map<String, String>> groups = groups(request);
        String name = request.require("GroupName");
        if (groups.containsKey(name)) {
            throw Reply.fail(-1, "分组已存在");
        }
        groups.put(name, new LinkedHashMap<>());
        return Reply.ok();
    }

    /** 1112407: GroupIds are the MD5 of the group names */
    private synchronized Reply deleteGroups(Request request) {
        List<String> ids = java.util.Arrays.asList(request.get("GroupIds", "").toLowerCase().split("\\|"));
        groups(request).keySet().removeIf(name -> ids.contains(md5(name)));
        return Reply.ok();
    }

    /**
     * 1112402 (groups: "Main@SH:600000-9|...$$group@...") and 1112107 (我的自选 only: "SH:600000|SZ:000001"):
     * ifDiffer "1" with the server's list when the client's MD5 is not that of the server's list
     */
    private synchronized Reply compare(Request request, boolean grouped) {
        Map<String, Map<String, String>> groups = groups(request);
        StringBuilder text = new StringBuilder();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> group : groups.entrySet()) {
            if (!grouped && !"Main".equals(group.getKey())) {
                continue;
            }
            List<String> items = new ArrayList<>();
            List<Map<String, Object>> stocks = new ArrayList<>();
            for (Map.Entry<String, String> stock : group.getValue().entrySet()) {
                items.add(grouped ? stock.getKey() + "-" + stock.getValue() : stock.getKey());
                Market.Stock found = market.find(stock.getKey());
                Map<String, Object> row = Reply.map("StockCode", stock.getKey(), "StockName", found == null ? "" : found.name,
                        "StockType", stock.getValue());
                stocks.add(row);
                if (!grouped) {
                    row.put("StockIndex", list.size());
                    list.add(row);
                }
            }
            if (grouped) {
                text.append(text.length() == 0 ? "" : "$$").append(group.getKey()).append('@').append(String.join("|", items));
                list.add(Reply.map("groupName", group.getKey(), "stockList", Json.toJson(stocks)));
            } else {
                text.append(String.join("|", items));
            }
        }
        String server = groups.isEmpty() ? "" : md5(text.toString());
        boolean differ = !server.equalsIgnoreCase(request.get("md5Str", ""));
        Reply reply = Reply.ok();
        reply.put("ifDiffer", java.util.Collections.singletonList(Reply.map("ifDiffer", differ ? "1" : "0")));
        reply.put("resultList", differ ? list : new ArrayList<>());
        return reply;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
