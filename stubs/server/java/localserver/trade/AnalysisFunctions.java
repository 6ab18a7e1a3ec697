package localserver.trade;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Position;
import localserver.data.Market;
import localserver.data.Market.Stock;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook.Deal;
import localserver.trade.TradeFunctions.Trade;

/**
 * Account analysis (902208-902215: holdings, traded stocks, assets by kind, the profit trend of the holdings over the
 * daily bars), the K-line's buy and sell points of a stock (301522), its cost line (301549), the product holdings
 * (301564), the trading session's state (301566: open at any hour, as the market data's day is today whatever the
 * clock) and the suitability of a fund business to the investor (399801,
 * 399803: the risk levels of trade_accounts.tsv and trade_funds.tsv; 902200 on TK: the agreement an investor signs to
 * go on when the business is above his level, agreement_type 97 or 98 of trade_agreements.tsv).
 */
final class AnalysisFunctions {

    private static final String[] RISK_NAMES = {"", "保守型", "谨慎型", "稳健型", "积极型", "激进型"};

    private AnalysisFunctions() {
    }

    static void register(LocalServer server, Trade t) {
        TradeFunctions.on(server, "301522", request -> Reply.rows(points(t, request)));
        TradeFunctions.on(server, "301549", request -> {
            Account account = t.account(request);
            Stock stock = t.stock(request);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (account) {
                Position position = account.position(stock.market, stock.code);
                if (position != null) {
                    rows.add(t.positionRow(account, position, stock));
                }
            }
            return Reply.rows(rows);
        });
        TradeFunctions.on(server, "301564", request -> {
            Account account = t.account(request);
            return Reply.rows(server.tables.where("trade_products", "fund_account", account.fundAccount));
        });
        TradeFunctions.on(server, "301566", request -> Reply.row(Reply.map("sys_status", "0", "sys_prompting_language", "")));
        TradeFunctions.on(server, "902208", request -> Reply.rows(t.positionRows(t.account(request), null)));
        TradeFunctions.on(server, "902209", request -> Reply.rows(t.positionRows(t.account(request), null)));
        TradeFunctions.on(server, "902210", request -> Reply.rows(traded(t, request)));
        TradeFunctions.on(server, "902212", request -> Reply.row(assets(t, t.account(request))));
        TradeFunctions.on(server, "902213", request -> Reply.rows(trend(server, t, request, false)));
        TradeFunctions.on(server, "902215", request -> Reply.rows(trend(server, t, request, true)));
        TradeFunctions.on(server, "399801", request -> Reply.row(match(server, t, request)));
        TradeFunctions.on(server, "399803", request -> {
            Map<String, Object> row = match(server, t, request);
            row.put("signed_flag", "1");
            return Reply.row(row);
        });
        server.registry.register("902200", request -> {
            String type = request.require("agreement_type");
            for (Map<String, String> row : server.tables.where("trade_agreements", "query_type", type)) {
                return Reply.row(Reply.map("product_code", type, "product_name", row.get("title"),
                        "agreement_title", row.get("title"), "agreement_content", row.get("text_content")));
            }
            throw Reply.fail(-1, "协议" + type + "不存在");
        }, Kind.TK);
    }

