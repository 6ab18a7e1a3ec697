/*
 * Registers the trade handlers on the server's registry under their function numbers, as
 * trade-socket functions, and hands the shared Trade helper on to the board, fund and analysis
 * registrations. Each handler first resolves the request's account through Trade.account, which
 * also fills any of that account's resting orders that the current last price now crosses. Orders
 * are then placed or cancelled through the one OrderBook kept in the static book field. Query
 * handlers turn the book's orders and fills, and the account's positions and money, into reply
 * rows.
 */
package localserver.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Fund;
import localserver.data.Accounts.Position;
import localserver.data.Market;
import localserver.data.Market.Stock;
import localserver.net.Handler;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook.Board;
import localserver.trade.OrderBook.Deal;
import localserver.trade.OrderBook.Order;

/**
 * The trade part of the local server (A-share, STAR, GEM, NEEQ, lightning, CDR and fund orders and queries). Registered once by the start class;
 * its handlers go into server.registry, by connection type and function number. The orders, fills and board rules
 * are {@link OrderBook}'s ({@link #book}); the boards' own functions are in {@link BoardFunctions}, funds and ETFs in
 * {@link FundFunctions}, account analysis and suitability in {@link AnalysisFunctions}.
 */
public final class TradeFunctions {

    /** the order book of the running server, for the parts that trade through it (credit) */
    public static OrderBook book;

    private TradeFunctions() {
    }

    public static void register(LocalServer server) {
        book = new OrderBook(server.market, server.accounts, server.tables);
        Trade t = new Trade(server, book);
        on(server, "301514", t::linkage);
        on(server, "301523", t::repoLinkage);
        on(server, "301501", t::entrust);
        on(server, "301502", t::cancel);
        on(server, "301515", request -> Reply.rows(t.orderRows(t.cancellable(request))));
        on(server, "301503", request -> Reply.rows(t.positionRows(t.account(request), board(request))));
        on(server, "301504", request -> Reply.row(t.fundsRow(t.account(request), request.get("money_type", "0"))));
        on(server, "301508", request -> Reply.rows(t.orderRows(t.today(request))));
        on(server, "301509", request -> Reply.rows(t.dealRows(t.todayDeals(request))));
        on(server, "301510", request -> Reply.rows(t.orderRows(t.history(request))));
        on(server, "301511", request -> Reply.rows(t.dealRows(t.historyDeals(request))));
        on(server, "301520", request -> Reply.rows(t.statementRows(t.historyDeals(request))));
        on(server, "301505", request -> Reply.rows(t.flowRows(request.get("begin_date") == null
                ? t.todayDeals(request) : t.historyDeals(request))));
        on(server, "301540", request -> Reply.rows(t.flowRows(t.historyDeals(request))));
        on(server, "380000", t::search);
        on(server, "380001", t::wudang);
        BoardFunctions.register(server, t);
        FundFunctions.register(server, t);
        AnalysisFunctions.register(server, t);
    }

    /** every trade function arrives on the trade socket */
    static void on(LocalServer server, String funcNo, Handler handler) {
        server.registry.register(funcNo, handler, Kind.TRADE);
    }

    /** "1" in query_flag: the STAR module asks for its board only */
    static String board(Request request) {
        return "1".equals(request.get("query_flag")) ? "科创板" : null;
    }

    /** the shared work of the trade functions: the account of a request, its stock, and the rows replies are made of */
    static final class Trade {
        final LocalServer server;
        final OrderBook book;

        Trade(LocalServer server, OrderBook book) {
            this.server = server;
            this.book = book;
        }

        /** the account of the request (its fund_account and password, else the connection's login; none answers -999) */
        Account account(Request request) {
            Account account = server.accounts.get(request.account());
            book.match(account);
            return account;
        }

