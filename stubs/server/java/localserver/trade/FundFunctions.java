package localserver.trade;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Fund;
import localserver.data.Accounts.Position;
import localserver.data.Market;
import localserver.data.Market.Stock;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.TradeFunctions.Trade;

/**
 * Subscriptions (申购/认购) and redemptions (赎回) of the on-exchange funds of trade_funds.tsv: ETFs (3021xx), LOFs
 * and money funds (3020xx). An order is for units at the fund's net value (plus its fee for a subscription); a
 * subscription freezes the money, a redemption the units, and the order stays reported (已报) until the fund confirms
 * it after the close or it is cancelled, which frees them again.
 */
final class FundFunctions {

    /** one subscription or redemption */
    static final class FundOrder {
        final String fundAccount;
        final String entrustNo;
        final Map<String, String> fund;
        final String stockAccount;
        final boolean subscribe;
        final String businessName;
        final long amount;
        final double price;
        final double frozen;
        final String date = OrderBook.today();
        final String time = LocalTime.now().format(OrderBook.TIME);
        boolean cancelled;

        FundOrder(String fundAccount, String entrustNo, Map<String, String> fund, String stockAccount, boolean subscribe,
                  String businessName, long amount, double price, double frozen) {
            this.fundAccount = fundAccount;
            this.entrustNo = entrustNo;
            this.fund = fund;
            this.stockAccount = stockAccount;
            this.subscribe = subscribe;
            this.businessName = businessName;
            this.amount = amount;
            this.price = price;
            this.frozen = frozen;
        }
    }

    private final LocalServer server;
    private final Trade t;
    private final List<FundOrder> orders = new ArrayList<>();
    private int nextNo = 300001;

    private FundFunctions(LocalServer server, Trade t) {
        this.server = server;
        this.t = t;
    }

    static void register(LocalServer server, Trade t) {
        FundFunctions f = new FundFunctions(server, t);
        // money funds
        TradeFunctions.on(server, "302064", request -> f.order(request, "money", true, "申购"));
        TradeFunctions.on(server, "302070", request -> f.order(request, "money", true, "申购"));
        TradeFunctions.on(server, "302065", request -> f.order(request, "money", false, "赎回"));
        TradeFunctions.on(server, "302069", request -> f.cancel(request, "money"));
        TradeFunctions.on(server, "302075", request -> Reply.rows(f.rows(request, "money", true, false)));
        TradeFunctions.on(server, "302076", request -> Reply.rows(f.rows(request, "money", false, "1".equals(request.get("cancel_flag")))));
        // LOFs
        TradeFunctions.on(server, "302066", request -> f.order(request, "LOF", true, "申购"));
        TradeFunctions.on(server, "302079", request -> f.order(request, "LOF", true, "申购"));
        TradeFunctions.on(server, "302077", request -> f.order(request, "LOF", true, "认购"));
        TradeFunctions.on(server, "302067", request -> f.order(request, "LOF", false, "赎回"));
        TradeFunctions.on(server, "302080", request -> f.order(request, "LOF", false, "赎回"));
        TradeFunctions.on(server, "302068", request -> f.cancel(request, "LOF"));
        // the money fund's subscription page looks its code up by the LOF's linkage too
        TradeFunctions.on(server, "302078", request -> Reply.rows(f.link(request, server.tables.where("trade_funds", "code",
                request.require("stock_code")).stream().anyMatch(row -> "money".equals(row.get("kind"))) ? "money" : "LOF", true)));
        TradeFunctions.on(server, "302081", request -> Reply.rows(f.link(request, "LOF", false)));
        TradeFunctions.on(server, "302082", request -> Reply.rows(new ArrayList<Map<String, Object>>()));
        TradeFunctions.on(server, "302083", request -> Reply.rows(f.rows(request, "LOF", true, false)));
        TradeFunctions.on(server, "302084", request -> Reply.rows(f.rows(request, "LOF", false, false)));
        TradeFunctions.on(server, "302085", request -> Reply.rows(f.rows(request, "LOF", false, true)));
        TradeFunctions.on(server, "302086", request -> Reply.row(Reply.map("serial_no",
                f.fund(request.require("stock_code"), "LOF").get("serial_no"))));
        // ETFs
        TradeFunctions.on(server, "302104", request -> f.order(request, "ETF", true, "申购"));
        TradeFunctions.on(server, "302105", request -> f.order(request, "ETF", true, "认购"));
        TradeFunctions.on(server, "302100", request -> f.order(request, "ETF", true, "认购"));
        TradeFunctions.on(server, "302106", request -> f.order(request, "ETF", false, "赎回"));
        TradeFunctions.on(server, "302107", request -> Reply.rows(f.rows(request, "ETF", false, false)));
        TradeFunctions.on(server, "302108", request -> Reply.rows(f.rows(request, "ETF", TradeFunctions.date(request, "begin_time"),
                TradeFunctions.date(request, "end_time"), false)));
        TradeFunctions.on(server, "302110", request -> Reply.rows(f.link(request, "ETF", true)));
    }

