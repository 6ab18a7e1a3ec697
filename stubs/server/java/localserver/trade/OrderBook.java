package localserver.trade;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.data.Accounts;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Fund;
import localserver.data.Accounts.Position;
import localserver.data.Market;
import localserver.data.Market.Stock;
import localserver.data.Tables;
import localserver.net.Reply;

/**
 * The order machinery of the local server, for every part that trades (A shares, STAR, GEM, NEEQ, funds; margin
 * reuses it): the board rules of a security (price limits, price step, lots), the most an account can buy or sell,
 * orders that freeze money or shares, fills against the market's last price and cancels. An order fills when its
 * price crosses the stock's last price (a buy at or above it, a sell at or below it), wholly and at that price;
 * otherwise it rests until it is cancelled or the last price comes to it. Today's orders live in memory; past days'
 * orders and their fills come from trade_history.tsv (dated in trading days before today); each account's NEEQ stock
 * account and board rights from trade_accounts.tsv (into the account's info).
 */
public class OrderBook {

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** entrust states as the counters number them */
    public static final String REPORTED = "2";
    public static final String CANCELLED = "6";
    public static final String PART_CANCELLED = "5";
    public static final String FILLED = "8";

    /** the trading rules of a security's board */
    public static class Board {
        /** 主板, 科创板, 创业板, 新三板, 基金, 逆回购 */
        public final String name;
        /** the counters' security type: 0 A share, 15 STAR share, 16 STAR CDR, c GEM, T fund, Z bond repo */
        public final String stockType;
        /** 2 Shanghai A, 0 Shenzhen A, 9 NEEQ */
        public final String exchangeType;
        /** the price limit as a part of the previous close */
        public final double limitRate;
        /** the least a buy may be and the step above it */
        public final long minBuy;
        public final long buyUnit;
        /** decimals of a price and the price step */
        public final int point;

        Board(String name, String stockType, String exchangeType, double limitRate, long minBuy, long buyUnit, int point) {
            this.name = name;
            this.stockType = stockType;
            this.exchangeType = exchangeType;
            this.limitRate = limitRate;
            this.minBuy = minBuy;
            this.buyUnit = buyUnit;
            this.point = point;
        }

        public double step() {
            return point == 2 ? 0.01 : 0.001;
        }
    }

    /** one order of an account, of today or of a past day */
    public static class Order {
        public final String fundAccount;
        public final String entrustNo;
        public final String date;
        public final String time;
        public final Stock stock;
        public final String stockAccount;
        /** the client's entrust_bs: 0 buy, 1 sell, or a market-order code */
        public final String entrustBs;
        public final boolean buy;
        public final double price;
        public final long amount;
        /** what the order froze: money of a buy, shares of a sell */
        double frozen;
        public long businessAmount;
        public double businessPrice;
        public String state = REPORTED;
        /** the part (credit, STAR after-hours ...) that placed it; "" for the ordinary account */
        public String kind = "";
        /** a filled repo whose money has come back */
        boolean repaid;

        Order(String fundAccount, String entrustNo, String date, String time, Stock stock, String stockAccount,
              String entrustBs, boolean buy, double price, long amount) {
            this.fundAccount = fundAccount;
            this.entrustNo = entrustNo;
            this.date = date;
            this.time = time;
            this.stock = stock;
            this.stockAccount = stockAccount;
            this.entrustBs = entrustBs;
            this.buy = buy;
            this.price = price;
            this.amount = amount;
        }

        public boolean cancellable() {
            return REPORTED.equals(state);
        }

        public String stateName() {
            switch (state) {
                case CANCELLED:
                    return "已撤";
                case PART_CANCELLED:
                    return "部撤";
                case FILLED:
                    return "已成";
                default:
                    return "已报";
            }
        }
    }

    /** one fill: a trade of today or of a past day */
    public static class Deal {
        public final Order order;
        public final String businessNo;
        public final String date;
        public final String time;
        public final long amount;
        public final double price;
        /** the account's money and shares of the stock after the fill */
        public double postBalance;
        public long postAmount;

        Deal(Order order, String businessNo, String date, String time, long amount, double price) {
            this.order = order;
            this.businessNo = businessNo;
            this.date = date;
            this.time = time;
            this.amount = amount;
            this.price = price;
        }

        /** the money of the fill: shares at the price, or the money a repo lent (its face value) */
        public double balance() {
            return Market.round(amount * (isRepo(order.stock) ? REPO_FACE : price) * 100) / 100;
        }
    }