        /**
         * the tradable securities of the code on the market that exchange_type names; on every market when it names
         * none or none there has the code (the lightning pop names the market by the quote's security type, which is
         * not the trade's numbering)
         */
        List<Stock> stocks(String code, String exchangeType) {
            List<Stock> found = new ArrayList<>();
            if (code == null || code.trim().isEmpty()) {
                return found;
            }
            String markets = "2".equals(exchangeType) || "3".equals(exchangeType) ? "SH"
                    : "0".equals(exchangeType) || "1".equals(exchangeType) ? "SZ"
                    : "9".equals(exchangeType) || "A".equals(exchangeType) || "4".equals(exchangeType) ? "SB" : "SH SZ SB";
            for (String market : markets.split(" ")) {
                Stock stock = server.market.find(market + ":" + code.trim());
                if (stock != null && !"3".equals(stock.type)) {
                    found.add(stock);
                }
            }
            return found.isEmpty() && !"SH SZ SB".equals(markets) ? stocks(code, null) : found;
        }

        /** the one security of the request's stock_code and exchange_type; an unknown code answers an error */
        Stock stock(Request request) {
            List<Stock> found = stocks(request.require("stock_code"), request.get("exchange_type"));
            if (found.isEmpty()) {
                throw Reply.fail(-1, "证券代码" + request.get("stock_code") + "不存在");
            }
            return found.get(0);
        }

        // ---- orders ----

        /** 301514: name, price, limits, step and the most that can be bought or sold, one row per matching security */
        Reply linkage(Request request) {
            Account account = account(request);
            List<Stock> found = stocks(request.require("stock_code"), request.get("exchange_type"));
            if (found.isEmpty()) {
                // the error number the buy form answers by clearing the code and showing the reason
                throw Reply.fail(-30151408, "证券代码" + request.get("stock_code") + "不存在");
            }
            String bs = request.get("entrust_bs", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Stock stock : found) {
                rows.add(linkageRow(account, stock, bs, request.getDouble("entrust_price", 0)));
            }
            return Reply.rows(rows);
        }

        Map<String, Object> linkageRow(Account account, Stock stock, String entrustBs, double price) {
            Board board = book.board(stock);
            boolean limitOrder = "0".equals(entrustBs) || "1".equals(entrustBs);
            double quoted = limitOrder && price > 0 ? price : stock.last();
            long most = OrderBook.isBuy(entrustBs) ? book.maxBuy(account, stock, quoted) : book.maxSell(account, stock);
            String rights = book.hasRights(account, stock) ? "0" : "1";
            String cdr = "16".equals(board.stockType) && !"1".equals(account.info.get("cdr_rights")) ? "1" : "0";
            Map<String, Object> row = securityRow(stock);
            row.putAll(Reply.map(
                    "stock_account", OrderBook.stockAccount(account, stock),
                    "price", OrderBook.fmt(quoted, board.point),
                    "stock_max_amount", most,
                    "enable_balance", money(account.fund("0").available),
                    "technology_innovation_rights", rights,
                    "technologyInnovation_cdr_rights", rights,
                    "cdr_rights", cdr,
                    "accounts_list", "1".equals(cdr) ? board.exchangeType + ":" + OrderBook.stockAccount(account, stock) : "",
                    "innovate_rights", "0",
                    "delist_flag", "0",
                    "delist_info", "",
                    "trade_type", "0",
                    "issue_price", OrderBook.fmt(stock.prevClose, board.point),
                    "hight_amount", 1000000,
                    "high_amount", 1000000,
                    "market_high_amount", 500000,
                    "low_amount", board.minBuy,
                    "client_name", account.info.get("client_name"),
                    "fund_account", account.fundAccount,
                    "warn_info", ""));
            return row;
        }

        /**
         * 301523: a treasury reverse repo's linkage: the rate now and its limits, the days it lends for (by its name:
         * GC007, Ｒ-014), the account's money and the most it can lend in whole lots
         */
        Reply repoLinkage(Request request) {
            Account account = account(request);
            Stock stock = stock(request);
            if (!OrderBook.isRepo(stock)) {
                throw Reply.fail(-1, "证券代码" + stock.code + "不是国债逆回购品种");
            }
            Board board = book.board(stock);
            double available;
            synchronized (account) {
                available = account.fund("0").available;
            }
            long most = (long) Math.floor(available / OrderBook.REPO_FACE / board.buyUnit + 1e-9) * board.buyUnit;
            Map<String, Object> row = securityRow(stock);
            row.putAll(Reply.map(
                    "stock_account", OrderBook.stockAccount(account, stock),
                    "price", OrderBook.fmt(stock.last(), board.point),
                    "enable_balance", money(available),
                    "money_aviliable", money(most * OrderBook.REPO_FACE),
                    "stock_max_amount", most,
                    "fund_used_days", stock.name.replaceAll("\\D", "").replaceFirst("^0+(?=.)", ""),
                    "current_date", OrderBook.today()));
            return Reply.row(row);
        }

