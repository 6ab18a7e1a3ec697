package localserver.trade;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Fund;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.TradeFunctions.Trade;

/**
 * The NEEQ public issues (股转公开发行) of neeq_issues.tsv: an issue takes inquiries (询价, a price within its range)
 * or purchases (申购, at its issue price, the money frozen) today, per its stage; the accounts' inquiries and
 * purchases are kept here as reports, listed today and by date.
 */
final class NeeqIssues {

    /** an inquiry (type 0) or purchase (type 1) of an account */
    static final class Report {
        final String fundAccount;
        final String entrustNo;
        final Map<String, String> issue;
        final String type;
        final double price;
        final long amount;
        final String date = OrderBook.today();
        final String time = LocalTime.now().format(OrderBook.TIME);

        Report(String fundAccount, String entrustNo, Map<String, String> issue, String type, double price, long amount) {
            this.fundAccount = fundAccount;
            this.entrustNo = entrustNo;
            this.issue = issue;
            this.type = type;
            this.price = price;
            this.amount = amount;
        }
    }

    private final LocalServer server;
    private final Trade t;
    private final List<Report> reports = new ArrayList<>();
    private int nextNo = 700001;

    NeeqIssues(LocalServer server, Trade t) {
        this.server = server;
        this.t = t;
    }

    /** 310720 (stage inquiry, "0") and 310721 (stage purchase, "1"): the issues open today */
    List<Map<String, Object>> open(Request request, String type) {
        Account account = t.account(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> issue : server.tables.where("neeq_issues", "stage", "0".equals(type) ? "inquiry" : "purchase")) {
            Map<String, Object> row = issueRow(account, issue);
            row.put("type_flag", type);
            rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> issueRow(Account account, Map<String, String> issue) {
        boolean finalist = false;
        synchronized (this) {
            for (Report report : reports) {
                if (report.fundAccount.equals(account.fundAccount) && report.issue == issue && "0".equals(report.type)
                        && report.price >= Double.parseDouble(issue.get("issue_price"))) {
                    finalist = true;
                }
            }
        }
        return Reply.map(
                "issue_code", issue.get("issue_code"),
                "issue_name", issue.get("issue_name"),
                "stock_code", issue.get("issue_code"),
                "start_date", OrderBook.tradingDay(Integer.parseInt(issue.get("opened_days_ago"))),
                "end_date", OrderBook.today(),
                "down_price", issue.get("down_price"),
                "up_price", issue.get("up_price"),
                "low_amount", issue.get("low_amount"),
                "high_amount", issue.get("high_amount"),
                "issue_amount", issue.get("issue_amount"),
                "inquiry_price", "purchase".equals(issue.get("stage")) ? issue.get("issue_price") : "",
                "inquiry_amount", "",
                "stock_account", account.info.getOrDefault("stock_account_sb", ""),
                "exchange_type", "9",
                "finalist_flag", finalist ? "1" : "0");
    }

    /** 310728 (inquiry, "0") and 310734 (purchase, "1"): a report checked against the issue and the account */
    Reply report(Request request, String type) {
        Account account = t.account(request);
        String code = request.require("stock_code");
        Map<String, String> issue = null;
        for (Map<String, String> row : server.tables.where("neeq_issues", "issue_code", code)) {
            issue = row;
        }
        if (issue == null || !issue.get("stage").equals("0".equals(type) ? "inquiry" : "purchase")) {
            throw Reply.fail(-1, "发行代码" + code + "今日不可" + ("0".equals(type) ? "询价" : "申购"));
        }
        if (account.info.get("neeq_investor") == null || account.info.get("neeq_investor").isEmpty()) {
            throw Reply.fail(-1, "您不是新三板合格投资者，不能参与公开发行");
        }
        double price = request.getDouble("entrust_price", -1);
        long amount = request.getInt("entrust_amount", -1);
        double issuePrice = Double.parseDouble(issue.get("issue_price"));
        if ("0".equals(type) ? price < Double.parseDouble(issue.get("down_price")) || price > Double.parseDouble(issue.get("up_price"))
                : Math.abs(price - issuePrice) > 1e-9) {
            throw Reply.fail(-1, "0".equals(type) ? "询价价格须在" + issue.get("down_price") + "至" + issue.get("up_price") + "之间"
                    : "申购价格须为发行价" + issue.get("issue_price"));
        }
        if (amount < Long.parseLong(issue.get("low_amount")) || amount > Long.parseLong(issue.get("high_amount")) || amount % 100 != 0) {
            throw Reply.fail(-1, "数量须在" + issue.get("low_amount") + "至" + issue.get("high_amount") + "股之间，且为100股的整数倍");
        }
        if ("1".equals(type)) {
            double money = price * amount;
            synchronized (account) {
                Fund fund = account.fund("0");
                if (money > fund.available + 1e-6) {
                    throw Reply.fail(-1, "可用资金不足，可用" + TradeFunctions.money(fund.available) + "元");
                }
                fund.available -= money;
                fund.frozen += money;
            }
        }
        Report report;
        synchronized (this) {
            report = new Report(account.fundAccount, String.valueOf(nextNo++), issue, type, price, amount);
            reports.add(report);
        }
        Reply reply = Reply.row(Reply.map("entrust_no", report.entrustNo));
        reply.errorInfo = "委托已提交，合同号：" + report.entrustNo;
        return reply;
    }

    /** 310722 all reports, 310723/310725 inquiries, 310724 purchases: today's, or by begin_date/end_date */
    List<Map<String, Object>> reports(Request request, String type, boolean byDate) {
        Account account = t.account(request);
        String begin = byDate ? TradeFunctions.date(request, "begin_date") : OrderBook.today();
        String end = byDate ? TradeFunctions.date(request, "end_date") : OrderBook.today();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (this) {
            for (Report report : reports) {
                if (!report.fundAccount.equals(account.fundAccount) || (type != null && !type.equals(report.type))
                        || report.date.compareTo(begin) < 0 || report.date.compareTo(end) > 0) {
                    continue;
                }
                Map<String, Object> row = issueRow(account, report.issue);
                boolean valid = "1".equals(report.type) || report.price >= Double.parseDouble(report.issue.get("issue_price"));
                row.putAll(Reply.map(
                        "type_flag", report.type,
                        "inquiry_price", OrderBook.fmt(report.price, 2),
                        "inquiry_amount", report.amount,
                        "report_price", OrderBook.fmt(report.price, 2),
                        "report_amount", report.amount,
                        "report_time", report.time,
                        "report_state", "2",
                        "report_state_name", "已报",
                        "business_date", report.date,
                        "business_time", report.time,
                        "business_price", OrderBook.fmt(report.price, 2),
                        "business_amount2", 0,
                        "confirm_amount", valid ? report.amount : 0,
                        "returnbusin_state", valid ? "1" : "0",
                        "returnbusin_state_name", valid ? "有效报价" : "无效报价",
                        "entrust_no", report.entrustNo));
                rows.add(row);
            }
        }
        return rows;
    }

    /** 310727: the purchase limit of each issue open today for the account's NEEQ stock account */
    Reply limits(Request request) {
        Account account = t.account(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> issue : server.tables.where("neeq_issues", "stage", "purchase")) {
            rows.add(Reply.map("stock_code", issue.get("issue_code"), "stock_name", issue.get("issue_name"),
                    "stock_account", account.info.get("stock_account_sb"), "fund_account", account.fundAccount,
                    "high_amount", issue.get("high_amount")));
        }
        return Reply.rows(rows);
    }
}