    private final List<Order> orders = new ArrayList<>();
    private final List<Deal> deals = new ArrayList<>();
    private int nextEntrustNo = 100001;
    private int nextBusinessNo = 500001;

    private final Tables tables;

    public OrderBook(Market market, Accounts accounts, Tables tables) {
        this.tables = tables;
        for (Map<String, String> row : tables.rows("trade_accounts")) {
            Account account = accounts.get(row.remove("fund_account"));
            if (account != null) {
                account.info.putAll(row);
            }
        }
        for (Map<String, String> row : tables.rows("trade_history")) {
            Stock stock = market.find(row.get("market") + ":" + row.get("code"));
            if (stock == null) {
                continue;
            }
            String date = tradingDay(Integer.parseInt(row.get("trading_days_ago")));
            String bs = row.get("entrust_bs");
            Order order = new Order(row.get("fund_account"), row.get("entrust_no"), date, row.get("entrust_time"), stock,
                    row.get("stock_account"), bs, isBuy(bs), Double.parseDouble(row.get("entrust_price")),
                    Long.parseLong(row.get("entrust_amount")));
            order.businessAmount = Long.parseLong(row.get("business_amount"));
            order.businessPrice = Double.parseDouble(row.get("business_price"));
            order.state = order.businessAmount == order.amount ? FILLED : order.businessAmount > 0 ? PART_CANCELLED : CANCELLED;
            order.kind = row.get("kind");
            orders.add(order);
            if (order.businessAmount > 0) {
                deals.add(new Deal(order, "H" + order.entrustNo, date, row.get("business_time"), order.businessAmount,
                        order.businessPrice));
            }
        }
    }

    /** today, as yyyyMMdd */
    public static String today() {
        return LocalDate.now().format(DATE);
    }

