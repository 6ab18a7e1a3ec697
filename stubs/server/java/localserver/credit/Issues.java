package localserver.credit;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook;

import static localserver.credit.CreditFunctions.money;
import static localserver.credit.CreditFunctions.on;

/**
 * New stocks and bonds on offer (new_issues.tsv): today's list, the calendar, subscriptions (one or many codes at a
 * time, "code:exchange_type:price:amount:stock_account[:name]" joined by "|"), checked against the account's stock
 * account, the issue's lot and its most, and for stocks the account's quota by market (issue_quotas.tsv). A subscription
 * gets its allotment numbers of the issue in order (per_number shares or bonds each), shown from the next trading day;
 * the numbers whose tail is one of the issue's lucky tails win, shown two trading days after. A win may be given up.
 * The ordinary account's functions are 3015xx, the credit account's 3035xx and 303028-303030/303052/303070; past
 * subscriptions are issue_subscriptions.tsv.
 */
final class Issues {

    /** the time of a reply as the start's reminder reads it (now_time) */
    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    /** a new stock or bond on offer */
    static final class Issue {
        final String market;
        final String code;
        final String stockCode;
        final String name;
        final boolean bond;
        final double price;
        final long high;
        final long low;
        final long unit;
        final long perNumber;
        final String date;
        final List<String> luckyTails;
        long nextNo;

        Issue(Map<String, String> row) {
            market = row.get("market");
            code = row.get("subscribe_code");
            stockCode = row.get("stock_code");
            name = row.get("stock_name");
            bond = "bond".equals(row.get("kind"));
            price = Double.parseDouble(row.get("issue_price"));
            high = Long.parseLong(row.get("high_amount"));
            low = Long.parseLong(row.get("low_amount"));
            unit = Long.parseLong(row.get("buy_unit"));
            perNumber = Long.parseLong(row.get("per_number"));
            date = tradingDay(Integer.parseInt(row.get("issue_day")));
            luckyTails = Arrays.asList(row.get("lucky_tails").split(","));
            nextNo = Long.parseLong(row.get("start_no"));
        }

        /** the STAR board's issues take the STAR quota */
        boolean star() {
            return "SH".equals(market) && stockCode.startsWith("68");
        }

        String stockType() {
            return bond ? "10" : star() ? "15" : "0";
        }
    }

    /** one subscription of an account, with its allotment numbers */
    static final class Subscription {
        final String fundAccount;
        final Issue issue;
        final long amount;
        final String stockAccount;
        final String entrustNo;
        final String time;
        final long firstNo;
        final long numbers;
        long givenUp;

        Subscription(String fundAccount, Issue issue, long amount, String stockAccount, String entrustNo, String time) {
            this.fundAccount = fundAccount;
            this.issue = issue;
            this.amount = amount;
            this.stockAccount = stockAccount;
            this.entrustNo = entrustNo;
            this.time = time;
            this.numbers = amount / issue.perNumber;
            this.firstNo = issue.nextNo;
            issue.nextNo += numbers;
        }

        /** the numbers are given out the trading day after the subscription */
        boolean numbered() {
            return issue.date.compareTo(OrderBook.today()) < 0;
        }

        /** the lucky numbers are drawn two trading days after it */
        boolean drawn() {
            return issue.date.compareTo(OrderBook.tradingDay(2)) <= 0;
        }

        long luckyNumbers() {
            long count = 0;
            for (long no = firstNo; no < firstNo + numbers; no++) {
                for (String tail : issue.luckyTails) {
                    if (!tail.isEmpty() && String.valueOf(no).endsWith(tail)) {
                        count++;
                        break;
                    }
                }
            }
            return count;
        }

        long lucky() {
            return drawn() ? luckyNumbers() * issue.perNumber : 0;
        }
    }

    private final LocalServer server;
    private final List<Issue> issues = new ArrayList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<String, Map<String, String>> quotas = new LinkedHashMap<>();
    private int nextEntrustNo = 500001;