    /** 301522: by day, whether the account bought (B), sold (S) or both (T) the stock from begin_date to end_date */
    static List<Map<String, Object>> points(Trade t, Request request) {
        Account account = t.account(request);
        Stock stock = t.stock(request);
        Map<String, String> days = new LinkedHashMap<>();
        for (Deal deal : t.book.deals(account, TradeFunctions.date(request, "begin_date"), TradeFunctions.date(request, "end_date"))) {
            if (deal.order.stock == stock) {
                String flag = deal.order.buy ? "B" : "S";
                String before = days.get(deal.date);
                days.put(deal.date, before == null || before.equals(flag) ? flag : "T");
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> day : days.entrySet()) {
            rows.add(Reply.map("stock_code", stock.code, "business_date", day.getKey(), "buy_or_sell", day.getValue()));
        }
        return rows;
    }

    /** 902210: each stock traded from startDate to endDate, with its money bought and sold and its fills */
    static List<Map<String, Object>> traded(Trade t, Request request) {
        Account account = t.account(request);
        Map<Stock, List<Deal>> byStock = new LinkedHashMap<>();
        for (Deal deal : t.book.deals(account, TradeFunctions.date(request, "startDate"), TradeFunctions.date(request, "endDate"))) {
            byStock.computeIfAbsent(deal.order.stock, s -> new ArrayList<>()).add(deal);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Stock, List<Deal>> entry : byStock.entrySet()) {
            double bought = 0;
            double sold = 0;
            StringBuilder history = new StringBuilder("[");
            for (Deal deal : entry.getValue()) {
                if (deal.order.buy) {
                    bought += deal.balance();
                } else {
                    sold += deal.balance();
                }
                history.append(history.length() > 1 ? "," : "").append("{\"date\":\"").append(deal.date)
                        .append("\",\"type\":\"").append(deal.order.buy ? "买入" : "卖出").append("\",\"amount\":\"")
                        .append(deal.amount).append("\",\"balance\":\"").append(TradeFunctions.money(deal.balance())).append("\"}");
            }
            Stock stock = entry.getKey();
            double held = 0;
            synchronized (account) {
                Position position = account.position(stock.market, stock.code);
                if (position != null) {
                    held = position.amount * stock.last();
                }
            }
            rows.add(Reply.map(
                    "stock_code", stock.code,
                    "stock_name", stock.name,
                    "buy_sum", TradeFunctions.money(bought),
                    "sale_sum", TradeFunctions.money(sold),
                    "trade_charge", "0.00",
                    "income_balance", TradeFunctions.money(sold + held - bought),
                    "trade_history", history.append("]").toString()));
        }
        return rows;
    }

    /** 902212: the account's money and the market value and gain of its stocks and of its funds */
    static Map<String, Object> assets(Trade t, Account account) {
        double stocks = 0;
        double stockGain = 0;
        double funds = 0;
        double fundGain = 0;
        for (Map<String, Object> row : t.positionRows(account, null)) {
            double value = Double.parseDouble((String) row.get("market_value"));
            double gain = Double.parseDouble((String) row.get("float_yk"));
            if ("T".equals(row.get("stock_type"))) {
                funds += value;
                fundGain += gain;
            } else {
                stocks += value;
                stockGain += gain;
            }
        }
        return Reply.map(
                "enable_balance", TradeFunctions.money(account.fund("0").balance),
                "stock_money", TradeFunctions.money(stocks),
                "stock_income_balance", TradeFunctions.money(stockGain),
                "fund_money", TradeFunctions.money(funds),
                "fund_income_balance", TradeFunctions.money(fundGain),
                "security_money", "0.00", "security_income_balance", "0.00",
                "bank_money", "0.00", "bank_income_balance", "0.00",
                "otc_money", "0.00", "otc_income_balance", "0.00");
    }

    /**
     * 902213 (each day's gain rate) and 902215 (the gain rate since the first day) of the account's present holdings,
     * from the daily bars, for the dates of timeList (yyyyMMdd or yyyy-MM-dd, comma-separated)
     */
    static List<Map<String, Object>> trend(LocalServer server, Trade t, Request request, boolean cumulative) {
        Account account = t.account(request);
        Map<Stock, Long> holdings = new LinkedHashMap<>();
        synchronized (account) {
            for (Position position : account.positions.values()) {
                Stock stock = server.market.find(position.market + ":" + position.code);
                if (stock != null && !"HK".equals(stock.market)) {
                    holdings.put(stock, position.amount);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        Double first = null;
        Double previous = null;
        for (String date : request.get("timeList", "").split(",")) {
            String day = date.trim().replace("-", "");
            if (day.isEmpty()) {
                continue;
            }
            double value = 0;
            for (Map.Entry<Stock, Long> holding : holdings.entrySet()) {
                value += close(holding.getKey(), day) * holding.getValue();
            }
            if (first == null) {
                first = value;
            }
            double base = cumulative ? first : previous == null ? value : previous;
            rows.add(Reply.map("rq", date.trim(), "ratio", OrderBook.fmt(base == 0 ? 0 : (value - base) * 100 / base, 2)));
            previous = value;
        }
        return rows;
    }

    /** the stock's close of the day (the last bar on or before it; today's last price after the bars) */
    static double close(Stock stock, String day) {
        double close = stock.prevClose;
        boolean after = true;
        for (Market.Bar bar : stock.bars()) {
            if (String.valueOf(bar.date).compareTo(day) <= 0) {
                close = bar.close;
            } else {
                after = false;
            }
        }
        return after && day.compareTo(OrderBook.today()) >= 0 ? stock.last() : close;
    }

    /**
     * 399801: the fund business's risk level (trade_funds.tsv) against the investor's (trade_accounts.tsv): 0 suited,
     * 1 one level short, 2 further short, 7 none needed (no risk level)
     */
    static Map<String, Object> match(LocalServer server, Trade t, Request request) {
        Account account = t.account(request);
        int investor = Integer.parseInt(account.info.getOrDefault("risk_level", "1").isEmpty() ? "1" : account.info.get("risk_level"));
        int business = 0;
        String name = "";
        for (Map<String, String> fund : server.tables.where("trade_funds", "code", request.get("stock_code", ""))) {
            business = Integer.parseInt(fund.get("risk_level"));
            name = fund.get("name");
        }
        String state = business == 0 ? "7" : investor >= business ? "0" : investor == business - 1 ? "1" : "2";
        return Reply.map(
                "match_state", state,
                "corp_risk_level", investor,
                "corp_risk_level_name", RISK_NAMES[Math.max(1, Math.min(5, investor))],
                "busi_risk_level", business,
                "busi_risk_level_name", business == 0 ? "" : "R" + business,
                "business_name", name,
                "invest_type", "1",
                "invest_type_name", "权益类",
                "branch_name", "营业部" + account.info.get("branch_no"),
                "current_date", OrderBook.today(),
                "instr_batch_no", account.fundAccount + OrderBook.today(),
                "signed_flag", "0",
                "text_content", "",
                "text_content_no", "");
    }
}