        /** what every row about one security says: code, name, market, board type, limits, step and lots */
        Map<String, Object> securityRow(Stock stock) {
            Board board = book.board(stock);
            return Reply.map(
                    "stock_code", stock.code,
                    "stock_name", stock.name,
                    "exchange_type", board.exchangeType,
                    "exchange_type_name", exchangeName(stock),
                    "market", stock.market,
                    "stock_type", board.stockType,
                    "up_limit", OrderBook.fmt(book.upLimit(stock), board.point),
                    "down_limit", OrderBook.fmt(book.downLimit(stock), board.point),
                    "price_step", board.point == 2 ? "10" : "1",
                    "step_price", board.point == 2 ? "10" : "1",
                    "point", board.point,
                    "buy_unit", board.buyUnit,
                    "store_unit", OrderBook.unitName(stock));
        }

        static String exchangeName(Stock stock) {
            return "SH".equals(stock.market) ? "沪A" : "SB".equals(stock.market) ? "股转A" : "深A";
        }

        /** 301501: an order checked and placed; error_info tells the entrust number */
        Reply entrust(Request request) {
            Account account = account(request);
            Stock stock = stock(request);
            Order order = book.place(account, stock, request.get("entrust_bs", "0"), request.get("entrust_price"),
                    request.get("entrust_amount"), "");
            return entrustReply(order);
        }

        static Reply entrustReply(Order order) {
            Reply reply = Reply.row(Reply.map("entrust_no", order.entrustNo, "init_date", order.date,
                    "entrust_time", order.time, "report_no", order.entrustNo, "batch_no", order.entrustNo, "seat_no", ""));
            reply.errorInfo = "委托已提交，委托编号：" + order.entrustNo;
            return reply;
        }

        /** 301502: a resting order cancelled */
        Reply cancel(Request request) {
            Account account = account(request);
            Order order = book.cancel(account, request.require("entrust_no"));
            Reply reply = Reply.row(Reply.map("entrust_no", order.entrustNo));
            reply.errorInfo = "撤单委托已提交，委托编号：" + order.entrustNo;
            return reply;
        }

        /** an order of a board's own screen: the security must be of that board */
        Order placeOn(Request request, String board, String kind) {
            Account account = account(request);
            Stock stock = stock(request);
            if (!board.equals(book.board(stock).name)) {
                throw Reply.fail(-1, stock.name + "(" + stock.code + ")不是" + board + "证券");
            }
            return book.place(account, stock, request.get("entrust_bs", "0"), request.get("entrust_price"),
                    request.get("entrust_amount"), kind);
        }

        /** 301565/301569/301521: the cost price of a position changed by the holder */
        Reply costPrice(Request request) {
            Account account = account(request);
            Stock stock = stock(request);
            double price = request.getDouble("cost_price", -1);
            if (price <= 0) {
                throw Reply.fail(-1, "成本价必须大于0");
            }
            synchronized (account) {
                Position position = account.position(stock.market, stock.code);
                if (position == null) {
                    throw Reply.fail(-1, "没有" + stock.name + "的持仓");
                }
                position.costPrice = price;
            }
            Reply reply = Reply.ok();
            reply.errorInfo = "成本价修改成功";
            return reply;
        }

        /** the orders of one board */
        List<Order> on(List<Order> orders, String board) {
            List<Order> found = new ArrayList<>();
            for (Order order : orders) {
                if (board.equals(book.board(order.stock).name)) {
                    found.add(order);
                }
            }
            return found;
        }

        List<Deal> dealsOn(List<Deal> deals, String board) {
            List<Deal> found = new ArrayList<>();
            for (Deal deal : deals) {
                if (board.equals(book.board(deal.order.stock).name)) {
                    found.add(deal);
                }
            }
            return found;
        }

