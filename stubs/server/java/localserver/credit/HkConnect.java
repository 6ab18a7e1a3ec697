package localserver.credit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Fund;
import localserver.data.Accounts.Position;
import localserver.data.Market;
import localserver.data.Market.Stock;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook;
import localserver.trade.OrderBook.Deal;
import localserver.trade.OrderBook.Order;

import static localserver.credit.CreditFunctions.money;
import static localserver.credit.CreditFunctions.on;

/**
 * Hong Kong stock connect (港股通, exchange_type G through Shanghai): the HK stocks of the market data traded in HKD
 * through an order book of the trade part of their own, against the account's HKD money (funds.tsv money type 2), by
 * accounts with the ggt_rights of rights.tsv (their Shanghai stock account). The exchange rates (hk_rates.tsv) turn
 * HKD into yuan for the linkage and for the assets asked in yuan. Company actions and votes are the placards of
 * hk_placards.tsv, declared against the shares held.
 */
final class HkConnect {

    /** a vote or a company action declared */
    static final class Declaration {
        final String serialNo;
        final String fundAccount;
        final Map<String, String> placard;
        final Map<String, String> values;
        final String date = OrderBook.today();

        Declaration(String serialNo, String fundAccount, Map<String, String> placard, Map<String, String> values) {
            this.serialNo = serialNo;
            this.fundAccount = fundAccount;
            this.placard = placard;
            this.values = values;
        }
    }

    private final LocalServer server;
    private final OrderBook book;
    private final Map<String, String> rate;
    private final List<Map<String, String>> placards;
    private final List<Declaration> declarations = new ArrayList<>();
    private int nextSerial = 900001;

    HkConnect(LocalServer server) {
        this.server = server;
        this.book = new OrderBook(server.market, server.accounts, server.tables);
        this.rate = server.tables.rows("hk_rates").get(0);
        this.placards = server.tables.rows("hk_placards");
        for (Map<String, String> row : server.tables.rows("rights")) {
            Account account = server.accounts.get(row.get("fund_account"));
            if (account != null && "1".equals(row.get("ggt_rights"))) {
                account.info.put("stock_account_hk", account.info.get("stock_account_sh"));
            }
        }
    }

    void register() {
        on(server, "301601", request -> Reply.row(limitRow(account(request))));
        on(server, "301602", this::linkage);
        on(server, "301603", this::entrust);
        on(server, "301604", this::cancel);
        on(server, "301605", request -> Reply.rows(positionRows(account(request))));
        on(server, "301606", request -> Reply.rows(orderRows(orders(request, OrderBook.today(), OrderBook.today()), false)));
        on(server, "301610", request -> Reply.rows(orderRows(orders(request, OrderBook.today(), OrderBook.today()), true)));
        on(server, "301608", request -> Reply.rows(orderRows(orders(request, CreditFunctions.begin(request), CreditFunctions.end(request)), false)));
        on(server, "301607", request -> Reply.rows(dealRows(deals(request, OrderBook.today(), OrderBook.today()))));
        for (String funcNo : new String[]{"301609", "301631", "301632", "301636", "301637"}) {
            on(server, funcNo, request -> Reply.rows(dealRows(deals(request, CreditFunctions.begin(request), CreditFunctions.end(request)))));
        }
        on(server, "301612", request -> Reply.row(assets(account(request), request.get("money_type", "0"))));
        on(server, "301635", request -> Reply.row(rateRow()));
        on(server, "301630", this::underlying);
        on(server, "301634", request -> Reply.rows(priceGapRows()));
        on(server, "301639", request -> Reply.rows(calendarRows(request)));
        on(server, "301620", request -> Reply.rows(placardRows(request, "vote")));
        on(server, "301626", request -> Reply.rows(placardRows(request, "vote")));
        on(server, "301623", request -> Reply.rows(placardRows(request, "action")));
        on(server, "301627", request -> Reply.rows(placardRows(request, "action")));
        on(server, "301621", request -> declare(request, "vote"));
        on(server, "301624", request -> declare(request, "action"));
        on(server, "301619", request -> Reply.rows(declarationRows(account(request), "vote")));
        on(server, "301625", request -> Reply.rows(declarationRows(account(request), "action")));
    }

    /** the account of the request, which must have opened HK connect, with its resting HK orders matched */
    private Account account(Request request) {
        Account account = CreditFunctions.account(server, request);
        if (account.info.get("stock_account_hk") == null) {
            throw Reply.fail(-1, "您未开通港股通交易权限");
        }
        inHkd(account, () -> {
            book.match(account);
            return null;
        });
        return account;
    }

