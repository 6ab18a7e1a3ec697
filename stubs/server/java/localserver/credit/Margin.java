package localserver.credit;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Fund;
import localserver.data.Accounts.Position;
import localserver.data.Market.Stock;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook;
import localserver.trade.OrderBook.Board;
import localserver.trade.OrderBook.Deal;
import localserver.trade.OrderBook.Order;

import static localserver.credit.CreditFunctions.money;
import static localserver.credit.CreditFunctions.on;
import static localserver.credit.CreditFunctions.round2;

/**
 * Margin trading of the credit fund accounts (credit_accounts.tsv: the credit limits, rates and the client's ordinary
 * account). Orders go into the trade part's order book, each marked with its entrust_type: 0 collateral buy and sell,
 * 6 financing (buy with borrowed money, sell to repay it), 7 securities lending (short sell, buy to return). A
 * financing buy draws its money from the financing limit when it is placed and becomes a financing contract when it
 * fills; a short sell borrows the broker's shares of credit_stocks.tsv and becomes a lending contract; a cancel gives
 * both back. Contracts (credit_compacts.tsv, then today's) accrue interest by calendar days at the account's year
 * rate and are repaid interest first: by cash (303010, 303057), by a sell to repay, by buying or handing back shares.
 * Collateral moves between the ordinary and the credit account (303014/303015).
 */
final class Margin {

    /** the credit terms of one credit account */
    static final class Terms {
        final double finMax;
        final double sloMax;
        final double finRate;
        final double sloRate;
        final String level;
        final String normalAccount;

        Terms(Map<String, String> row) {
            finMax = Double.parseDouble(row.get("fin_max_quota"));
            sloMax = Double.parseDouble(row.get("slo_max_quota"));
            finRate = Double.parseDouble(row.get("fin_rate"));
            sloRate = Double.parseDouble(row.get("slo_rate"));
            level = row.get("crdt_level");
            normalAccount = row.get("normal_account");
        }
    }

    /** a security of margin trading: its collateral rate, margin ratios and the shares the broker can lend */
    static final class Target {
        final double assureRatio;
        final double finRatio;
        final double sloRatio;
        final boolean fin;
        final boolean slo;
        long lendable;

        Target(Map<String, String> row) {
            assureRatio = Double.parseDouble(row.get("assure_ratio"));
            finRatio = Double.parseDouble(row.get("fin_ratio"));
            sloRatio = Double.parseDouble(row.get("slo_ratio"));
            fin = "1".equals(row.get("fin_status"));
            slo = "1".equals(row.get("slo_status"));
            lendable = Long.parseLong(row.get("slo_amount"));
        }
    }

    /** a financing (type 0) or lending (type 1) contract */
    static final class Compact {
        final String id;
        final String fundAccount;
        final String type;
        final Stock stock;
        final String openDate;
        String endDate;
        final String entrustNo;
        final double price;
        final long beginAmount;
        final double beginBalance;
        final double rate;
        /** what is owed: money of a financing contract, shares of a lending one */
        double realBalance;
        long realAmount;
        double repaidBalance;
        double repaidInterest;
        long repaidAmount;
        int postponed;
        String closeDate = "";

        Compact(String id, String fundAccount, String type, Stock stock, String openDate, String entrustNo, double price,
                long amount, double balance, double rate) {
            this.id = id;
            this.fundAccount = fundAccount;
            this.type = type;
            this.stock = stock;
            this.openDate = openDate;
            this.endDate = LocalDate.parse(openDate, OrderBook.DATE).plusDays(180).format(OrderBook.DATE);
            this.entrustNo = entrustNo;
            this.price = price;
            this.beginAmount = amount;
            this.beginBalance = balance;
            this.rate = rate;
            this.realBalance = balance;
            this.realAmount = amount;
        }

        boolean fin() {
            return "0".equals(type);
        }

        boolean open() {
            return closeDate.isEmpty();
        }

        /** the interest accrued on the contract's money by calendar days at its year rate (360 days), less that repaid */
        double interest() {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(openDate, OrderBook.DATE), LocalDate.now());
            return Math.max(0, round2(beginBalance * rate / 100 / 360 * days) - repaidInterest);
        }

