package localserver.quote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * A security's F10 from quote_companies.tsv and quote_finance.tsv (A shares on INFO, HK by HTTP: HQ_INFO_HK_URL is
 * an HTTP address to the app's request handler): the company profile (200003 A shares, 200201 HK) and the key
 * figures of its latest statements (200013 A shares, laid out as a financial company's or another's by its
 * finance_mark; 200202 HK, and its tables a period a row, 200203-200205), money in 亿 or 万 yuan as the tables
 * print it; its holders (200004, 200005, quote_holders.tsv) and dividends (200007, quote_dividends.tsv) on INFO.
 */
final class Companies {

    private Companies() {
    }

    static void register(LocalServer server) {
        server.registry.register("200003", request -> profile(server, request, false), Kind.INFO);
        server.registry.register("200201", request -> profile(server, request, true), Kind.HTTP);
        server.registry.register("200013", request -> finance(server, request, false), Kind.INFO);
        server.registry.register("200202", request -> finance(server, request, true), Kind.HTTP);
        String[] kinds = {"profit", "debt", "cashflow"};
        for (int i = 0; i < 3; i++) {
            String kind = kinds[i];
            // 200203-200205: one statement's table, a row a report period
            server.registry.register(String.valueOf(200203 + i), request -> Reply.rows(statements(server, request, true).getOrDefault(kind, new ArrayList<>())), Kind.HTTP);
        }
        server.registry.register("200004", request -> holders(server, request), Kind.INFO);
        server.registry.register("200005", request -> Reply.rows(largestHolders(server, request)), Kind.INFO);
        server.registry.register("200007", request -> Reply.rows(dividends(server, request)), Kind.INFO);
    }

    /** 200004: the total and free-float shares, the holder accounts and the shares a holder on average holds */
    static Reply holders(LocalServer server, Request request) {
        Map<String, String> company = company(server, request);
        localserver.data.Market.Stock stock = company == null ? null : server.market.find(company.get("market") + ":" + company.get("code"));
        if (stock == null || company.get("holder_count").isEmpty()) {
            return Reply.rows(new ArrayList<>());
        }
        long count = Long.parseLong(company.get("holder_count"));
        return Reply.row(Reply.map("total_share", stock.totalShares, "afloats", company.get("float_shares"), "shNum", count,
                "average_holdSum", Long.parseLong(company.get("float_shares")) / count));
    }

    /** 200005: the largest holders of quote_holders.tsv, their part of the total shares in % and their last change */
    static List<Map<String, Object>> largestHolders(LocalServer server, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : server.tables.rows("quote_holders")) {
            localserver.data.Market.Stock stock = server.market.find(row.get("market") + ":" + row.get("code"));
            if (stock != null && row.get("code").equals(request.require("stock_code")) && stock.totalShares > 0) {
                rows.add(Reply.map("SHList", row.get("holder"), "pctOfTotalShares",
                        String.format("%.2f", 100.0 * Long.parseLong(row.get("shares")) / stock.totalShares), "Change", row.get("change")));
            }
        }
        return rows;
    }

    /** 200007: the dividends of quote_dividends.tsv, the latest year first */
    static List<Map<String, Object>> dividends(LocalServer server, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : server.tables.rows("quote_dividends")) {
            if (row.get("code").equals(request.require("stock_code"))
                    && (request.get("market", "").isEmpty() || row.get("market").equalsIgnoreCase(request.get("market")))) {
                rows.add(0, Reply.map("year", row.get("year"), "design", row.get("plan"), "exdividate", row.get("ex_date")));
            }
        }
        return rows;
    }

    private static Map<String, String> company(LocalServer server, Request request) {
        for (Map<String, String> row : server.tables.rows("quote_companies")) {
            if (row.get("code").equals(request.require("stock_code"))
                    && (request.get("market", "").isEmpty() || row.get("market").equalsIgnoreCase(request.get("market")))) {
                return row;
            }
        }
        return null;
    }

    /** the profile under the names the A-share (company_name ...) or the HK (comp_name_cn ...) screen reads; none for a company the data lacks */
    static Reply profile(LocalServer server, Request request, boolean hk) {
        Map<String, String> company = company(server, request);
        if (company == null) {
            return Reply.rows(new ArrayList<>());
        }
        return Reply.row(hk
                ? Reply.map("comp_name_cn", company.get("name"), "comp_name_en", company.get("name_en"), "list_date", company.get("list_date"),
                        "com_web", company.get("website"), "main_sh_name_cn", company.get("main_holder"), "president_cn", company.get("chairman"),
                        "indu_name", company.get("industry"), "comp_mbusin_cn", company.get("business"))
                : Reply.map("company_name", company.get("name"), "list_date", company.get("list_date"), "issue_price", company.get("issue_price"),
                        "issuevol", company.get("issue_volume"), "state", company.get("province"), "onelevel_name", company.get("industry"),
                        "businessMajor", company.get("business"), "company_text", company.get("profile")));
    }

    /** the profit, debt and cash-flow objects under the keys the A-share (by finance_mark) or the HK tables read */
    static Reply finance(LocalServer server, Request request, boolean hk) {
        Map<String, String> company = company(server, request);
        String mark = company == null ? "2" : company.get("finance_mark");
        Map<String, List<Map<String, Object>>> statements = statements(server, request, hk);
        Reply reply = Reply.ok();
        String[] names = hk ? new String[]{"income", "balance", "cashflow"}
                : "1".equals(mark) ? new String[]{"financeProfitDR", "financeDebtDR", "financeCashFlowDR"}
                : new String[]{"notFinanceProfitDR", "notFinanceDebtDR", "notFinanceCashFlowDR"};
        String[] kinds = {"profit", "debt", "cashflow"};
        for (int i = 0; i < 3; i++) {
            reply.put(names[i], statements.getOrDefault(kinds[i], new ArrayList<>()));
        }
        if (!hk) {
            reply.put("DistinguishMark", Collections.singletonList(Reply.map("mark", mark)));
        }
        return reply;
    }

    /** a company's statements (profit, debt, cashflow) of quote_finance.tsv, each a list of one object a report period */
    static Map<String, List<Map<String, Object>>> statements(LocalServer server, Request request, boolean hk) {
        Map<String, String> company = company(server, request);
        Map<String, Map<String, Map<String, Object>>> byPeriod = new LinkedHashMap<>();
        for (Map<String, String> row : server.tables.rows("quote_finance")) {
            if (row.get("code").equals(request.require("stock_code")) && (company == null || row.get("market").equals(company.get("market")))) {
                Map<String, Object> statement = byPeriod.computeIfAbsent(row.get("statement"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(row.get("report_date"), k -> new LinkedHashMap<>());
                statement.put(row.get("key"), money(row.get("key"), Double.parseDouble(row.get("value"))));
                statement.put(hk ? "end_date" : "reportdate", row.get("report_date"));
            }
        }
        Map<String, List<Map<String, Object>>> statements = new LinkedHashMap<>();
        byPeriod.forEach((kind, periods) -> statements.put(kind, new ArrayList<>(periods.values())));
        return statements;
    }

    /** 亿 or 万 yuan with two decimals; a share's figures (EPS, DPS) as they are */
    static String money(String key, double value) {
        if (key.endsWith("Eps") || "dps".equals(key)) {
            return String.format("%.2f", value);
        }
        return Math.abs(value) >= 1e8 ? String.format("%.2f亿", value / 1e8) : Math.abs(value) >= 1e4 ? String.format("%.2f万", value / 1e4)
                : String.format("%.2f", value);
    }
}