        /** the board's securities of stock_code, as the linkage describes them (GEM 310514, NEEQ 310700) */
        List<Map<String, Object>> securityRows(Request request, String board) {
            Account account = account(request);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Stock stock : stocks(request.require("stock_code"), request.get("exchange_type"))) {
                if (board.equals(book.board(stock).name)) {
                    Map<String, Object> row = linkageRow(account, stock, request.get("entrust_bs", "0"),
                            request.getDouble("entrust_price", 0));
                    row.put("stbtrans_type", NEEQ_BOARD.equals(board) ? "C" : "");
                    row.put("stb_layer", NEEQ_BOARD.equals(board) ? neeqLayer(stock) : "");
                    rows.add(row);
                }
            }
            if (rows.isEmpty()) {
                // NEEQ's form shows the reason of -310700100 in a dialog
                throw Reply.fail(NEEQ_BOARD.equals(board) ? -310700100 : -1, "证券代码" + request.get("stock_code") + "不是" + board + "证券");
            }
            return rows;
        }

        /** a NEEQ layer from the quote type: 31 innovation (2), 33 select (3), else base (1) */
        static String neeqLayer(Stock stock) {
            return "33".equals(stock.type) ? "3" : "31".equals(stock.type) ? "2" : "1";
        }

        /** the most of the board's security that can be bought or sold at entrust_price (GEM, NEEQ) */
        Map<String, Object> maxAmount(Request request, String board) {
            List<Map<String, Object>> rows = securityRows(request, board);
            return rows.get(0);
        }

