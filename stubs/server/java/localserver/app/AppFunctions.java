package localserver.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Tables;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The app part of the local server (issue 27): launch, home, notices, agreements, upgrade, information collections,
 * feedback, the push bus, MQTT publishing and IM. Registered once by the start class.
 */
public final class AppFunctions {

    private AppFunctions() {
    }

    public static void register(LocalServer server) {
        Tables tables = server.tables;
        server.registry.register("1108004", request -> menus(tables, request, request.get("group_no")), Kind.TK);
        server.registry.register("1108005", request -> menus(tables, request, "home"), Kind.TK);
        server.registry.register("902302", request -> hotFollow(tables, request), Kind.TK);
        server.registry.register("398006", request -> products(tables, request), Kind.TK);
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
}