    Issues(LocalServer server) {
        this.server = server;
        for (Map<String, String> row : server.tables.rows("new_issues")) {
            issues.add(new Issue(row));
        }
        for (Map<String, String> row : server.tables.rows("issue_quotas")) {
            quotas.put(row.get("fund_account") + ":" + row.get("exchange_type"), row);
        }
        for (Map<String, String> row : server.tables.rows("issue_subscriptions")) {
            Account account = server.accounts.get(row.get("fund_account"));
            Issue issue = issue(row.get("subscribe_code"));
            if (account != null && issue != null) {
                subscriptions.add(new Subscription(account.fundAccount, issue, Long.parseLong(row.get("amount")),
                        stockAccount(account, issue), entrustNo(), "09:30:00"));
            }
        }
    }

    /** the date (yyyyMMdd) n trading days after today (before it when n is negative) */
    static String tradingDay(int n) {
        if (n <= 0) {
            return OrderBook.tradingDay(-n);
        }
        LocalDate day = LocalDate.now();
        for (int i = 0; i < n; ) {
            day = day.plusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                i++;
            }
        }
        return day.format(OrderBook.DATE);
    }

    private synchronized String entrustNo() {
        return String.valueOf(nextEntrustNo++);
    }

    Issue issue(String code) {
        for (Issue issue : issues) {
            if (issue.code.equals(code) || issue.stockCode.equals(code)) {
                return issue;
            }
        }
        return null;
    }

    static String stockAccount(Account account, Issue issue) {
        String value = account.info.get("stock_account_" + issue.market.toLowerCase());
        return value == null ? "" : value;
    }

    void register() {
        for (String funcNo : new String[]{"301535", "303535", "303550"}) {
            on(server, funcNo, request -> Reply.rows(issueRows(account(request), request.get("issue_date", ""),
                    "303550".equals(request.funcNo) ? Boolean.TRUE : null)));
        }
        // the start's reminder of today's new stocks and bonds asks before any login: the issues are public, the quotas
        // need the account
        on(server, "301544", request -> Reply.rows(issueRows(publicAccount(request), "", Boolean.FALSE)));
        on(server, "301550", request -> Reply.rows(issueRows(publicAccount(request), "", Boolean.TRUE)));
        server.registry.register("200020", request -> Reply.rows(calendarRows()), Kind.TK);
        on(server, "301538", request -> Reply.rows(issueRows(account(request), "", Boolean.FALSE)));
        for (String funcNo : new String[]{"301539", "301545", "303539", "303052", "301551", "303551"}) {
            on(server, funcNo, this::subscribe);
        }
        for (String funcNo : new String[]{"301519", "303519", "303028"}) {
            on(server, funcNo, request -> Reply.rows(quotaRows(account(request))));
        }
        on(server, "301512", request -> Reply.rows(accountRows(account(request))));
        for (String funcNo : new String[]{"300300", "303300"}) {
            if (!server.registry.has(Kind.TRADE, funcNo)) {
                on(server, funcNo, this::homeInfo);
            }
        }
        for (String funcNo : new String[]{"301536", "303536", "303554"}) {
            on(server, funcNo, request -> Reply.rows(subscriptionRows(request, "303554".equals(request.funcNo) ? Boolean.TRUE : null, 0)));
        }
        for (String funcNo : new String[]{"301517", "303517", "303029", "301553", "303553"}) {
            on(server, funcNo, request -> Reply.rows(subscriptionRows(request, bonds(request.funcNo), 1)));
        }
        for (String funcNo : new String[]{"301518", "303518", "303030", "301541", "301543", "301552", "303552", "301554"}) {
            on(server, funcNo, request -> Reply.rows(subscriptionRows(request, bonds(request.funcNo), 2)));
        }
        for (String funcNo : new String[]{"301542", "303070"}) {
            on(server, funcNo, this::giveUp);
        }
        server.registry.share("301522", request -> request.get("giveupqty") != null, this::giveUp, Kind.TRADE);
    }

    /** the functions of the new bond pages (3015 5x, 3035 5x) answer bonds only */
    static Boolean bonds(String funcNo) {
        return funcNo.startsWith("30155") || funcNo.startsWith("30355") ? Boolean.TRUE : null;
    }

    private Account account(Request request) {
        return CreditFunctions.account(server, request);
    }

    /** the request's account, or none when it names none and its connection has logged none in */
    private Account publicAccount(Request request) {
        return request.get("fund_account") == null && request.session.account() == null ? null : account(request);
    }

    /** the account's quota on a market (exchange_type 2 Shanghai, 0 Shenzhen), STAR's when star */
    long quota(Account account, String exchangeType, boolean star) {
        Map<String, String> row = quotas.get(account.fundAccount + ":" + exchangeType);
        return row == null ? 0 : Long.parseLong(row.get(star ? "stib_enable_quota" : "enable_amount"));
    }

    /** the issues on offer on the date (today when empty): bonds only (TRUE), stocks only (FALSE) or both (null) */
    List<Map<String, Object>> issueRows(Account account, String date, Boolean bond) {
        String day = date.isEmpty() ? OrderBook.today() : date;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Issue issue : issues) {
            if (issue.date.equals(day) && (bond == null || bond == issue.bond)) {
                rows.add(issueRow(issue, account));
            }
        }
        return rows;
    }

    Map<String, Object> issueRow(Issue issue, Account account) {
        String exchange = CreditFunctions.exchangeType(issue.market);
        long quota = account == null ? 0 : quota(account, exchange, issue.star());
        long most = issue.bond ? issue.high : Math.min(issue.high, quota / issue.unit * issue.unit);
        String price = OrderBook.fmt(issue.price, 2);
        Map<String, Object> row = Reply.map(
                "stock_code", issue.code, "subscribe_code", issue.code, "stock_name", issue.name,
                "market", issue.market, "exchange_type", exchange, "exchange_type_name", CreditFunctions.exchangeName(issue.market),
                "stock_type", issue.stockType(), "sub_stock_type", issue.stockType(), "money_type", "0",
                "issue_price", price, "price", price, "last_price", price, "up_price", price, "down_price", price,
                "par_value", issue.bond ? "100.00" : "1.00", "price_step", "10", "store_unit", 1,
                "high_amount", issue.high, "applymax_online", issue.high, "low_amount", issue.low,
                "applyunitonline", issue.unit, "buy_unit", issue.unit, "maxamount", most,
                "issue_date", issue.date, "subscribe_date", issue.date, "collect_date", issue.date,
                "now_time", LocalDateTime.now().format(NOW), "stkcode_status", "0", "flag", String.valueOf(issue.date.equals(OrderBook.today())), "cdr_rights", "0", "innovate_rights", "0",
                "accounts_list", "", "issuevol", issue.high * 1000, "shares_online", issue.high * 400,
                "dilutedperatio", "22.98",
                "stock_account", account == null ? "" : stockAccount(account, issue),
                "enable_amount", account == null ? 0 : issue.bond ? issue.high : quota(account, exchange, false),
                "stib_enable_quota", account == null ? 0 : quota(account, exchange, true));
        return row;
    }

    /** 200020: the calendar of new stocks and bonds, the coming ones first */
    List<Map<String, Object>> calendarRows() {
        List<Issue> sorted = new ArrayList<>(issues);
        sorted.sort((a, b) -> b.date.compareTo(a.date));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Issue issue : sorted) {
            rows.add(issueRow(issue, null));
        }
        return rows;
    }

    /** 300300 (303300 credit): for the trade home, how many new stocks (module 0) and bonds (1) are on offer today */
    Reply homeInfo(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("1".equals(request.get("new_stock_flag"))) {
            rows.add(Reply.map("module_name", "0", "number", issueRows(null, "", Boolean.FALSE).size(),
                    "module_info", "今日(number)只新股可申购"));
        }
        if ("1".equals(request.get("new_bond_flag"))) {
            rows.add(Reply.map("module_name", "1", "number", issueRows(null, "", Boolean.TRUE).size(),
                    "module_info", "今日(number)只新债可申购"));
        }
        return Reply.rows(rows);
    }

    List<Map<String, Object>> quotaRows(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String exchange : new String[]{"2", "0"}) {
            rows.add(Reply.map("exchange_type", exchange, "exchange_type_name", "2".equals(exchange) ? "沪A" : "深A",
                    "enable_amount", quota(account, exchange, false), "stib_enable_quota", quota(account, exchange, true),
                    "stock_account", account.info.getOrDefault("2".equals(exchange) ? "stock_account_sh" : "stock_account_sz", "")));
        }
        return rows;
    }

    List<Map<String, Object>> accountRows(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String market : new String[]{"SH", "SZ"}) {
            String value = account.info.get("stock_account_" + market.toLowerCase());
            if (value != null && !value.isEmpty()) {
                rows.add(Reply.map("exchange_type", CreditFunctions.exchangeType(market), "stock_account", value,
                        "exchange_type_name", CreditFunctions.exchangeName(market), "main_flag", "1"));
            }
        }
        return rows;
    }

    /**
     * 301539 and the rest: each code of entrustcodes subscribed, or refused with its reason; the reply lists each
     * code's result and error_info sums them up (a refusal of every code answers an error)
     */
    Reply subscribe(Request request) {
        Account account = account(request);
        String codes = request.require("entrustcodes");
        List<Map<String, Object>> rows = new ArrayList<>();
        StringBuilder info = new StringBuilder();
        int done = 0;
        for (String item : codes.split("\\|")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            String[] parts = item.split(":", -1);
            String code = parts[0].trim();
            String amountText = parts.length > 3 ? parts[3].trim() : "";
            Issue issue = issue(code);
            String error = "";
            long amount = 0;
            try {
                amount = Long.parseLong(amountText);
            } catch (NumberFormatException e) {
                error = "申购数量不正确";
            }
            if (issue == null) {
                error = "代码" + code + "不是可申购的新股新债";
            } else if (error.isEmpty()) {
                error = check(account, issue, amount);
            }
            String name = issue == null ? (parts.length > 5 ? parts[5] : code) : issue.name;
            String entrustNo = "";
            if (error.isEmpty()) {
                entrustNo = entrustNo();
                synchronized (this) {
                    subscriptions.add(new Subscription(account.fundAccount, issue, amount, stockAccount(account, issue),
                            entrustNo, LocalTime.now().format(OrderBook.TIME)));
                }
                done++;
            }
            rows.add(Reply.map("stock_code", code, "stock_name", name, "entrust_amount", amount, "entrust_no", entrustNo,
                    "error_no", error.isEmpty() ? "0" : "-1",
                    "error_info", error.isEmpty() ? "申购成功，委托编号：" + entrustNo : error));
            info.append(info.length() > 0 ? "；" : "").append(name).append(error.isEmpty() ? "申购成功" : "：" + error);
        }
        if (rows.isEmpty()) {
            throw Reply.fail(-1, "请选择要申购的代码");
        }
        if (done == 0) {
            throw Reply.fail(-1, info.toString());
        }
        Reply reply = Reply.rows(rows);
        reply.errorInfo = info.toString();
        return reply;
    }

    /** why the account may not subscribe the amount of the issue today, or "" */
    synchronized String check(Account account, Issue issue, long amount) {
        if (!issue.date.equals(OrderBook.today())) {
            return issue.name + "今日不可申购，申购日" + issue.date;
        }
        if (stockAccount(account, issue).isEmpty()) {
            return "没有" + CreditFunctions.exchangeName(issue.market) + "股东账户";
        }
        for (Subscription subscription : subscriptions) {
            if (subscription.fundAccount.equals(account.fundAccount) && subscription.issue == issue) {
                return issue.name + "已申购，不能重复申购";
            }
        }
        if (amount < issue.low || amount % issue.unit != 0) {
            return "申购数量须为" + issue.unit + "的整数倍且不少于" + issue.low;
        }
        if (amount > issue.high) {
            return "申购数量超过上限" + issue.high;
        }
        long quota = issue.bond ? Long.MAX_VALUE : quota(account, CreditFunctions.exchangeType(issue.market), issue.star());
        if (amount > quota) {
            return "申购数量超过申购额度" + quota;
        }
        return "";
    }

    /**
     * the account's subscriptions (what 0), their allotment numbers (1, from the next trading day) or their wins (2, two
     * trading days after), of bonds only (TRUE) or all (null), within begin_date (start_date, begin_time) and end_date
     */
    List<Map<String, Object>> subscriptionRows(Request request, Boolean bond, int what) {
        Account account = account(request);
        String begin = CreditFunctions.date(request, "begin_date", CreditFunctions.date(request, "start_date",
                CreditFunctions.date(request, "begin_time", "00000000")));
        String end = CreditFunctions.date(request, "end_date", CreditFunctions.date(request, "end_time", "99999999"));
        String code = request.get("stock_code", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Subscription> all;
        synchronized (this) {
            all = new ArrayList<>(subscriptions);
        }
        for (Subscription s : all) {
            Issue issue = s.issue;
            if (!s.fundAccount.equals(account.fundAccount) || (bond != null && bond != issue.bond)
                    || issue.date.compareTo(begin) < 0 || issue.date.compareTo(end) > 0
                    || (!code.isEmpty() && !code.equals(issue.code) && !code.equals(issue.stockCode))
                    || (what == 1 && !s.numbered()) || (what == 2 && s.lucky() == 0)) {
                continue;
            }
            long lucky = s.lucky();
            String price = OrderBook.fmt(issue.price, 2);
            String exchange = CreditFunctions.exchangeType(issue.market);
            Map<String, Object> row = Reply.map(
                    "stock_code", issue.code, "stock_name", issue.name, "exchange_type", exchange,
                    "exchange_type_name", CreditFunctions.exchangeName(issue.market), "stock_account", s.stockAccount,
                    "init_date", issue.date, "bizdate", issue.date, "business_date", issue.date, "entrust_date", issue.date,
                    "entrust_time", s.time, "business_time", s.time, "entrust_no", s.entrustNo, "business_no", s.entrustNo,
                    "entrust_amount", s.amount, "business_amount", what == 2 ? lucky : s.amount,
                    "business_price", price, "issue_price", price, "entrust_price", price,
                    "business_balance", money(s.amount * issue.price), "matchqty", s.amount,
                    "matchamt", money(s.amount * issue.price), "occur_balance", money(what == 2 ? lucky * issue.price : 0),
                    "fundbal", money(account.fund("0").balance), "stkbal", lucky,
                    "entrust_state_name", s.numbered() ? "已配号" : "已报", "entrust_name", issue.bond ? "新债申购" : "新股申购",
                    "serial_no", what == 2 ? luckyNo(s) : String.valueOf(s.firstNo), "mateno", String.valueOf(s.firstNo),
                    "occur_amount", what == 1 ? s.numbers : what == 2 ? lucky : s.amount,
                    "ipo_lucky_amount", lucky, "lucky_balance", money(lucky * issue.price),
                    "ipo_accancel_amount", s.givenUp, "ipo_short_balance", "0.00",
                    "ipo_info_status", s.givenUp > 0 ? "放弃认购" : s.drawn() ? (lucky > 0 ? "中签" : "未中签") : "待公布",
                    "post_balance", money(account.fund("0").balance), "remark", s.numbered() ? "起始配号" + s.firstNo + "，共" + s.numbers + "个" : "",
                    "position_str", issue.date + s.entrustNo);
            rows.add(row);
        }
        return rows;
    }

    /** the first lucky number of the subscription */
    static String luckyNo(Subscription s) {
        for (long no = s.firstNo; no < s.firstNo + s.numbers; no++) {
            for (String tail : s.issue.luckyTails) {
                if (!tail.isEmpty() && String.valueOf(no).endsWith(tail)) {
                    return String.valueOf(no);
                }
            }
        }
        return "";
    }

    /** 301522: a part of a win given up (giveupqty or ipo_accancel_amount; all of it when none is named) */
    Reply giveUp(Request request) {
        Account account = account(request);
        String code = request.require("stock_code");
        Subscription found = null;
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.fundAccount.equals(account.fundAccount) && (s.issue.code.equals(code) || s.issue.stockCode.equals(code))
                        && s.lucky() > 0) {
                    found = s;
                }
            }
            if (found == null) {
                throw Reply.fail(-1, "没有" + code + "的中签记录");
            }
            long left = found.lucky() - found.givenUp;
            long amount = request.getInt("giveupqty", request.getInt("ipo_accancel_amount", (int) left));
            if (amount <= 0 || amount > left) {
                throw Reply.fail(-1, "放弃数量须大于0且不超过" + left);
            }
            if (amount % found.issue.perNumber != 0) {
                throw Reply.fail(-1, "放弃数量须为" + found.issue.perNumber + "的整数倍");
            }
            found.givenUp += amount;
            Reply reply = Reply.row(Reply.map("stock_code", found.issue.code, "ipo_accancel_amount", found.givenUp));
            reply.errorInfo = "已放弃认购" + found.issue.name + amount + (found.issue.bond ? "张" : "股");
            return reply;
        }
    }
}