        /** 301558/301559/301560: the rights signed for the stock accounts (of accounts_list, or the one named) */
        List<Map<String, Object>> signRights(Request request, String... rights) {
            Account account = account(request);
            String list = request.get("accounts_list", request.get("exchange_type", "2") + ":" + request.get("stock_account", ""));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String item : list.split(",")) {
                String[] parts = item.split(":");
                String exchange = parts[0];
                String stockAccount = parts.length > 1 ? parts[1] : "";
                String owned = account.info.get("2".equals(exchange) ? "stock_account_sh" : "stock_account_sz");
                for (String right : rights) {
                    boolean ok = !stockAccount.isEmpty() && stockAccount.equals(owned);
                    if (ok) {
                        synchronized (account) {
                            account.info.put(right, "1");
                        }
                    }
                    rows.add(Reply.map("stock_account", stockAccount, "exchange_type", exchange,
                            "exchange_type_name", "2".equals(exchange) ? "沪A" : "深A",
                            "right_type", "cdr_rights".equals(right) ? "CDR" : "创新企业",
                            "error_no", ok ? "0" : "-1", "error_info", ok ? "开通成功" : "股东账户不属于本资金账户"));
                }
            }
            return rows;
        }

        List<Order> today(Request request) {
            return book.today(account(request));
        }

        List<Order> cancellable(Request request) {
            String board = board(request);
            List<Order> found = new ArrayList<>();
            for (Order order : today(request)) {
                if (order.cancellable() && (board == null || board.equals(book.board(order.stock).name))) {
                    found.add(order);
                }
            }
            return found;
        }

        List<Deal> todayDeals(Request request) {
            return book.deals(account(request), OrderBook.today(), OrderBook.today());
        }

        /** the orders dated from begin_date to end_date (yyyyMMdd); the dates are required */
        List<Order> history(Request request) {
            return book.orders(account(request), date(request, "begin_date"), date(request, "end_date"));
        }

        List<Deal> historyDeals(Request request) {
            return book.deals(account(request), date(request, "begin_date"), date(request, "end_date"));
        }

        List<Map<String, Object>> orderRows(List<Order> orders) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order order : orders) {
                rows.add(orderRow(order));
            }
            return rows;
        }

        Map<String, Object> orderRow(Order order) {
            Board board = book.board(order.stock);
            Map<String, Object> row = securityRow(order.stock);
            String bsName = order.buy ? "买入" : "卖出";
            row.putAll(Reply.map(
                    "stock_account", order.stockAccount,
                    "entrust_no", order.entrustNo,
                    "entrust_bs", order.buy ? "0" : "1",
                    "entrust_bs_name", bsName,
                    "entrust_name", bsName,
                    "entrust_type", "0",
                    "entrust_type_name", "买卖",
                    "entrust_prop", "0",
                    "entrust_amount", order.amount,
                    "entrust_price", OrderBook.fmt(order.price, board.point),
                    "entrust_date", order.date,
                    "entrust_time", order.time,
                    "init_date", order.date,
                    "report_time", order.time,
                    "curr_date", order.date,
                    "curr_time", order.time,
                    "entrust_state", order.state,
                    "entrust_status", order.state,
                    "entrust_state_name", order.stateName(),
                    "real_status", order.state,
                    "real_status_name", order.stateName(),
                    "real_type_name", "买卖",
                    "business_amount", order.businessAmount,
                    "business_price", OrderBook.fmt(order.businessPrice, board.point),
                    "business_balance", money(order.businessAmount * order.businessPrice),
                    "business_date", order.date,
                    "business_time", order.businessAmount > 0 ? order.time : "",
                    "cancel_flag", order.cancellable() ? "1" : "0",
                    "cancel_amount", CANCELLED_STATES.contains(order.state) ? order.amount - order.businessAmount : 0,
                    "entrust_balance", money(order.amount * order.price),
                    "report_no", order.entrustNo,
                    "position_str", order.date + order.entrustNo,
                    "fund_account", order.fundAccount,
                    "fare0", "0.00", "fare1", "0.00", "fare2", "0.00"));
            return row;
        }

        List<Map<String, Object>> dealRows(List<Deal> deals) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Deal deal : deals) {
                Map<String, Object> row = orderRow(deal.order);
                Board board = book.board(deal.order.stock);
                row.putAll(Reply.map(
                        "business_no", deal.businessNo,
                        "business_amount", deal.amount,
                        "business_price", OrderBook.fmt(deal.price, board.point),
                        "business_balance", money(deal.balance()),
                        "business_date", deal.date,
                        "business_time", deal.time,
                        "business_name", "证券" + row.get("entrust_name"),
                        "real_status_name", "成交",
                        "position_str", deal.date + deal.businessNo));
                rows.add(row);
            }
            return rows;
        }

        /** the money and shares after each fill, worked back from the account's money and shares now */
        void post(Account account, List<Deal> deals) {
            List<Deal> all = book.deals(account, "0", "99999999");
            synchronized (account) {
                double balance = account.fund("0").balance;
                Map<String, Long> shares = new HashMap<>();
                for (int i = all.size() - 1; i >= 0; i--) {
                    Deal deal = all.get(i);
                    String key = deal.order.stock.key();
                    if (!shares.containsKey(key)) {
                        Position position = account.positions.get(key);
                        shares.put(key, position == null ? 0 : position.amount);
                    }
                    deal.postBalance = balance;
                    deal.postAmount = shares.get(key);
                    balance += deal.order.buy ? deal.balance() : -deal.balance();
                    shares.put(key, deal.postAmount + (deal.order.buy ? -deal.amount : deal.amount));
                }
            }
        }

        /** 301520: the statement of the fills, with the money and shares each moved and left */
        List<Map<String, Object>> statementRows(List<Deal> deals) {
            if (!deals.isEmpty()) {
                post(server.accounts.get(deals.get(0).order.fundAccount), deals);
            }
            List<Map<String, Object>> rows = dealRows(deals);
            for (int i = 0; i < deals.size(); i++) {
                Deal deal = deals.get(i);
                double occur = deal.order.buy ? -deal.balance() : deal.balance();
                rows.get(i).putAll(Reply.map(
                        "occur_date", deal.date,
                        "occur_balance", money(occur),
                        "occur_amount", deal.order.buy ? deal.amount : -deal.amount,
                        "post_balance", money(deal.postBalance),
                        "post_amount", deal.postAmount,
                        "fundbal", money(deal.postBalance),
                        "stkbal", deal.postAmount,
                        "money_type_name", "人民币",
                        "total_fee", "0.00",
                        "remark", rows.get(i).get("business_name")));
            }
            return rows;
        }

        /** 301505/301540: the money flow of the fills */
        List<Map<String, Object>> flowRows(List<Deal> deals) {
            List<Map<String, Object>> rows = statementRows(deals);
            for (Map<String, Object> row : rows) {
                double occur = Double.parseDouble((String) row.get("occur_balance"));
                row.putAll(Reply.map(
                        "serial_no", row.get("business_no"),
                        "occur_time", row.get("business_time"),
                        "money_type", "0",
                        "income_balance", money(Math.max(occur, 0)),
                        "pay_balance", money(Math.max(-occur, 0)),
                        "fund_balance", row.get("post_balance")));
            }
            return rows;
        }

        // ---- positions and money ----

        /** the account's A-share positions (of one board when named), valued at the last prices; HK connect's are its own */
        List<Map<String, Object>> positionRows(Account account, String board) {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Position> positions;
            synchronized (account) {
                positions = new ArrayList<>(account.positions.values());
            }
            for (Position position : positions) {
                Stock stock = server.market.find(position.market + ":" + position.code);
                if (stock != null && !"HK".equals(stock.market) && (board == null || board.equals(book.board(stock).name))) {
                    rows.add(positionRow(account, position, stock));
                }
            }
            return rows;
        }

        Map<String, Object> positionRow(Account account, Position position, Stock stock) {
            Board board = book.board(stock);
            // a repo is held at the money it lent
            double last = OrderBook.isRepo(stock) ? OrderBook.REPO_FACE : stock.last();
            double value = last * position.amount;
            double gain = (last - position.costPrice) * position.amount;
            double gainRate = position.costPrice == 0 ? 0 : (last - position.costPrice) * 100 / position.costPrice;
            Map<String, Object> row = securityRow(stock);
            row.putAll(Reply.map(
                    "stock_account", OrderBook.stockAccount(account, stock),
                    "stktype", stock.type,
                    "cost_amount", position.amount,
                    "current_amount", position.amount,
                    "hold_amount", position.amount,
                    "enable_amount", position.available,
                    "cost_price", OrderBook.fmt(position.costPrice, 3),
                    "last_price", OrderBook.fmt(last, board.point),
                    "market_value", money(value),
                    "float_yk", money(gain),
                    "income_balance", money(gain),
                    "float_yk_per", OrderBook.fmt(gainRate, 2),
                    "income_ratio", OrderBook.fmt(gainRate, 2)));
            return row;
        }

        /** the market value of the account's positions (of one board when named) */
        double marketValue(Account account, String board) {
            double value = 0;
            for (Map<String, Object> row : positionRows(account, board)) {
                value += Double.parseDouble((String) row.get("market_value"));
            }
            return value;
        }

        /** 301504: money and assets of the account in the money type asked for (the positions are all in yuan) */
        Map<String, Object> fundsRow(Account account, String moneyType) {
            double value = 0;
            double gain = 0;
            for (Map<String, Object> row : "0".equals(moneyType) ? positionRows(account, null) : new ArrayList<Map<String, Object>>()) {
                value += Double.parseDouble((String) row.get("market_value"));
                gain += Double.parseDouble((String) row.get("float_yk"));
            }
            double today = "0".equals(moneyType) ? todayGain(account) : 0;
            Fund fund;
            synchronized (account) {
                fund = account.fund(moneyType);
                return Reply.map(
                        "money_type", moneyType,
                        "money_type_name", "1".equals(moneyType) ? "美元" : "2".equals(moneyType) ? "港币" : "人民币",
                        "current_balance", money(fund.balance),
                        "enable_balance", money(fund.available),
                        "fetch_balance", money(fund.available),
                        "frozen_balance", money(fund.frozen),
                        "market_val", money(value),
                        "prod_market_value", "0.00",
                        "assert_val", money(fund.balance + value),
                        "total_income_balance", money(gain),
                        // the products' (理财) value and income: the accounts hold no products
                        "income_balance", "0.00",
                        "daily_income_balance", money(today));
            }
        }

        /** today's gain of the positions: the last price against the previous close */
        double todayGain(Account account) {
            double gain = 0;
            synchronized (account) {
                for (Position position : account.positions.values()) {
                    Stock stock = server.market.find(position.market + ":" + position.code);
                    if (stock != null && !"HK".equals(stock.market) && !OrderBook.isRepo(stock)) {
                        gain += (stock.last() - stock.prevClose) * position.amount;
                    }
                }
            }
            return gain;
        }

        // ---- the trade's own quotes ----

        /** 380000: securities whose code starts with, or whose name holds, search_key */
        Reply search(Request request) {
            String key = request.require("search_key").trim().toUpperCase();
            int most = request.getInt("request_num", 10);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Stock stock : server.market.all()) {
                if (rows.size() >= most || "3".equals(stock.type) || !"SH SZ SB".contains(stock.market)) {
                    continue;
                }
                if (stock.code.startsWith(key) || stock.searchName().contains(key)) {
                    rows.add(quoteRow(stock));
                }
            }
            return Reply.rows(rows);
        }

        /** what the trade's quote rows say of a security; stktype in the trade quotes' numbering */
        Map<String, Object> quoteRow(Stock stock) {
            Board board = book.board(stock);
            String stktype;
            switch (board.name) {
                case "科创板":
                    stktype = "15";
                    break;
                case "创业板":
                    stktype = "18";
                    break;
                case "新三板":
                    stktype = "17";
                    break;
                case "基金":
                    stktype = "SH".equals(stock.market) ? "12" : "3";
                    break;
                default:
                    stktype = "SH".equals(stock.market) ? "9" : "0";
            }
            return Reply.map(
                    "name", stock.name,
                    "code", stock.code,
                    "market", stock.market,
                    "stktype", stktype,
                    "exchange_type", board.exchangeType,
                    "now", OrderBook.fmt(stock.last(), board.point),
                    "yesterday", OrderBook.fmt(stock.prevClose, board.point),
                    "limitUp", OrderBook.fmt(book.upLimit(stock), board.point),
                    "limitDown", OrderBook.fmt(book.downLimit(stock), board.point),
                    "up", OrderBook.fmt(stock.change(), board.point),
                    "uppercent", OrderBook.fmt(stock.changeRate(), 2),
                    "suspendMark", "0",
                    "isFromTrade", true,
                    "chaHQTradeStatus", "T",
                    "chaIsKCB", "科创板".equals(board.name) ? "K" : "",
                    "chaVentureFlag", "创业板".equals(board.name) ? "c" : "",
                    "price_step", board.step(),
                    "buy_unit", board.buyUnit,
                    "mark", "0");
        }

        /** 380001: five levels around the last price of each stock of stock_list ("SH:600000|SZ:000001") */
        Reply wudang(Request request) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String key : request.require("stock_list").split("\\|")) {
                Stock stock = server.market.find(key);
                if (stock == null) {
                    continue;
                }
                Board board = book.board(stock);
                Map<String, Object> row = quoteRow(stock);
                List<Market.Tick> ticks = stock.ticks();
                long volume = ticks.isEmpty() ? 10000 : Math.max(100, ticks.get(ticks.size() - 1).volume / 100 / 100 * 100);
                double last = stock.last();
                for (int i = 1; i <= 5; i++) {
                    row.put("buyprice" + i, OrderBook.fmt(Math.max(book.downLimit(stock), last - (i - 1) * board.step()), board.point));
                    row.put("sellprice" + i, OrderBook.fmt(Math.min(book.upLimit(stock), last + i * board.step()), board.point));
                    row.put("buyvol" + i, volume * (6 - i) / 5 / 100 * 100);
                    row.put("sellvol" + i, volume * (5 + i) / 10 / 100 * 100);
                }
                rows.add(row);
            }
            return Reply.rows(rows);
        }
    }

    static final String NEEQ_BOARD = "新三板";

    static final List<String> CANCELLED_STATES = java.util.Arrays.asList(OrderBook.CANCELLED, OrderBook.PART_CANCELLED);

    /** a date parameter as yyyyMMdd (the clients send 20240603 or 2024-06-03); a missing one answers an error */
    static String date(Request request, String name) {
        return request.require(name).replace("-", "").trim();
    }

    static String money(double value) {
        return OrderBook.fmt(value, 2);
    }
}