        /** what is owed now in money: the rest of the loan, or the owed shares at the last price */
        double debt() {
            return fin() ? realBalance : round2(realAmount * stock.last());
        }
    }

    /** one change of a contract (opening, repayment), for the contract flows */
    static final class Flow {
        final Compact compact;
        final String date = OrderBook.today();
        final String time = LocalTime.now().format(OrderBook.TIME);
        final String name;
        final double balance;
        final double interest;
        final long amount;
        final double postBalance;
        final long postAmount;

        Flow(Compact compact, String name, double balance, double interest, long amount) {
            this.compact = compact;
            this.name = name;
            this.balance = balance;
            this.interest = interest;
            this.amount = amount;
            this.postBalance = compact.realBalance;
            this.postAmount = compact.realAmount;
        }
    }

    /** what a credit order waits for: the money it drew or the shares it borrowed, settled once it fills or ends */
    static final class Loan {
        final Account account;
        final String entrustType;
        final double money;
        final long shares;
        boolean settled;

        Loan(Account account, String entrustType, double money, long shares) {
            this.account = account;
            this.entrustType = entrustType;
            this.money = money;
            this.shares = shares;
        }
    }

    /** a collateral transfer between the ordinary and the credit account (76 in, 77 out) */
    static final class Transfer {
        final String entrustNo;
        final String fundAccount;
        final Stock stock;
        final String bs;
        final long amount;
        final String stockAccount;
        final String date = OrderBook.today();
        final String time = LocalTime.now().format(OrderBook.TIME);

        Transfer(String entrustNo, String fundAccount, Stock stock, String bs, long amount, String stockAccount) {
            this.entrustNo = entrustNo;
            this.fundAccount = fundAccount;
            this.stock = stock;
            this.bs = bs;
            this.amount = amount;
            this.stockAccount = stockAccount;
        }

        String name() {
            return "76".equals(bs) ? "担保品划入" : "担保品划出";
        }
    }

    /** a credit limit application (303031) */
    static final class QuotaApply {
        final String entrustNo;
        final String fundAccount;
        final double fin;
        final double slo;
        final String date = OrderBook.today();
        String status = "0";

        QuotaApply(String entrustNo, String fundAccount, double fin, double slo) {
            this.entrustNo = entrustNo;
            this.fundAccount = fundAccount;
            this.fin = fin;
            this.slo = slo;
        }
    }

    final LocalServer server;
    final OrderBook book;
    final Map<String, Terms> terms = new LinkedHashMap<>();
    final Map<String, Target> targets = new LinkedHashMap<>();
    final List<Compact> compacts = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    final Map<Order, Loan> loans = new LinkedHashMap<>();
    final List<Transfer> transfers = new ArrayList<>();
    final List<QuotaApply> applies = new ArrayList<>();
    private int nextNo = 700001;

    Margin(LocalServer server, OrderBook book) {
        this.server = server;
        this.book = book;
        for (Map<String, String> row : server.tables.rows("credit_accounts")) {
            terms.put(row.get("fund_account"), new Terms(row));
        }
        for (Map<String, String> row : server.tables.rows("credit_stocks")) {
            targets.put(row.get("market") + ":" + row.get("code"), new Target(row));
        }
        for (Map<String, String> row : server.tables.rows("credit_compacts")) {
            Stock stock = server.market.find(row.get("market") + ":" + row.get("code"));
            Terms t = terms.get(row.get("fund_account"));
            if (stock == null || t == null) {
                continue;
            }
            boolean fin = "0".equals(row.get("compact_type"));
            long amount = Long.parseLong(row.get("amount"));
            double price = Double.parseDouble(row.get("price"));
            String open = LocalDate.now().minusDays(Long.parseLong(row.get("days_ago"))).format(OrderBook.DATE);
            compacts.add(new Compact(row.get("compact_id"), row.get("fund_account"), row.get("compact_type"), stock, open,
                    row.get("entrust_no"), price, amount, round2(amount * price), fin ? t.finRate : t.sloRate));
        }
    }

    synchronized String nextNo() {
        return String.valueOf(nextNo++);
    }

    void register() {
        on(server, "303000", this::linkage);
        on(server, "303001", this::entrust);
        on(server, "303018", this::cancel);
        on(server, "303003", request -> Reply.rows(positionRows(account(request))));
        on(server, "303046", request -> Reply.rows(positionRows(normal(request))));
        on(server, "303004", request -> Reply.row(assets(account(request))));
        on(server, "303009", request -> Reply.row(assets(account(request))));
        on(server, "303060", request -> Reply.row(assets(account(request))));
        on(server, "303026", request -> Reply.row(assets(account(request))));
        on(server, "303016", request -> "R1".equals(request.get("entrust_prop"))
                ? Reply.rows(transferRows(account(request), OrderBook.today(), OrderBook.today()))
                : Reply.rows(orderRows(today(request), false)));
        on(server, "303017", request -> "R1".equals(request.get("entrust_prop")) ? Reply.ok()
                : Reply.rows(orderRows(today(request), true)));
        on(server, "303020", request -> "R1".equals(request.get("entrust_prop"))
                ? Reply.rows(transferRows(account(request), CreditFunctions.begin(request), CreditFunctions.end(request)))
                : Reply.rows(orderRows(book.orders(account(request), CreditFunctions.begin(request), CreditFunctions.end(request)), false)));
        on(server, "303019", request -> Reply.rows(dealRows(book.deals(account(request), OrderBook.today(), OrderBook.today()))));
        on(server, "303036", request -> Reply.rows(dealRows(book.deals(account(request), CreditFunctions.begin(request), CreditFunctions.end(request)))));
        on(server, "303027", request -> Reply.rows(dealRows(book.deals(account(request), CreditFunctions.begin(request), CreditFunctions.end(request)))));
        on(server, "303023", request -> Reply.rows(transferRows(account(request), OrderBook.today(), OrderBook.today())));
        on(server, "303024", request -> Reply.ok());
        on(server, "303025", request -> Reply.rows(transferRows(account(request), CreditFunctions.begin(request), CreditFunctions.end(request))));
        on(server, "303007", request -> Reply.rows(compactRows(request)));
        on(server, "303021", request -> Reply.rows(compactRows(request)));
        on(server, "303008", request -> Reply.rows(flowRows(request, OrderBook.today(), OrderBook.today())));
        on(server, "303022", request -> Reply.rows(flowRows(request, CreditFunctions.begin(request), CreditFunctions.end(request))));
        on(server, "303010", request -> repay(request, null));
        on(server, "303057", this::remindOrRepay);
        on(server, "303012", request -> Reply.row(repayLinkage(account(request))));
        on(server, "303013", this::returnLinkage);
        on(server, "303011", this::returnShares);
        on(server, "303002", this::collaterals);
        on(server, "303014", request -> request.get("transfer_direction") != null && request.get("entrust_amount") != null
                ? transfer(request, "1".equals(request.get("transfer_direction")) ? "77" : "76")
                : transferLinkage(request));
        on(server, "303015", request -> transfer(request, request.get("entrust_bs", "76")));
        on(server, "303005", request -> Reply.rows(targetRows(request, false)));
        on(server, "303006", request -> Reply.rows(targetRows(request, true)));
        on(server, "303044", request -> Reply.rows(targetRows(request, true)));
        on(server, "303031", this::applyQuota);
        on(server, "303032", request -> Reply.rows(applyRows(account(request), false)));
        on(server, "303034", request -> Reply.rows(applyRows(account(request), true)));
        on(server, "303033", this::cancelQuota);
        on(server, "303054", request -> Reply.rows(extensionRows(account(request))));
        for (String funcNo : new String[]{"303577", "303587"}) {
            on(server, funcNo, request -> Reply.row(Reply.map("technology_innovation_rights",
                    "1".equals(account(request).info.get("star_rights")) ? "0" : "1")));
        }
        on(server, "303055", this::extend);
    }

    // ---- the account of a request, its state brought up to date ----

    /** the credit account of the request, with its resting orders matched and their loans settled */
    Account account(Request request) {
        Account account = CreditFunctions.account(server, request);
        settle(account);
        return account;
    }

    /**
     * the client's ordinary account: the one that fund_account_nor and password_nor name (the transfer page logs it in),
     * else the one that credit_accounts.tsv gives the credit account; it must be the same client's
     */
    Account normal(Request request) {
        Account credit = account(request);
        String named = request.get("fund_account_nor", "");
        Account normal = server.accounts.get(named.isEmpty() ? terms(credit).normalAccount : named);
        if (!named.isEmpty() && (normal == null || !normal.password.equals(request.get("password_nor")))) {
            throw Reply.fail(-1, "普通资金账户或密码错误");
        }
        if (normal == null || !credit.info.get("client_id").equals(normal.info.get("client_id"))) {
            throw Reply.fail(-1, "请先登录同一客户的普通资金账户");
        }
        book.match(normal);
        return normal;
    }

    Terms terms(Account account) {
        Terms t = terms.get(account.fundAccount);
        if (t == null) {
            throw Reply.fail(-1, "资金账户" + account.fundAccount + "不是信用账户");
        }
        return t;
    }

    Target target(Stock stock) {
        return targets.get(stock.key());
    }

    /** fills what crosses and settles the loans of the account's orders that filled or ended */
    void settle(Account account) {
        book.match(account);
        List<Map.Entry<Order, Loan>> open = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Order, Loan> entry : loans.entrySet()) {
                if (entry.getValue().account == account && !entry.getValue().settled && !entry.getKey().cancellable()) {
                    entry.getValue().settled = true;
                    open.add(entry);
                }
            }
        }
        for (Map.Entry<Order, Loan> entry : open) {
            Order order = entry.getKey();
            Loan loan = entry.getValue();
            long filled = order.businessAmount;
            double dealMoney = round2(filled * order.businessPrice);
            synchronized (account) {
                Fund fund = account.fund("0");
                if ("6".equals(loan.entrustType) && order.buy) {
                    fund.balance -= loan.money - dealMoney;
                    fund.available -= loan.money - dealMoney;
                    if (filled > 0) {
                        openCompact(account, "0", order, filled, dealMoney);
                    }
                } else if ("7".equals(loan.entrustType) && !order.buy) {
                    Position position = account.position(order.stock.market, order.stock.code);
                    long unfilled = loan.shares - filled;
                    if (position != null && unfilled > 0) {
                        position.amount -= unfilled;
                        position.available -= unfilled;
                        if (position.amount <= 0) {
                            account.positions.remove(order.stock.key());
                        }
                    }
                    synchronized (this) {
                        target(order.stock).lendable += unfilled;
                    }
                    if (filled > 0) {
                        openCompact(account, "1", order, filled, dealMoney);
                    }
                } else if ("6".equals(loan.entrustType) && filled > 0) {
                    payFinancing(account, dealMoney, null, order.stock);
                } else if ("7".equals(loan.entrustType) && filled > 0) {
                    handBack(account, order.stock, filled);
                }
            }
        }
    }

    private void openCompact(Account account, String type, Order order, long amount, double balance) {
        Terms t = terms(account);
        Compact compact = new Compact(nextNo(), account.fundAccount, type, order.stock, OrderBook.today(), order.entrustNo,
                order.businessPrice, amount, balance, "0".equals(type) ? t.finRate : t.sloRate);
        synchronized (this) {
            compacts.add(compact);
            flows.add(new Flow(compact, "0".equals(type) ? "融资开仓" : "融券开仓", balance, 0, amount));
        }
    }

    /** the account's open contracts of the type ("0", "1", or null for both), oldest first */
    synchronized List<Compact> open(Account account, String type) {
        List<Compact> found = new ArrayList<>();
        for (Compact compact : compacts) {
            if (compact.fundAccount.equals(account.fundAccount) && compact.open() && (type == null || type.equals(compact.type))) {
                found.add(compact);
            }
        }
        return found;
    }

    /**
     * Pays up to the money (already in the account's cash) into the financing contracts: those named (ids), else those
     * of the stock first, then the oldest; interest first, then the loan. Returns what was paid, taken from the cash.
     */
    double payFinancing(Account account, double money, List<String> ids, Stock first) {
        List<Compact> order = new ArrayList<>();
        for (Compact compact : open(account, "0")) {
            if (ids == null ? first != null && compact.stock == first : ids.contains(compact.id)) {
                order.add(compact);
            }
        }
        if (ids == null) {
            for (Compact compact : open(account, "0")) {
                if (!order.contains(compact)) {
                    order.add(compact);
                }
            }
        }
        double left = round2(money);
        synchronized (this) {
            for (Compact compact : order) {
                if (left <= 0) {
                    break;
                }
                double interest = Math.min(left, compact.interest());
                compact.repaidInterest += interest;
                left = round2(left - interest);
                double principal = Math.min(left, compact.realBalance);
                compact.realBalance = round2(compact.realBalance - principal);
                compact.repaidBalance = round2(compact.repaidBalance + principal);
                left = round2(left - principal);
                if (compact.realBalance <= 0 && compact.interest() <= 0) {
                    compact.closeDate = OrderBook.today();
                }
                flows.add(new Flow(compact, "直接还款", principal, interest, 0));
            }
        }
        double paid = round2(money - left);
        synchronized (account) {
            Fund fund = account.fund("0");
            fund.balance = round2(fund.balance - paid);
            fund.available = round2(fund.available - paid);
        }
        return paid;
    }

    /** hands shares of the stock (in the account's position) back into its lending contracts, oldest first */
    long handBack(Account account, Stock stock, long shares) {
        long left = shares;
        synchronized (this) {
            for (Compact compact : open(account, "1")) {
                if (compact.stock != stock || left <= 0) {
                    continue;
                }
                long back = Math.min(left, compact.realAmount);
                compact.realAmount -= back;
                compact.repaidAmount += back;
                compact.realBalance = round2(compact.realAmount * compact.price);
                left -= back;
                if (compact.realAmount == 0) {
                    compact.closeDate = OrderBook.today();
                }
                flows.add(new Flow(compact, "还券", 0, 0, back));
                target(stock).lendable += back;
            }
        }
        long returned = shares - left;
        synchronized (account) {
            Position position = account.position(stock.market, stock.code);
            position.amount -= returned;
            position.available -= returned;
            if (position.amount <= 0) {
                account.positions.remove(stock.key());
            }
        }
        return returned;
    }

    // ---- what the account may do ----

    double marketValue(Account account) {
        double value = 0;
        synchronized (account) {
            for (Position position : account.positions.values()) {
                Stock stock = server.market.find(position.market + ":" + position.code);
                value += stock == null ? 0 : held(account, position) * stock.last();
            }
        }
        return round2(value);
    }

    /** the client's shares of the position: those borrowed for a resting short sale are frozen there for it and count from its fill */
    synchronized long held(Account account, Position position) {
        long held = position.amount;
        for (Map.Entry<Order, Loan> entry : loans.entrySet()) {
            Stock stock = entry.getKey().stock;
            if (entry.getValue().account == account && entry.getKey().cancellable()
                    && stock.market.equals(position.market) && stock.code.equals(position.code)) {
                held -= entry.getValue().shares;
            }
        }
        return held;
    }

    /** money drawn or shares borrowed by the account's resting credit orders, in money */
    synchronized double pending(Account account, String entrustType) {
        double money = 0;
        for (Map.Entry<Order, Loan> entry : loans.entrySet()) {
            Loan loan = entry.getValue();
            if (loan.account == account && !loan.settled && entrustType.equals(loan.entrustType)) {
                money += "6".equals(entrustType) ? loan.money : loan.shares * entry.getKey().price;
            }
        }
        return money;
    }

    double finUsed(Account account) {
        double used = pending(account, "6");
        for (Compact compact : open(account, "0")) {
            used += compact.realBalance;
        }
        return round2(used);
    }

    double sloUsed(Account account) {
        double used = pending(account, "7");
        for (Compact compact : open(account, "1")) {
            used += compact.realBalance;
        }
        return round2(used);
    }

    /**
     * The margin the account may still use: its available cash and its shares at their collateral rates, less the
     * margin that its loans and borrowed shares hold (each at its stock's ratio) and the interest owed.
     */
    double enableBail(Account account) {
        double bail;
        synchronized (account) {
            bail = account.fund("0").available;
            for (Position position : account.positions.values()) {
                Stock stock = server.market.find(position.market + ":" + position.code);
                Target target = stock == null ? null : target(stock);
                bail += target == null ? 0 : held(account, position) * stock.last() * target.assureRatio;
            }
        }
        for (Compact compact : open(account, null)) {
            Target target = target(compact.stock);
            bail -= compact.debt() * (target == null ? 1 : compact.fin() ? target.finRatio : target.sloRatio) + compact.interest();
        }
        return round2(Math.max(0, bail - pending(account, "6") - pending(account, "7")));
    }

    Map<String, Object> assets(Account account) {
        Terms t = terms(account);
        Fund fund = account.fund("0");
        double marketValue = marketValue(account);
        double finDebit = 0;
        double finInterest = 0;
        double sloDebit = 0;
        double sloInterest = 0;
        double sloSell = 0;
        double finMarket = 0;
        double sloMarket = 0;
        for (Compact compact : open(account, null)) {
            if (compact.fin()) {
                finDebit += compact.realBalance;
                finInterest += compact.interest();
                Position position = account.position(compact.stock.market, compact.stock.code);
                finMarket += position == null ? 0 : Math.min(held(account, position), compact.realAmount) * compact.stock.last();
            } else {
                sloDebit += compact.debt();
                sloInterest += compact.interest();
                sloSell += compact.realAmount * compact.price;
                sloMarket += compact.debt();
            }
        }
        double cash;
        double available;
        double frozen;
        synchronized (account) {
            cash = fund.balance - pending(account, "6");
            available = fund.available;
            frozen = fund.frozen - pending(account, "6");
        }
        double asset = round2(cash + marketValue);
        double debit = round2(finDebit + finInterest + sloDebit + sloInterest);
        double finUsed = finUsed(account);
        double sloUsed = sloUsed(account);
        double bail = enableBail(account);
        String ratio = debit > 0 ? OrderBook.fmt(asset / debit * 100, 2) : "--";
        double fetch = debit > 0 ? Math.max(0, Math.min(available, asset - debit * 3)) : available;
        Map<String, Object> row = Reply.map("money_type", "0", "money_type_name", "人民币");
        String[][] values = {
                {"assure_asset", money(asset)}, {"assert_val", money(asset)}, {"fund_asset", money(cash)},
                {"cash_asset", money(cash)}, {"current_balance", money(cash)}, {"enable_balance", money(available)},
                {"fundavl", money(available)}, {"fetch_balance", money(fetch)}, {"enable_out_asset", money(fetch)},
                {"frozen_balance", money(frozen)}, {"market_value", money(marketValue)}, {"market_val", money(marketValue)},
                {"underly_market_value", money(marketValue)}, {"net_asset", money(asset - debit)},
                {"total_debit", money(debit)}, {"fin_debit", money(finDebit + finInterest)}, {"slo_debit", money(sloDebit + sloInterest)},
                {"fin_compact_balance", money(finDebit)}, {"fin_compact_interest", money(finInterest)}, {"fin_compact_fare", "0.00"},
                {"slo_compact_balance", money(sloDebit)}, {"slo_compact_interest", money(sloInterest)}, {"slo_compact_fare", "0.00"},
                {"sum_compact_interest", money(finInterest + sloInterest)}, {"fin_enrepaid_balance", money(finDebit + finInterest)},
                {"slo_enrepaid_balance", money(sloDebit + sloInterest)}, {"fin_market_value", money(finMarket)},
                {"slo_market_value", money(sloMarket)}, {"slo_sell_balance", money(sloSell)}, {"slo_used_balance", money(sloSell)},
                {"enable_bail_balance", money(bail)}, {"per_assurescale_value", ratio}, {"current_assurescale_value", ratio},
                {"fin_max_quota", money(t.finMax)}, {"fin_used_quota", money(finUsed)},
                {"fin_enable_quota", money(Math.max(0, t.finMax - finUsed))}, {"slo_max_quota", money(t.sloMax)},
                {"slo_used_quota", money(sloUsed)}, {"slo_enable_quota", money(Math.max(0, t.sloMax - sloUsed))},
                {"total_max_quota", money(t.finMax + t.sloMax)}, {"total_used_quota", money(finUsed + sloUsed)},
                {"total_enable_quota", money(Math.max(0, t.finMax - finUsed) + Math.max(0, t.sloMax - sloUsed))},
                {"tv_total_quota", money(t.finMax + t.sloMax)}, {"acreditavl", money(Math.max(0, t.finMax - finUsed))},
                {"fin_enable_balance", money(Math.min(Math.max(0, t.finMax - finUsed), bail))},
                {"fin_enbuy_balance", money(Math.min(Math.max(0, t.finMax - finUsed), bail))},
                {"assure_enbuy_balance", money(available)}, {"fin_max_balance", money(t.finMax)},
                {"fin_rate", OrderBook.fmt(t.finRate, 2)}, {"slo_rate", OrderBook.fmt(t.sloRate, 2)}, {"crdt_level", t.level},
                {"fin_ratio", "1.00"}, {"used_bail_balance", money(finDebit + sloDebit)},
                {"fin_used_bail", money(finDebit)}, {"slo_used_bail", money(sloDebit)},
                {"total_income_balance", "0.00"}, {"income_balance", "0.00"}, {"daily_income_balance", "0.00"},
                {"prod_market_value", "0.00"}, {"other_compact_balance", "0.00"}, {"other_compact_interest", "0.00"},
                {"other_fare", "0.00"}, {"dfee", money(sloInterest)}, {"ffee", money(finInterest)}, {"ipo_lucky_balance", "0.00"}};
        for (String[] value : values) {
            row.put(value[0], value[1]);
        }
        return row;
    }

    // ---- orders ----

    /** 303000: the security's linkage for an order of the entrust_type: what may be bought or sold, and the limits */
    Reply linkage(Request request) {
        Account account = account(request);
        Terms t = terms(account);
        Stock stock = stock(request);
        String type = request.get("entrust_type", "0");
        String bs = request.get("entrust_bs", "0");
        boolean buy = OrderBook.isBuy(bs);
        Board board = book.board(stock);
        double price = request.getDouble("entrust_price", 0);
        if (price <= 0 || (!"0".equals(bs) && !"1".equals(bs))) {
            price = stock.last();
        }
        Target target = target(stock);
        long most;
        if ("6".equals(type) && buy) {
            double money = target == null || !target.fin ? 0
                    : Math.min(t.finMax - finUsed(account), enableBail(account) / target.finRatio);
            most = lots(board, money, price);
        } else if ("7".equals(type) && !buy) {
            double money = target == null || !target.slo ? 0
                    : Math.min(t.sloMax - sloUsed(account), enableBail(account) / target.sloRatio);
            most = Math.min(lots(board, money, price), target == null ? 0 : target.lendable / board.buyUnit * board.buyUnit);
        } else if ("7".equals(type)) {
            long owed = 0;
            for (Compact compact : open(account, "1")) {
                owed += compact.stock == stock ? compact.realAmount : 0;
            }
            most = Math.min(book.maxBuy(account, stock, price), owed);
        } else {
            most = buy ? book.maxBuy(account, stock, price) : book.maxSell(account, stock);
        }
        Map<String, Object> row = CreditFunctions.securityRow(stock);
        row.putAll(Reply.map(
                "stock_account", CreditFunctions.stockAccount(account, stock),
                "stock_type", board.stockType,
                "price", OrderBook.fmt(price, board.point),
                "up_limit", OrderBook.fmt(book.upLimit(stock), board.point),
                "down_limit", OrderBook.fmt(book.downLimit(stock), board.point),
                "price_step", board.point == 2 ? "10" : "1",
                "point", board.point,
                "buy_unit", board.buyUnit,
                "store_unit", OrderBook.unitName(stock),
                "stock_max_amount", Math.max(0, most),
                "enable_amount", Math.max(0, most),
                "enable_balance", money(account.fund("0").available),
                "hight_amount", 1000000,
                "market_high_amount", 500000,
                "assure_ratio", target == null ? "0.00" : OrderBook.fmt(target.assureRatio, 2),
                "fin_ratio", target == null ? "" : OrderBook.fmt(target.finRatio, 2),
                "slo_ratio", target == null ? "" : OrderBook.fmt(target.sloRatio, 2),
                "client_name", account.info.get("client_name"),
                "fund_account", account.fundAccount,
                "cust_code", account.info.get("client_id"),
                "delist_flag", "0", "delist_info", "", "cdr_rights", "0", "innovate_rights", "0"));
        return Reply.row(row);
    }

    static long lots(Board board, double money, double price) {
        long most = price <= 0 ? 0 : (long) Math.floor(Math.max(0, money) / price + 1e-9);
        return most < board.minBuy ? 0 : board.minBuy + (most - board.minBuy) / board.buyUnit * board.buyUnit;
    }

    Stock stock(Request request) {
        String code = request.require("stock_code").trim();
        String market = CreditFunctions.market(request.get("exchange_type"));
        for (String m : market == null ? new String[]{"SH", "SZ"} : new String[]{market}) {
            Stock stock = server.market.find(m + ":" + code);
            if (stock != null && !"3".equals(stock.type)) {
                return stock;
            }
        }
        throw Reply.fail(-1, "证券代码" + code + "不存在");
    }

    /**
     * 303001: a credit order by entrust_type (0 collateral, 6 financing, 7 lending) and direction: the stock must be a
     * collateral or a target of its kind, a financing buy or short sell within the limit and the margin, a sell to
     * repay needs a financing debt, a buy to return an owed share.
     */
    Reply entrust(Request request) {
        Account account = account(request);
        Terms t = terms(account);
        Stock stock = stock(request);
        String type = request.get("entrust_type", "0");
        String bs = request.get("entrust_bs", "0");
        boolean buy = OrderBook.isBuy(bs);
        Target target = target(stock);
        if (!"6".equals(type) && !"7".equals(type)) {
            if (buy && (target == null || target.assureRatio <= 0)) {
                throw Reply.fail(-1, stock.name + "(" + stock.code + ")不是担保证券，不能担保品买入");
            }
            Order order = book.place(account, stock, bs, request.get("entrust_price"), request.get("entrust_amount"), "credit0");
            return entrustReply(order);
        }
        long amount = request.getInt("entrust_amount", 0);
        double price = "0".equals(bs) || "1".equals(bs) ? request.getDouble("entrust_price", 0) : stock.last();
        double money = round2(price * amount);
        Loan loan;
        if ("6".equals(type) && buy) {
            if (target == null || !target.fin) {
                throw Reply.fail(-1, stock.name + "(" + stock.code + ")不是融资标的证券");
            }
            if (money > t.finMax - finUsed(account) + 1e-6) {
                throw Reply.fail(-1, "融资额度不足，可用额度" + money(Math.max(0, t.finMax - finUsed(account))) + "元");
            }
            if (money * target.finRatio > enableBail(account) + 1e-6) {
                throw Reply.fail(-1, "可用保证金不足，可用保证金" + money(enableBail(account)) + "元");
            }
            loan = new Loan(account, "6", money, 0);
        } else if ("7".equals(type) && !buy) {
            if (target == null || !target.slo) {
                throw Reply.fail(-1, stock.name + "(" + stock.code + ")不是融券标的证券");
            }
            synchronized (this) {
                if (amount > target.lendable) {
                    throw Reply.fail(-1, "可融券数量不足，可融" + target.lendable + "股");
                }
            }
            if (money > t.sloMax - sloUsed(account) + 1e-6) {
                throw Reply.fail(-1, "融券额度不足，可用额度" + money(Math.max(0, t.sloMax - sloUsed(account))) + "元");
            }
            if (money * target.sloRatio > enableBail(account) + 1e-6) {
                throw Reply.fail(-1, "可用保证金不足，可用保证金" + money(enableBail(account)) + "元");
            }
            loan = new Loan(account, "7", 0, Math.max(0, amount));
        } else if ("6".equals(type)) {
            if (open(account, "0").isEmpty()) {
                throw Reply.fail(-1, "没有需要归还的融资负债，请使用担保品卖出");
            }
            loan = new Loan(account, "6", 0, 0);
        } else {
            long owed = 0;
            for (Compact compact : open(account, "1")) {
                owed += compact.stock == stock ? compact.realAmount : 0;
            }
            if (amount > owed) {
                throw Reply.fail(-1, "买券还券数量超过应还数量" + owed + "股");
            }
            loan = new Loan(account, "7", 0, 0);
        }
        synchronized (account) {
            if (loan.money > 0) {
                account.fund("0").balance += loan.money;
                account.fund("0").available += loan.money;
            }
            if (loan.shares > 0) {
                // the borrowed shares stand in the position for the short sale to freeze; held() leaves them out until it fills
                Position position = account.position(stock.market, stock.code);
                if (position == null) {
                    position = new Position(stock.market, stock.code, 0, 0, 0);
                    account.positions.put(stock.key(), position);
                }
                position.amount += loan.shares;
                position.available += loan.shares;
            }
            Order order;
            try {
                order = book.place(account, stock, bs, request.get("entrust_price"), request.get("entrust_amount"), "credit" + type);
            } catch (RuntimeException e) {
                unborrow(account, stock, loan);
                throw e;
            }
            synchronized (this) {
                loans.put(order, loan);
                if (loan.shares > 0) {
                    target.lendable -= loan.shares;
                }
            }
            settle(account);
            return entrustReply(order);
        }
    }

    private void unborrow(Account account, Stock stock, Loan loan) {
        account.fund("0").balance -= loan.money;
        account.fund("0").available -= loan.money;
        Position position = account.position(stock.market, stock.code);
        if (loan.shares > 0 && position != null) {
            position.amount -= loan.shares;
            position.available -= loan.shares;
            if (position.amount <= 0) {
                account.positions.remove(stock.key());
            }
        }
    }

    static Reply entrustReply(Order order) {
        Reply reply = Reply.row(Reply.map("entrust_no", order.entrustNo, "init_date", order.date, "entrust_time", order.time,
                "report_no", order.entrustNo, "batch_no", order.entrustNo, "compact_id", ""));
        reply.errorInfo = "委托已提交，委托编号：" + order.entrustNo;
        return reply;
    }

    /** 303018: a resting credit order cancelled; what it drew or borrowed goes back */
    Reply cancel(Request request) {
        Account account = account(request);
        Order order = book.cancel(account, request.require("entrust_no"));
        settle(account);
        Reply reply = Reply.row(Reply.map("entrust_no", order.entrustNo));
        reply.errorInfo = "撤单委托已提交，委托编号：" + order.entrustNo;
        return reply;
    }

    List<Order> today(Request request) {
        return book.today(account(request));
    }

    /** the order's name: the entrust_type with its direction */
    static String entrustName(Order order) {
        String type = order.kind.startsWith("credit") ? order.kind.substring(6) : "0";
        if ("6".equals(type)) {
            return order.buy ? "融资买入" : "卖券还款";
        }
        if ("7".equals(type)) {
            return order.buy ? "买券还券" : "融券卖出";
        }
        return order.buy ? "担保品买入" : "担保品卖出";
    }

    List<Map<String, Object>> orderRows(List<Order> orders, boolean cancellableOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order order : orders) {
            if (cancellableOnly && !order.cancellable()) {
                continue;
            }
            Board board = book.board(order.stock);
            Map<String, Object> row = CreditFunctions.securityRow(order.stock);
            row.putAll(Reply.map(
                    "stock_account", order.stockAccount, "entrust_no", order.entrustNo, "report_no", order.entrustNo,
                    "entrust_bs", order.buy ? "0" : "1", "entrust_bs_name", order.buy ? "买入" : "卖出",
                    "entrust_name", entrustName(order), "entrust_type", order.kind.replace("credit", ""),
                    "entrust_type_name", entrustName(order), "entrust_amount", order.amount,
                    "entrust_price", OrderBook.fmt(order.price, board.point), "entrust_date", order.date,
                    "entrust_time", order.time, "init_date", order.date, "entrust_state", order.state,
                    "entrust_state_name", order.stateName(), "real_status_name", order.stateName(),
                    "business_amount", order.businessAmount,
                    "business_price", OrderBook.fmt(order.businessPrice, board.point),
                    "business_balance", money(order.businessAmount * order.businessPrice),
                    "cancel_flag", order.cancellable() ? "1" : "0", "position_str", order.date + order.entrustNo));
            rows.add(row);
        }
        return rows;
    }

    List<Map<String, Object>> dealRows(List<Deal> deals) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Deal deal : deals) {
            Order order = deal.order;
            Board board = book.board(order.stock);
            Map<String, Object> row = CreditFunctions.securityRow(order.stock);
            String name = entrustName(order);
            row.putAll(Reply.map(
                    "stock_account", order.stockAccount, "entrust_no", order.entrustNo, "report_no", order.entrustNo,
                    "business_no", deal.businessNo, "serial_no", deal.businessNo, "entrust_bs", order.buy ? "0" : "1",
                    "entrust_bs_name", order.buy ? "买入" : "卖出", "entrust_name", name, "entrust_type_name", name,
                    "business_name", name, "entrust_type", order.kind.replace("credit", ""), "real_status_name", "成交",
                    "business_amount", deal.amount, "occur_amount", order.buy ? deal.amount : -deal.amount,
                    "business_price", OrderBook.fmt(deal.price, board.point),
                    "orderprice", OrderBook.fmt(order.price, board.point),
                    "business_balance", money(deal.balance()),
                    "occur_balance", money(order.buy ? -deal.balance() : deal.balance()),
                    "post_balance", money(deal.postBalance), "post_amount", deal.postAmount,
                    "business_date", deal.date, "entrust_date", deal.date, "init_date", deal.date,
                    "business_time", deal.time, "entrust_time", order.time, "report_time", order.time,
                    "money_type", "0", "money_type_name", "人民币", "seat_no", "",
                    "fare0", "0.00", "fare1", "0.00", "fare2", "0.00", "other_fare", "0.00", "fee_sxf", "0.00",
                    "fee_jygf", "0.00", "remark", "", "position_str", deal.date + deal.businessNo));
            rows.add(row);
        }
        return rows;
    }

    // ---- positions, contracts ----

    List<Map<String, Object>> positionRows(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Position> positions;
        synchronized (account) {
            positions = new ArrayList<>(account.positions.values());
        }
        for (Position position : positions) {
            Stock stock = server.market.find(position.market + ":" + position.code);
            long amount = held(account, position);
            if (stock == null || "HK".equals(stock.market) || amount <= 0) {
                continue;
            }
            Target target = target(stock);
            double last = stock.last();
            double value = round2(amount * last);
            double cost = round2(amount * position.costPrice);
            Map<String, Object> row = CreditFunctions.securityRow(stock);
            row.putAll(Reply.map(
                    "stock_account", CreditFunctions.stockAccount(account, stock),
                    "current_amount", amount, "cost_amount", amount, "hold_amount", amount,
                    "enable_amount", position.available, "cost_price", OrderBook.fmt(position.costPrice, 3),
                    "keep_cost_price", OrderBook.fmt(position.costPrice, 3), "last_price", OrderBook.fmt(last, 3),
                    "market_value", money(value), "float_yk", money(value - cost),
                    "float_yk_per", cost > 0 ? OrderBook.fmt((value - cost) / cost * 100, 2) : "0.00",
                    "income_balance", money(value - cost),
                    "assure_ratio", target == null ? "0.00" : OrderBook.fmt(target.assureRatio, 2)));
            rows.add(row);
        }
        return rows;
    }

    /** 303007/303021: the account's contracts: of compact_type (0, 1, or all), open (query_type 0) or closed ones */
    List<Map<String, Object>> compactRows(Request request) {
        Account account = account(request);
        String type = request.get("compact_type", "");
        boolean closed = "1".equals(request.get("query_type"));
        String code = request.get("stock_code", "");
        String id = request.get("compact_id", "");
        String begin = CreditFunctions.begin(request);
        String end = CreditFunctions.end(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Compact> all;
        synchronized (this) {
            all = new ArrayList<>(compacts);
        }
        for (Compact compact : all) {
            if (!compact.fundAccount.equals(account.fundAccount) || compact.open() == closed
                    || (!type.isEmpty() && !type.equals(compact.type)) || (!code.isEmpty() && !code.equals(compact.stock.code))
                    || (!id.isEmpty() && !id.equals(compact.id))
                    || (closed && (compact.closeDate.compareTo(begin) < 0 || compact.closeDate.compareTo(end) > 0))) {
                continue;
            }
            rows.add(compactRow(compact));
        }
        return rows;
    }

    Map<String, Object> compactRow(Compact compact) {
        Map<String, Object> row = CreditFunctions.securityRow(compact.stock);
        double interest = compact.interest();
        String typeName = compact.fin() ? "融资" : "融券";
        row.putAll(Reply.map(
                "compact_id", compact.id, "fund_account", compact.fundAccount,
                "stock_account", stockAccount(compact), "compact_type", compact.type, "compact_type_name", typeName,
                "compact_source", "0", "open_date", compact.openDate, "init_date", compact.openDate,
                "ret_end_date", compact.endDate, "end_date", compact.endDate, "oldenddate", compact.endDate,
                "old_end_date", compact.endDate, "postpone_end_date", compact.endDate, "date_clear", compact.closeDate,
                "entrust_no", compact.entrustNo, "entrust_price", OrderBook.fmt(compact.price, 2),
                "business_price", OrderBook.fmt(compact.price, 2), "entrust_amount", compact.beginAmount,
                "business_amount", compact.beginAmount, "business_balance", money(compact.beginBalance),
                "begin_compact_amount", compact.beginAmount, "begin_compact_balance", money(compact.beginBalance),
                "begin_compact_fare", "0.00", "real_compact_amount", compact.realAmount,
                "real_compact_balance", money(compact.debt()), "real_compact_interest", money(interest),
                "real_compact_pre_interest", money(interest), "real_compact_fare", "0.00", "business_fare", "0.00",
                "compact_interest", money(interest + compact.repaidInterest), "repaid_interest", money(compact.repaidInterest),
                "repaid_balance", money(compact.repaidBalance), "repaid_amount", compact.repaidAmount,
                "total_debit", money(compact.debt() + interest), "total_real_compact_balance", money(compact.debt() + interest),
                "need_fees", money(interest), "need_fundremains", money(compact.debt() + interest),
                "year_rate", OrderBook.fmt(compact.rate, 2), "crdt_ratio", "1.00", "fine_rate", "0.05",
                "used_bail_balance", money(compact.debt()), "fin_income", "0.00", "slo_income", "0.00",
                "compact_income", "0.00", "compact_status", compact.open() ? "0" : "3",
                "compact_status_name", compact.open() ? "未了结" : "已了结",
                "compact_postpone_status", "0", "compact_postpone_status_name", compact.postponed > 0 ? "已展期" : "未展期",
                "compact_postpone_times", compact.postponed, "defertimes", compact.postponed,
                "postpone_flag", compact.postponed > 0 ? "1" : "0", "money_type", "0", "money_type_name", "人民币",
                "position_str", compact.openDate + compact.id, "contract_prompts", "", "pc_id", compact.id,
                "real_compact_amount_name", ""));
        return row;
    }

    String stockAccount(Compact compact) {
        Account account = server.accounts.get(compact.fundAccount);
        return account == null ? "" : CreditFunctions.stockAccount(account, compact.stock);
    }

    /** 303008/303022: the changes of the account's contracts dated from begin to end */
    List<Map<String, Object>> flowRows(Request request, String begin, String end) {
        Account account = account(request);
        String id = request.get("compact_id", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Flow> all;
        synchronized (this) {
            all = new ArrayList<>(flows);
        }
        for (Flow flow : all) {
            Compact compact = flow.compact;
            if (!compact.fundAccount.equals(account.fundAccount) || flow.date.compareTo(begin) < 0 || flow.date.compareTo(end) > 0
                    || (!id.isEmpty() && !id.equals(compact.id))) {
                continue;
            }
            Map<String, Object> row = CreditFunctions.securityRow(compact.stock);
            row.putAll(Reply.map(
                    "compact_id", compact.id, "compact_type", compact.type, "compact_date", compact.openDate,
                    "open_date", compact.openDate, "init_date", flow.date, "fund_account", compact.fundAccount,
                    "stock_account", stockAccount(compact), "business_flag", flow.name, "remark", flow.name,
                    "pay_kind", flow.name, "credit_debts_type", compact.type, "money_type", "0", "money_type_name", "人民币",
                    "occur_balance", money(flow.balance), "occur_interest", money(flow.interest), "occur_fare", "0.00",
                    "occur_amount", flow.amount, "repaid_balance", money(flow.balance), "repaid_interest", money(flow.interest),
                    "post_balance", money(flow.postBalance), "post_amount", flow.postAmount, "post_interest", "0.00",
                    "post_fare", "0.00", "business_amount", flow.amount, "business_price", OrderBook.fmt(compact.price, 2),
                    "entrust_no", compact.entrustNo, "sno", compact.id, "position_str", flow.date + flow.time));
            rows.add(row);
        }
        return rows;
    }

    // ---- repayments ----

    /** 303010 (and 303057 with compact_id): cash repayment of financing debt from the available money */
    Reply repay(Request request, List<String> ids) {
        Account account = account(request);
        terms(account);
        double money = CreditFunctions.amount(request, "occur_balance", "还款金额");
        double owed = 0;
        for (Compact compact : open(account, "0")) {
            owed += ids == null || ids.contains(compact.id) ? compact.realBalance + compact.interest() : 0;
        }
        if (owed <= 0) {
            throw Reply.fail(-1, "没有需要归还的融资负债");
        }
        synchronized (account) {
            double available = account.fund("0").available;
            if (money > available + 1e-6) {
                throw Reply.fail(-1, "可用资金不足，可用" + money(available) + "元");
            }
            double paid = payFinancing(account, Math.min(money, round2(owed)), ids, null);
            Reply reply = Reply.row(Reply.map("serial_no", nextNo(), "occur_balance", money(paid)));
            reply.errorInfo = "还款成功，本次归还" + money(paid) + "元";
            return reply;
        }
    }

    /** 303057: with occur_balance a repayment of the named contracts; without, the contracts due within 30 days (the reminder after a credit login) */
    Reply remindOrRepay(Request request) {
        if (request.get("occur_balance") != null) {
            List<String> ids = new ArrayList<>();
            for (String id : request.get("compact_id", "").split("[|,;]")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            return repay(request, ids.isEmpty() ? null : ids);
        }
        Account account = account(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        String soon = LocalDate.now().plusDays(30).format(OrderBook.DATE);
        double total = 0;
        for (Compact compact : open(account, null)) {
            total += compact.debt();
        }
        for (Compact compact : open(account, null)) {
            if (compact.endDate.compareTo(soon) <= 0) {
                Map<String, Object> row = compactRow(compact);
                row.put("cust_name", account.info.get("client_name"));
                row.put("date_time", OrderBook.today());
                row.put("total_real_compact_balance", money(total));
                row.put("reminding_information", "您有${date}笔合约将在30天内到期，请及时归还或申请展期");
                rows.add(row);
            }
        }
        return Reply.rows(rows);
    }

    /** 303012: what a cash repayment may pay: the financing debt, its interest and the available money */
    Map<String, Object> repayLinkage(Account account) {
        double balance = 0;
        double interest = 0;
        for (Compact compact : open(account, "0")) {
            balance += compact.realBalance;
            interest += compact.interest();
        }
        double available = account.fund("0").available;
        return Reply.map("real_compact_balance", money(balance), "real_compact_interest", money(interest),
                "total_fee", money(interest), "fin_enrepaid_balance", money(Math.min(available, balance + interest)),
                "enable_balance", money(available), "total_debit", money(balance + interest), "stock_code", "", "stock_name", "");
    }

    /** 303013: the shares that may be handed back directly: owed shares of the lending contracts held in the account */
    Reply returnLinkage(Request request) {
        Account account = account(request);
        String code = request.get("stock_code", "");
        Map<String, Long> owed = new LinkedHashMap<>();
        for (Compact compact : open(account, "1")) {
            if (code.isEmpty() || code.equals(compact.stock.code)) {
                owed.merge(compact.stock.key(), compact.realAmount, Long::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : owed.entrySet()) {
            Stock stock = server.market.find(entry.getKey());
            Position position = account.position(stock.market, stock.code);
            long held = position == null ? 0 : position.available;
            Map<String, Object> row = CreditFunctions.securityRow(stock);
            row.putAll(Reply.map("stock_account", CreditFunctions.stockAccount(account, stock), "enable_amount", held,
                    "enable_return_amount", Math.min(held, entry.getValue()), "real_compact_amount", entry.getValue()));
            rows.add(row);
        }
        return Reply.rows(rows);
    }

    /** 303011: owed shares handed back from the account's own shares (现券还券) */
    Reply returnShares(Request request) {
        Account account = account(request);
        Stock stock = stock(request);
        long amount = request.getInt("entrust_amount", 0);
        if (amount <= 0) {
            throw Reply.fail(-1, "还券数量必须大于0");
        }
        long owed = 0;
        for (Compact compact : open(account, "1")) {
            owed += compact.stock == stock ? compact.realAmount : 0;
        }
        if (owed == 0) {
            throw Reply.fail(-1, "没有" + stock.name + "的融券负债");
        }
        synchronized (account) {
            Position position = account.position(stock.market, stock.code);
            long held = position == null ? 0 : position.available;
            if (amount > Math.min(held, owed)) {
                throw Reply.fail(-1, "还券数量超过可还数量" + Math.min(held, owed) + "股");
            }
            handBack(account, stock, amount);
        }
        Reply reply = Reply.row(Reply.map("entrust_no", nextNo()));
        reply.errorInfo = "还券成功，归还" + stock.name + amount + "股";
        return reply;
    }

    // ---- collateral transfer ----

    /** 303002: the collateral securities (with transfer_direction: the linkage of the stock for a transfer) */
    Reply collaterals(Request request) {
        Account account = account(request);
        String code = request.get("stock_code", "");
        String direction = request.get("transfer_direction");
        Account from = "0".equals(direction) ? normal(request) : account;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Target> entry : targets.entrySet()) {
            Stock stock = server.market.find(entry.getKey());
            if (stock == null || entry.getValue().assureRatio <= 0 || (!code.isEmpty() && !code.equals(stock.code))) {
                continue;
            }
            Position position = from.position(stock.market, stock.code);
            Map<String, Object> row = CreditFunctions.securityRow(stock);
            row.putAll(Reply.map("stock_account", CreditFunctions.stockAccount(account, stock),
                    "enable_amount", position == null ? 0 : position.available,
                    "assure_ratio", OrderBook.fmt(entry.getValue().assureRatio, 2), "assure_status", "0"));
            rows.add(row);
        }
        if (rows.isEmpty() && !code.isEmpty()) {
            throw Reply.fail(-1, "证券代码" + code + "不是担保证券");
        }
        return Reply.rows(rows);
    }

    /** 303014 of the transfer page: how many shares of the stock may move (76 in from the ordinary account, 77 out) */
    Reply transferLinkage(Request request) {
        Account account = account(request);
        Account normal = normal(request);
        Stock stock = stock(request);
        boolean in = !"77".equals(request.get("entrust_bs"));
        Position position = (in ? normal : account).position(stock.market, stock.code);
        long enable = position == null ? 0 : position.available;
        if (!in) {
            enable = Math.min(enable, outMost(account, stock));
        }
        String exchange = CreditFunctions.exchangeType(stock.market);
        return Reply.row(Reply.map("stock_code", stock.code, "exchange_type", exchange,
                "stock_account", CreditFunctions.stockAccount(account, stock),
                "stock_account_nor", CreditFunctions.stockAccount(normal, stock), "seat_no", "", "seat_no_nor", "",
                "enable_amount", enable, "real_enable_amount", enable));
    }

    /** the shares of the stock the credit account may move out while its debt stays covered three times over */
    long outMost(Account account, Stock stock) {
        double debt = 0;
        for (Compact compact : open(account, null)) {
            debt += compact.debt() + compact.interest();
        }
        Position position = account.position(stock.market, stock.code);
        if (position == null) {
            return 0;
        }
        if (debt <= 0) {
            return position.available;
        }
        double spare = account.fund("0").balance + marketValue(account) - debt * 3;
        return Math.max(0, Math.min(position.available, (long) Math.floor(spare / stock.last())));
    }

    /** 303015 (303014 with transfer_direction): shares moved between the ordinary account and the credit account */
    Reply transfer(Request request, String bs) {
        Account account = account(request);
        Account normal = normal(request);
        Stock stock = stock(request);
        long amount = request.getInt("entrust_amount", 0);
        if (amount <= 0) {
            throw Reply.fail(-1, "划转数量必须大于0");
        }
        boolean in = !"77".equals(bs);
        Target target = target(stock);
        if (in && (target == null || target.assureRatio <= 0)) {
            throw Reply.fail(-1, stock.name + "(" + stock.code + ")不是担保证券，不能划入");
        }
        Account from = in ? normal : account;
        Account to = in ? account : normal;
        long most = in ? Long.MAX_VALUE : outMost(account, stock);
        synchronized (from) {
            Position position = from.position(stock.market, stock.code);
            long enable = position == null ? 0 : Math.min(position.available, most);
            if (amount > enable) {
                throw Reply.fail(-1, "可划转数量不足，可划" + enable + "股");
            }
            position.amount -= amount;
            position.available -= amount;
            if (position.amount == 0) {
                from.positions.remove(stock.key());
            }
            synchronized (to) {
                Position target2 = to.position(stock.market, stock.code);
                if (target2 == null) {
                    target2 = new Position(stock.market, stock.code, 0, 0, position.costPrice);
                    to.positions.put(stock.key(), target2);
                }
                target2.costPrice = (target2.costPrice * target2.amount + position.costPrice * amount) / (target2.amount + amount);
                target2.amount += amount;
                target2.available += amount;
            }
        }
        Transfer transfer = new Transfer(nextNo(), account.fundAccount, stock, bs, amount, CreditFunctions.stockAccount(account, stock));
        synchronized (this) {
            transfers.add(transfer);
        }
        Reply reply = Reply.row(Reply.map("entrust_no", transfer.entrustNo, "serial_no", transfer.entrustNo));
        reply.errorInfo = transfer.name() + "成功，委托编号：" + transfer.entrustNo;
        return reply;
    }

    List<Map<String, Object>> transferRows(Account account, String begin, String end) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Transfer> all;
        synchronized (this) {
            all = new ArrayList<>(transfers);
        }
        for (Transfer transfer : all) {
            if (!transfer.fundAccount.equals(account.fundAccount) || transfer.date.compareTo(begin) < 0 || transfer.date.compareTo(end) > 0) {
                continue;
            }
            Map<String, Object> row = CreditFunctions.securityRow(transfer.stock);
            row.putAll(Reply.map("entrust_no", transfer.entrustNo, "stock_account", transfer.stockAccount,
                    "entrust_bs", transfer.bs, "entrust_name", transfer.name(), "entrust_type_name", transfer.name(),
                    "entrust_amount", transfer.amount, "business_amount", transfer.amount, "entrust_price", "0.000",
                    "entrust_date", transfer.date, "entrust_time", transfer.time, "entrust_state", OrderBook.FILLED,
                    "entrust_state_name", "已成"));
            rows.add(row);
        }
        return rows;
    }

    /** 303005 (the financing targets, 融资标的证券) and 303006/303044 (lendable shares), filtered by stock_code */
    List<Map<String, Object>> targetRows(Request request, boolean lendableOnly) {
        String code = request.get("stock_code", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Target> entry : targets.entrySet()) {
            Stock stock = server.market.find(entry.getKey());
            Target target = entry.getValue();
            if (stock == null || (!code.isEmpty() && !code.equals(stock.code)) || !(lendableOnly ? target.slo : target.fin)) {
                continue;
            }
            Map<String, Object> row = CreditFunctions.securityRow(stock);
            row.putAll(Reply.map("stock_type", book.board(stock).stockType,
                    "fin_ratio", OrderBook.fmt(target.finRatio, 2), "fin_std_ratio", OrderBook.fmt(target.finRatio, 2),
                    "fin_float_ratio", "0.00", "fin_status", target.fin ? "0" : "1",
                    "slo_ratio", OrderBook.fmt(target.sloRatio, 2), "slo_std_ratio", OrderBook.fmt(target.sloRatio, 2),
                    "slo_float_ratio", "0.00", "slo_status", target.slo ? "0" : "1",
                    "slo_sepremqty", target.lendable, "enable_amount", target.lendable,
                    "assure_ratio", OrderBook.fmt(target.assureRatio, 2), "position_str", stock.key(), "remark", ""));
            rows.add(row);
        }
        return rows;
    }

    // ---- credit limits and contract extension ----

    /** 303031: an application for new credit limits, pending until it is cancelled */
    Reply applyQuota(Request request) {
        Account account = account(request);
        terms(account);
        double fin = request.getDouble("fin_apply_quota", 0);
        double slo = request.getDouble("slo_apply_quota", 0);
        if (fin < 0 || slo < 0 || fin + slo <= 0) {
            throw Reply.fail(-1, "申请额度必须大于0");
        }
        QuotaApply apply = new QuotaApply(nextNo(), account.fundAccount, fin, slo);
        synchronized (this) {
            applies.add(apply);
        }
        Reply reply = Reply.row(Reply.map("entrust_no", apply.entrustNo));
        reply.errorInfo = "额度申请已提交，申请编号：" + apply.entrustNo;
        return reply;
    }

    Reply cancelQuota(Request request) {
        Account account = account(request);
        String no = request.require("entrust_no");
        synchronized (this) {
            for (QuotaApply apply : applies) {
                if (apply.fundAccount.equals(account.fundAccount) && apply.entrustNo.equals(no)) {
                    if (!"0".equals(apply.status)) {
                        throw Reply.fail(-1, "申请" + no + "已撤销");
                    }
                    apply.status = "2";
                    Reply reply = Reply.ok();
                    reply.errorInfo = "撤销成功";
                    return reply;
                }
            }
        }
        throw Reply.fail(-1, "申请" + no + "不存在");
    }

    synchronized List<Map<String, Object>> applyRows(Account account, boolean cancellableOnly) {
        Terms t = terms(account);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (QuotaApply apply : applies) {
            if (!apply.fundAccount.equals(account.fundAccount) || (cancellableOnly && !"0".equals(apply.status))) {
                continue;
            }
            rows.add(Reply.map("entrust_no", apply.entrustNo, "apply_date", apply.date, "valid_date", apply.date,
                    "crquota_type", "0", "crquota_status", apply.status,
                    "crquota_status_name", "0".equals(apply.status) ? "待审核" : "已撤销", "quota_fare_type", "0",
                    "fin_apply_quota", money(apply.fin), "slo_apply_quota", money(apply.slo),
                    "total_apply_quota", money(apply.fin + apply.slo), "fin_audit_quota", money(t.finMax),
                    "slo_audit_quota", money(t.sloMax), "total_audit_quota", money(t.finMax + t.sloMax), "remark", ""));
        }
        return rows;
    }

    /**
     * 303055: the open contracts named extended by 180 days: one as compact_id, two or more as compact_id_str, entries
     * "compact_id:1:open_date:ret_end_date" joined by "|" (or "," or ";"); each row answers with its contract's id
     */
    Reply extend(Request request) {
        Account account = account(request);
        String list = request.get("compact_id_str", request.get("compact_id", ""));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String entry : list.split("[|,;]")) {
            String id = entry.split(":")[0];
            if (id.trim().isEmpty()) {
                continue;
            }
            Compact found = null;
            for (Compact compact : open(account, null)) {
                found = compact.id.equals(id.trim()) ? compact : found;
            }
            if (found == null) {
                rows.add(Reply.map("compact_id", id.trim(), "error_no", "-1", "error_info", "合约不存在或已了结"));
                continue;
            }
            synchronized (this) {
                found.endDate = LocalDate.parse(found.endDate, OrderBook.DATE).plusDays(180).format(OrderBook.DATE);
                found.postponed++;
            }
            rows.add(Reply.map("compact_id", found.id, "error_no", "0", "error_info", "展期成功，新到期日" + found.endDate));
        }
        if (rows.isEmpty()) {
            throw Reply.fail(-1, "请选择要展期的合约");
        }
        Reply reply = Reply.rows(rows);
        reply.errorInfo = "展期申请已提交";
        return reply;
    }

    /** 303054: the contracts whose extension went through */
    List<Map<String, Object>> extensionRows(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Compact compact : open(account, null)) {
            if (compact.postponed > 0) {
                Map<String, Object> row = compactRow(compact);
                row.putAll(Reply.map("apply_date", OrderBook.today(), "approval_date", OrderBook.today(),
                        "compact_date", compact.openDate, "deferdays", 180 * compact.postponed, "sno", compact.id,
                        "debtsno", compact.id, "chkremark", "同意", "remark", "展期通过"));
                rows.add(row);
            }
        }
        return rows;
    }
}