    /** the date (yyyyMMdd) of the trading day n weekdays before today */
    public static String tradingDay(int daysAgo) {
        LocalDate day = LocalDate.now();
        for (int i = 0; i < daysAgo; ) {
            day = day.minusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                i++;
            }
        }
        return day.format(DATE);
    }

    /** a buy: entrust_bs 0, 4 or an even market-order code (62, 64 ...); the rest sell */
    public static boolean isBuy(String entrustBs) {
        int bs = Integer.parseInt(entrustBs);
        return bs == 0 || bs == 4 || (bs >= 62 && bs % 2 == 0);
    }

    // ---- the rules of a board ----

    /** the one place of the boards' rules: the quotes take their price limits from here too */
    public static Board board(Stock stock) {
        String code = stock.code;
        String exchange = "SH".equals(stock.market) ? "2" : "SB".equals(stock.market) ? "9" : "0";
        if ("SH".equals(stock.market) && code.startsWith("68")) {
            return new Board("科创板", code.startsWith("689") ? "16" : "15", exchange, 0.2, 200, 1, 2);
        }
        if ("SZ".equals(stock.market) && code.startsWith("30")) {
            return new Board("创业板", "c", exchange, 0.2, 100, 100, 2);
        }
        if ("SB".equals(stock.market)) {
            return new Board("新三板", "0", exchange, 0.3, 100, 100, 2);
        }
        if (isRepo(stock)) {
            // lent in units of 100 yuan: 100000 yuan and up by as much in Shanghai, 1000 in Shenzhen; the price is a rate
            long unit = "SH".equals(stock.market) ? 1000 : 10;
            return new Board("逆回购", "Z", exchange, 1.0, unit, unit, 3);
        }
        if (code.startsWith("5") || code.startsWith("15") || code.startsWith("16")) {
            return new Board("基金", "T", exchange, 0.1, 100, 100, 3);
        }
        return new Board("主板", "0", exchange, stock.name.contains("ST") ? 0.05 : 0.1, 100, 100, 2);
    }

    public static double upLimit(Stock stock) {
        return limit(stock, 1);
    }

    public static double downLimit(Stock stock) {
        return limit(stock, -1);
    }

    /** the previous close moved by the board's limit, rounded half up in decimals (10.35 +10%: 11.385, so 11.39) */
    private static double limit(Stock stock, int sign) {
        Board board = board(stock);
        return java.math.BigDecimal.valueOf(stock.prevClose).multiply(java.math.BigDecimal.valueOf(1 + sign * board.limitRate))
                .setScale(board.point, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** a treasury reverse repo (the market data's type 24): a sell lends money at the rate it names */
    public static boolean isRepo(Stock stock) {
        return "24".equals(stock.type);
    }

    /** the name of the unit an amount counts in (store_unit), as the client names it by the security type */
    public static String unitName(Stock stock) {
        return isRepo(stock) ? "张" : "股";
    }

    /** the money one unit of a repo lends */
    public static final double REPO_FACE = 100;

    public static double round(double value, int point) {
        double scale = Math.pow(10, point);
        return Math.round(value * scale) / scale;
    }

    /** the stock account of the account on the stock's market (stock_account_sh, _sz, _sb of accounts.tsv), or "" */
    public static String stockAccount(Account account, Stock stock) {
        String value = account.info.get("stock_account_" + stock.market.toLowerCase());
        return value == null ? "" : value;
    }

    /**
     * whether the account may trade the board: star_rights or gem_rights is 1; for NEEQ its investor class
     * (neeq_investor: 3 all layers, 4 innovation and select, 5 select only) admits the stock's layer
     */
    public boolean hasRights(Account account, Stock stock) {
        String name = board(stock).name;
        if ("新三板".equals(name)) {
            String investor = account.info.get("neeq_investor");
            String layer = "33".equals(stock.type) ? "3" : "31".equals(stock.type) ? "2" : "1";
            return "3".equals(investor) || ("4".equals(investor) && !"1".equals(layer)) || ("5".equals(investor) && "3".equals(layer));
        }
        String column = "科创板".equals(name) ? "star_rights" : "创业板".equals(name) ? "gem_rights" : null;
        return column == null || "1".equals(account.info.get(column));
    }

    /** the most the account can buy at the price from its available money, in whole lots of the board */
    public long maxBuy(Account account, Stock stock, double price) {
        Board board = board(stock);
        if (price <= 0) {
            return 0;
        }
        long most;
        synchronized (account) {
            most = (long) Math.floor(account.fund("0").available / price + 1e-9);
        }
        if (most < board.minBuy) {
            return 0;
        }
        return board.minBuy + (most - board.minBuy) / board.buyUnit * board.buyUnit;
    }

    /** the shares of the stock the account may sell now */
    public long maxSell(Account account, Stock stock) {
        synchronized (account) {
            Position position = account.position(stock.market, stock.code);
            return position == null ? 0 : position.available;
        }
    }

    // ---- orders ----

    /**
     * Checks and places an order: the stock account of the market, the board's rights, the price (limits and step,
     * for a limit order), the lot rules, the money or shares; then freezes them and fills the order when its price
     * crosses the last price. A market order (entrust_bs other than 0/1 and 101-103) takes the last price; an
     * after-hours fixed-price order fills at the close (the last price) when its price allows it (a buy at or above it,
     * a sell at or below it), and is refused otherwise. Refusals are thrown as error replies.
     */
    public Order place(Account account, Stock stock, String entrustBs, String priceText, String amountText, String kind) {
        if (amountText == null || amountText.trim().isEmpty()) {
            throw Reply.fail(-1, "委托数量不能为空");
        }
        long amount;
        try {
            amount = Long.parseLong(amountText.trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(-1, "委托数量不正确");
        }
        if (amount <= 0) {
            throw Reply.fail(-1, "委托数量必须大于0");
        }
        int bs;
        try {
            bs = Integer.parseInt(entrustBs);
        } catch (NumberFormatException e) {
            throw Reply.fail(-1, "买卖方向不正确");
        }
        boolean buy = isBuy(entrustBs);
        boolean limitOrder = bs == 0 || bs == 1;
        // the after-hours fixed-price orders of STAR and GEM (101 sell, 102 buy, 103 sell) trade at the close
        boolean fixedPrice = bs >= 101 && bs <= 103;
        Board board = board(stock);
        String stockAccount = stockAccount(account, stock);
        if (stockAccount.isEmpty()) {
            throw Reply.fail(-1, "您没有" + board.name + ("SH".equals(stock.market) ? "沪市" : "SB".equals(stock.market) ? "股转" : "深市") + "股东账户，不能委托");
        }
        if (!hasRights(account, stock)) {
            throw Reply.fail(-1, "您未开通" + board.name + "交易权限");
        }
        double price;
        if (limitOrder || fixedPrice) {
            if (priceText == null || priceText.trim().isEmpty()) {
                throw Reply.fail(-1, "委托价格不能为空");
            }
            try {
                price = Double.parseDouble(priceText.trim());
            } catch (NumberFormatException e) {
                throw Reply.fail(-1, "委托价格不正确");
            }
            if (price <= 0) {
                throw Reply.fail(-1, "委托价格必须大于0");
            }
            double steps = price / board.step();
            if (Math.abs(steps - Math.round(steps)) > 1e-6) {
                throw Reply.fail(-1, "委托价格不符合最小价差" + board.step());
            }
            if (price > upLimit(stock) + 1e-9) {
                throw Reply.fail(-1, "委托价格高于涨停价" + fmt(upLimit(stock), board.point));
            }
            if (price < downLimit(stock) - 1e-9) {
                throw Reply.fail(-1, "委托价格低于跌停价" + fmt(downLimit(stock), board.point));
            }
            if (fixedPrice && (buy ? price < stock.last() - 1e-9 : price > stock.last() + 1e-9)) {
                throw Reply.fail(-1, (buy ? "买入申报价格低于" : "卖出申报价格高于") + "当日收盘价" + fmt(stock.last(), board.point)
                        + "，申报无效，不能成交");
            }
        } else {
            price = stock.last();
        }
        synchronized (account) {
            if (buy) {
                if (amount < board.minBuy) {
                    throw Reply.fail(-1, board.name + "买入数量不能少于" + board.minBuy + "股");
                }
                if ((amount - board.minBuy) % board.buyUnit != 0) {
                    throw Reply.fail(-1, "买入数量必须是" + board.buyUnit + "股的整数倍");
                }
                double money = Market.round(price * amount * 100) / 100;
                Fund fund = account.fund("0");
                if (money > fund.available + 1e-6) {
                    String yuan = "HK".equals(stock.market) ? "港元" : "元";
                    throw Reply.fail(-1, "可用资金不足，可用" + fmt(fund.available, 2) + yuan + "，需要" + fmt(money, 2) + yuan);
                }
            } else if (isRepo(stock)) {
                if (amount < board.minBuy || amount % board.buyUnit != 0) {
                    throw Reply.fail(-1, "逆回购数量必须是" + board.buyUnit + "张的整数倍");
                }
                Fund fund = account.fund("0");
                if (amount * REPO_FACE > fund.available + 1e-6) {
                    throw Reply.fail(-1, "可用资金不足，可用" + fmt(fund.available, 2) + "元，需要" + fmt(amount * REPO_FACE, 2) + "元");
                }
            } else {
                Position position = account.position(stock.market, stock.code);
                long available = position == null ? 0 : position.available;
                if (amount > available) {
                    throw Reply.fail(-1, "可卖数量不足，可卖" + available + "股");
                }
                if (amount != available && (amount < board.minBuy || (amount - board.minBuy) % board.buyUnit != 0)) {
                    throw Reply.fail(-1, "卖出数量须为" + board.buyUnit + "股的整数倍" + (board.minBuy > board.buyUnit
                            ? "且不少于" + board.minBuy + "股" : "") + "，零股须一次卖出");
                }
            }
        }
        Order order;
        synchronized (this) {
            order = new Order(account.fundAccount, String.valueOf(nextEntrustNo++), today(),
                    LocalTime.now().format(TIME), stock, stockAccount, entrustBs, buy, price, amount);
            order.kind = kind == null ? "" : kind;
            orders.add(order);
        }
        synchronized (account) {
            if (buy || isRepo(stock)) {
                order.frozen = buy ? Market.round(price * amount * 100) / 100 : amount * REPO_FACE;
                Fund fund = account.fund("0");
                fund.available -= order.frozen;
                fund.frozen += order.frozen;
            } else {
                order.frozen = amount;
                account.position(stock.market, stock.code).available -= amount;
            }
        }
        match(account);
        return order;
    }

    /** cancels a resting order of the account: its frozen money or shares come back */
    public Order cancel(Account account, String entrustNo) {
        Order order = find(account, entrustNo);
        if (order == null) {
            throw Reply.fail(-1, "委托不存在：" + entrustNo);
        }
        synchronized (account) {
            if (!order.cancellable()) {
                throw Reply.fail(-1, "委托" + entrustNo + order.stateName() + "，不能撤单");
            }
            release(account, order);
            order.state = order.businessAmount > 0 ? PART_CANCELLED : CANCELLED;
        }
        return order;
    }

    private void release(Account account, Order order) {
        if (order.buy || isRepo(order.stock)) {
            Fund fund = account.fund("0");
            fund.available += order.frozen;
            fund.frozen -= order.frozen;
        } else {
            Position position = account.position(order.stock.market, order.stock.code);
            if (position != null) {
                position.available += (long) order.frozen;
            }
        }
        order.frozen = 0;
    }

    /** fills each resting order of the account whose price now crosses its stock's last price */
    public void match(Account account) {
        for (Order order : today(account)) {
            synchronized (account) {
                double last = order.stock.last();
                if (!order.cancellable() || (order.buy ? order.price < last - 1e-9 : order.price > last + 1e-9)) {
                    continue;
                }
                fill(account, order, last);
            }
        }
        repay(account);
    }

    /** each filled repo of the account that is due: its money and interest come back on the day the money is usable */
    private void repay(Account account) {
        for (Order order : orders(account, "", today())) {
            synchronized (account) {
                if (!isRepo(order.stock) || !FILLED.equals(order.state) || order.repaid) {
                    continue;
                }
                int days = Integer.parseInt(order.stock.name.replaceAll("\\D", ""));
                if (tradeDay(tables, LocalDate.parse(order.date, DATE).plusDays(days)).isAfter(LocalDate.now())) {
                    continue;
                }
                double lent = order.businessAmount * REPO_FACE;
                double money = lent + Math.round(lent * order.businessPrice * days / 365) / 100.0;
                Fund fund = account.fund("0");
                fund.balance += money;
                fund.available += money;
                Position position = account.position(order.stock.market, order.stock.code);
                position.amount -= order.businessAmount;
                if (position.amount == 0) {
                    account.positions.remove(order.stock.key());
                }
                order.repaid = true;
            }
        }
    }

    /** the first trade date on or after a day: weekdays that holidays.tsv does not list */
    public static LocalDate tradeDay(Tables tables, LocalDate day) {
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY
                || !tables.where("holidays", "date", day.format(DATE)).isEmpty()) {
            day = day.plusDays(1);
        }
        return day;
    }

    private void fill(Account account, Order order, double price) {
        long shares = order.amount - order.businessAmount;
        double money = Market.round(shares * price * 100) / 100;
        Fund fund = account.fund("0");
        Position position = account.position(order.stock.market, order.stock.code);
        release(account, order);
        if (isRepo(order.stock)) {
            // the money is lent until the repo is due: the account holds the repo at what it lent until repay
            money = shares * REPO_FACE;
        }
        if (order.buy || isRepo(order.stock)) {
            fund.balance -= money;
            fund.available -= money;
            if (position == null) {
                position = new Position(order.stock.market, order.stock.code, 0, 0, 0);
                account.positions.put(order.stock.key(), position);
            }
            position.costPrice = (position.costPrice * position.amount + money) / (position.amount + shares);
            position.amount += shares;
            // HK connect trades back the same day (T+0): HK shares bought can be sold at once, A shares from the next day
            position.available += "HK".equals(order.stock.market) ? shares : 0;
        } else {
            fund.balance += money;
            fund.available += money;
            position.amount -= shares;
            position.available -= shares;
            if (position.amount == 0) {
                account.positions.remove(order.stock.key());
            }
        }
        order.businessPrice = price;
        order.businessAmount = order.amount;
        order.state = FILLED;
        Deal deal;
        synchronized (this) {
            deal = new Deal(order, String.valueOf(nextBusinessNo++), today(), LocalTime.now().format(TIME), shares, price);
            deals.add(deal);
        }
        deal.postBalance = fund.balance;
        deal.postAmount = position == null ? 0 : position.amount;
        List<Market.Tick> ticks = order.stock.ticks();
        order.stock.deal(ticks.isEmpty() ? 930 : ticks.get(ticks.size() - 1).time, price, shares);
    }

    // ---- queries ----

    public synchronized Order find(Account account, String entrustNo) {
        for (Order order : orders) {
            if (order.fundAccount.equals(account.fundAccount) && order.entrustNo.equals(entrustNo)) {
                return order;
            }
        }
        return null;
    }

    /** the account's orders of today, in the order they were placed */
    public List<Order> today(Account account) {
        return orders(account, today(), today());
    }

    /** the account's orders dated from begin to end (yyyyMMdd, both included) */
    public synchronized List<Order> orders(Account account, String begin, String end) {
        List<Order> found = new ArrayList<>();
        for (Order order : orders) {
            if (order.fundAccount.equals(account.fundAccount) && order.date.compareTo(begin) >= 0
                    && order.date.compareTo(end) <= 0) {
                found.add(order);
            }
        }
        return found;
    }

    /** the account's fills dated from begin to end */
    public synchronized List<Deal> deals(Account account, String begin, String end) {
        List<Deal> found = new ArrayList<>();
        for (Deal deal : deals) {
            if (deal.order.fundAccount.equals(account.fundAccount) && deal.date.compareTo(begin) >= 0
                    && deal.date.compareTo(end) <= 0) {
                found.add(deal);
            }
        }
        found.sort((a, b) -> (a.date + a.time).compareTo(b.date + b.time));
        return found;
    }

    public static String fmt(double value, int point) {
        return String.format("%." + point + "f", value);
    }
}