    /** the fund of trade_funds.tsv with the code and kind; another answers an error */
    Map<String, String> fund(String code, String kind) {
        for (Map<String, String> row : server.tables.where("trade_funds", "code", code)) {
            if (row.get("kind").equals(kind)) {
                return row;
            }
        }
        throw Reply.fail(-1, code + "不是可申赎的" + ("money".equals(kind) ? "货币基金" : kind));
    }

    private Stock stock(Map<String, String> fund) {
        return server.market.find(fund.get("market") + ":" + fund.get("code"));
    }

    /** a subscription or redemption checked against the fund's least units, the money or the units held */
    Reply order(Request request, String kind, boolean subscribe, String businessName) {
        Account account = t.account(request);
        Map<String, String> fund = fund(request.require("stock_code"), kind);
        Stock stock = stock(fund);
        long amount;
        try {
            amount = Long.parseLong(request.require("entrust_amount").trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(-1, "委托数量不正确");
        }
        long low = Long.parseLong(fund.get("low_amount"));
        if (amount < low) {
            throw Reply.fail(-1, businessName + "份额不能少于" + low + "份");
        }
        String stockAccount = account.info.getOrDefault("SH".equals(fund.get("market")) ? "stock_account_sh" : "stock_account_sz", "");
        if (stockAccount.isEmpty()) {
            throw Reply.fail(-1, "您没有该市场的股东账户");
        }
        double nav = Double.parseDouble(fund.get("nav"));
        double price = nav * (1 + Double.parseDouble(fund.get("full_rate")) / 100);
        double frozen;
        synchronized (account) {
            if (subscribe) {
                frozen = Market.round(amount * price * 100) / 100;
                Fund money = account.fund("0");
                if (frozen > money.available + 1e-6) {
                    throw Reply.fail(-1, "可用资金不足，需要" + TradeFunctions.money(frozen) + "元");
                }
                money.available -= frozen;
                money.frozen += frozen;
            } else {
                Position position = stock == null ? null : account.position(stock.market, stock.code);
                if (position == null || position.available < amount) {
                    throw Reply.fail(-1, "可赎回份额不足，可赎回" + (position == null ? 0 : position.available) + "份");
                }
                position.available -= amount;
                frozen = amount;
            }
        }
        FundOrder order;
        synchronized (this) {
            order = new FundOrder(account.fundAccount, String.valueOf(nextNo++), fund, stockAccount, subscribe,
                    businessName, amount, nav, frozen);
            orders.add(order);
        }
        Reply reply = Reply.row(Reply.map("entrust_no", order.entrustNo, "init_date", order.date,
                "entrust_time", order.time, "report_no", order.entrustNo, "batch_no", order.entrustNo, "seat_no", ""));
        reply.errorInfo = "基金" + businessName + "委托已提交，委托编号：" + order.entrustNo;
        return reply;
    }

    /** a reported subscription or redemption cancelled: its money or units come back */
    Reply cancel(Request request, String kind) {
        Account account = t.account(request);
        String no = request.require("entrust_no");
        FundOrder found = null;
        synchronized (this) {
            for (FundOrder order : orders) {
                if (order.fundAccount.equals(account.fundAccount) && order.entrustNo.equals(no) && order.fund.get("kind").equals(kind)) {
                    found = order;
                }
            }
        }
        if (found == null) {
            throw Reply.fail(-1, "委托不存在：" + no);
        }
        synchronized (account) {
            if (found.cancelled) {
                throw Reply.fail(-1, "委托" + no + "已撤，不能撤单");
            }
            found.cancelled = true;
            if (found.subscribe) {
                Fund money = account.fund("0");
                money.available += found.frozen;
                money.frozen -= found.frozen;
            } else {
                Stock stock = stock(found.fund);
                account.position(stock.market, stock.code).available += (long) found.frozen;
            }
        }
        Reply reply = Reply.ok();
        reply.errorInfo = "撤单委托已提交，委托编号：" + no;
        return reply;
    }

    /** the account's orders of the kind: today's (only the cancellable when asked) or by begin_date/end_date */
    List<Map<String, Object>> rows(Request request, String kind, boolean byDate, boolean cancellable) {
        return rows(request, kind, byDate ? TradeFunctions.date(request, "begin_date") : OrderBook.today(),
                byDate ? TradeFunctions.date(request, "end_date") : OrderBook.today(), cancellable);
    }

    List<Map<String, Object>> rows(Request request, String kind, String begin, String end, boolean cancellable) {
        Account account = t.account(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (this) {
            for (FundOrder order : orders) {
                if (!order.fundAccount.equals(account.fundAccount) || !order.fund.get("kind").equals(kind)
                        || order.date.compareTo(begin) < 0 || order.date.compareTo(end) > 0 || (cancellable && order.cancelled)) {
                    continue;
                }
                String state = order.cancelled ? "已撤" : "已报";
                rows.add(Reply.map(
                        "stock_code", order.fund.get("code"),
                        "stock_name", order.fund.get("name"),
                        "stock_account", order.stockAccount,
                        "fund_account", order.fundAccount,
                        "exchange_type", "SH".equals(order.fund.get("market")) ? "2" : "0",
                        "exchange_type_name", "SH".equals(order.fund.get("market")) ? "沪A" : "深A",
                        "entrust_no", order.entrustNo,
                        "report_no", order.entrustNo,
                        "entrust_bs", order.subscribe ? "0" : "1",
                        "entrust_name", order.businessName,
                        "business_name", order.businessName,
                        "entrust_type", "0",
                        "entrust_type_name", order.businessName,
                        "entrust_prop", order.subscribe ? "N" : "M",
                        "entrust_amount", order.amount,
                        "entrust_price", OrderBook.fmt(order.price, 4),
                        "entrust_balance", TradeFunctions.money(order.amount * order.price),
                        "entrust_date", order.date,
                        "entrust_time", order.time,
                        "init_date", order.date,
                        "curr_date", order.date,
                        "curr_time", order.time,
                        "report_time", order.time,
                        "entrust_state", order.cancelled ? OrderBook.CANCELLED : OrderBook.REPORTED,
                        "entrust_state_name", state,
                        "entrust_status", state,
                        "real_status_name", state,
                        "cancel_flag", order.cancelled ? "0" : "1",
                        "cancel_amount", order.cancelled ? order.amount : 0,
                        "cancel_info", "",
                        "business_amount", 0,
                        "business_price", "0.0000",
                        "business_balance", "0.00",
                        "business_time", "",
                        "position_str", order.date + order.entrustNo,
                        "position_str_long", order.date + order.entrustNo,
                        "entrust_way", "5",
                        "channel_type", "5",
                        "trade_plat", "1",
                        "branch_no", account.info.get("branch_no"),
                        "prev_balance", TradeFunctions.money(account.fund("0").balance)));
            }
        }
        return rows;
    }

    /** 302078/302081/302110: the fund's facts and the most units the account can subscribe or redeem */
    List<Map<String, Object>> link(Request request, String kind, boolean subscribe) {
        Account account = t.account(request);
        Map<String, String> fund = fund(request.require("stock_code"), kind);
        Stock stock = stock(fund);
        double nav = Double.parseDouble(fund.get("nav"));
        long most;
        synchronized (account) {
            if (subscribe) {
                most = (long) Math.floor(account.fund("0").available / (nav * (1 + Double.parseDouble(fund.get("full_rate")) / 100)));
            } else {
                Position position = stock == null ? null : account.position(stock.market, stock.code);
                most = position == null ? 0 : position.available;
            }
        }
        boolean sh = "SH".equals(fund.get("market"));
        String stockAccount = account.info.getOrDefault(sh ? "stock_account_sh" : "stock_account_sz", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(Reply.map(
                "stock_code", fund.get("code"),
                "stock_name", fund.get("name"),
                "stock_account", stockAccount,
                "exchange_type", sh ? "2" : "0",
                "exchange_type_name", sh ? "沪A" : "深A",
                "stock_type", "T",
                "price", OrderBook.fmt(nav, 4),
                "nav", OrderBook.fmt(nav, 4),
                "navpercu", OrderBook.fmt(nav * Math.max(1, Long.parseLong(fund.get("report_unit"))), 2),
                "up_limit", stock == null ? "" : OrderBook.fmt(t.book.upLimit(stock), 3),
                "down_limit", stock == null ? "" : OrderBook.fmt(t.book.downLimit(stock), 3),
                "price_step", "1",
                "point", "4",
                "buy_unit", fund.get("low_amount"),
                "store_unit", 1,
                "low_amount", fund.get("low_amount"),
                "stock_max_amount", most,
                "enable_balance", TradeFunctions.money(account.fund("0").available),
                "full_rate", fund.get("full_rate"),
                "interest", fund.get("interest"),
                "lof_url", "",
                "report_unit", fund.get("report_unit"),
                "stock_unit", fund.get("report_unit"),
                "cashcomponent", fund.get("cash_component"),
                "cash_balance", fund.get("cash_component"),
                "rept_cash_per", "0",
                "max_cash_ratio", "100",
                "allot_max", most,
                "redeem_max", subscribe ? 0 : most,
                "stock_max", most,
                "stock_min", fund.get("low_amount"),
                "cash_max", TradeFunctions.money(account.fund("0").available),
                "cash_min", "0",
                "cash_unit", fund.get("report_unit"),
                "record_num", 1,
                "publish", "1",
                "status", "1",
                "etfcode_type", "0",
                "priv_component_num", 0,
                "tradingday", OrderBook.today(),
                "current_date", OrderBook.today(),
                "pretradingday", OrderBook.tradingDay(1),
                "stock_code_0", fund.get("code"),
                "stock_code_2", fund.get("code"),
                "stock_code_3", fund.get("code"),
                "stock_code_4", fund.get("code"),
                "position_str", fund.get("code")));
        return rows;
    }
}