    /** runs an order book call with the account's HKD money standing for its money: HK orders are paid in HKD */
    private static <T> T inHkd(Account account, Supplier<T> call) {
        synchronized (account) {
            Fund yuan = account.funds.get("0");
            account.funds.put("0", account.fund("2"));
            try {
                return call.get();
            } finally {
                if (yuan == null) {
                    account.funds.remove("0");
                } else {
                    account.funds.put("0", yuan);
                }
            }
        }
    }

    private double rate(String name) {
        return Double.parseDouble(rate.get(name));
    }

    private Stock stock(String code) {
        Stock stock = server.market.find("HK:" + (code == null ? "" : code.trim()));
        if (stock == null) {
            throw Reply.fail(-1, "证券代码" + code + "不是港股通标的");
        }
        return stock;
    }

    Map<String, Object> limitRow(Account account) {
        return Reply.map("exchange_type", "G", "exchange_type_name", "沪港通", "total_quota", rate.get("total_quota"),
                "surplus_quota", rate.get("surplus_quota"), "valid_date", OrderBook.today(), "hkmarket_status", "0",
                "hkmarket_status_name", "正常交易", "product_status", "0", "product_status_name", "正常");
    }

    /**
     * 301602: the stock's lot, price step, exchange rates and the most to buy from the HKD money or sell; the rates are
     * named as the one who sells or buys the HKD quotes them (a buy form shows sell_exchange_rate): the client's buy
     * pays the buy reference rate, a sell gets the sell reference rate
     */
    Reply linkage(Request request) {
        Account account = account(request);
        Stock stock = stock(request.require("stock_code"));
        boolean buy = !"1".equals(request.get("entrust_bs"));
        double price = request.getDouble("entrust_price", 0);
        double quoted = price > 0 ? price : stock.last();
        long most = inHkd(account, () -> buy ? book.maxBuy(account, stock, quoted) : book.maxSell(account, stock));
        return Reply.row(Reply.map("stock_code", stock.code, "stock_name", stock.name, "exchange_type", "G",
                "exchange_type_name", "沪港通", "stock_account", account.info.get("stock_account_hk"),
                "buy_unit", book.board(stock).buyUnit, "step_price", OrderBook.fmt(Market.hkStep(quoted), 3),
                "stock_max_amount", most, "buy_exchange_rate", rate.get("salerate"), "sell_exchange_rate", rate.get("buyrate"),
                "last_price", OrderBook.fmt(stock.last(), 3)));
    }

    /** 301603: an HK order, placed and filled as the order book does, paid from the HKD money */
    Reply entrust(Request request) {
        Account account = account(request);
        Stock stock = stock(request.require("stock_code"));
        String bs = "1".equals(request.get("entrust_bs")) ? "1" : "0";
        double price = request.getDouble("entrust_price", 0);
        double steps = price / Market.hkStep(price);
        if (price > 0 && Math.abs(steps - Math.round(steps)) > 1e-6) {
            throw Reply.fail(-1, "委托价格不符合价位表，价位" + OrderBook.fmt(Market.hkStep(price), 3));
        }
        Order order = inHkd(account, () -> book.place(account, stock, bs, request.get("entrust_price"), request.get("entrust_amount"), "hk"));
        Reply reply = Reply.row(Reply.map("entrust_no", order.entrustNo, "init_date", order.date));
        reply.errorInfo = "委托已提交，委托编号：" + order.entrustNo;
        return reply;
    }

    Reply cancel(Request request) {
        Account account = account(request);
        String no = request.require("entrust_no");
        Order order = book.find(account, no);
        if (order == null || !"hk".equals(order.kind)) {
            throw Reply.fail(-1, "委托不存在：" + no);
        }
        inHkd(account, () -> book.cancel(account, no));
        Reply reply = Reply.row(Reply.map("entrust_no", no));
        reply.errorInfo = "撤单委托已提交，委托编号：" + no;
        return reply;
    }

    List<Order> orders(Request request, String begin, String end) {
        List<Order> found = new ArrayList<>();
        for (Order order : book.orders(account(request), begin, end)) {
            if ("hk".equals(order.kind)) {
                found.add(order);
            }
        }
        return found;
    }

    List<Deal> deals(Request request, String begin, String end) {
        List<Deal> found = new ArrayList<>();
        for (Deal deal : book.deals(account(request), begin, end)) {
            if ("hk".equals(deal.order.kind)) {
                found.add(deal);
            }
        }
        return found;
    }

    Map<String, Object> securityRow(Stock stock) {
        return Reply.map("stock_code", stock.code, "stock_name", stock.name, "exchange_type", "G", "exchange_type_name", "沪港通",
                "money_type", "2", "money_type_name", "港币");
    }

