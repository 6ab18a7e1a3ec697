package localserver.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Market.Stock;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook.Deal;
import localserver.trade.OrderBook.Order;
import localserver.trade.TradeFunctions.Trade;

/**
 * The boards' own trade functions: STAR (科创板: after-hours fixed price, cost price, its lists and rights), GEM
 * (创业板, ordinary 310xxx and credit 313xxx accounts), NEEQ (新三板: orders, lists, statement, investor class and
 * the public issues' inquiries and purchases of neeq_issues.tsv) and the CDR and innovative-enterprise rights. Orders
 * go through the same {@link OrderBook}, each board's functions keeping to its securities.
 */
final class BoardFunctions {

    static final String STAR = "科创板";
    static final String GEM = "创业板";
    static final String NEEQ = "新三板";

    private BoardFunctions() {
    }

    static void register(LocalServer server, Trade t) {
        // STAR
        TradeFunctions.on(server, "301570", request -> TradeFunctions.Trade.entrustReply(t.placeOn(request, STAR, "after")));
        TradeFunctions.on(server, "301569", t::costPrice);
        TradeFunctions.on(server, "301565", t::costPrice);
        TradeFunctions.on(server, "301521", t::costPrice);
        TradeFunctions.on(server, "301571", request -> Reply.rows(t.orderRows(t.on(t.cancellable(request), STAR))));
        TradeFunctions.on(server, "301572", request -> Reply.rows(t.orderRows(t.on(t.today(request), STAR))));
        TradeFunctions.on(server, "301573", request -> Reply.rows(t.dealRows(t.dealsOn(t.todayDeals(request), STAR))));
        TradeFunctions.on(server, "301574", request -> Reply.rows(t.orderRows(t.on(t.history(request), STAR))));
        TradeFunctions.on(server, "301575", request -> Reply.rows(t.dealRows(t.dealsOn(t.historyDeals(request), STAR))));
        TradeFunctions.on(server, "301577", request -> Reply.row(Reply.map("technology_innovation_rights",
                "1".equals(t.account(request).info.get("star_rights")) ? "0" : "1")));
        TradeFunctions.on(server, "301578", t::cancel);
        // GEM: 310xxx for the ordinary account, 313xxx for the credit account
        for (String[] f : new String[][]{{"310514", "310516", "310513", "310580", "310581", "310588", "310589",
                "310582", "310583", "310584", "310585"}, {"313000", "313060", null, "313580", "313581", "313588",
                "313589", "313582", "313583", "313584", "313585"}}) {
            TradeFunctions.on(server, f[0], request -> Reply.rows(t.securityRows(request, GEM)));
            TradeFunctions.on(server, f[1], request -> Reply.row(t.maxAmount(request, GEM)));
            if (f[2] != null) {
                TradeFunctions.on(server, f[2], request -> Reply.row(t.maxAmount(request, GEM)));
            }
            TradeFunctions.on(server, f[3], request -> TradeFunctions.Trade.entrustReply(
                    t.placeOn(request, GEM, f[3].startsWith("313") ? "credit" : "")));
            TradeFunctions.on(server, f[4], request -> Reply.rows(t.orderRows(t.on(t.cancellable(request), GEM))));
            TradeFunctions.on(server, f[5], t::cancel);
            TradeFunctions.on(server, f[6], request -> Reply.rows(t.positionRows(t.account(request), GEM)));
            TradeFunctions.on(server, f[7], request -> Reply.rows(t.orderRows(t.on(t.today(request), GEM))));
            TradeFunctions.on(server, f[8], request -> Reply.rows(t.dealRows(t.dealsOn(t.todayDeals(request), GEM))));
            TradeFunctions.on(server, f[9], request -> Reply.rows(t.orderRows(t.on(t.history(request), GEM))));
            TradeFunctions.on(server, f[10], request -> Reply.rows(t.dealRows(t.dealsOn(t.historyDeals(request), GEM))));
        }
        TradeFunctions.on(server, "310561", request -> agreement(server, request.get("query_type", "3")));
        TradeFunctions.on(server, "310590", request -> {
            Account account = t.account(request);
            synchronized (account) {
                account.info.put("gem_rights", "1");
            }
            Reply reply = Reply.ok();
            reply.errorInfo = "创业板风险揭示书签署成功";
            return reply;
        });
        // NEEQ
        TradeFunctions.on(server, "301702", request -> Reply.rows(t.positionRows(t.account(request), NEEQ)));
        TradeFunctions.on(server, "301704", request -> Reply.rows(t.orderRows(t.on(t.cancellable(request), NEEQ))));
        TradeFunctions.on(server, "301705", t::cancel);
        TradeFunctions.on(server, "310700", request -> Reply.rows(t.securityRows(request, NEEQ)));
        TradeFunctions.on(server, "310701", request -> TradeFunctions.Trade.entrustReply(t.placeOn(request, NEEQ, "")));
        TradeFunctions.on(server, "310732", request -> Reply.row(t.maxAmount(request, NEEQ)));
        TradeFunctions.on(server, "310733", request -> Reply.row(t.maxAmount(request, NEEQ)));
        TradeFunctions.on(server, "310735", request -> Reply.rows(t.statementRows(t.dealsOn(t.historyDeals(request), NEEQ))));
        TradeFunctions.on(server, "310726", request -> {
            String level = t.account(request).info.get("neeq_investor");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (level != null && !level.isEmpty()) {
                rows.add(Reply.map("is_open", "1", "appropriatenes_type", level, "title", "", "desc", "", "selected", true));
            }
            return Reply.rows(rows);
        });
        NeeqIssues issues = new NeeqIssues(server, t);
        TradeFunctions.on(server, "310720", request -> Reply.rows(issues.open(request, "0")));
        TradeFunctions.on(server, "310721", request -> Reply.rows(issues.open(request, "1")));
        TradeFunctions.on(server, "310722", request -> Reply.rows(issues.reports(request, null, false)));
        TradeFunctions.on(server, "310723", request -> Reply.rows(issues.reports(request, "0", false)));
        TradeFunctions.on(server, "310724", request -> Reply.rows(issues.reports(request, "1", true)));
        TradeFunctions.on(server, "310725", request -> Reply.rows(issues.reports(request, "0", true)));
        TradeFunctions.on(server, "310727", issues::limits);
        TradeFunctions.on(server, "310728", request -> issues.report(request, "0"));
        TradeFunctions.on(server, "310734", request -> issues.report(request, "1"));
        // CDR and innovative-enterprise rights of stock accounts
        TradeFunctions.on(server, "301558", request -> Reply.rows(t.signRights(request, "cdr_rights")));
        TradeFunctions.on(server, "301559", request -> Reply.rows(t.signRights(request, "innovate_rights")));
        TradeFunctions.on(server, "301560", request -> Reply.rows(t.signRights(request, "cdr_rights", "innovate_rights")));
        TradeFunctions.on(server, "301561", request -> agreement(server, request.get("query_type", "0")));
    }

    /** the agreement text of trade_agreements.tsv for query_type, as a row and at the top (GEM reads the top) */
    static Reply agreement(LocalServer server, String queryType) {
        for (Map<String, String> row : server.tables.where("trade_agreements", "query_type", queryType)) {
            Reply reply = Reply.row(row);
            reply.put("query_type", queryType).put("title", row.get("title")).put("text_content", row.get("text_content"));
            return reply;
        }
        throw Reply.fail(-1, "协议类型" + queryType + "不存在");
    }
}