    List<Map<String, Object>> orderRows(List<Order> orders, boolean cancellableOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order order : orders) {
            if (cancellableOnly && !order.cancellable()) {
                continue;
            }
            Map<String, Object> row = securityRow(order.stock);
            row.putAll(Reply.map("entrust_no", order.entrustNo, "report_no", order.entrustNo,
                    "entrust_bs", order.buy ? "0" : "1", "entrust_name", order.buy ? "买入" : "卖出",
                    "entrust_amount", order.amount, "entrust_price", OrderBook.fmt(order.price, 3),
                    "entrust_date", order.date, "entrust_time", order.time, "entrust_state", order.state,
                    "entrust_state_name", order.stateName(), "business_amount", order.businessAmount,
                    "business_price", OrderBook.fmt(order.businessPrice, 3), "business_time", order.businessAmount > 0 ? order.time : "",
                    "business_date", order.date, "business_id", order.entrustNo, "remark", ""));
            rows.add(row);
        }
        return rows;
    }

    List<Map<String, Object>> dealRows(List<Deal> deals) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Deal deal : deals) {
            Order order = deal.order;
            double yuan = deal.balance() * rate("settrate");
            Map<String, Object> row = securityRow(order.stock);
            // Every fee field of a deal row (farex, fare0 to fare3, clear_fare0) is a fixed 0.00
            // in this stub, and clear_balance is only the HKD amount times settrate. Real Hong
            // Kong Stock Connect deals carry stamp duty, exchange trading fees and commission, so
            // their fee fields are not zero.
            row.putAll(Reply.map("entrust_no", order.entrustNo, "report_no", order.entrustNo, "business_no", deal.businessNo,
                    "business_id", deal.businessNo, "order_id", order.entrustNo, "entrust_bs", order.buy ? "0" : "1",
                    "entrust_name", order.buy ? "买入" : "卖出", "business_name", order.buy ? "证券买入" : "证券卖出",
                    "entrust_amount", order.amount, "entrust_price", OrderBook.fmt(order.price, 3),
                    "business_amount", deal.amount, "occur_amount", order.buy ? deal.amount : -deal.amount,
                    "business_price", OrderBook.fmt(deal.price, 3), "business_balance", money(deal.balance()),
                    "clear_balance", money(order.buy ? -yuan : yuan), "occur_balance", money(order.buy ? -deal.balance() : deal.balance()),
                    "post_balance", money(deal.postBalance), "post_amount", deal.postAmount, "business_date", deal.date,
                    "init_date", deal.date, "entrust_date", deal.date, "business_time", deal.time, "report_time", order.time,
                    "entrust_time", order.time, "entrust_state_name", "已成", "exchange_rate", rate.get("settrate"),
                    "stock_account", order.stockAccount, "fund_account", order.fundAccount, "farex", "0.00",
                    "fare0", "0.00", "fare1", "0.00", "fare2", "0.00", "fare3", "0.00", "clear_fare0", "0.00", "remark", ""));
            rows.add(row);
        }
        return rows;
    }

    /** 301605: the HK shares held, valued in HKD at the last prices */
    List<Map<String, Object>> positionRows(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (account) {
            for (Position position : account.positions.values()) {
                if (!"HK".equals(position.market)) {
                    continue;
                }
                Stock stock = server.market.find(position.market + ":" + position.code);
                double last = stock.last();
                double value = CreditFunctions.round2(position.amount * last);
                double cost = CreditFunctions.round2(position.amount * position.costPrice);
                Map<String, Object> row = securityRow(stock);
                row.putAll(Reply.map("stock_account", account.info.get("stock_account_hk"),
                        "hold_amount", position.amount, "enable_amount", position.available,
                        "cost_price", OrderBook.fmt(position.costPrice, 3), "keep_cost_price", OrderBook.fmt(position.costPrice, 3),
                        "av_buy_price", OrderBook.fmt(position.costPrice, 3), "last_price", OrderBook.fmt(last, 3),
                        "market_value", money(value), "float_yk", money(value - cost),
                        "float_yk_per", cost > 0 ? OrderBook.fmt((value - cost) / cost * 100, 2) : "0.00",
                        "real_buy_amount", 0, "real_sell_amount", 0, "uncome_buy_amount", 0, "uncome_sell_amount", 0));
                rows.add(row);
            }
        }
        return rows;
    }

    /** 301612: the HK money and shares, in HKD (money_type 2) or turned into yuan at the middle rate (0 or none) */
    Map<String, Object> assets(Account account, String moneyType) {
        double factor = "0".equals(moneyType) ? rate("midrate") : 1;
        double value = 0;
        double income = 0;
        Fund fund;
        synchronized (account) {
            for (Position position : account.positions.values()) {
                Stock stock = "HK".equals(position.market) ? server.market.find(position.market + ":" + position.code) : null;
                if (stock != null) {
                    value += position.amount * stock.last();
                    income += position.amount * (stock.last() - position.costPrice);
                }
            }
            fund = account.fund("2");
        }
        return Reply.map("money_type", "0".equals(moneyType) ? "0" : "2", "money_type_name", "0".equals(moneyType) ? "人民币" : "港币",
                "assert_val", money((fund.balance + value) * factor), "market_val", money(value * factor),
                "current_balance", money(fund.balance * factor), "enable_balance", money(fund.available * factor),
                "fetch_cash", money(fund.available * factor), "fetch_balance", money(fund.available * factor),
                "frozen_balance", money(fund.frozen * factor), "total_income_balance", money(income * factor),
                "product_status", "0");
    }

    Map<String, Object> rateRow() {
        Map<String, Object> row = Reply.map("exchange_type", "G", "exchange_type_name", "沪港通", "money_type", "2",
                "money_type_name", "港币", "sys_date", OrderBook.today(), "exchange_rate_flag", "0", "exchange_ratio", "1");
        for (String name : new String[]{"buyrate", "salerate", "midrate", "settrate", "daybuyriserate", "daysaleriserate",
                "spot_buy_price", "spot_sale_price"}) {
            row.put(name, rate.get(name));
        }
        return row;
    }

    /** 301630: the HK stocks that may be traded (stock_code filters) */
    Reply underlying(Request request) {
        String code = request.get("stock_code", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Stock stock : server.market.all()) {
            if (!"HK".equals(stock.market) || (!code.isEmpty() && !code.equals(stock.code))) {
                continue;
            }
            Map<String, Object> row = securityRow(stock);
            row.putAll(Reply.map("stock_type", "K", "buy_unit", book.board(stock).buyUnit, "low_amount", book.board(stock).minBuy,
                    "high_amount", 3000000, "price_step", OrderBook.fmt(Market.hkStep(stock.last()), 3),
                    "up_price", OrderBook.fmt(book.upLimit(stock), 3), "down_price", OrderBook.fmt(book.downLimit(stock), 3),
                    "stkcode_status", "0", "lgtrdstatusName", "正常", "zstrdstatusName", "正常", "update_date", OrderBook.today(),
                    "position_str", stock.code));
            rows.add(row);
        }
        return Reply.rows(rows);
    }

    /** 301634: the HK spread table */
    List<Map<String, Object>> priceGapRows() {
        double[][] table = {{0.01, 0.25, 0.001}, {0.25, 0.5, 0.005}, {0.5, 10, 0.01}, {10, 20, 0.02}, {20, 100, 0.05},
                {100, 200, 0.1}, {200, 500, 0.2}, {500, 1000, 0.5}, {1000, 2000, 1}, {2000, 5000, 2}, {5000, 9995, 5}};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (double[] row : table) {
            rows.add(Reply.map("exchange_type", "G", "exchange_type_name", "沪港通", "stock_type_name", "港股",
                    "down_limit", OrderBook.fmt(row[0], 3), "up_limit", OrderBook.fmt(row[1], 3),
                    "step_price", OrderBook.fmt(row[2], 3), "date", OrderBook.today(), "position_str", OrderBook.fmt(row[0], 3)));
        }
        return rows;
    }

    /** 301639: the trading days of HK connect from begin_date to end_date (weekdays but holidays.tsv) */
    List<Map<String, Object>> calendarRows(Request request) {
        java.time.LocalDate day = java.time.LocalDate.parse(CreditFunctions.date(request, "begin_date", OrderBook.today()), OrderBook.DATE);
        java.time.LocalDate end = java.time.LocalDate.parse(CreditFunctions.date(request, "end_date", OrderBook.today()), OrderBook.DATE);
        List<String> holidays = new ArrayList<>();
        for (Map<String, String> row : server.tables.rows("holidays")) {
            holidays.add(row.get("date"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; !day.isAfter(end) && i < 366; day = day.plusDays(1), i++) {
            String date = day.format(OrderBook.DATE);
            boolean open = day.getDayOfWeek().getValue() < 6 && !holidays.contains(date);
            rows.add(Reply.map("exchange_type_name", "沪港通", "money_type_name", "港币", "bizdate", date,
                    "begin_time", "09:30", "businessflag", open ? "1" : "0", "commitflag", open ? "1" : "0", "position_str", date));
        }
        return rows;
    }

    /** the placards of the kind (vote, action) of stock_code, with the account's shares */
    List<Map<String, Object>> placardRows(Request request, String kind) {
        Account account = account(request);
        String code = request.get("stock_code", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> placard : placards) {
            if (!kind.equals(placard.get("kind")) || (!code.isEmpty() && !code.equals(placard.get("code")))) {
                continue;
            }
            rows.add(placardRow(account, placard));
        }
        return rows;
    }

    Map<String, Object> placardRow(Account account, Map<String, String> placard) {
        Stock stock = stock(placard.get("code"));
        Position position = account.position(stock.market, stock.code);
        Map<String, Object> row = securityRow(stock);
        row.putAll(placard);
        row.remove("kind");
        row.remove("code");
        row.putAll(Reply.map("stock_account", account.info.get("stock_account_hk"), "placard_id", placard.get("placard_id"),
                "begin_date", Issues.tradingDay(Integer.parseInt(placard.get("begin_day"))),
                "end_date", Issues.tradingDay(Integer.parseInt(placard.get("end_day"))),
                "register_date", Issues.tradingDay(Integer.parseInt(placard.get("begin_day"))),
                "pay_begin_date", Issues.tradingDay(Integer.parseInt(placard.get("end_day"))),
                "pay_end_date", Issues.tradingDay(Integer.parseInt(placard.get("end_day")) + 5),
                "hkdc_corpbehavior_code", placard.get("authority_code"), "info_kind", placard.get("business_type"),
                "enable_amount", position == null ? 0 : position.amount, "report_flag", "1", "position_str", placard.get("placard_id")));
        return row;
    }

    /** 301621 (vote: approve, oppose and waive amounts) and 301624 (company action: report_amount) */
    Reply declare(Request request, String kind) {
        Account account = account(request);
        Map<String, String> placard = null;
        String id = request.get("placard_id", request.get("corpbehavior_code", ""));
        for (Map<String, String> row : placards) {
            if (kind.equals(row.get("kind")) && (id.equals(row.get("placard_id")) || id.equals(row.get("authority_code")))
                    && ("vote".equals(kind) ? request.get("motion_id", "").equals(row.get("motion_id")) : true)) {
                placard = row;
            }
        }
        if (placard == null) {
            throw Reply.fail(-1, "公告" + id + "不存在");
        }
        Stock stock = stock(placard.get("code"));
        Position position = account.position(stock.market, stock.code);
        long held = position == null ? 0 : position.amount;
        long declared = "vote".equals(kind) ? request.getInt("approve_amount", 0) + request.getInt("oppose_amount", 0)
                + request.getInt("waive_amount", 0) : request.getInt("report_amount", 0);
        if (declared <= 0 || declared > held) {
            throw Reply.fail(-1, "申报数量须大于0且不超过持有数量" + held);
        }
        Declaration declaration;
        synchronized (this) {
            declaration = new Declaration(String.valueOf(nextSerial++), account.fundAccount, placard, new java.util.LinkedHashMap<>(request.params));
            declarations.add(declaration);
        }
        Reply reply = Reply.row(Reply.map("serial_no", declaration.serialNo));
        reply.errorInfo = "申报已提交，流水号：" + declaration.serialNo;
        return reply;
    }

    synchronized List<Map<String, Object>> declarationRows(Account account, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Declaration declaration : declarations) {
            if (!declaration.fundAccount.equals(account.fundAccount) || !kind.equals(declaration.placard.get("kind"))) {
                continue;
            }
            Map<String, Object> row = placardRow(account, declaration.placard);
            Map<String, String> v = declaration.values;
            row.putAll(Reply.map("init_date", declaration.date, "accept_time", declaration.date, "report_id", declaration.serialNo,
                    "accept_id", declaration.serialNo, "settle_id", declaration.serialNo, "deal_status", "1",
                    "result_code", "0", "result_info", "申报成功", "seat_no", "", "isin_code", v.getOrDefault("isin_code", ""),
                    "approve_amount", v.getOrDefault("approve_amount", "0"), "oppose_amount", v.getOrDefault("oppose_amount", "0"),
                    "waive_amount", v.getOrDefault("waive_amount", "0"), "entrust_amount", v.getOrDefault("report_amount", "0"),
                    "report_type", v.getOrDefault("report_type", ""), "report_type_name", "申报", "corpbehavior_code",
                    declaration.placard.get("authority_code"), "hkdc_business_type", declaration.placard.get("business_type"),
                    "hkdc_authority_type", declaration.placard.get("authority_type"), "authority_times", "1",
                    "price", "0.000", "balance", "0.00", "code_ass", ""));
            rows.add(row);
        }
        return rows;
    }
}
